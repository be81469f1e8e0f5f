/*
 * Full-screen, non-cancelable dialog that fills five text views in the license layout from five
 * caller strings and offers exit and confirm buttons wired to a CommonDialogOnClick. The
 * seven-argument constructor stores the strings, and onCreate inflates the layout. initView then
 * copies each present string into its slot by position, from one to one through five to five, and
 * initListener attaches the buttons. Each button calls the callback and then dismisses.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.util.StringUtils;

public class LicenseAuthAgainDialog extends Dialog {

    private CommonDialogOnClick commonDialogOnClick;
    /**
     * Values are positional: the n-th constructor argument goes to the view whose id has the
     * matching suffix. All are null with the short constructors.
     */
    private String one,two,three,four,five;
    private TextView dialogLicenseExit,dialogLicenseSure;

    public LicenseAuthAgainDialog(Context context) {
        super(context);
    }

    public LicenseAuthAgainDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LicenseAuthAgainDialog(Activity activity, String one, String two, String three, String four, String five, CommonDialogOnClick commonDialogOnClick){
        super(activity, R.style.myPopupWindow);
        this.commonDialogOnClick = commonDialogOnClick;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_license_auth_again);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView(){
        dialogLicenseExit = (TextView) this.findViewById(R.id.dialog_license_exit);
        dialogLicenseSure = (TextView) this.findViewById(R.id.dialog_license_sure);
        TextView dialogLicenseOne = (TextView) this.findViewById(R.id.dialog_license_auth_one);
        TextView dialogLicenseTwo = (TextView) this.findViewById(R.id.dialog_license_auth_two);
        TextView dialogLicenseThree = (TextView) this.findViewById(R.id.dialog_license_auth_three);
        TextView dialogLicenseFour = (TextView) this.findViewById(R.id.dialog_license_auth_four);
        TextView dialogLicenseFive = (TextView) this.findViewById(R.id.dialog_license_auth_five);
        // Each check is independent. Passing null for three alone, for example, leaves only that
        // view showing its layout text.
        if (!StringUtils.isNull(one)) dialogLicenseOne.setText(one);
        if (!StringUtils.isNull(two)) dialogLicenseTwo.setText(two);
        if (!StringUtils.isNull(three)) dialogLicenseThree.setText(three);
        if (!StringUtils.isNull(four)) dialogLicenseFour.setText(four);
        if (!StringUtils.isNull(five)) dialogLicenseFive.setText(five);
    }

    private void initListener(){
        dialogLicenseExit.setOnClickListener(v -> {
            // Without a callback neither button closes the dialog, and setCancelable(false)
            // disables the back key.
            if (commonDialogOnClick!=null){
                commonDialogOnClick.cancelOnClick(v);
                dismiss();
            }
        });

        dialogLicenseSure.setOnClickListener(v -> {
            if (commonDialogOnClick!=null){
                commonDialogOnClick.sureOnClick(v);
                dismiss();
            }
        });


    }
}

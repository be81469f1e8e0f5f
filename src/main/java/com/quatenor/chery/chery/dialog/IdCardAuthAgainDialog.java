/*
 * Full-screen, non-cancelable dialog that shows four caller-supplied strings (a message plus name,
 * gender and number) with exit and confirm buttons that report to a CommonDialogOnClick. The
 * values wait in fields from the six-argument constructor until onCreate inflates the layout.
 * initView then fills the text views and initListener wires the buttons, in that order because the
 * listeners use the fields initView assigns. Either button notifies the callback first and then
 * dismisses.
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

public class IdCardAuthAgainDialog extends Dialog {

    private CommonDialogOnClick commonDialogOnClick;
    /**
     * These stay null with the two short constructors, so the layout's own text shows.
     */
    private String content,name,gender,num;
    private TextView dialogAuthOneExit,dialogAuthOneSure;

    public IdCardAuthAgainDialog(Context context) {
        super(context);
    }

    public IdCardAuthAgainDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public IdCardAuthAgainDialog(Activity activity, String content, String name, String gender, String num, CommonDialogOnClick commonDialogOnClick){
        super(activity, R.style.myPopupWindow);
        this.commonDialogOnClick = commonDialogOnClick;
        this.name = name;
        this.gender = gender;
        this.num = num;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_id_card_auth_again_one);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView(){
        dialogAuthOneExit = (TextView) this.findViewById(R.id.dialog_auth_one_exit);
        dialogAuthOneSure = (TextView) this.findViewById(R.id.dialog_auth_one_sure);
        TextView dialogAuthOneName = (TextView) this.findViewById(R.id.dialog_auth_one_name);
        TextView dialogAuthOneGender = (TextView) this.findViewById(R.id.dialog_auth_one_gender);
        TextView dialogAuthOneNum = (TextView) this.findViewById(R.id.dialog_auth_one_num);
        TextView dialogAuthOneContent = (TextView) this.findViewById(R.id.dialog_auth_one_content);
        // A value that StringUtils.isNull flags is skipped, which leaves the text the layout
        // defines instead of writing over it.
        if (!StringUtils.isNull(name)) dialogAuthOneName.setText(name);
        if (!StringUtils.isNull(gender)) dialogAuthOneGender.setText(gender);
        if (!StringUtils.isNull(num)) dialogAuthOneNum.setText(num);
        if (!StringUtils.isNull(content)) dialogAuthOneContent.setText(content);
    }

    private void initListener(){
        dialogAuthOneExit.setOnClickListener(v -> {
            // Dismissal happens only inside this check, so with a null callback the button does
            // nothing and the non-cancelable dialog stays up.
            if (commonDialogOnClick!=null){
                commonDialogOnClick.cancelOnClick(v);
                dismiss();
            }
        });

        dialogAuthOneSure.setOnClickListener(v -> {
            if (commonDialogOnClick!=null){
                commonDialogOnClick.sureOnClick(v);
                dismiss();
            }
        });


    }
}

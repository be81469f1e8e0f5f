/*
 * Full-screen, non-cancelable picker with a close icon and two account-type rows; each tap is
 * forwarded to a BankAccountTypeDialogOnClick and then dismisses the dialog. Views are looked up
 * and listeners attached in onCreate, so they exist only after the dialog is first shown. The
 * Context constructors set no callback, and without one the taps do nothing and the dialog stays
 * open.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatenor.chery.R;

public class BankAccountTypeDialog extends Dialog {
    private ImageView dialogIvClose;
    private LinearLayout dialogLlPerson;
    private LinearLayout dialogLlPublic;

    /**
     * Set only by the Activity constructor; every listener checks it before forwarding the tap and
     * dismissing.
     */
    private BankAccountTypeDialogOnClick bankAccountTypeDialogOnClick;
    public BankAccountTypeDialog(Context context) {
        super(context);
    }

    public BankAccountTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BankAccountTypeDialog(Activity activity, BankAccountTypeDialogOnClick bankAccountTypeDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.bankAccountTypeDialogOnClick = bankAccountTypeDialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_bank_account_type);
        // Called after setContentView so the window fills the screen in both directions; the
        // myPopupWindow style is applied only through the Activity constructor.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView() {
        dialogIvClose= findViewById(R.id.dialog_iv_bank_account_type_close);
        dialogLlPerson= findViewById(R.id.dialog_ll_bank_account_type_person);
        dialogLlPublic= findViewById(R.id.dialog_ll_bank_account_type_public);
    }

    private void initListener(){
        // The callback runs before dismiss(), so the handler sees the dialog while it is still
        // showing.
        dialogIvClose.setOnClickListener(view -> {
            if(bankAccountTypeDialogOnClick!=null){
                bankAccountTypeDialogOnClick.closeOnClick(view);
                dismiss();
            }
        });

        dialogLlPerson.setOnClickListener(view -> {
            if(bankAccountTypeDialogOnClick!=null){
                bankAccountTypeDialogOnClick.personOnClick(view);
                dismiss();
            }
        });

        dialogLlPublic.setOnClickListener(view -> {
            if(bankAccountTypeDialogOnClick!=null){
                bankAccountTypeDialogOnClick.publicOnClick(view);
                dismiss();
            }
        });
    }

}

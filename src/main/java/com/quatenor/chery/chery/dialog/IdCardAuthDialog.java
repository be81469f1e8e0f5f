/*
 * Full-screen, non-cancelable prompt with a close icon and an action button, each of which reports
 * to a CommonDialogOnClick and then dismisses. The layout carries all the text. initView only
 * looks up the two controls, and initListener must run after it because it uses the fields
 * initView sets.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenor.chery.R;

public class IdCardAuthDialog extends Dialog {

    /**
     * Null with the Context constructors, in which case neither control reacts or dismisses.
     */
    private CommonDialogOnClick commonDialogOnClick;
    private ImageView dialogClose;
    private TextView dialogBtn;

    public IdCardAuthDialog(Context context) {
        super(context);
    }

    public IdCardAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public IdCardAuthDialog(Activity activity, CommonDialogOnClick commonDialogOnClick){
        super(activity, R.style.myPopupWindow);
        this.commonDialogOnClick = commonDialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_id_card_auth);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView(){
        dialogClose = (ImageView) this.findViewById(R.id.dialog_id_card_auth_close);
        dialogBtn = (TextView) this.findViewById(R.id.dialog_id_card_auth_btn);
    }

    private void initListener(){
        dialogClose.setOnClickListener(v -> {
            if (commonDialogOnClick!=null){
                commonDialogOnClick.cancelOnClick(v);
                dismiss();
            }
        });

        // The callback runs before dismiss, so the handler sees the dialog still showing.
        dialogBtn.setOnClickListener(v -> {
            if (commonDialogOnClick!=null){
                commonDialogOnClick.sureOnClick(v);
                dismiss();
            }
        });


    }
}

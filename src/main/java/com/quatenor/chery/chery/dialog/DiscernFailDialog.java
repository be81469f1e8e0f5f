/*
 * Non-cancelable full-screen notice with a close icon and one action button, both forwarding to
 * CommonDialogOnClick: the icon calls cancelOnClick and the button calls sureOnClick, and each
 * then dismisses the dialog. The dialog sets no text itself; everything shown comes from the
 * dialog_discern_fail layout.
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

/**
 * 识别失败
 */

public class DiscernFailDialog extends Dialog {
    private ImageView dialogDiscernClose;
    private TextView dialogDiscernBtn;

    /**
     * Set only by the Activity constructor; when it is null, neither tap dismisses the dialog, and
     * because the dialog is non-cancelable it stays on screen.
     */
    private CommonDialogOnClick commonDialogOnClick;


    public DiscernFailDialog(Context context) {
        super(context);
    }

    public DiscernFailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DiscernFailDialog(Activity activity,CommonDialogOnClick commonDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.commonDialogOnClick=commonDialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_discern_fail);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView() {
        dialogDiscernClose= findViewById(R.id.dialog_discern_close);
        dialogDiscernBtn= findViewById(R.id.dialog_discern_btn);
    }

    private void initListener(){
        dialogDiscernClose.setOnClickListener(view -> {
            if(commonDialogOnClick !=null){
                commonDialogOnClick.cancelOnClick(view);
                dismiss();
            }
        });

        // The button maps to sureOnClick, so handlers tell the two actions apart by which callback
        // fires.
        dialogDiscernBtn.setOnClickListener(view -> {
            if(commonDialogOnClick !=null){
                commonDialogOnClick.sureOnClick(view);
                dismiss();
            }
        });
    }
}

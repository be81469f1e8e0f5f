/*
 * Non-cancelable full-screen two-button dialog with an optional message and button labels; the
 * exit and ok taps go to UpgradeDialogOnClick.cancelOnClick and sureOnClick, and each then
 * dismisses the dialog. Texts come from the Activity constructor and are applied in initView; any
 * value that StringUtils.isNull flags leaves the layout's default text in place.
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

public class CallDialog extends Dialog {
    private TextView dialogTvExit;
    private TextView dialogTvOk;
    private TextView dialogTvContent;


    /**
     * This is null under the Context constructors; both buttons then do nothing, and because the
     * dialog is non-cancelable it stays open.
     */
    private UpgradeDialogOnClick upgradeDialogOnClick;

    private String content;
    private String exitText;
    private String sureText;

    public CallDialog(Context context) {
        super(context);
    }

    public CallDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets the texts and the callback, and it uses the myPopupWindow style.
     */
    public CallDialog(Activity activity, String content, String exitText, String sureText,UpgradeDialogOnClick upgradeDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.upgradeDialogOnClick = upgradeDialogOnClick;
        this.content=content;
        this.exitText=exitText;
        this.sureText=sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_call);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView() {
        dialogTvExit= findViewById(R.id.dialog_tv_exit);
        dialogTvOk= findViewById(R.id.dialog_tv_ok);
        dialogTvContent= findViewById(R.id.dialog_tv_content);

        // Each label is overridden only when it is supplied, so a caller can pass null to keep the
        // layout's text.
        if(!StringUtils.isNull(exitText)){
            dialogTvExit.setText(exitText);
        }
        if(!StringUtils.isNull(sureText)){
            dialogTvOk.setText(sureText);
        }
        if(!StringUtils.isNull(content)){
            dialogTvContent.setText(content);
        }
    }

    private void initListener(){
        // The callback runs first and dismiss second, so the handler runs while the dialog is
        // still showing.
        dialogTvExit.setOnClickListener(view -> {
            if(upgradeDialogOnClick !=null){
                upgradeDialogOnClick.cancelOnClick(view);
                dismiss();
            }
        });

        dialogTvOk.setOnClickListener(view -> {
            if(upgradeDialogOnClick !=null){
                upgradeDialogOnClick.sureOnClick(view);
                dismiss();
            }
        });
    }
}

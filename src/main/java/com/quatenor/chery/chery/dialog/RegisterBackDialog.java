/*
 * Full-screen, non-cancelable two-button confirmation whose message and both button labels come
 * from the caller, reporting through an UpgradeDialogOnClick. onCreate inflates the layout, and
 * initView overrides each label only when a value is given. initListener then wires exit to
 * cancelOnClick and OK to sureOnClick, each followed by dismiss. Both steps run after
 * setContentView because they look up views in the inflated layout.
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

public class RegisterBackDialog extends Dialog {

    private UpgradeDialogOnClick upgradeDialogOnClick;
    /**
     * Null values, including all three when a short constructor is used, fall back to the layout
     * text.
     */
    private String content,exitText,sureText;
    private TextView dialogTvExit,dialogTvOk,dialogTvContent;

    public RegisterBackDialog(Context context) {
        super(context);
    }

    public RegisterBackDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RegisterBackDialog(Activity activity, String content, String exitText, String sureText, UpgradeDialogOnClick upgradeDialogOnClick){
        super(activity, R.style.myPopupWindow);
        this.upgradeDialogOnClick = upgradeDialogOnClick;
        this.content = content;
        this.exitText = exitText;
        this.sureText = sureText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_register_back);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView(){
        dialogTvExit = (TextView) this.findViewById(R.id.dialog_tv_exit);
        dialogTvOk = (TextView) this.findViewById(R.id.dialog_tv_ok);
        dialogTvContent = (TextView) this.findViewById(R.id.dialog_tv_content);
        // Each override is independent. Passing only sureText, for example, relabels the OK button
        // while the exit button and the message keep their layout text.
        if (!StringUtils.isNull(exitText)) dialogTvExit.setText(exitText);
        if (!StringUtils.isNull(sureText)) dialogTvOk.setText(sureText);
        if (!StringUtils.isNull(content)) dialogTvContent.setText(content);
    }

    private void initListener(){
        dialogTvExit.setOnClickListener(v -> {
            // With no callback there is no dismissal, and the back key cannot cancel the dialog.
            if (upgradeDialogOnClick!=null){
                upgradeDialogOnClick.cancelOnClick(v);
                dismiss();
            }
        });

        dialogTvOk.setOnClickListener(v -> {
            if (upgradeDialogOnClick!=null){
                upgradeDialogOnClick.sureOnClick(v);
                dismiss();
            }
        });
    }
}

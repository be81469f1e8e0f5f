/*
 * Single-button notice with an optional title, message and button label from the Activity
 * constructor. Tapping the button calls OneButtonDialogOnClick.closeOnClick when a callback was
 * given, then always dismisses the dialog. Texts are written in initView only when
 * StringUtils.isNull does not flag them; otherwise the layout's text stays.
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

/**
 * Common dialog
 */

public class CommonOneButtonDialog extends Dialog {
    private TextView dialogCommonSure;


    /**
     * May be null; unlike the two-button dialogs here, a null callback still lets the button close
     * the dialog.
     */
    private OneButtonDialogOnClick oneButtonDialogOnClick;

    private String title;
    private String content;
    private String sureText;

    public CommonOneButtonDialog(Context context) {
        super(context);
    }

    public CommonOneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonOneButtonDialog(Activity activity, String title, String content, String sureText, OneButtonDialogOnClick oneButtonDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.content=content;
        this.sureText=sureText;
        this.title=title;
        this.oneButtonDialogOnClick = oneButtonDialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches are disabled, so the button is the only way for the
        // user to close the dialog.
        setCancelable(false);
        setContentView(R.layout.dialog_common_one_button);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView() {
        TextView dialogCommonTitle= findViewById(R.id.dialog_common_title);
        TextView dialogCommonContent= findViewById(R.id.dialog_common_content);
         // Stored in a field because initListener attaches the click handler to it.
         dialogCommonSure= findViewById(R.id.dialog_common_sure);

        if(!StringUtils.isNull(sureText)){
            dialogCommonSure.setText(sureText);
        }
        if(!StringUtils.isNull(content)){
            dialogCommonContent.setText(content);
        }
        if(!StringUtils.isNull(title)){
            dialogCommonTitle.setText(title);
        }
    }

    private void initListener(){
        dialogCommonSure.setOnClickListener(view -> {
            if(oneButtonDialogOnClick !=null){
                oneButtonDialogOnClick.closeOnClick(view);
            }
            // Outside the null check, so the dialog dismisses whether or not a callback exists.
            dismiss();
        });
    }
}

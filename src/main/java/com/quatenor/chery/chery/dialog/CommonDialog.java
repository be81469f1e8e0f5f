/*
 * Generic non-cancelable confirm dialog whose optional title, message and two button labels come
 * from the Activity constructor. The texts are applied in initView when StringUtils.isNull does
 * not flag them. The cancel button calls CommonDialogOnClick.cancelOnClick and the sure button
 * calls sureOnClick, and each is followed by dismiss. The Context constructors set no texts or
 * callback, so the layout defaults show and taps do nothing.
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

public class CommonDialog extends Dialog {
    private TextView dialogCommonExit;
    private TextView dialogCommonSure;
    private TextView dialogCommonTitle;
    private TextView dialogCommonContent;


    /**
     * Checked on every tap; when it is null, neither button dismisses the dialog.
     */
    private CommonDialogOnClick commonDialogOnClick;

    private String title;
    private String content;
    private String exitText;
    private String sureText;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The arguments are title, content, exit label, sure label and callback, in that order;
     * swapping the two label strings swaps the button captions.
     */
    public CommonDialog(Activity activity,String title, String content, String exitText, String sureText,CommonDialogOnClick commonDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.commonDialogOnClick=commonDialogOnClick;
        this.content=content;
        this.exitText=exitText;
        this.sureText=sureText;
        this.title=title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_common);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView() {
        dialogCommonTitle= findViewById(R.id.dialog_common_title);
        dialogCommonContent= findViewById(R.id.dialog_common_content);
        dialogCommonExit= findViewById(R.id.dialog_common_exit);
        dialogCommonSure= findViewById(R.id.dialog_common_sure);

        // Values flagged by StringUtils.isNull keep the layout's defaults, so a caller can
        // override just some of the texts.
        if(!StringUtils.isNull(exitText)){
            dialogCommonExit.setText(exitText);
        }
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
        dialogCommonExit.setOnClickListener(view -> {
            if(commonDialogOnClick !=null){
                commonDialogOnClick.cancelOnClick(view);
                dismiss();
            }
        });

        // sureOnClick runs before dismiss, so the handler can still act on the dialog while it is
        // showing.
        dialogCommonSure.setOnClickListener(view -> {
            if(commonDialogOnClick !=null){
                commonDialogOnClick.sureOnClick(view);
                dismiss();
            }
        });
    }
}

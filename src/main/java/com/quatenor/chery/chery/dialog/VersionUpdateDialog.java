/*
 * Full-screen, non-cancelable dialog that shows caller-supplied update text with a close area and
 * an action button, both reporting to a CommonDialogOnClick. The three-argument constructor stores
 * the text and the callback. onCreate inflates the layout, and initView sets the text when present
 * and keeps the two controls. initListener then attaches the handlers, each of which calls back
 * and then dismisses.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.util.StringUtils;

public class VersionUpdateDialog extends Dialog {

    private CommonDialogOnClick commonDialogOnClick;
    private String content;
    private RelativeLayout updateDiaRlClose;
    private TextView updateDiaTvBtn;

    public VersionUpdateDialog(Context context) {
        super(context);
    }

    public VersionUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public VersionUpdateDialog(Activity activity, String content, CommonDialogOnClick commonDialogOnClick){
        super(activity, R.style.myPopupWindow);
        this.content = content;
        this.commonDialogOnClick = commonDialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_version_update);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView(){
        updateDiaRlClose = (RelativeLayout) this.findViewById(R.id.update_dia_rl_close);
        // Kept local because only initView touches it; a content value that StringUtils.isNull
        // flags leaves the layout text in place.
        TextView updateDiaTvCon = (TextView) this.findViewById(R.id.update_dia_tv_content);
        updateDiaTvBtn = (TextView) this.findViewById(R.id.update_dia_tv_btn);
        if (!StringUtils.isNull(content)) updateDiaTvCon.setText(content);
    }

    private void initListener(){
        updateDiaRlClose.setOnClickListener(v -> {
            // Without a callback neither control reacts, and the back key is disabled, so the
            // dialog stays showing.
            if (commonDialogOnClick!=null){
                commonDialogOnClick.cancelOnClick(v);
                dismiss();
            }
        });

        updateDiaTvBtn.setOnClickListener(v -> {
            if (commonDialogOnClick!=null){
                commonDialogOnClick.sureOnClick(v);
                dismiss();
            }
        });
    }
}

/*
 * Informational dialog with a title, two content paragraphs and one confirm button that only
 * dismisses it; no callback is involved. All four strings come from the Activity constructor and
 * are applied in initView, replacing the layout's text only when StringUtils.isNull does not flag
 * them.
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
 * 线索佣金支付说明
 */

public class ClueCommssionPayExplainDialog extends Dialog {
    /**
     * Kept as a field because initListener needs it; the title and content views are used only
     * inside initView.
     */
    private TextView dialogClueSure;

    private String title;
    private String content1;
    private String content2;
    private String sureText;

    public ClueCommssionPayExplainDialog(Context context) {
        super(context);
    }

    public ClueCommssionPayExplainDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ClueCommssionPayExplainDialog(Activity activity, String title, String content1, String content2, String sureText) {
        super(activity, R.style.myPopupWindow);
        this.content1 = content1;
        this.content2=content2;
        this.sureText=sureText;
        this.title=title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, so the sure button is the only
        // tap that closes it.
        setCancelable(false);
        setContentView(R.layout.dialog_clue_commssion_pay_explain);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView() {
        TextView dialogClueTitle= findViewById(R.id.dialog_clue_title);
        TextView dialogClueContentOne= findViewById(R.id.dialog_clue_content_one);
        TextView dialogClueContentTwo= findViewById(R.id.dialog_clue_content_two);
         dialogClueSure= findViewById(R.id.dialog_clue_sure);

        if(!StringUtils.isNull(sureText)){
            dialogClueSure.setText(sureText);
        }
        if(!StringUtils.isNull(content1)){
            dialogClueContentOne.setText(content1);
        }
        if(!StringUtils.isNull(content2)){
            dialogClueContentTwo.setText(content2);
        }
        if(!StringUtils.isNull(title)){
            dialogClueTitle.setText(title);
        }
    }

    private void initListener(){
        // Closes the dialog without any callback, so callers learn of it only through Dialog's own
        // dismiss listener.
        dialogClueSure.setOnClickListener(view -> dismiss());
    }
}

/*
 * Builds a full-window, non-cancelable message dialog in one of three layouts chosen by type: one
 * button, two buttons, or version update. The main constructor only stores the texts, flags and
 * callback. onCreate picks the layout, then initView fills in the title, content and button
 * labels. initListener wires the buttons so they dismiss the dialog and report through
 * NormalDialogOnClick. Content is shown either as plain text or parsed from HTML.
 */
package com.quatenor.chery.Dialoglib;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.view.CenterTextView;

public class NormalDialog extends Dialog {
    public static final int DIALOG_ONE_OPTION = 1; // 一个选项
    public static final int DIALOG_TWO_OPTION = 2; // 两个选项
    public static final int DIALOG_UPDATE = 3; // 版本更新
    private boolean cancelTouchout;
    private boolean haveTitle;
    private int type;
    private boolean useHtml;
    private String title;
    private String content;
    private String okName;
    private String exitName;
    private NormalDialogOnClick normalDialogOnClick;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public NormalDialog(Activity activity, int type, String title, String content, String okName, String exitName, boolean haveTitle, boolean useHtml, NormalDialogOnClick normalDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.useHtml = useHtml;
        this.type = type;
        this.haveTitle = haveTitle;
        this.title = title;
        this.content = content;
        this.okName = okName;
        this.exitName = exitName;
        this.normalDialogOnClick = normalDialogOnClick;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Type selects the layout; for the update type it also changes which view class initView
        // uses for the content text.
        if (type == DIALOG_ONE_OPTION) {
            this.setContentView(R.layout.dialog_normal_one_option);
        } else if (type == DIALOG_TWO_OPTION) {
            this.setContentView(R.layout.dialog_normal_two_option);
        } else if(type == DIALOG_UPDATE){
            this.setContentView(R.layout.dialog_update_version);
        }
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        initView();
        initListener();
    }

    private void initListener() {
        tvOk.setOnClickListener(view -> {
            dismiss();
            normalDialogOnClick.sureOnClick(view);
        });
        // The exit button is wired for every type except DIALOG_ONE_OPTION. initView labels it
        // under the same test.
        if (type != DIALOG_ONE_OPTION) {
            tvExit.setOnClickListener(view -> {
                dismiss();
                normalDialogOnClick.cancelOnClick(view);
            });
        }
    }

    private TextView tvExit, tvOk, tvTitle, tvUpdateContent;
    private CenterTextView tvContent;

    private void initView() {
        // The same tv_content id is read as a plain TextView for the update layout and as a
        // CenterTextView for the other two.
        if (type==DIALOG_UPDATE){
            tvUpdateContent = findViewById(R.id.tv_content);
        }else {
            tvContent = findViewById(R.id.tv_content);
        }

        tvExit = findViewById(R.id.tv_exit);
        tvTitle = findViewById(R.id.tv_title);
        tvOk = findViewById(R.id.tv_ok);


        if (haveTitle) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout when no title is
            // shown.
            tvTitle.setVisibility(View.INVISIBLE);
            tvTitle.setText("");
        }
        // With useHtml set, content goes through Html.fromHtml, so markup such as <b>new</b>
        // renders as bold text rather than literal tags.
        if (useHtml) {
            if (type==DIALOG_UPDATE){
                tvUpdateContent.setText(Html.fromHtml(content));
            }else {
                tvContent.setText(Html.fromHtml(content));
            }
        } else {
            if (type==DIALOG_UPDATE){
                tvUpdateContent.setText(content);
            }else {
                tvContent.setText(content);
            }
        }
        tvOk.setText(okName);

        if (type != DIALOG_ONE_OPTION) tvExit.setText(exitName);
    }
}

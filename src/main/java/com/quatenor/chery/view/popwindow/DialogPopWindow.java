/*
 * Shows a full-screen popup with a title, a message and two buttons, centred over the window of
 * the anchor view given to the constructor. The constructor inflates the layout and runs initView,
 * which finds the text views and forwards each button tap to MyDialogOnClick. The setters fill the
 * texts and show displays the popup. Neither button dismisses the popup itself, so closing it is
 * left to the callback.
 */
package com.quatenor.chery.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatenor.chery.Dialoglib.MyDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.view.CenterTextView;

public class DialogPopWindow extends PopupWindow {

    private Activity mActivity;
    private final View contentView;
    private CenterTextView tvContent;
    private TextView tvExit;
    private TextView tvOk;
    private TextView tvTitle;
    private MyDialogOnClick onclick;
    private boolean useHtml;
    private View view;

    public DialogPopWindow(Activity activity, boolean focusable, boolean useHtml, View v, MyDialogOnClick onclick) {
        super(activity);
        this.mActivity = activity;
        this.onclick = onclick;
        this.useHtml = useHtml;
        this.view = v;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_have_title_two_button, null);
        //  设置弹出窗体的View
        this.setContentView(contentView);
        //  设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //  设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable together with outside-touchable lets a touch outside the content
        // dismiss the popup; older platform releases ignore outside touches when no background is
        // set.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(focusable);

        // Must follow setContentView because the lookups search contentView, and every setter
        // depends on the fields it assigns.
        initView();

    }

    private void initView() {
        tvContent = (CenterTextView) contentView.findViewById(R.id.defeat_dialog_tv_content);
        tvExit = (TextView) contentView.findViewById(R.id.defeat_dialog_tv_exit);
        tvTitle = (TextView) contentView.findViewById(R.id.defeat_dialog_tv_title);
        tvOk = (TextView) contentView.findViewById(R.id.defeat_dialog_tv_ok);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.cancleOnClick(v);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.sureOnClick(v);
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        // useHtml, fixed at construction, decides how the text is parsed: "<b>Hi</b>" shows a bold
        // Hi when true and the literal tags when false.
        if (useHtml) {
            tvContent.setText(Html.fromHtml(content));
        } else {
            tvContent.setText(content);
        }
    }

    public void setOkName(String name) {
        tvOk.setText(name);
    }

    public void setExitName(String name) {
        tvExit.setText(name);
    }

    public void show() {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }


}

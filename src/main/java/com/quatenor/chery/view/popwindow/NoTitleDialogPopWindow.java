/*
 * Shows a two-button popup like the titled variant, but without a title view and without an
 * explicit width or height, centred over an anchor view's window. The constructor inflates the
 * layout and calls initView to bind the content and button views. initView routes button taps to
 * MyDialogOnClick, which is also left to dismiss the popup.
 */
package com.quatenor.chery.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatenor.chery.Dialoglib.MyDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.view.CenterTextView;

public class NoTitleDialogPopWindow extends PopupWindow {

    private Activity mActivity;
    private final View contentView;
    private CenterTextView tvContent;
    private TextView tvExit;
    private TextView tvOk;
    private MyDialogOnClick onclick;
    private boolean useHtml;
    private View view;

    public NoTitleDialogPopWindow(Activity activity, boolean focusable, boolean useHtml, View v, MyDialogOnClick onclick) {
        super(activity);
        this.mActivity = activity;
        this.onclick = onclick;
        this.useHtml = useHtml;
        this.view = v;
        contentView = LayoutInflater.from(activity).inflate(R.layout.defeat_dialog_sure, null);
        //  设置弹出窗体的View
        this.setContentView(contentView);
        // The background plus outside-touchable lets a touch outside the content dismiss the
        // popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setFocusable(focusable);
        // Runs after setContentView because the view lookups read contentView.
        initView();

    }

    private void initView() {
        tvContent = (CenterTextView) contentView.findViewById(R.id.defeat_dialog_tv_content);
        tvExit = (TextView) contentView.findViewById(R.id.defeat_dialog_tv_exit);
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

    public void setContent(String content) {
        // useHtml, fixed at construction, decides whether the string is parsed as HTML markup or
        // shown verbatim with its tags.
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
        // Centres the popup with zero offsets in the window holding the anchor view.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }


}

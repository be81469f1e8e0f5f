/*
 * Builds a dialog entirely in code: a white vertical panel with a title, then either the supplied
 * content view or a content text, then a row holding a cancel text and a confirm text that split
 * the width equally. The constructors only store their arguments, and the layout is built in
 * onCreate. Each button dismisses the dialog first and then calls the matching method on the
 * listener, so the listener must not be null.
 */
package com.quatenor.chery.Dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title, content (or a view in its place) and a confirm/cancel pair, each text in the size and
 * colour it is given; either button closes the dialog before calling back.
 */
public class MyDialog extends Dialog {
    private String title, content, sureName, cancelName;
    private View contentView;
    private int titleSize, contentSize;
    private String titleColor, contentColor, sureColor, cancelColor;
    private MyDialogOnClick onClick;

    public MyDialog(Context context, int type, String title, String content, View contentView, String sureName,
                    String cancelName, int titleSize, int contentSize, String titleColor, String contentColor,
                    String sureColor, String cancelColor, MyDialogOnClick onClick) {
        super(context);
        this.title = title;
        this.content = content;
        this.contentView = contentView;
        this.sureName = sureName;
        this.cancelName = cancelName;
        this.titleSize = titleSize;
        this.contentSize = contentSize;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.sureColor = sureColor;
        this.cancelColor = cancelColor;
        this.onClick = onClick;
    }

    /**
     * Fills in the fixed confirm and cancel labels and passes every other argument unchanged to
     * the full constructor.
     */
    public MyDialog(Context context, int type, String title, String content, View contentView, int titleSize,
                    int contentSize, String titleColor, String contentColor, String sureColor, String cancelColor,
                    MyDialogOnClick onClick) {
        this(context, type, title, content, contentView, "确定", "取消", titleSize, contentSize, titleColor,
                contentColor, sureColor, cancelColor, onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 30, 40, 10);
        root.addView(text(title, titleSize, titleColor));
        // A non-null contentView takes the place of the content text, so content and contentColor
        // go unused, while contentSize still sizes both buttons.
        root.addView(contentView != null ? contentView : text(content, contentSize, contentColor));
        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = text(cancelName, contentSize, cancelColor);
        TextView sure = text(sureName, contentSize, sureColor);
        // Width 0 with weight 1 on both buttons gives each half of the row, however long the
        // labels are.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // dismiss runs before the callback, so the callback sees a dialog that is already closing.
        cancel.setOnClickListener(v -> {
            dismiss();
            onClick.cancleOnClick(v);
        });
        sure.setOnClickListener(v -> {
            dismiss();
            onClick.sureOnClick(v);
        });
    }

    private TextView text(String s, int size, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        // setTextSize with a plain number uses scaled pixels, so a size of 16 means 16sp.
        tv.setTextSize(size);
        // Color.parseColor throws IllegalArgumentException on a string it does not recognise, so
        // each colour that reaches here must be in a form it accepts, such as #RRGGBB.
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        return tv;
    }
}

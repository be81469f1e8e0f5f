/*
 * Shows a full-window, cancelable dialog where the user picks one of up to four text options and
 * confirms. Each option maps to an int code held in selectPosition: H is 1, add is 2, A is 3 and B
 * is 4. The option click handlers update both that code and the views' selected state. The confirm
 * button dismisses the dialog and passes the code to ReviseDialogOnClick. The add option appears
 * only when its text is given, and it then starts selected; otherwise A starts selected.
 */
package com.quatenor.chery.Dialoglib;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.util.StringUtils;

public class ReviseLevelDialog extends Dialog {

    private String title;
    private TextView tvExit,tvOk,tvTitle;
    private TextView tv_A,tv_B,tv_H,tv_add;
    private String tvA,tvB, tvH, tvAdd;
    /**
     * The starting value 10 is always replaced in initView with 2 or 3 before any button can be
     * clicked.
     */
    private int selectPosition = 10;
    private ReviseDialogOnClick reviseDialogOnClick;

    /**
     * Argument order differs from field order: title comes first, then the H, add, A and B texts.
     */
    public ReviseLevelDialog(Activity activity, String title, String tv_h, String tv_add, String tvA, String tvB, ReviseDialogOnClick reviseDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.title = title;
        this.tvH = tv_h;
        this.tvAdd = tv_add;
        this.tvA = tvA;
        this.tvB = tvB;
        this.reviseDialogOnClick = reviseDialogOnClick;
    }

    public ReviseLevelDialog(Context context) {
        super(context);
    }

    public ReviseLevelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other dialogs here, this one can be closed by the back key or an outside tap,
        // and that path calls no callback.
        this.setCancelable(true);
        this.setContentView(R.layout.dialog_revise_level);
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        initView();
        initListener();
    }

    private void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                reviseDialogOnClick.sureOnClick(v,selectPosition);
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                reviseDialogOnClick.cancelOnClick(v);
            }
        });

        // Each option handler first moves the selection highlight, then records that option's
        // code.
        tv_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectA();
                selectPosition = 3;
            }
        });

        tv_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectB();
                selectPosition = 4;
            }
        });

        tv_H.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectH();
                selectPosition = 1;
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAdd();
                selectPosition = 2;
            }
        });
    }

    private void initView() {
        tv_A = (TextView)findViewById(R.id.tv_A);
        tv_B = (TextView)findViewById(R.id.tv_B);
        tv_H = (TextView)findViewById(R.id.tv_H);
        tv_add = (TextView)findViewById(R.id.tv_add);
        tvExit = (TextView)findViewById(R.id.tv_exit);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvOk = (TextView)findViewById(R.id.tv_ok);
        tvTitle.setText(title);
        tv_A.setText(tvA);
        tv_B.setText(tvB);
        tv_H.setText(tvH);
        // With tvAdd set, add is shown and starts selected with code 2. When StringUtils.isNull
        // reports tvAdd as null, add is GONE and A starts selected with code 3.
        if (!StringUtils.isNull(tvAdd)){
            tv_add.setVisibility(View.VISIBLE);
            tv_add.setText(tvAdd);
            tv_add.setSelected(true);
            selectPosition = 2;
        } else {
            tv_add.setVisibility(View.GONE);
            tv_A.setSelected(true);
            selectPosition = 3;
        }

    }

    /**
     * Each select method marks its own view selected and clears the other three, so exactly one
     * option is highlighted after any click.
     */
    private void selectH() {
        tv_H.setSelected(true);
        tv_add.setSelected(false);
        tv_A.setSelected(false);
        tv_B.setSelected(false);
    }

    private void selectAdd() {
        tv_add.setSelected(true);
        tv_H.setSelected(false);
        tv_A.setSelected(false);
        tv_B.setSelected(false);
    }

    private void selectA() {
        tv_A.setSelected(true);
        tv_add.setSelected(false);
        tv_H.setSelected(false);
        tv_B.setSelected(false);
    }

    private void selectB() {
        tv_B.setSelected(true);
        tv_add.setSelected(false);
        tv_A.setSelected(false);
        tv_H.setSelected(false);
    }

}

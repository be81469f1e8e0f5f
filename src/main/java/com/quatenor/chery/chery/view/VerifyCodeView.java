/*
 * A code-entry field made of a row of equal-width boxes, with a transparent EditText laid over
 * them that actually receives the typing. Each text change passes the whole string to showCode.
 * showCode copies one character into each box, outlines the box where the next character goes, and
 * tells the listener when the entry becomes full or stops being full. The public constructors give
 * six numeric boxes; subclasses choose another count and input type through the protected
 * constructor.
 */
package com.quatenor.chery.chery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框：6 个方格逐位显示输入的数字，输满时回调 inputComplete，输满后又删改时回调 invalidContent
 */
public class VerifyCodeView extends FrameLayout {

    private static final int NORMAL_COLOR = Color.parseColor("#DDDDDD");
    private static final int FOCUS_COLOR = Color.parseColor("#333333");

    private final int codeCount;
    private final EditText editText;
    private final TextView[] textViews;
    private InputCompleteListener inputCompleteListener;
    private boolean complete;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 6, InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * codeCount sets the number of boxes, the input length limit and the completion check.
     */
    protected VerifyCodeView(Context context, AttributeSet attrs, int codeCount, int inputType) {
        super(context, attrs);
        this.codeCount = codeCount;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        textViews = new TextView[codeCount];
        int gap = dp(10);
        for (int i = 0; i < codeCount; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(FOCUS_COLOR);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            boxes.addView(textView, lp);
            textViews[i] = textView;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background, with no cursor, laid over the boxes at the same 48dp
        // height. The user taps and types into this field, while only the boxes show the
        // characters.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(inputType);
        // The length filter stops input past codeCount characters, so every character has a box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeCount)});
        // Turning off long-click keeps the selection and paste menu from appearing over the hidden
        // text.
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        // Draws the empty state so the first box is outlined before any input.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < codeCount; i++) {
            // Box i shows the i-th character or nothing: with "12" and six boxes, boxes 0 and 1
            // show 1 and 2, and the rest are blank.
            textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(dp(4));
            box.setColor(Color.WHITE);
            // Only the box for the next character gets the dark outline, clamped to the last box
            // when full: "12" highlights box 2, and a full six-digit code highlights box 5.
            box.setStroke(dp(1), i == Math.min(code.length(), codeCount - 1) ? FOCUS_COLOR : NORMAL_COLOR);
            textViews[i].setBackground(box);
        }
        // Every change that leaves the text at full length fires inputComplete, so the listener
        // may hear it more than once for one entry. invalidContent fires only on the first change
        // that drops below full after being full.
        if (code.length() == codeCount) {
            complete = true;
            if (inputCompleteListener != null) {
                inputCompleteListener.inputComplete();
            }
        } else if (complete) {
            complete = false;
            if (inputCompleteListener != null) {
                inputCompleteListener.invalidContent();
            }
        }
    }

    /**
     * 当前输入的验证码
     */
    public String getEditContent() {
        // Reads the hidden field, so while entry is unfinished the result can be shorter than the
        // box count.
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}

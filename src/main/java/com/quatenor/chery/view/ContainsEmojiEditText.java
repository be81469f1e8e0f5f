/*
 * Edit text that rejects any inserted text containing emoji-like characters, showing a toast and
 * dropping the whole insertion. Every constructor installs the filter through init, and it runs
 * alongside any filters the view already has.
 */
package com.quatenor.chery.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不能输入 Emoji 表情的输入框：含表情的输入被拦下并提示
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" discards the whole inserted range, so a paste that contains a
                // single emoji is dropped entirely. Returning null keeps the input unchanged.
                if (containsEmoji(source, start, end)) {
                    Toast.makeText(getContext(), "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // Existing filters, such as a maxLength set from XML by the super constructor, are kept,
        // and the emoji filter is appended after them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        setFilters(filters);
    }

    /**
     * 代理对（绝大多数表情）、符号类字符和变体选择符都按表情处理
     */
    private static boolean containsEmoji(CharSequence source, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Any surrogate counts, which means every character outside the Basic Multilingual
            // Plane is treated as emoji. OTHER_SYMBOL and the listed code points catch
            // symbol-style characters inside that plane.
            if (Character.isSurrogate(c)) {
                return true;
            }
            int type = Character.getType(c);
            if (type == Character.OTHER_SYMBOL || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D) {
                return true;
            }
        }
        return false;
    }
}

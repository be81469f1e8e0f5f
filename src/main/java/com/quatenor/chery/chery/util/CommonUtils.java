/*
 * Shared helpers for a password visibility toggle, page-based load-more checks and mapping
 * feedback type numbers to category names.
 */
package com.quatenor.chery.chery.util;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.quatenor.chery.R;

/**
 * chery 模块公用方法
 */
public class CommonUtils {

    /**
     * chery 列表接口每页条数（各 controller 请求时都带 pageSize=10）
     */
    private static final int PAGE_SIZE = 10;

    /**
     * H5 意见反馈 type 对应的反馈类别名称，名称需与服务端意见类别一致
     */
    private static final String[] FEEDBACK_CATEGORIES = {"", "功能建议", "系统问题", "其他"};

    /**
     * 密码显示/隐藏切换，图标随之切换
     */
    public static void setEditTextSee(EditText editText, ImageView imageView) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            //显示密码
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.chery_login_see_pwd);
        } else {
            //隐藏密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.chery_login_diss_pwd);
        }
        // Moves the cursor back to the end, since swapping the transformation method can move it.
        editText.setSelection(editText.getText().length());
    }

    /**
     * pageNo 为将要请求的页，该页之前的条数小于总数时才能加载更多
     */
    public static boolean canLoadMore(int total, int pageNo) {
        // Example: total 25 and pageNo 3 give 20 < 25, so true; pageNo 4 gives 30 < 25, so false.
        // The long cast keeps the product from overflowing int.
        return (long) (pageNo - 1) * PAGE_SIZE < total;
    }

    /**
     * H5 传来的反馈 type 转为反馈类别名称，未知 type 返回空串
     */
    public static String typeToCategory(Context context, int type) {
        // Index 0 holds an empty placeholder, so valid types start at 1. Zero, negative values and
        // values past the end of the array all return the empty string.
        if (type > 0 && type < FEEDBACK_CATEGORIES.length) {
            return FEEDBACK_CATEGORIES[type];
        }
        return "";
    }
}

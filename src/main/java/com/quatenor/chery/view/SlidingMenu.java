package com.quatenor.chery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单：唯一子 View 是横向排列的 [菜单, 内容]，菜单宽度为屏宽减去右侧留白，
 * 默认显示内容；toggle 切换开关，松手时滑过菜单一半则打开
 */
public class SlidingMenu extends HorizontalScrollView {

    /**
     * 菜单打开时右侧露出的内容宽度（dp）
     */
    private static final int MENU_RIGHT_PADDING_DP = 80;

    public boolean isOpen;

    private int mMenuWidth;
    private boolean measured;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() >= 2) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        MENU_RIGHT_PADDING_DP, getResources().getDisplayMetrics());
                mMenuWidth = screenWidth - padding;
                wrapper.getChildAt(0).getLayoutParams().width = mMenuWidth;
                wrapper.getChildAt(1).getLayoutParams().width = screenWidth;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!measured || changed) {
            // 初始隐藏菜单
            scrollTo(isOpen ? 0 : mMenuWidth, 0);
            measured = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getScrollX() >= mMenuWidth / 2) {
                closeMenu();
            } else {
                openMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(0, 0);
        isOpen = true;
    }

    public void closeMenu() {
        smoothScrollTo(mMenuWidth, 0);
        isOpen = false;
    }

    public void toggle() {
        if (isOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }
}

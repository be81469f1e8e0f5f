/*
 * Row that scrolls horizontally to reveal a delete area and snaps open or closed when released.
 * onLayout measures how far the row may scroll. Touch handling notifies the listener on down and
 * move, and on up or cancel picks the final position through changeScrollx. isOpen tracks the
 * snapped state, so onMenuIsOpen fires only when a closed row opens.
 */
package com.quatenor.chery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出删除区的列表行：唯一子 View 是横向排列的 [内容, 删除区]，
 * 松手时滑过删除区一半则展开，否则收起
 */
public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener mIonSlidingButtonListener;
    /**
     * 删除区宽度，即可滑动的最大距离
     */
    private int mScrollWidth;
    private boolean isOpen;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mScrollWidth = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Example: a 360px row whose child is 480px wide can scroll 120px. A child no wider
            // than the row gives 0, which disables opening.
            mScrollWidth = Math.max(0, child.getWidth() - getWidth());
        }
        // A changed layout resets a closed row to the start, while an open row keeps its position.
        if (changed && !isOpen) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consuming UP and CANCEL here keeps HorizontalScrollView from starting a fling,
                // so the row always ends fully open or fully closed.
                changeScrollx();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 按松手时的位置决定展开或收起
     */
    private void changeScrollx() {
        // With mScrollWidth at 120, a release at 60px or more opens and anything below 60 closes.
        // The mScrollWidth > 0 check stops a row with no delete area from opening.
        if (getScrollX() >= mScrollWidth / 2 && mScrollWidth > 0) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public void openMenu() {
        smoothScrollTo(mScrollWidth, 0);
        boolean wasOpen = isOpen;
        isOpen = true;
        // The listener is told only on the transition from closed to open, so repeated opens don't
        // repeat the callback; closing has no callback.
        if (!wasOpen && mIonSlidingButtonListener != null) {
            mIonSlidingButtonListener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    /**
     * 无动画直接收起（列表重新绑定时用）
     */
    public void closeFastMenu() {
        // Jumps to the start without animation, and no callback fires.
        scrollTo(0, 0);
        isOpen = false;
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}

/*
 * Implements an image button that can be dragged inside its parent, still clicks on a small tap,
 * and slides to a side edge on release. ACTION_DOWN records the start point and the parent's size.
 * ACTION_MOVE shifts the view by the finger's delta and clamps it to those bounds. ACTION_UP
 * either clicks or animates to an edge. The fields carry state between the events of one gesture,
 * so DOWN must come before MOVE and UP.
 */
package com.quatenor.chery.chery.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

public class DragFloatActionButton extends ImageButton{
    private int lastX, lastY;
    private int startX, startY;
    private boolean isMove = false;
    /**
     * The parent's size is cached at ACTION_DOWN and is not refreshed if the view has no parent at
     * that moment.
     */
    private int parentWidth;
    private int parentHeight;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://按下控件，初始化坐标值
                        isMove = false;
                lastX = rawX;
                startX = rawX;
                lastY = rawY;
                startY = rawY;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE://移动时期，更新坐标
                isMove = true;
                // Worked example: with getX() at 100 and the finger moving from raw x 300 to 320,
                // finalLeft becomes 120. In a 1080-wide parent with a 150-wide button it is capped
                // at 930.
                float finalLeft =  this.getX() + (rawX - lastX);
                float finalTop = this.getY() + (rawY - lastY);
                if (finalLeft < 0) {
                    finalLeft = 0;
                } else if (finalLeft > parentWidth - this.getWidth()) {
                    finalLeft = parentWidth - this.getWidth();
                }
                if (finalTop < 0) {
                    finalTop = 0;
                } else if (finalTop + this.getHeight() > parentHeight) {
                    finalTop = parentHeight - this.getHeight();
                }
                this.setX(finalLeft);
                this.setY(finalTop);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP://抬起时
                int moveX = (int) event.getRawX() - startX;
                // Displacement is measured from the DOWN point, not from the last MOVE. A drag
                // that ends within 6 px of where it started on both axes therefore counts as a
                // click.
                int moveY = (int) event.getRawY() - startY;
                //触摸位移较少,属于点击事件
                if (Math.abs(moveX) < 6 && Math.abs(moveY) < 6 ) {
                    //触发点击事件
                    performClick();
                } else if (rawX >= parentWidth / 2) {
                    //靠右吸附
                    ViewPropertyAnimator animator = this.animate()
                            .setInterpolator(new DecelerateInterpolator()).setDuration(500)
                            .xBy(parentWidth -getWidth() - getX());
                    // xBy moves by the distance left to the right edge. At x 500 in a 1080-wide
                    // parent with a 150-wide button it shifts by 430 and ends at 930.
                    animator.start();
                } else {
                    //靠左吸附
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(500);
                    animator.start();
                }
                // The method returns true unless this gesture produced a MOVE, because isMove is
                // cleared only on ACTION_DOWN.
                break;
        }
        //如果是移动事件则不触发 点击事件
        return !isMove;
    }
}

// Stand-in for com.bruce.pickerview.LoopView: a looping wheel of text items. Drag or fling it; when it
// comes to rest on an item the LoopScrollListener hears that item's index. setInitPosition selects an
// item without telling the listener.
package com.bruce.pickerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final List<String> items = new ArrayList<>();
    private LoopScrollListener listener;
    /** Scroll position in pixels; item i is centred when offset == i * itemHeight. */
    private float offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are passed to View but otherwise ignored in this stub, so text size,
     * colours, the seven visible items, the start position and looping are all fixed. The
     * library's LoopView reads such settings from its own styleable attributes, such as textSize,
     * centerTextColor, topBottomTextColor, drawItemCount, initPosition and canLoop.
     */
    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xffafafaf);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize * 1.1f);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffc5c5c5);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setDataList(List<String> list) {
        stopAnimation();
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int position) {
        stopAnimation();
        if (!items.isEmpty()) {
            offset = Math.max(0, Math.min(position, items.size() - 1)) * itemHeight();
        }
        invalidate();
    }

    public void setLoopListener(LoopScrollListener listener) {
        this.listener = listener;
    }

    /** Index of the item at the centre. */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        int i = Math.round(offset / itemHeight()) % items.size();
        return i < 0 ? i + items.size() : i;
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (centerPaint.getTextSize() * 6), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, linePaint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int first = (int) Math.floor(offset / h);
        int half = (int) Math.ceil(getHeight() / h / 2) + 1;
        for (int k = first - half; k <= first + half; k++) {
            float y = cy + k * h - offset;
            int index = ((k % items.size()) + items.size()) % items.size();
            boolean centre = Math.abs(y - cy) < h / 2;
            Paint paint = centre ? centerPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(items.get(index), cx, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // a fling carries on for a third of a second at its speed, then settles on an item
                settle(offset - velocity / 3f);
                return true;
            default:
                return true;
        }
    }

    private void settle(float target) {
        float h = itemHeight();
        float end = Math.round(target / h) * h;
        animator = ValueAnimator.ofFloat(offset, end);
        animator.setDuration(Math.min(600, 150 + (long) Math.abs(end - offset) / 4));
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                if (!cancelled && listener != null) {
                    listener.onItemSelect(getSelectedItem());
                }
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}

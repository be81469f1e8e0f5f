/*
 * Image view drawn through one matrix built from two parts: baseMatrix fits and centres the
 * drawable in the padded view, and suppMatrix adds the user's zoom and pan on top. Touches feed a
 * ScaleGestureDetector for pinch and a GestureDetector for drag and taps. Each change passes
 * through checkAndDisplayMatrix, which pulls the image back into bounds before the image matrix is
 * set. A new drawable, a new resource or a new frame size discards the zoom.
 */
package com.quatenor.chery.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：图片先按居中完整显示，双指缩放、双击放大/还原，放大后可拖动；
 * 拖到图片边缘时把滑动交还给外层（如 ViewPager 翻页）
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Zoom limits relative to the fitted size; MID_SCALE is the double-tap target.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.5f;
    private static final float MAX_SCALE = 4.0f;
    private static final long ZOOM_DURATION = 200;

    /**
     * 居中完整显示图片的矩阵
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * 用户缩放、拖动的矩阵
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix that getDrawMatrix overwrites on each call.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the superclass directly because this class's setScaleType ignores every request.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Skips the step when the zoom is already at a limit and still pushing past it,
                // e.g. at 4.0 with factor 1.1, or at 1.0 with factor 0.9.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    // Clamps the step so the result stays within the limits: at scale 3.5, a
                    // factor of 1.5 becomes min(1.5, 4/3.5) ≈ 1.143 and lands on 4.0.
                    factor = Math.max(MIN_SCALE / scale, Math.min(factor, MAX_SCALE / scale));
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report scrolls and taps for
                // the same gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // distanceX and distanceY are the previous position minus the current one, so
                // negating them moves the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                RectF rect = getDisplayRect();
                ViewParent parent = getParent();
                if (parent != null && rect != null) {
                    // 已到左右边缘时让外层接手横向滑动
                    boolean atLeftEdge = rect.left >= 0 && distanceX < 0;
                    boolean atRightEdge = rect.right <= getWidth() && distanceX > 0;
                    // Any other drag keeps the parent from intercepting, so the image pans instead
                    // of the page turning.
                    parent.requestDisallowInterceptTouchEvent(!(atLeftEdge || atRightEdge));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2.5 the zoom goes to 2.5, otherwise back to 1.0: from 1.0 the target is
                // 2.5, and from 3.0 it is 1.0.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                post(new AnimatedZoom(getScale(), target, e.getX(), e.getY()));
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap is confirmed only after a double tap has been ruled out, so click
                // listeners do not fire on the first tap of a zoom.
                return performClick();
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 始终用矩阵绘制
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Resets only on a real change, because baseMatrix depends on the view size; the user's
        // zoom is discarded along with it.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // 放大时先不让外层拦截，拖到边缘再放开
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector sits on the left of || so it sees every event, even after the scale
        // detector has handled one.
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled;
    }

    /**
     * 当前相对完整显示的缩放倍数
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Only MSCALE_X is read; zoom is always applied with equal x and y factors, so this value
        // stands for both.
        return matrixValues[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        if (baseMatrix == null) {
            // 父类构造时设置图片，矩阵还没创建，等布局后再算
            return;
        }
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, no size yet, or a drawable without an intrinsic size, baseMatrix stays
        // identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // E.g. a 1000×500 image in a 500×500 area scales by 0.5 to 500×250 and is offset 125
            // down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so focal points and pans are in view
        // pixels.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * 图片小于视图的方向上居中，大于视图的方向上不留空边
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float deltaX = 0;
            float deltaY = 0;
            // A short image is centred: with a view height of 500, a rect height of 300 and a top
            // of 50, deltaY = 100 - 50 = 50. A tall image is shifted to close any gap at the top
            // or bottom. The horizontal axis follows the same rules.
            if (rect.height() <= viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
            suppMatrix.postTranslate(deltaX, deltaY);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        setImageMatrix(getDrawMatrix());
    }

    /**
     * 双击缩放的动画，每帧按 Compat 的节奏推进
     */
    private class AnimatedZoom implements Runnable {
        private final float zoomStart;
        private final float zoomEnd;
        private final float focalX;
        private final float focalY;
        private final long startTime;

        AnimatedZoom(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
            this.focalX = focalX;
            this.focalY = focalY;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            // Linear step from start to end: going from 1.0 to 2.5, 80 ms in gives t = 0.4 and a
            // scale of 1.6.
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            // Dividing by the current scale turns the target into a relative step; at a current
            // scale of 1.3 that is 1.6 / 1.3 ≈ 1.23.
            float deltaScale = scale / getScale();
            suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
            checkAndDisplayMatrix();
            // The min clamp makes t reach 1 once ZOOM_DURATION has passed, which ends the
            // reposting.
            if (t < 1f) {
                Compat.postOnAnimation(PhotoView.this, this);
            }
        }
    }
}

// Stand-in for com.hykj.myviewlib.pullableview.PullToRefreshLayout: a layout around one pullable view
// (its child in the layout file). Pulling that view down from its top past the header's height and
// letting go calls OnPullListener.onRefresh; pulling it up from its end calls onLoadMore (each when
// enabled). refreshFinish / loadmoreFinish show the result (SUCCEED or FAIL) for a moment, then close.
package com.hykj.myviewlib.pullableview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class PullToRefreshLayout extends ViewGroup {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;
    private static final float DRAG_RATE = 0.5f;
    private static final int RESULT_SHOWN_MS = 1000;

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView headView;
    private final TextView loadView;
    private final int barHeight;
    private final int touchSlop;
    private View pullableView;
    private OnPullListener listener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private int state = INIT;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headView = bar(context, "下拉刷新");
        loadView = bar(context, "上拉加载更多");
        addView(headView);
        addView(loadView);
    }

    private static TextView bar(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setText(text);
        return tv;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /** The view that is pulled: the layout's own child from the layout file. */
    public View getPullableView() {
        if (pullableView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headView && child != loadView) {
                    pullableView = child;
                    break;
                }
            }
        }
        return pullableView;
    }

    public void refreshFinish(int result) {
        finish(REFRESHING, headView, result == SUCCEED ? "刷新成功" : "刷新失败");
    }

    public void loadmoreFinish(int result) {
        finish(LOADING, loadView, result == SUCCEED ? "加载成功" : "加载失败");
    }

    private void finish(int busyState, TextView bar, String text) {
        if (state != busyState) {
            return;
        }
        state = DONE;
        bar.setText(text);
        handler.postDelayed(() -> animateTo(0), RESULT_SHOWN_MS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = getPullableView();
        if (content != null) {
            content.measure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight();
            }
        }
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        headView.measure(barWidth, barSpec);
        loadView.measure(barWidth, barSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, b - t);
    }

    private void place(int width, int height) {
        View content = getPullableView();
        if (content != null) {
            content.layout(0, offset, width, offset + height);
        }
        headView.layout(0, offset - barHeight, width, offset);
        loadView.layout(0, height + offset, width, height + offset + barHeight);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        place(getWidth(), getHeight());
        invalidate();
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                moveTo(target);
                if (target == 0) {
                    state = INIT;
                    headView.setText("下拉刷新");
                    loadView.setText("上拉加载更多");
                }
            }
        });
        animator.start();
    }

    /** A move far enough down from the pullable view's top, or up from its end, starts a drag. */
    private boolean startsDrag(float y) {
        View content = getPullableView();
        if (state != INIT || content == null) {
            return false;
        }
        float dy = y - downY;
        dragging = (dy > touchSlop && pullDownEnable && !content.canScrollVertically(-1))
                || (dy < -touchSlop && pullUpEnable && !content.canScrollVertically(1));
        if (dragging) {
            downY = y;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startsDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return state == INIT;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startsDrag(ev.getY())) {
                    return true;
                }
                int pulled = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (pulled > 0 && pullDownEnable) {
                    state = pulled >= barHeight ? RELEASE_TO_REFRESH : INIT;
                    headView.setText(state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
                    moveTo(pulled);
                } else if (pulled < 0 && pullUpEnable) {
                    state = -pulled >= barHeight ? RELEASE_TO_LOAD : INIT;
                    loadView.setText(state == RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多");
                    moveTo(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    headView.setText("正在刷新...");
                    animateTo(barHeight);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    state = LOADING;
                    loadView.setText("正在加载...");
                    animateTo(-barHeight);
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}

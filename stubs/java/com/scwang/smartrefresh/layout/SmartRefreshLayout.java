// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout
// holding one content view (and, optionally, a RefreshHeader child). Pulling the content down past the
// header's height and letting go starts a refresh, pulling it up at its end starts loading more;
// autoRefresh starts a refresh from code. The refresh or load stays open until finishRefresh /
// finishLoadMore (after the given delay). Without a RefreshHeader child a text header is shown; the
// footer is always a text footer.
package com.scwang.smartrefresh.layout;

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

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Unlike SmartRefreshLayout, which also takes part in nested scrolling, this stub implements no
 * nested scrolling and sees a pull only through its own onInterceptTouchEvent and onTouchEvent.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float density;
    private View content;
    private View headerView;
    private RefreshHeader header;
    private final TextView footerView;
    private RefreshState state = RefreshState.None;
    private int offset;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
        footerView = label(context);
    }

    private static TextView label(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(14);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sortChildren();
    }

    /** The first RefreshHeader child is the header, the first other child the content. */
    private void sortChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only a RefreshHeader child is picked out here. SmartRefreshLayout would also take a
            // RefreshFooter child from the layout as its footer, but this stub does not recognise
            // one: such a child may become the content, and footerView always stays the built-in
            // text label.
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                headerView = header.getView();
            } else if (content == null) {
                content = child;
            }
        }
        if (headerView == null) {
            headerView = label(getContext());
            addView(headerView);
        }
        addView(footerView);
        updateTexts();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (headerView == null) {
            sortChildren();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            content.measure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight();
            }
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        measureBar(headerView, exactWidth, 60);
        measureBar(footerView, exactWidth, 50);
        setMeasuredDimension(width, height);
    }

    private void measureBar(View bar, int widthSpec, int defaultDp) {
        LayoutParams lp = bar.getLayoutParams();
        boolean ownLabel = bar == footerView || header == null;
        int spec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : ownLabel ? MeasureSpec.makeMeasureSpec((int) (defaultDp * density), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        bar.measure(widthSpec, spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(0, offset, width, offset + height);
        }
        int headerHeight = headerView.getMeasuredHeight();
        headerView.layout(0, offset - headerHeight, width, offset);
        footerView.layout(0, height + offset, width, height + offset + footerView.getMeasuredHeight());
        if (changed && header != null) {
            RefreshKernel kernel = () -> SmartRefreshLayout.this;
            header.onInitialized(kernel, headerHeight, headerHeight * 3);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p != null;
    }

    private int headerHeight() {
        return headerView.getMeasuredHeight() > 0 ? headerView.getMeasuredHeight() : (int) (60 * density);
    }

    private int footerHeight() {
        return footerView.getMeasuredHeight() > 0 ? footerView.getMeasuredHeight() : (int) (50 * density);
    }

    // ---- listeners and calls from the screen

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /** Opens the header and starts a refresh, once the layout is on screen; false if busy. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        handler.post(() -> {
            if (state == RefreshState.None) {
                setState(RefreshState.PullDownToRefresh);
                setState(RefreshState.ReleaseToRefresh);
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            if (state == RefreshState.Refreshing) {
                int keepOpen = header != null ? header.onFinish(this, true) : 400;
                setState(RefreshState.RefreshFinish);
                handler.postDelayed(() -> animateTo(0, RefreshState.None), Math.max(0, keepOpen));
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> {
            if (state == RefreshState.Loading) {
                setState(RefreshState.LoadFinish);
                animateTo(0, RefreshState.None);
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** With no more data, pulling up shows so and loads nothing; a load in progress ends. */
    @Override
    public RefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (noMore && state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateTo(0, RefreshState.None);
        }
        updateTexts();
        return this;
    }

    // ---- states

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(headerHeight(), null);
        if (header != null) {
            header.onStartAnimator(this, headerHeight(), headerHeight() * 3);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateTo(-footerHeight(), null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, old, newState);
        }
        updateTexts();
    }

    private void updateTexts() {
        if (header == null && headerView instanceof TextView) {
            ((TextView) headerView).setText(state == RefreshState.ReleaseToRefresh ? "释放立即刷新"
                    : state == RefreshState.Refreshing ? "正在刷新..."
                    : state == RefreshState.RefreshFinish ? "刷新完成" : "下拉可以刷新");
        }
        footerView.setText(noMoreData ? "没有更多数据了"
                : state == RefreshState.ReleaseToLoad ? "释放立即加载"
                : state == RefreshState.Loading ? "正在加载..."
                : state == RefreshState.LoadFinish ? "加载完成" : "上拉加载更多");
    }

    private void moveTo(int newOffset) {
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        requestLayout();
        int shown = Math.max(0, offset);
        int h = headerHeight();
        if (header != null) {
            header.onMoving(dragging, shown / (float) h, shown, h, h * 3);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderMoving(header, dragging, shown / (float) h, shown, h, h * 3);
        }
    }

    private void animateTo(int target, RefreshState endState) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                moveTo(target);
                if (endState != null) {
                    setState(endState);
                }
            }
        });
        animator.start();
    }

    // ---- dragging

    private boolean canPullDown() {
        // SmartRefreshLayout allows pulling down by default. This stub allows it only when a
        // refresh listener, a multi-purpose listener or a RefreshHeader child is present, so a
        // bare layout never starts a pull-down.
        return refreshListener != null || multiPurposeListener != null || header != null;
    }

    /** A move far enough down from the content's top, or up from its end, starts a drag. */
    private boolean startsDrag(float y) {
        if (state != RefreshState.None || content == null) {
            return false;
        }
        float dy = y - downY;
        dragging = (dy > touchSlop && canPullDown() && !content.canScrollVertically(-1))
                || (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1));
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
                return state == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startsDrag(ev.getY())) {
                    return true;
                }
                int pulled = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (state == RefreshState.None || state == RefreshState.PullDownToRefresh
                        || state == RefreshState.ReleaseToRefresh || state == RefreshState.PullUpToLoad
                        || state == RefreshState.ReleaseToLoad) {
                    if (pulled > 0) {
                        setState(pulled >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else if (pulled < 0) {
                        setState(noMoreData || -pulled < footerHeight() ? RefreshState.PullUpToLoad : RefreshState.ReleaseToLoad);
                    }
                    moveTo(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (header != null && offset > 0) {
                    header.onReleased(this, headerHeight(), headerHeight() * 3);
                }
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    animateTo(0, RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

}

/*
 * Supplies a SmartRefreshLayout header that shows a centered image which follows the refresh
 * state. The constructors chain to the three-argument one, which inflates home_refresh_header into
 * this LinearLayout and keeps its iv_refresh image. onStateChanged shows a still frame while the
 * user pulls, starts anim_refresh_pull once a release would refresh, and starts anim_refresh while
 * refreshing. It keeps each AnimationDrawable so onFinish can stop it. The remaining RefreshHeader
 * callbacks are empty, so drag progress and release never change the image.
 */
package com.quatenor.chery.chery.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quatenor.chery.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class HomeRefreshHeaderView extends LinearLayout implements RefreshHeader {
    private ImageView imageView;
    private AnimationDrawable mAnimPull;
    private AnimationDrawable mAnimRefresh;

    public HomeRefreshHeaderView(Context context) {
        this(context, null);
    }

    public HomeRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and then added, so this view's CENTER gravity
        // decides where it sits.
        View view = LayoutInflater.from(context).inflate(R.layout.home_refresh_header, null);
        setGravity(Gravity.CENTER);
        addView(view);
        initView(context, view);
    }

    //初始化控件
    private void initView(Context context, View view) {
        imageView = view.findViewById(R.id.iv_refresh);
    }

    /**
     * 该方法用来监听刷新状态的改变
     * @param oldState 旧的状态
     * @param newState 新的状态
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh: //下拉刷新状态
                imageView.setImageResource(R.drawable.refresh_00000);
                break;
            case ReleaseToRefresh:  //释放刷新状态
                imageView.setImageResource(R.drawable.anim_refresh_pull);
                // The cast requires anim_refresh_pull to resolve to an AnimationDrawable; the
                // reference is kept so onFinish can stop it.
                mAnimPull = (AnimationDrawable) imageView.getDrawable();
                mAnimPull.start();
                break;
            case Refreshing:    //正在刷新状态
                imageView.setImageResource(R.drawable.anim_refresh);
                mAnimRefresh = (AnimationDrawable) imageView.getDrawable();
                mAnimRefresh.start();
                break;
            default:
                break;
        }
    }

    /**
     * 该方法返回的是SpinnerStyle spinnerStyle
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    /**
     * 该方法将会在刷新完毕的时候调用
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Each animation is stopped only if it was created and is still running, since a refresh
        // can finish without passing through one of these states.
        if (mAnimRefresh != null && mAnimRefresh.isRunning()) {
            mAnimRefresh.stop();
        }
        if (mAnimPull != null && mAnimPull.isRunning()) {
            mAnimPull.stop();
        }
        // The returned value is the delay in milliseconds before the layout closes the header, so
        // 0 closes it at once.
        return 0;
    }

    /**
     * 返回刷新控件的View
     */
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * 返回Header控件是否要水平拖动
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    /**
     * 设置刷新的主题颜色
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Left empty: the image changes only through onStateChanged, not with the drag percentage or
     * offset.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }
}

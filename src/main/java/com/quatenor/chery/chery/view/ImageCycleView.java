/*
 * Shows a row of images in a ViewPager, filled either from drawable resource ids or from URLs
 * loaded by Glide, with an optional title at the bottom left and one dot per image at the bottom
 * centre. setImageResources rebuilds the image list, adapter, dots and title, then starts the
 * timer. cycleTask turns one page every four seconds and reposts itself. Touch-down, detaching and
 * each new setImageResources call cancel the timer; touch-up, cancel and attaching restart it, but
 * only when cycling is on, there are at least two images and the view is attached. A tapped image
 * reports its index to the listener.
 */
package com.quatenor.chery.chery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：显示本地图片或网络图片，多于一张时显示指示点并自动轮播（手指按住时暂停），点击回调当前位置
 */
public class ImageCycleView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns, and also the first wait after each restart.
     */
    private static final long CYCLE_DELAY = 4000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView titleView;
    /**
     * Built by setImageResources through newImageView. The adapter shows these views directly, so
     * an index here is both the page position and the reported click position.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private ImageCycleViewListener imageCycleViewListener;
    private boolean autoCycle;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                // Wraps to the first page after the last: with three images, item 2 goes to (2 +
                // 1) % 3 = 0. The task reposts only while more than one image remains, so a
                // rebuild down to one image ends the loop.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size(), true);
                postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        titleView.setPadding(dp(12), 0, dp(12), dp(8));
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setPadding(0, 0, 0, dp(8));
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * 设置轮播内容：imageResIds 不为空时显示本地图片，否则显示 imageUrls 的网络图片
     *
     * @param showTitle 是否在左下角显示标题
     * @param title     标题文字
     * @param stopCycle 为 true 时不自动轮播
     */
    public void setImageResources(ArrayList<Integer> imageResIds, ArrayList<String> imageUrls,
                                  boolean showTitle, String title, boolean stopCycle) {
        // Cancelled first so the old timer cannot turn pages while the list is being replaced.
        stopImageCycle();
        imageViews.clear();
        // Resource ids win whenever that list is non-empty, and URLs are used only otherwise. With
        // both null or empty the pager gets no pages, no dots and no cycling.
        if (imageResIds != null && imageResIds.size() > 0) {
            for (Integer resId : imageResIds) {
                ImageView imageView = newImageView();
                imageView.setImageResource(resId);
            }
        } else if (imageUrls != null) {
            for (String url : imageUrls) {
                ImageView imageView = newImageView();
                Glide.with(getContext()).load(url).into(imageView);
            }
        }
        // A new adapter is set on each call so the pager reads the rebuilt list anew.
        viewPager.setAdapter(new CyclePagerAdapter());

        indicator.removeAllViews();
        // A single image gets no dots. Otherwise there is one 6dp dot per image, and index 0 is
        // marked selected.
        if (imageViews.size() > 1) {
            for (int i = 0; i < imageViews.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                indicator.addView(dot, lp);
            }
            selectIndicator(0);
        }

        titleView.setText(title);
        titleView.setVisibility(showTitle ? VISIBLE : GONE);

        // stopCycle only sets this flag. startImageCycle still checks the image count and
        // attachment, so a call made before the view is attached leaves cycling to
        // onAttachedToWindow.
        autoCycle = !stopCycle;
        startImageCycle();
    }

    /**
     * 设置图片点击监听
     */
    public void onImageClickListener(ImageCycleViewListener listener) {
        this.imageCycleViewListener = listener;
    }

    private ImageView newImageView() {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Taken before the add below, so it equals this view's index in imageViews: the first
        // image reports 0, the second 1.
        final int position = imageViews.size();
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageCycleViewListener != null) {
                    imageCycleViewListener.onImageClick(position);
                }
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Each page change draws a new oval for every dot: white for the selected position,
            // half-transparent white for the rest. When there are no dots the loop does nothing.
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startImageCycle() {
        // Removing any pending post first means repeated starts, such as attach followed by
        // touch-up, never stack two timers.
        removeCallbacks(cycleTask);
        if (autoCycle && imageViews.size() > 1 && isAttachedToWindow()) {
            postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    private void stopImageCycle() {
        removeCallbacks(cycleTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger held down pauses cycling. Lifting it, or a cancelled gesture, restarts cycling
        // with a full four-second wait. The event is still passed on, so the pager can swipe and
        // the images get clicks.
        if (action == MotionEvent.ACTION_DOWN) {
            stopImageCycle();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startImageCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startImageCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so no page turn stays queued for a view that is off screen.
        stopImageCycle();
        super.onDetachedFromWindow();
    }

    /**
     * Converts dp to whole pixels by truncation: 6dp at density 2.5 gives 15px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Serves the prebuilt views from imageViews instead of creating pages. Each view is added to
     * the pager when needed and removed when dropped, and the view itself serves as the page key.
     */
    private class CyclePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 轮播图点击监听
     */
    public interface ImageCycleViewListener {
        void onImageClick(int position);
    }
}

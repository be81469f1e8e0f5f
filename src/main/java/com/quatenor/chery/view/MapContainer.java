/*
 * Frame layout for a map inside a RecyclerView row. While a finger is on the map it tells the list
 * to stop intercepting touches, so a drag moves the map instead of scrolling the list. It never
 * intercepts events itself, and setRecyclerView must be called or it has no effect.
 */
package com.quatenor.chery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在列表行里的地图容器：手指按在地图上时不让外层 RecyclerView 拦截，地图可自由拖动
 */
public class MapContainer extends FrameLayout {

    private RecyclerView recyclerView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (recyclerView != null) {
            // The request is renewed on every ACTION_DOWN because the framework clears the
            // disallow flag at the start of each gesture. UP and CANCEL hand scrolling back to the
            // list.
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                recyclerView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                recyclerView.requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}

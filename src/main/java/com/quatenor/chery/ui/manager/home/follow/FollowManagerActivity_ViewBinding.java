/*
 * Connects a FollowManagerActivity to the views in its layout and sends taps on four of them to
 * its onViewClicked method. The constructor finds each view by id under a root view and stores it
 * in the matching field of the activity. For tv3, tv4, tv5 and lay_right it also keeps a private
 * reference and attaches a debounced click listener. unbind reverses this: it clears the
 * activity's fields, removes the four listeners and drops the references, and it can run only once
 * per binding.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class FollowManagerActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it, and unbind treats a null
     * value as proof that it has already run.
     */
    private FollowManagerActivity target;

    /**
     * These are held here so that unbind can still reach the views and remove their listeners
     * after it has cleared the activity's fields.
     */
    private View tv3ClickView;
    private View tv4ClickView;
    private View tv5ClickView;
    private View layRightClickView;

    /**
     * Binds against the window's decor view, so it must run after the activity's layout has been
     * set. Before that, the required lookups find nothing and throw.
     */
    @UiThread
    public FollowManagerActivity_ViewBinding(FollowManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, naming the field or method from its description string, when
     * the id is missing under source. castView and findRequiredViewAsType also throw when the view
     * has a different class. A layout change that drops or retypes one of these views therefore
     * fails here, not later as a null field.
     */
    @UiThread
    public FollowManagerActivity_ViewBinding(final FollowManagerActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        tv3ClickView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap calls onViewClicked once. The handler receives the tapped view,
        // which is how the single method can tell the four views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
        target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
        tv4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
        target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
        tv5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl6, "field 'rl6'", RelativeLayout.class);
        target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
        target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onViewClicked'");
        target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
        layRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowManagerActivity target = this.target;
        // Because target is cleared just below, a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.rbg = null;
        target.recyclerView = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.rl6 = null;
        target.tvTitle4 = null;
        target.tvTitle6 = null;
        target.flBottom = null;
        target.swipeRefresh = null;
        target.emptyView = null;
        target.imgSc = null;
        target.tvRight = null;
        target.layRight = null;

        // Detaching the listeners means the views no longer hold the anonymous listeners, and
        // through them the captured activity.
        tv3ClickView.setOnClickListener(null);
        tv3ClickView = null;
        tv4ClickView.setOnClickListener(null);
        tv4ClickView = null;
        tv5ClickView.setOnClickListener(null);
        tv5ClickView = null;
        layRightClickView.setOnClickListener(null);
        layRightClickView = null;
    }
}

/*
 * Connects the views of the home fragment's layout to the fields of CheryHomeFragment and sends
 * clicks on six of them to its single onViewClicked(View) method. The constructor looks up each
 * view in the source view and casts it before storing it in the fragment. For each clickable view
 * it also keeps a private reference and installs a debouncing listener. unbind() undoes that work:
 * it nulls every fragment field and detaches every listener through the kept references. The
 * constructor needs the inflated layout, and unbind() may run only once after it.
 */
package com.quatenor.chery.chery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.view.DragFloatActionButton;
import com.quatenor.chery.chery.view.ImageCycleView;
import com.quatenor.chery.chery.view.MyScrollView;
import com.quatenor.chery.chery.view.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheryHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind() sets it to null, and that null is how a second
     * unbind() is detected.
     */
    private CheryHomeFragment target;

    /**
     * References to the six views that carry a click listener, kept so unbind() can remove those
     * listeners; two of them belong to views the fragment holds no field for.
     */
    private View view7f08026f;
    private View view7f080275;
    private View view7f080272;
    private View view7f080274;
    private View view7f080279;
    private View view7f080277;

    @UiThread
    public CheryHomeFragment_ViewBinding(final CheryHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has another type, so a layout change that drops or retypes a view fails here
        // at binding time rather than later as a null field.
        target.homeIcvBanner = Utils.findRequiredViewAsType(source, R.id.home_icv_banner, "field 'homeIcvBanner'", ImageCycleView.class);
        target.cheryRvCar = Utils.findRequiredViewAsType(source, R.id.chery_rv_car, "field 'cheryRvCar'", RecyclerView.class);
        // Clickable views are fetched untyped first, so one View object serves both the typed
        // fragment field and the listener; the message names both the field and the method, so a
        // missing view reports both.
        view = Utils.findRequiredView(source, R.id.home_ll_location, "field 'homeLlLocation' and method 'onViewClicked'");
        target.homeLlLocation = Utils.castView(view, R.id.home_ll_location, "field 'homeLlLocation'", LinearLayout.class);
        view7f08026f = view;
        // DebouncingOnClickListener drops clicks that follow a handled one in quick succession, so
        // a double tap reaches onViewClicked once; the fragment tells the sources apart by the
        // View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeTvLocation = Utils.findRequiredViewAsType(source, R.id.home_tv_location, "field 'homeTvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_service, "field 'homeService' and method 'onViewClicked'");
        target.homeService = Utils.castView(view, R.id.home_service, "field 'homeService'", DragFloatActionButton.class);
        view7f080275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeLlNet = Utils.findRequiredViewAsType(source, R.id.home_ll_net, "field 'homeLlNet'", LinearLayout.class);
        target.homeLlNoNet = Utils.findRequiredViewAsType(source, R.id.home_ll_no_net, "field 'homeLlNoNet'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
        target.llContains = Utils.findRequiredViewAsType(source, R.id.ll_contains, "field 'llContains'", LinearLayout.class);
        target.homeBg = Utils.findRequiredViewAsType(source, R.id.home_bg, "field 'homeBg'", ImageView.class);
        target.homeTop = Utils.findRequiredViewAsType(source, R.id.home_top, "field 'homeTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_ll_search, "field 'homeLlsearch' and method 'onViewClicked'");
        target.homeLlsearch = Utils.castView(view, R.id.home_ll_search, "field 'homeLlsearch'", LinearLayout.class);
        view7f080272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        target.homeIvSearch = Utils.findRequiredViewAsType(source, R.id.home_iv_search, "field 'homeIvSearch'", ImageView.class);
        target.homeIvLocation = Utils.findRequiredViewAsType(source, R.id.home_iv_location, "field 'homeIvLocation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.home_scan, "field 'homeScan' and method 'onViewClicked'");
        target.homeScan = Utils.castView(view, R.id.home_scan, "field 'homeScan'", ImageView.class);
        view7f080274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeTvSearch = Utils.findRequiredViewAsType(source, R.id.home_tv_search, "field 'homeTvSearch'", TextView.class);
        target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SmartRefreshLayout.class);
        // Bound only for its click: the fragment has no field for this view, so the view reaches
        // the fragment only as the argument of onViewClicked.
        view = Utils.findRequiredView(source, R.id.home_tv_right_more, "method 'onViewClicked'");
        view7f080279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_tv_loading_again, "method 'onViewClicked'");
        view7f080277 = view;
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
        // Reading and clearing this.target first means a repeated unbind() hits the exception
        // instead of clearing the fields a second time.
        CheryHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's hold on the old view hierarchy; any use of these
        // fields after unbind() throws NullPointerException.
        target.homeIcvBanner = null;
        target.cheryRvCar = null;
        target.homeLlLocation = null;
        target.homeTvLocation = null;
        target.homeService = null;
        target.homeLlNet = null;
        target.homeLlNoNet = null;
        target.viewpager = null;
        target.llContains = null;
        target.homeBg = null;
        target.homeTop = null;
        target.homeLlsearch = null;
        target.scrollview = null;
        target.homeIvSearch = null;
        target.homeIvLocation = null;
        target.homeScan = null;
        target.homeTvSearch = null;
        target.homeRefresh = null;

        // Removing each listener cuts the path from the view back to the fragment through the
        // anonymous class; the reference is cleared afterwards.
        view7f08026f.setOnClickListener(null);
        view7f08026f = null;
        view7f080275.setOnClickListener(null);
        view7f080275 = null;
        view7f080272.setOnClickListener(null);
        view7f080272 = null;
        view7f080274.setOnClickListener(null);
        view7f080274 = null;
        view7f080279.setOnClickListener(null);
        view7f080279 = null;
        view7f080277.setOnClickListener(null);
        view7f080277 = null;
    }
}

/*
 * Connects OrderDeal's bound fields and its onClick handler to the views of its layout, and undoes
 * that in unbind. The constructor looks up each required view under the source view and fails if
 * one is absent. It then gives lay1 and lay2 debouncing click listeners that forward the clicked
 * view to target.onClick. Those two views are kept in private fields because OrderDeal holds no
 * reference to them, and unbind needs them to detach the listeners.
 */
package com.quatenor.chery.ui.manager.home.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class OrderDeal_ViewBinding implements Unbinder {
    private OrderDeal target;

    private View view7f08034b;
    private View view7f08034c;

    @UiThread
    public OrderDeal_ViewBinding(OrderDeal target) {
        // Uses the window's decor view as the search root, so the lookups find views only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDeal_ViewBinding(final OrderDeal target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, quoting the description string, when the id is
        // missing or the view has the wrong type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
        view7f08034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
        view7f08034c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDeal target = this.target;
        // A second call to unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.tv1 = null;
        target.view1 = null;
        target.tv2 = null;
        target.view2 = null;
        target.rv = null;
        target.srl = null;

        // Removing the listeners stops taps from reaching onClick after the activity's fields have
        // been set to null.
        view7f08034b.setOnClickListener(null);
        view7f08034b = null;
        view7f08034c.setOnClickListener(null);
        view7f08034c = null;
    }
}

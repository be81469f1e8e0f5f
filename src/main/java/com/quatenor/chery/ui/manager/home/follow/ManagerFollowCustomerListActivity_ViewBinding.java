/*
 * Binds the four views that ManagerFollowCustomerListActivity marks with @BindView. The
 * constructor finds each view by id under a root view and assigns it to the activity's field, and
 * unbind clears those fields again. No click listeners are attached. A lookup throws if an id is
 * missing or the view has the wrong class, and a second unbind throws too.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ManagerFollowCustomerListActivity_ViewBinding implements Unbinder {
    private ManagerFollowCustomerListActivity target;

    @UiThread
    public ManagerFollowCustomerListActivity_ViewBinding(ManagerFollowCustomerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerFollowCustomerListActivity_ViewBinding(ManagerFollowCustomerListActivity target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.manager_follow_rv, "field 'recyclerView'", RecyclerView.class);
        target.managerFollowSrl = Utils.findRequiredViewAsType(source, R.id.manager_follow_srl, "field 'managerFollowSrl'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerFollowCustomerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.recyclerView = null;
        target.managerFollowSrl = null;
        target.emptyView = null;
    }
}

/*
 * Connects NotificationCenterDetailActivity to its layout: the constructor finds the title, list
 * and refresh views by id under the given root and writes them into the activity's fields, and
 * unbind sets those fields back to null.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationCenterDetailActivity_ViewBinding implements Unbinder {
    private NotificationCenterDetailActivity target;

    @UiThread
    public NotificationCenterDetailActivity_ViewBinding(NotificationCenterDetailActivity target) {
        // Uses the activity window's decor view as the search root, so the layout must already
        // have been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationCenterDetailActivity_ViewBinding(NotificationCenterDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the field name in its message when the id is missing
        // or the view has a different type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.notificationCenterDetailRvList = Utils.findRequiredViewAsType(source, R.id.notification_center_detail_rv_list, "field 'notificationCenterDetailRvList'", RecyclerView.class);
        target.notificationCenterDetailSrlList = Utils.findRequiredViewAsType(source, R.id.notification_center_detail_srl_list, "field 'notificationCenterDetailSrlList'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationCenterDetailActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.notificationCenterDetailRvList = null;
        target.notificationCenterDetailSrlList = null;
    }
}

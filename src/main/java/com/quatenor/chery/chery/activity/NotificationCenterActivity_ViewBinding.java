/*
 * Binds the title and list fields of NotificationCenterActivity by id and attaches no listeners.
 * unbind() nulls both fields and throws if it is called a second time.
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

public class NotificationCenterActivity_ViewBinding implements Unbinder {
  private NotificationCenterActivity target;

  @UiThread
  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target) {
    // Defaults the lookup root to the decor view, so both ids must already be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.notificationCenterRvList = Utils.findRequiredViewAsType(source, R.id.notification_center_rv_list, "field 'notificationCenterRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCenterActivity target = this.target;
    // The null check turns a repeated unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.notificationCenterRvList = null;
  }
}

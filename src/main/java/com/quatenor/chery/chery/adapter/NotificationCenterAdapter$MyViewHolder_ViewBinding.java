/*
 * Fills the five views of a notification center row (icon, unread dot, title, content and time)
 * into a NotificationCenterAdapter.MyViewHolder by resource id, and sets them to null on unbind.
 * The constructor needs a view that contains all five ids, and unbind can succeed only once.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class NotificationCenterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationCenterAdapter.MyViewHolder target;

  @UiThread
  public NotificationCenterAdapter$MyViewHolder_ViewBinding(NotificationCenterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view is not of the expected class, so removing one of these ids from the layout, or
    // changing its view type, fails when the row is bound.
    target.notificationCenterIvIcon = Utils.findRequiredViewAsType(source, R.id.notification_center_iv_icon, "field 'notificationCenterIvIcon'", ImageView.class);
    target.notificationCenterTvRed = Utils.findRequiredViewAsType(source, R.id.notification_center_tv_red, "field 'notificationCenterTvRed'", TextView.class);
    target.notificationCenterTvTitle = Utils.findRequiredViewAsType(source, R.id.notification_center_tv_title, "field 'notificationCenterTvTitle'", TextView.class);
    target.notificationCenterTvContent = Utils.findRequiredViewAsType(source, R.id.notification_center_tv_content, "field 'notificationCenterTvContent'", TextView.class);
    target.notificationCenterTvTime = Utils.findRequiredViewAsType(source, R.id.notification_center_tv_time, "field 'notificationCenterTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCenterAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationCenterIvIcon = null;
    target.notificationCenterTvRed = null;
    target.notificationCenterTvTitle = null;
    target.notificationCenterTvContent = null;
    target.notificationCenterTvTime = null;
  }
}

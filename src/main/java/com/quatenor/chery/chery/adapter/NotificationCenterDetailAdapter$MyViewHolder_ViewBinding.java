/*
 * Wires the four views of a notification-center detail row into a
 * NotificationCenterDetailAdapter.MyViewHolder and later detaches them. The constructor looks up
 * each id under the given root view and writes the result straight into the holder's fields, and
 * unbind nulls those fields along with the stored target. Construction comes first, and unbind may
 * run only once per instance.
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

public class NotificationCenterDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationCenterDetailAdapter.MyViewHolder target;

  @UiThread
  public NotificationCenterDetailAdapter$MyViewHolder_ViewBinding(
      NotificationCenterDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // requested class. The quoted field text is used only in that error message.
    target.notificationCenterDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.notification_center_detail_tv_title, "field 'notificationCenterDetailTvTitle'", TextView.class);
    target.notificationCenterDetailTvContent = Utils.findRequiredViewAsType(source, R.id.notification_center_detail_tv_content, "field 'notificationCenterDetailTvContent'", TextView.class);
    target.notificationCenterDetailTvRed = Utils.findRequiredViewAsType(source, R.id.notification_center_detail_tv_red, "field 'notificationCenterDetailTvRed'", TextView.class);
    target.notificationCenterDetailIvImage = Utils.findRequiredViewAsType(source, R.id.notification_center_detail_iv_image, "field 'notificationCenterDetailIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationCenterDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call finds null and throws.
    this.target = null;

    target.notificationCenterDetailTvTitle = null;
    target.notificationCenterDetailTvContent = null;
    target.notificationCenterDetailTvRed = null;
    target.notificationCenterDetailIvImage = null;
  }
}

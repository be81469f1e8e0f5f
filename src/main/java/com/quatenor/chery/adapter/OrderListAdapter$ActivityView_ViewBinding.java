/*
 * Copies the views of one order-list row, including the clickable container lay, into an
 * ActivityView holder, and nulls them on unbind.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class OrderListAdapter$ActivityView_ViewBinding implements Unbinder {
  private OrderListAdapter.ActivityView target;

  @UiThread
  public OrderListAdapter$ActivityView_ViewBinding(OrderListAdapter.ActivityView target,
      View source) {
    this.target = target;

    // The source must contain every id below or the lookup throws; this also holds for a header
    // view, since OrderListAdapter.onCreateHead wraps it in the same holder.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAdviserName = Utils.findRequiredViewAsType(source, R.id.tv_adviser_name, "field 'tvAdviserName'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // lay is the view that OrderListAdapter.ActivityView.config gives the click opening the order
    // detail.
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ActivityView target = this.target;
    // Because target is nulled first, a second unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder no longer refers to its row views.
    target.tvTime = null;
    target.tvStatus = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvAdviserName = null;
    target.tvRefund = null;
    target.lay = null;
  }
}

/*
 * Wires the nine views of a ManagerOrderAdapter.MyViewHolder. The constructor finds each id in the
 * row view and casts it to TextView, ImageView or LinearLayout, failing when an id is missing or
 * has another type. unbind clears all nine fields so the holder no longer references the views.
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

public class ManagerOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ManagerOrderAdapter.MyViewHolder target;

  @UiThread
  public ManagerOrderAdapter$MyViewHolder_ViewBinding(ManagerOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the failure message that names the field which
    // could not be bound.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAdviserName = Utils.findRequiredViewAsType(source, R.id.tv_adviser_name, "field 'tvAdviserName'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrderAdapter.MyViewHolder target = this.target;
    // The first unbind sets target to null, so any later call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

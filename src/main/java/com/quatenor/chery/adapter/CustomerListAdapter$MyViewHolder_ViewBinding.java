/*
 * Wires the views of a CustomerListAdapter.MyViewHolder to its fields and clears them again. The
 * constructor looks up each view by id in the row's root view and casts it to the field's type,
 * and unbind sets the same fields back to null. The holder is kept so that unbind can reach it
 * after construction.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class CustomerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CustomerListAdapter.MyViewHolder target;

  @UiThread
  public CustomerListAdapter$MyViewHolder_ViewBinding(CustomerListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws when the id is missing or
    // the view has the wrong type; the quoted field name goes into that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIntentionType = Utils.findRequiredViewAsType(source, R.id.tv_intention_type, "field 'tvIntentionType'", TextView.class);
    target.tvServiceAttitude = Utils.findRequiredViewAsType(source, R.id.tv_service_attitude, "field 'tvServiceAttitude'", TextView.class);
    target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'llTagContainer'", LinearLayout.class);
    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", ConstraintLayout.class);
    target.tvAdviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'tvAdviser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so a second unbind call hits the check above and throws
    // instead of clearing fields twice.
    this.target = null;

    target.tvTime = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIntentionType = null;
    target.tvServiceAttitude = null;
    target.llTagContainer = null;
    target.conItem = null;
    target.tvAdviser = null;
  }
}

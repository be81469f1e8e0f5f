/*
 * Looks up the six views of an insurance plan row by id and stores them in the holder's fields,
 * typed as LinearLayout, ImageView or TextView. unbind nulls them all and drops the holder
 * reference.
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

public class InsurancePlanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InsurancePlanAdapter.MyViewHolder target;

  @UiThread
  public InsurancePlanAdapter$MyViewHolder_ViewBinding(InsurancePlanAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view found is not of the given
    // class, naming the field in the message.
    target.itemPlanLlContains = Utils.findRequiredViewAsType(source, R.id.item_plan_ll_contains, "field 'itemPlanLlContains'", LinearLayout.class);
    target.itemPlanIvIcon = Utils.findRequiredViewAsType(source, R.id.item_plan_iv_icon, "field 'itemPlanIvIcon'", ImageView.class);
    target.itemPlanTvCompanyName = Utils.findRequiredViewAsType(source, R.id.item_plan_tv_company_name, "field 'itemPlanTvCompanyName'", TextView.class);
    target.itemPlanTvDescription = Utils.findRequiredViewAsType(source, R.id.item_plan_tv_description, "field 'itemPlanTvDescription'", TextView.class);
    target.itemPlanTvName = Utils.findRequiredViewAsType(source, R.id.item_plan_tv_name, "field 'itemPlanTvName'", TextView.class);
    target.itemPlanTvPrice = Utils.findRequiredViewAsType(source, R.id.item_plan_tv_price, "field 'itemPlanTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurancePlanAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPlanLlContains = null;
    target.itemPlanIvIcon = null;
    target.itemPlanTvCompanyName = null;
    target.itemPlanTvDescription = null;
    target.itemPlanTvName = null;
    target.itemPlanTvPrice = null;
  }
}

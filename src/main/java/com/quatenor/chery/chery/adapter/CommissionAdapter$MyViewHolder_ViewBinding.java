/*
 * Connects the five TextView fields of a CommissionAdapter.MyViewHolder to views found by id under
 * a root view, and disconnects them again. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the view is absent or is not a TextView. unbind clears the holder reference and
 * nulls every field.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class CommissionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommissionAdapter.MyViewHolder target;

  @UiThread
  public CommissionAdapter$MyViewHolder_ViewBinding(CommissionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iconPriceTitle = Utils.findRequiredViewAsType(source, R.id.icon_price_title, "field 'iconPriceTitle'", TextView.class);
    target.iconPriceMoney = Utils.findRequiredViewAsType(source, R.id.icon_price_money, "field 'iconPriceMoney'", TextView.class);
    target.iconPriceTag = Utils.findRequiredViewAsType(source, R.id.icon_price_tag, "field 'iconPriceTag'", TextView.class);
    target.iconPriceTime = Utils.findRequiredViewAsType(source, R.id.icon_price_time, "field 'iconPriceTime'", TextView.class);
    target.iconPriceNum = Utils.findRequiredViewAsType(source, R.id.icon_price_num, "field 'iconPriceNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is nulled first, any later unbind call fails the check above with
    // IllegalStateException.
    this.target = null;

    target.iconPriceTitle = null;
    target.iconPriceMoney = null;
    target.iconPriceTag = null;
    target.iconPriceTime = null;
    target.iconPriceNum = null;
  }
}

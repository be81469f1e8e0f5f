/*
 * Connects the six TextView fields of a ClueCommissionPayAdapter.MyViewHolder to views under a
 * root view, and disconnects them again. The constructor looks up each field by id through
 * Utils.findRequiredViewAsType, which throws if the view is missing or is not a TextView. unbind
 * drops the holder reference and sets every field to null.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ClueCommissionPayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClueCommissionPayAdapter.MyViewHolder target;

  @UiThread
  public ClueCommissionPayAdapter$MyViewHolder_ViewBinding(ClueCommissionPayAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iconPayTitle = Utils.findRequiredViewAsType(source, R.id.icon_pay_title, "field 'iconPayTitle'", TextView.class);
    target.iconPayMoney = Utils.findRequiredViewAsType(source, R.id.icon_pay_money, "field 'iconPayMoney'", TextView.class);
    target.iconPayPhone = Utils.findRequiredViewAsType(source, R.id.icon_pay_phone, "field 'iconPayPhone'", TextView.class);
    target.iconPayStatus = Utils.findRequiredViewAsType(source, R.id.icon_pay_status, "field 'iconPayStatus'", TextView.class);
    target.iconPayNum = Utils.findRequiredViewAsType(source, R.id.icon_pay_num, "field 'iconPayNum'", TextView.class);
    target.iconPayTime = Utils.findRequiredViewAsType(source, R.id.icon_pay_time, "field 'iconPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueCommissionPayAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the null check
    // above and throws instead of running twice.
    this.target = null;

    target.iconPayTitle = null;
    target.iconPayMoney = null;
    target.iconPayPhone = null;
    target.iconPayStatus = null;
    target.iconPayNum = null;
    target.iconPayTime = null;
  }
}

/*
 * Attaches the six views of a TrialRecordAdapter row holder to its fields and detaches them on
 * unbind. The constructor resolves every id in the given view, which may be an item row or a
 * header view, and unbind may run only once.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class TrialRecordAdapter$TrialRecordHolder_ViewBinding implements Unbinder {
  private TrialRecordAdapter.TrialRecordHolder target;

  @UiThread
  public TrialRecordAdapter$TrialRecordHolder_ViewBinding(TrialRecordAdapter.TrialRecordHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, with the quoted
    // field name in the message, so a header view wrapped in this holder needs all six ids too.
    target.itemTrialTvTime = Utils.findRequiredViewAsType(source, R.id.item_trial_tv_time, "field 'itemTrialTvTime'", TextView.class);
    target.itemTrialTvCarType = Utils.findRequiredViewAsType(source, R.id.item_trial_tv_car_type, "field 'itemTrialTvCarType'", TextView.class);
    target.itemTrialTvAllPay = Utils.findRequiredViewAsType(source, R.id.item_trial_tv_all_pay, "field 'itemTrialTvAllPay'", TextView.class);
    target.itemTrialTvStartPay = Utils.findRequiredViewAsType(source, R.id.item_trial_tv_start_pay, "field 'itemTrialTvStartPay'", TextView.class);
    target.itemTrialTvMonthPay = Utils.findRequiredViewAsType(source, R.id.item_trial_tv_month_pay, "field 'itemTrialTvMonthPay'", TextView.class);
    target.itemTrialIvSubmit = Utils.findRequiredViewAsType(source, R.id.item_trial_iv_submit, "field 'itemTrialIvSubmit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialRecordAdapter.TrialRecordHolder target = this.target;
    // A second unbind throws because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTrialTvTime = null;
    target.itemTrialTvCarType = null;
    target.itemTrialTvAllPay = null;
    target.itemTrialTvStartPay = null;
    target.itemTrialTvMonthPay = null;
    target.itemTrialIvSubmit = null;
  }
}

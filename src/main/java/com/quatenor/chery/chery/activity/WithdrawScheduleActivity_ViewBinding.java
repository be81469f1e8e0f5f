/*
 * Binds the schedule screen's sixteen view fields to views found by id under a root view, which is
 * the window's decor view by default. It also attaches a debouncing click listener to
 * schedule_tv_btn that forwards to onViewClicked. The button's view is kept in its own field so
 * that unbind can remove the listener after the target's fields have been nulled. unbind clears
 * every field once and throws if called again.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class WithdrawScheduleActivity_ViewBinding implements Unbinder {
  private WithdrawScheduleActivity target;

  /**
   * A separate reference to the button is needed because unbind nulls target.scheduleTvBtn before
   * it detaches the listener.
   */
  private View scheduleTvBtnView;

  @UiThread
  public WithdrawScheduleActivity_ViewBinding(WithdrawScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawScheduleActivity_ViewBinding(final WithdrawScheduleActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.scheduleTvPrice = Utils.findRequiredViewAsType(source, R.id.schedule_tv_price, "field 'scheduleTvPrice'", TextView.class);
    target.scheduleTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.schedule_tv_service_charge, "field 'scheduleTvServiceCharge'", TextView.class);
    target.scheduleTvBankCard = Utils.findRequiredViewAsType(source, R.id.schedule_tv_bank_card, "field 'scheduleTvBankCard'", TextView.class);
    target.scheduleTvTime = Utils.findRequiredViewAsType(source, R.id.schedule_tv_time, "field 'scheduleTvTime'", TextView.class);
    target.scheduleTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.schedule_tv_serial_number, "field 'scheduleTvSerialNumber'", TextView.class);
    target.scheduleLlRecord = Utils.findRequiredViewAsType(source, R.id.schedule_ll_record, "field 'scheduleLlRecord'", LinearLayout.class);
    View view;
    // The view is found once and then cast, so the same instance serves both the field and the
    // click listener. The error message names both uses.
    view = Utils.findRequiredView(source, R.id.schedule_tv_btn, "field 'scheduleTvBtn' and method 'onViewClicked'");
    target.scheduleTvBtn = Utils.castView(view, R.id.schedule_tv_btn, "field 'scheduleTvBtn'", TextView.class);
    scheduleTvBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its reset runs, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scheduleVImageOne = Utils.findRequiredViewAsType(source, R.id.schedule_v_image_one, "field 'scheduleVImageOne'", ImageView.class);
    // The connector lines are only given background colours, so they are bound as plain Views with
    // no type check.
    target.scheduleVLineOne = Utils.findRequiredView(source, R.id.schedule_v_line_one, "field 'scheduleVLineOne'");
    target.scheduleVImageTwo = Utils.findRequiredViewAsType(source, R.id.schedule_v_image_two, "field 'scheduleVImageTwo'", ImageView.class);
    target.scheduleVLineTwo = Utils.findRequiredView(source, R.id.schedule_v_line_two, "field 'scheduleVLineTwo'");
    target.scheduleVImageThree = Utils.findRequiredViewAsType(source, R.id.schedule_v_image_three, "field 'scheduleVImageThree'", ImageView.class);
    target.scheduleTvWithdrawFailReason = Utils.findRequiredViewAsType(source, R.id.schedule_tv_withdraw_fail_reason, "field 'scheduleTvWithdrawFailReason'", TextView.class);
    target.scheduleLlWithdrawFail = Utils.findRequiredViewAsType(source, R.id.schedule_ll_withdraw_fail, "field 'scheduleLlWithdrawFail'", LinearLayout.class);
    target.scheduleTvAccountSuccess = Utils.findRequiredViewAsType(source, R.id.schedule_tv_account_success, "field 'scheduleTvAccountSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawScheduleActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.scheduleTvPrice = null;
    target.scheduleTvServiceCharge = null;
    target.scheduleTvBankCard = null;
    target.scheduleTvTime = null;
    target.scheduleTvSerialNumber = null;
    target.scheduleLlRecord = null;
    target.scheduleTvBtn = null;
    target.scheduleVImageOne = null;
    target.scheduleVLineOne = null;
    target.scheduleVImageTwo = null;
    target.scheduleVLineTwo = null;
    target.scheduleVImageThree = null;
    target.scheduleTvWithdrawFailReason = null;
    target.scheduleLlWithdrawFail = null;
    target.scheduleTvAccountSuccess = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous listener, which holds a reference to the target.
    scheduleTvBtnView.setOnClickListener(null);
    scheduleTvBtnView = null;
  }
}

/*
 * Connects the fields of a DefeatAdapter.ActiveView holder to the views of one inflated row, and
 * releases them again. The constructor looks up each view by resource id inside the given source
 * view and assigns it to the matching holder field. unbind nulls exactly the same set of fields.
 * The holder reference is kept until unbind runs, so unbind can succeed only once after
 * construction.
 */
package com.quatenor.chery.ui.manager.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can release the holder's view
 * references through unbind.
 */
public class DefeatAdapter$ActiveView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DefeatAdapter.ActiveView target;

  /**
   * Must run on the UI thread. Every lookup is required: if source has no view with the id, or the
   * view is not of the named class, ButterKnife raises an exception whose message includes the
   * quoted field description. The row layout therefore has to contain all of these ids.
   */
  @UiThread
  public DefeatAdapter$ActiveView_ViewBinding(DefeatAdapter.ActiveView target, View source) {
    this.target = target;

    target.defeatTvAdviserName = Utils.findRequiredViewAsType(source, R.id.defeat_tv_adviser_name, "field 'defeatTvAdviserName'", TextView.class);
    target.defeatTvTime = Utils.findRequiredViewAsType(source, R.id.defeat_tv_time, "field 'defeatTvTime'", TextView.class);
    target.defeatIvLevel = Utils.findRequiredViewAsType(source, R.id.defeat_iv_level, "field 'defeatIvLevel'", ImageView.class);
    target.defeatTvName = Utils.findRequiredViewAsType(source, R.id.defeat_tv_name, "field 'defeatTvName'", TextView.class);
    target.defeatTvPhone = Utils.findRequiredViewAsType(source, R.id.defeat_tv_phone, "field 'defeatTvPhone'", TextView.class);
    target.defeatIvPhone = Utils.findRequiredViewAsType(source, R.id.defeat_iv_phone, "field 'defeatIvPhone'", ImageView.class);
    target.defeatIvReview = Utils.findRequiredViewAsType(source, R.id.defeat_iv_review, "field 'defeatIvReview'", ImageView.class);
    target.defeatTvFollowNum = Utils.findRequiredViewAsType(source, R.id.defeat_tv_follow_num, "field 'defeatTvFollowNum'", TextView.class);
    target.defeatTvRecordTime = Utils.findRequiredViewAsType(source, R.id.defeat_tv_record_time, "field 'defeatTvRecordTime'", TextView.class);
    target.defeatTvCarSeries = Utils.findRequiredViewAsType(source, R.id.defeat_tv_car_series, "field 'defeatTvCarSeries'", TextView.class);
    target.defeatTvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.defeat_tv_buy_car_time, "field 'defeatTvBuyCarTime'", TextView.class);
    target.defeatLlContains = Utils.findRequiredViewAsType(source, R.id.defeat_ll_contains, "field 'defeatLlContains'", LinearLayout.class);
    target.defeatTvSwitch = Utils.findRequiredViewAsType(source, R.id.defeat_tv_switch, "field 'defeatTvSwitch'", TextView.class);
    target.defeatIvSwitch = Utils.findRequiredViewAsType(source, R.id.defeat_iv_switch, "field 'defeatIvSwitch'", ImageView.class);
    target.defeatLlSwitch = Utils.findRequiredViewAsType(source, R.id.defeat_ll_switch, "field 'defeatLlSwitch'", LinearLayout.class);
    target.defeatTvContentLastFollow = Utils.findRequiredViewAsType(source, R.id.defeat_tv_content_last_follow, "field 'defeatTvContentLastFollow'", TextView.class);
    target.defeatTvContentFailType = Utils.findRequiredViewAsType(source, R.id.defeat_tv_content_fail_type, "field 'defeatTvContentFailType'", TextView.class);
    target.defeatTvContentFailReason = Utils.findRequiredViewAsType(source, R.id.defeat_tv_content_fail_reason, "field 'defeatTvContentFailReason'", TextView.class);
    target.defeatTvContentDescribe = Utils.findRequiredViewAsType(source, R.id.defeat_tv_content_describe, "field 'defeatTvContentDescribe'", TextView.class);
    target.defeatLlContent = Utils.findRequiredViewAsType(source, R.id.defeat_ll_content, "field 'defeatLlContent'", LinearLayout.class);
    // The row's outer container, which the holder uses as the tap target for the whole item.
    target.itemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefeatAdapter.ActiveView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defeatTvAdviserName = null;
    target.defeatTvTime = null;
    target.defeatIvLevel = null;
    target.defeatTvName = null;
    target.defeatTvPhone = null;
    target.defeatIvPhone = null;
    target.defeatIvReview = null;
    target.defeatTvFollowNum = null;
    target.defeatTvRecordTime = null;
    target.defeatTvCarSeries = null;
    target.defeatTvBuyCarTime = null;
    target.defeatLlContains = null;
    target.defeatTvSwitch = null;
    target.defeatIvSwitch = null;
    target.defeatLlSwitch = null;
    target.defeatTvContentLastFollow = null;
    target.defeatTvContentFailType = null;
    target.defeatTvContentFailReason = null;
    target.defeatTvContentDescribe = null;
    target.defeatLlContent = null;
    target.itemAll = null;
  }
}

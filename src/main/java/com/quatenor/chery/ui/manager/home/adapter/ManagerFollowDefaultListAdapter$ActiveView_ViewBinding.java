/*
 * Connects ManagerFollowDefaultListAdapter.ActiveView to its row layout. The constructor looks up
 * each view by id under the row's root view and stores it in the matching holder field. unbind
 * reverses this: it detaches the holder and sets every one of those fields back to null. The two
 * are meant to be paired once: bind when the holder is built, then unbind at most one time,
 * because a second unbind finds no target and throws.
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

public class ManagerFollowDefaultListAdapter$ActiveView_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. A null here marks that unbind has already run.
   */
  private ManagerFollowDefaultListAdapter.ActiveView target;

  /**
   * Runs on the UI thread. source is the row's root view, and every id below must resolve to a
   * descendant of it with the stated type, or the lookup throws an IllegalStateException carrying
   * the quoted field description.
   */
  @UiThread
  public ManagerFollowDefaultListAdapter$ActiveView_ViewBinding(
      ManagerFollowDefaultListAdapter.ActiveView target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message. It has no effect on which view
    // is found.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvGwName = Utils.findRequiredViewAsType(source, R.id.tv_gw_name, "field 'tvGwName'", TextView.class);
    target.managerFollowIvLevel = Utils.findRequiredViewAsType(source, R.id.manager_follow_iv_level, "field 'managerFollowIvLevel'", ImageView.class);
    target.managerFollowTvName = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_name, "field 'managerFollowTvName'", TextView.class);
    target.managerFollowTvPhone = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_phone, "field 'managerFollowTvPhone'", TextView.class);
    target.managerFollowTvStatus = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_status, "field 'managerFollowTvStatus'", TextView.class);
    target.managerFollowTvFollowNum = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_follow_num, "field 'managerFollowTvFollowNum'", TextView.class);
    target.managerFollowTvRecordTime = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_record_time, "field 'managerFollowTvRecordTime'", TextView.class);
    target.managerFollowTvCarSeries = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_car_series, "field 'managerFollowTvCarSeries'", TextView.class);
    target.managerFollowTvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_buy_car_time, "field 'managerFollowTvBuyCarTime'", TextView.class);
    target.managerFollowIvPhone = Utils.findRequiredViewAsType(source, R.id.manager_follow_iv_phone, "field 'managerFollowIvPhone'", ImageView.class);
    target.managerFollowLlContains = Utils.findRequiredViewAsType(source, R.id.manager_follow_ll_contains, "field 'managerFollowLlContains'", LinearLayout.class);
    target.managerFollowTvSwitch = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_switch, "field 'managerFollowTvSwitch'", TextView.class);
    // The field named managerFollowTvContentLastFollow is filled from the
    // manager_follow_tv_content_fail_type view. The lookup goes by the id, not by the field name.
    target.managerFollowTvContentLastFollow = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_content_fail_type, "field 'managerFollowTvContentLastFollow'", TextView.class);
    target.managerFollowTvContentFailReason = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_content_fail_reason, "field 'managerFollowTvContentFailReason'", TextView.class);
    target.managerFollowTvContentDescribe = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_content_describe, "field 'managerFollowTvContentDescribe'", TextView.class);
    target.managerFollowTvDefeatTime = Utils.findRequiredViewAsType(source, R.id.manager_follow_tv_defeat_time, "field 'managerFollowTvDefeatTime'", TextView.class);
    target.managerFollowLlContent = Utils.findRequiredViewAsType(source, R.id.manager_follow_ll_content, "field 'managerFollowLlContent'", LinearLayout.class);
    // itemAllManager is the row-wide layout. The adapter puts the click listener that opens the
    // customer detail screen on this view.
    target.itemAllManager = Utils.findRequiredViewAsType(source, R.id.item_all_manager, "field 'itemAllManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFollowDefaultListAdapter.ActiveView target = this.target;
    // This guard makes unbind single-use. Any second call fails fast instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding keeps no reference to the
    // holder afterwards.
    this.target = null;

    // Nulling every view field lets the views be collected even while the holder object itself
    // stays reachable.
    target.tvDate = null;
    target.tvGwName = null;
    target.managerFollowIvLevel = null;
    target.managerFollowTvName = null;
    target.managerFollowTvPhone = null;
    target.managerFollowTvStatus = null;
    target.managerFollowTvFollowNum = null;
    target.managerFollowTvRecordTime = null;
    target.managerFollowTvCarSeries = null;
    target.managerFollowTvBuyCarTime = null;
    target.managerFollowIvPhone = null;
    target.managerFollowLlContains = null;
    target.managerFollowTvSwitch = null;
    target.managerFollowTvContentLastFollow = null;
    target.managerFollowTvContentFailReason = null;
    target.managerFollowTvContentDescribe = null;
    target.managerFollowTvDefeatTime = null;
    target.managerFollowLlContent = null;
    target.itemAllManager = null;
  }
}

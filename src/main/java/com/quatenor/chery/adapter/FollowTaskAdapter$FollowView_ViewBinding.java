/*
 * Binds the views of a FollowTaskAdapter.FollowView holder to its fields by id, and clears them
 * again on unbind. The constructor looks up each of the seventeen fields in the inflated item view
 * through ButterKnife's Utils. If a required view is absent or of the wrong type, Utils reports
 * the named field. unbind works once per binding; a second call throws.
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

public class FollowTaskAdapter$FollowView_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null marks the binding as cleared.
   */
  private FollowTaskAdapter.FollowView target;

  @UiThread
  public FollowTaskAdapter$FollowView_ViewBinding(FollowTaskAdapter.FollowView target, View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the error message if the id is not
    // found or the view cannot be cast to the given class.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIntentionType = Utils.findRequiredViewAsType(source, R.id.tv_intention_type, "field 'tvIntentionType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'llTagContainer'", LinearLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    target.tvCustomDescribe = Utils.findRequiredViewAsType(source, R.id.tv_custom_describe, "field 'tvCustomDescribe'", TextView.class);
    target.tvLastFollow = Utils.findRequiredViewAsType(source, R.id.tv_last_follow, "field 'tvLastFollow'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", ConstraintLayout.class);
    // lineView is declared as a plain View, so this lookup needs no type cast.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.conListItem = Utils.findRequiredViewAsType(source, R.id.con_list_item, "field 'conListItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowTaskAdapter.FollowView target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the item views.
    target.ivLevel = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIntentionType = null;
    target.tvPayTime = null;
    target.tvFollowNum = null;
    target.tvCreateTime = null;
    target.llTagContainer = null;
    target.tvOperate = null;
    target.tvCustomDescribe = null;
    target.tvLastFollow = null;
    target.tvDate = null;
    target.conItem = null;
    target.lineView = null;
    target.tvTime = null;
    target.conListItem = null;
  }
}

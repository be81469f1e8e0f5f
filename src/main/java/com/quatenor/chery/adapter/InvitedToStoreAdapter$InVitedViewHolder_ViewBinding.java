/*
 * Resolves fourteen views of an invited-customer row by id and assigns them to the holder's
 * fields; unbind later clears all of them and the holder reference. The constructor must finish
 * before unbind is called, and unbind may run only once per instance. Every field except lineView
 * is cast to a concrete widget class.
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

public class InvitedToStoreAdapter$InVitedViewHolder_ViewBinding implements Unbinder {
  private InvitedToStoreAdapter.InVitedViewHolder target;

  @UiThread
  public InvitedToStoreAdapter$InVitedViewHolder_ViewBinding(
      InvitedToStoreAdapter.InVitedViewHolder target, View source) {
    this.target = target;

    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyueTime, "field 'tvYuyueTime'", TextView.class);
    target.tvIntentionType = Utils.findRequiredViewAsType(source, R.id.tv_intention_type, "field 'tvIntentionType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'llTagContainer'", LinearLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    target.tvCustomDescribe = Utils.findRequiredViewAsType(source, R.id.tv_custom_describe, "field 'tvCustomDescribe'", TextView.class);
    target.tvLastFollow = Utils.findRequiredViewAsType(source, R.id.tv_last_follow, "field 'tvLastFollow'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", ConstraintLayout.class);
    // lineView is looked up without a type check, so any view class at view_line is accepted,
    // though a missing id still throws.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    // This sets the holder's own itemView field, which in Java hides RecyclerView.ViewHolder's
    // itemView. The adapter's row click listener therefore lands on this inner ConstraintLayout.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedToStoreAdapter.InVitedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYuyueTime = null;
    target.tvIntentionType = null;
    target.tvPayTime = null;
    target.llTagContainer = null;
    target.tvOperate = null;
    target.tvCustomDescribe = null;
    target.tvLastFollow = null;
    target.tvDate = null;
    target.conItem = null;
    target.lineView = null;
    // Only the hiding field is nulled; RecyclerView's own itemView is left as it was.
    target.itemView = null;
  }
}

/*
 * Connects each widget field of a ManagerFollowListAdapter.InVitedViewHolder to the view with the
 * matching id inside an inflated row, and later detaches them. The constructor does every lookup
 * at once, so a layout lacking any of these ids fails as soon as the holder is built rather than
 * when the field is first used. unbind nulls the holder's fields and drops the stored holder, and
 * may run only once.
 */
package com.quatenor.chery.ui.manager.home.adapter;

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

public class ManagerFollowListAdapter$InVitedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; kept so unbind can reach it, and set to null there to mark the
   * bindings as cleared.
   */
  private ManagerFollowListAdapter.InVitedViewHolder target;

  @UiThread
  public ManagerFollowListAdapter$InVitedViewHolder_ViewBinding(
      ManagerFollowListAdapter.InVitedViewHolder target, View source) {
    this.target = target;

    // ButterKnife's Utils.findRequiredViewAsType looks the id up under source and casts the
    // result; a missing view or a view of another type throws, with the quoted field description
    // in the message.
    target.tvGwName = Utils.findRequiredViewAsType(source, R.id.tv_gw_name, "field 'tvGwName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_yuyueTime, "field 'tvYuyueTime'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvIntentionType = Utils.findRequiredViewAsType(source, R.id.tv_intention_type, "field 'tvIntentionType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'llTagContainer'", LinearLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    target.tvCustomDescribe = Utils.findRequiredViewAsType(source, R.id.tv_custom_describe, "field 'tvCustomDescribe'", TextView.class);
    target.tvLastFollow = Utils.findRequiredViewAsType(source, R.id.tv_last_follow, "field 'tvLastFollow'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", ConstraintLayout.class);
    // The divider is held as a plain View, so no cast is needed and findRequiredView is used
    // instead.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    // This fills the holder's own ConstraintLayout itemView field, which hides
    // RecyclerView.ViewHolder's itemView of the same name; the adapter attaches its row click to
    // this inner layout.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFollowListAdapter.InVitedViewHolder target = this.target;
    // A second call finds the reference already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then every bound field is set to null so the holder no
    // longer points at the row's views.
    this.target = null;

    target.tvGwName = null;
    target.tvTime = null;
    target.ivLevel = null;
    target.ivPhone = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvYuyueTime = null;
    target.tvFollowNum = null;
    target.tvCreateTime = null;
    target.tvIntentionType = null;
    target.tvPayTime = null;
    target.llTagContainer = null;
    target.tvOperate = null;
    target.tvCustomDescribe = null;
    target.tvLastFollow = null;
    target.tvDate = null;
    target.conItem = null;
    target.lineView = null;
    target.itemView = null;
  }
}

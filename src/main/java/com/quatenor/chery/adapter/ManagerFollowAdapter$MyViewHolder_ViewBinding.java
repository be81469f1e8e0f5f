/*
 * Looks up the five views of a ManagerFollowAdapter.MyViewHolder by id in the row view and assigns
 * them. The two connector lines stay plain View while the other three are cast to their widget
 * types. unbind clears all five fields.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ManagerFollowAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ManagerFollowAdapter.MyViewHolder target;

  @UiThread
  public ManagerFollowAdapter$MyViewHolder_ViewBinding(ManagerFollowAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.fistLine = Utils.findRequiredView(source, R.id.fist_line, "field 'fistLine'");
    target.secondLine = Utils.findRequiredView(source, R.id.second_line, "field 'secondLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFollowAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fistLine = null;
    target.secondLine = null;
    target.tvTime = null;
    target.tvNum = null;
    target.layItem = null;
  }
}

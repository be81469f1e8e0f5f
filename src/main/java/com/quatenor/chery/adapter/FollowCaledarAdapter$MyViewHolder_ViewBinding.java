/*
 * Finds the day cell's four text views and its row layout by id and assigns them to a
 * FollowCaledarAdapter.MyViewHolder; unbind nulls those fields and the holder reference.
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

public class FollowCaledarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FollowCaledarAdapter.MyViewHolder target;

  @UiThread
  public FollowCaledarAdapter$MyViewHolder_ViewBinding(FollowCaledarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there has another type, so
    // the item layout must contain all five views.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCaledarAdapter.MyViewHolder target = this.target;
    // A second unbind finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvBlack = null;
    target.tvRed = null;
    target.tvGreen = null;
    target.rlItem = null;
  }
}

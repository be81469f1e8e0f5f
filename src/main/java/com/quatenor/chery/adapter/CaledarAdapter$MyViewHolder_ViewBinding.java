/*
 * Looks up the day text, head-count text and background layout of a calendar cell holder by their
 * layout ids and stores them in the holder's fields. Each lookup throws if the id is missing or
 * the view has another type. Unbinding clears the holder reference before nulling the three
 * fields, so a second call throws IllegalStateException.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class CaledarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CaledarAdapter.MyViewHolder target;

  @UiThread
  public CaledarAdapter$MyViewHolder_ViewBinding(CaledarAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaledarAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvPersonNum = null;
    target.rlItem = null;
  }
}

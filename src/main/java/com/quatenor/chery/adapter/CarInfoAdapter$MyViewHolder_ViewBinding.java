/*
 * Looks up a car-attribute row's tap area, attribute text, series text and divider by their layout
 * ids and stores them in the holder's fields. The divider is fetched as a plain View with no type
 * check. Unbinding drops the holder reference before nulling the four fields, and throws
 * IllegalStateException if the bindings were already cleared.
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

public class CarInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarInfoAdapter.MyViewHolder target;

  @UiThread
  public CarInfoAdapter$MyViewHolder_ViewBinding(CarInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.llCarSeries = Utils.findRequiredViewAsType(source, R.id.ll_car_series, "field 'llCarSeries'", LinearLayout.class);
    target.tvCarAttr = Utils.findRequiredViewAsType(source, R.id.tv_car_attr, "field 'tvCarAttr'", TextView.class);
    target.tvCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCarSeries = null;
    target.tvCarAttr = null;
    target.tvCarSeries = null;
    target.bottomLine = null;
  }
}

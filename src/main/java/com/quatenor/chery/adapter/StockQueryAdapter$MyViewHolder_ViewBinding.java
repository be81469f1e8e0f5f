/*
 * Wires the six views of a StockQueryAdapter row holder to its fields and clears them again. The
 * constructor looks each id up in the inflated row and stores the cast view on the holder. unbind
 * releases the views, and it may run only once per binding.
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

public class StockQueryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StockQueryAdapter.MyViewHolder target;

  @UiThread
  public StockQueryAdapter$MyViewHolder_ViewBinding(StockQueryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view is not a
    // TextView, and it names the quoted field in the message, so every layout bound here needs all
    // six ids.
    target.tvCarConfiguration = Utils.findRequiredViewAsType(source, R.id.tv_car_configuration, "field 'tvCarConfiguration'", TextView.class);
    target.tvCarPower = Utils.findRequiredViewAsType(source, R.id.tv_car_power, "field 'tvCarPower'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarCode = Utils.findRequiredViewAsType(source, R.id.tv_car_code, "field 'tvCarCode'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockQueryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarConfiguration = null;
    target.tvCarPower = null;
    target.tvCarColor = null;
    target.tvCarCode = null;
    target.tvCarNum = null;
    target.layItem = null;
  }
}

/*
 * Looks up the six views of a hot-car list row by resource id and stores them in the fields of a
 * HotCarAdapter.MyViewHolder. The constructor fills those fields, and unbind sets them and its own
 * holder reference back to null, so unbind can succeed only once per binding.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class HotCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HotCarAdapter.MyViewHolder target;

  @UiThread
  public HotCarAdapter$MyViewHolder_ViewBinding(HotCarAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the source view has no view with this id or the view is not
    // of the given class; the quoted string names the field in that error.
    target.cheryItemIvCar = Utils.findRequiredViewAsType(source, R.id.chery_item_iv_car, "field 'cheryItemIvCar'", ImageView.class);
    target.cheryItemTvInfo = Utils.findRequiredViewAsType(source, R.id.chery_item_tv_info, "field 'cheryItemTvInfo'", TextView.class);
    target.cheryItemTvPrice = Utils.findRequiredViewAsType(source, R.id.chery_item_tv_price, "field 'cheryItemTvPrice'", TextView.class);
    target.cheryItemTvPayment = Utils.findRequiredViewAsType(source, R.id.chery_item_tv_payment, "field 'cheryItemTvPayment'", TextView.class);
    target.cheryItemTvGet = Utils.findRequiredViewAsType(source, R.id.chery_item_tv_get, "field 'cheryItemTvGet'", TextView.class);
    target.cheryItemLlGet = Utils.findRequiredViewAsType(source, R.id.chery_item_ll_get, "field 'cheryItemLlGet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCarAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheryItemIvCar = null;
    target.cheryItemTvInfo = null;
    target.cheryItemTvPrice = null;
    target.cheryItemTvPayment = null;
    target.cheryItemTvGet = null;
    target.cheryItemLlGet = null;
  }
}

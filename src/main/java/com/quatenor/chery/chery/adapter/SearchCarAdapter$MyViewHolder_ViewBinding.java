/*
 * Wires the six views of a car-search result row (image, info text, price, payment, earn amount
 * and the layout that wraps the earn amount) into a SearchCarAdapter.MyViewHolder. It also clears
 * them on unbind. The constructor resolves each id under the given root and assigns it to the
 * matching holder field. unbind nulls the target and then every field, and a second call throws
 * because the target is already gone.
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

public class SearchCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchCarAdapter.MyViewHolder target;

  @UiThread
  public SearchCarAdapter$MyViewHolder_ViewBinding(SearchCarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout or has a different view
    // class, so a holder built with this binding has no null view fields.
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
    SearchCarAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail with
    // IllegalStateException.
    this.target = null;

    target.cheryItemIvCar = null;
    target.cheryItemTvInfo = null;
    target.cheryItemTvPrice = null;
    target.cheryItemTvPayment = null;
    target.cheryItemTvGet = null;
    target.cheryItemLlGet = null;
  }
}

/*
 * Copies the key and value text views of an order-detail attribute row into its holder, and nulls
 * them on unbind.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class OrderDetailCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderDetailCarAdapter.MyViewHolder target;

  @UiThread
  public OrderDetailCarAdapter$MyViewHolder_ViewBinding(OrderDetailCarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if the id is missing from the source view or is not a TextView.
    target.itemTvAttrKey = Utils.findRequiredViewAsType(source, R.id.item_tv_attr_key, "field 'itemTvAttrKey'", TextView.class);
    target.itemTvAttrVal = Utils.findRequiredViewAsType(source, R.id.item_tv_attr_val, "field 'itemTvAttrVal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailCarAdapter.MyViewHolder target = this.target;
    // Only the first unbind passes; target is null afterwards, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvAttrKey = null;
    target.itemTvAttrVal = null;
  }
}

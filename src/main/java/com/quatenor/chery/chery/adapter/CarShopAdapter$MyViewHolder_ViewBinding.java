/*
 * Binds the shop name text and selection image of a car shop row into CarShopAdapter.MyViewHolder,
 * and unbind nulls both fields. A lookup fails if either id is missing or holds the wrong view
 * class. unbind throws on a second call because the holder reference is already cleared.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class CarShopAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CarShopAdapter.MyViewHolder target;

    @UiThread
    public CarShopAdapter$MyViewHolder_ViewBinding(CarShopAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.itemShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'itemShopName'", TextView.class);
        target.itemShopSelect = Utils.findRequiredViewAsType(source, R.id.item_shop_select, "field 'itemShopSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarShopAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemShopName = null;
        target.itemShopSelect = null;
    }
}

/*
 * Wires the five view fields of RelatedCustomerAdapter.MyViewHolder to children of the row layout,
 * and nulls them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails with the quoted field description if the id is absent or has another type. The target
 * field holds the holder until the first unbind; a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * {@link RelatedCustomerAdapter.MyViewHolder} 绑定
 */

public class RelatedCustomerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RelatedCustomerAdapter.MyViewHolder target;

    @UiThread
    public RelatedCustomerAdapter$MyViewHolder_ViewBinding(RelatedCustomerAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvGuanlian = Utils.findRequiredViewAsType(source, R.id.tv_guanlian, "field 'tvGuanlian'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelatedCustomerAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so that the null check above trips on any later call.
        this.target = null;

        target.ivLevel = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvContent = null;
        target.tvGuanlian = null;
    }
}

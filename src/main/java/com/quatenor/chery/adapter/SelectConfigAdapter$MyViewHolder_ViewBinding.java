/*
 * Wires the two views of SelectConfigAdapter.MyViewHolder, the toggle image and the key text, to
 * their ids in the row layout, and nulls them in unbind. Utils.findRequiredViewAsType fails with
 * the quoted field description if an id is missing or has another type. The target field is
 * cleared on the first unbind, so a second call throws IllegalStateException.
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
 * {@link SelectConfigAdapter.MyViewHolder} 绑定
 */

public class SelectConfigAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SelectConfigAdapter.MyViewHolder target;

    @UiThread
    public SelectConfigAdapter$MyViewHolder_ViewBinding(SelectConfigAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvSelectConfigButton = Utils.findRequiredViewAsType(source, R.id.tv_select_config_button, "field 'tvSelectConfigButton'", ImageView.class);
        target.tvSelectConfigKey = Utils.findRequiredViewAsType(source, R.id.tv_select_config_key, "field 'tvSelectConfigKey'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectConfigAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectConfigButton = null;
        target.tvSelectConfigKey = null;
    }
}

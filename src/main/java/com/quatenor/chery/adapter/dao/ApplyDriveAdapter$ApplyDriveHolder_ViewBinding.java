/*
 * Looks up the four row views of an ApplyDriveHolder by id in the source view and stores them in
 * the holder's fields, then clears them again on unbind. Each lookup throws an exception naming
 * the field if the id is missing or the view found has a different type.
 */
package com.quatenor.chery.adapter.dao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ApplyDriveAdapter$ApplyDriveHolder_ViewBinding implements Unbinder {
    private ApplyDriveAdapter.ApplyDriveHolder target;

    @UiThread
    public ApplyDriveAdapter$ApplyDriveHolder_ViewBinding(ApplyDriveAdapter.ApplyDriveHolder target, View source) {
        this.target = target;

        target.itemTvPlate = Utils.findRequiredViewAsType(source, R.id.item_tv_plate, "field 'itemTvPlate'", TextView.class);
        target.itemTvCarType = Utils.findRequiredViewAsType(source, R.id.item_tv_car_type, "field 'itemTvCarType'", TextView.class);
        target.itemTvStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_status, "field 'itemTvStatus'", TextView.class);
        target.itemLlDriveCar = Utils.findRequiredViewAsType(source, R.id.item_ll_drive_car, "field 'itemLlDriveCar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDriveAdapter.ApplyDriveHolder target = this.target;
        // The reference is dropped before the fields are nulled, so a second unbind finds null and
        // throws. Each binding can therefore be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTvPlate = null;
        target.itemTvCarType = null;
        target.itemTvStatus = null;
        target.itemLlDriveCar = null;
    }
}

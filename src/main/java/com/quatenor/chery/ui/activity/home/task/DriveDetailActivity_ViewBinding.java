/*
 * Binds the ten views of a DriveDetailActivity layout into the activity's fields, and clears them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. unbind first nulls the binder's own reference,
 * so a second call throws, then nulls each field so the activity no longer holds the views.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quatenor.chery.R;

public class DriveDetailActivity_ViewBinding implements Unbinder {
    private DriveDetailActivity target;

    @UiThread
    public DriveDetailActivity_ViewBinding(DriveDetailActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the activity's
        // content view are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriveDetailActivity_ViewBinding(DriveDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view is of another
        // class. The layout must therefore hold all ten ids with these widget types.
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tvCarNum'", TextView.class);
        target.tv_yuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tv_yuyue'", TextView.class);
        target.tv_placeStart = Utils.findRequiredViewAsType(source, R.id.tv_place_start, "field 'tv_placeStart'", TextView.class);
        target.tv_placeEnd = Utils.findRequiredViewAsType(source, R.id.tv_place_end, "field 'tv_placeEnd'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriveDetailActivity target = this.target;
        // The binder's reference is cleared before the fields, so a repeated unbind fails here
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLevel = null;
        target.tvName = null;
        target.tvCar = null;
        target.tvCarNum = null;
        target.tv_yuyue = null;
        target.tv_placeStart = null;
        target.tv_placeEnd = null;
        target.tv_status = null;
        target.mapView = null;
        target.btnBottom = null;
    }
}

/*
 * Looks up each view of a driving-record list item by its resource id and stores it in the
 * matching field of a DrivingRecordAdapter.MyViewHolder; unbind later nulls those fields and drops
 * the holder reference. The constructor must run before unbind, and unbind can succeed only once
 * per binding object.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quatenor.chery.R;
import com.quatenor.chery.view.MapContainer;

public class DrivingRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that null is what marks the
   * binding as already cleared.
   */
  private DrivingRecordAdapter.MyViewHolder target;

  @UiThread
  public DrivingRecordAdapter$MyViewHolder_ViewBinding(DrivingRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the source layout lacks the id, or the view found there is not
    // of the given class, ButterKnife throws, with the quoted field name in its message.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCustomerInfo = Utils.findRequiredViewAsType(source, R.id.tv_customer_info, "field 'tvCustomerInfo'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvController = Utils.findRequiredViewAsType(source, R.id.tv_controller, "field 'tvController'", TextView.class);
    target.conTop = Utils.findRequiredViewAsType(source, R.id.con_top, "field 'conTop'", ConstraintLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.tvDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_driver_time, "field 'tvDriverTime'", TextView.class);
    target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    // viewLine is kept as a plain View, so no type check applies to it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.conBottom = Utils.findRequiredViewAsType(source, R.id.con_bottom, "field 'conBottom'", ConstraintLayout.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released; a second call
    // finds null here and throws.
    DrivingRecordAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references any view of this layout, the map
    // view included.
    target.ivCar = null;
    target.tvCarType = null;
    target.tvCustomerInfo = null;
    target.tvAppointmentTime = null;
    target.tvStatus = null;
    target.tvController = null;
    target.conTop = null;
    target.ivOne = null;
    target.ivThree = null;
    target.ivSecond = null;
    target.tvDriverTime = null;
    target.tvStartPoint = null;
    target.tvEndPoint = null;
    target.viewLine = null;
    target.mapView = null;
    target.mapContainer = null;
    target.conBottom = null;
    target.tag2 = null;
  }
}

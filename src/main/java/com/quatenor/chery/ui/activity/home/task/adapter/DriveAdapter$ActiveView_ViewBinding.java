/*
 * Binds the ten views of a DriveAdapter.ActiveView row holder and later releases them. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target; unbind reverses this by nulling those fields and the stored target. The two calls
 * form a pair: one construction, then at most one unbind.
 */
package com.quatenor.chery.ui.activity.home.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class DriveAdapter$ActiveView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private DriveAdapter.ActiveView target;

  @UiThread
  public DriveAdapter$ActiveView_ViewBinding(DriveAdapter.ActiveView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails at bind time with
    // an exception naming the field from the description string, rather than leaving a null for
    // onBind to trip over.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdviser = Utils.findRequiredViewAsType(source, R.id.tv_adviser, "field 'tvAdviser'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_container, "field 'llTagContainer'", LinearLayout.class);
    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveAdapter.ActiveView target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the holder object and its views no longer stay
    // reachable through this binding.
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAdviser = null;
    target.tvAppointmentTime = null;
    target.tvCarType = null;
    target.llTagContainer = null;
    target.conItem = null;
  }
}

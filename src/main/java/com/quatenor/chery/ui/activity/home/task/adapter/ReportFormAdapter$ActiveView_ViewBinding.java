/*
 * Wires the three views of one report-form list row into the fields of a
 * ReportFormAdapter.ActiveView holder and clears them again on unbind; the constructor must run
 * before unbind, and unbind can run only once.
 */
package com.quatenor.chery.ui.activity.home.task.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ReportFormAdapter$ActiveView_ViewBinding implements Unbinder {
  private ReportFormAdapter.ActiveView target;

  @UiThread
  public ReportFormAdapter$ActiveView_ViewBinding(ReportFormAdapter.ActiveView target,
      View source) {
    // Kept so that unbind can find the holder; unbind sets it back to null, which marks this
    // binding as spent.
    this.target = target;

    target.formTvNum = Utils.findRequiredViewAsType(source, R.id.form_tv_num, "field 'formTvNum'", TextView.class);
    target.formTvTitle = Utils.findRequiredViewAsType(source, R.id.form_tv_title, "field 'formTvTitle'", TextView.class);
    target.shapeCustomerForm = Utils.findRequiredViewAsType(source, R.id.shape_customer_form, "field 'shapeCustomerForm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFormAdapter.ActiveView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formTvNum = null;
    target.formTvTitle = null;
    target.shapeCustomerForm = null;
  }
}

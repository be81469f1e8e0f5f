/*
 * Finds the title and the four cost TextViews of NecessaryCost under a root view and assigns them
 * to the activity's fields. unbind sets them back to null, and no click listeners are involved.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class NecessaryCost_ViewBinding implements Unbinder {
  private NecessaryCost target;

  @UiThread
  public NecessaryCost_ViewBinding(NecessaryCost target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NecessaryCost_ViewBinding(NecessaryCost target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and is a TextView, and names the field in its error
    // so a layout mismatch is easy to trace.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvPurchaseTax = Utils.findRequiredViewAsType(source, R.id.tv_purchaseTax, "field 'tvPurchaseTax'", TextView.class);
    target.tvLicensingFees = Utils.findRequiredViewAsType(source, R.id.tv_licensingFees, "field 'tvLicensingFees'", TextView.class);
    target.tvTravelTax = Utils.findRequiredViewAsType(source, R.id.tv_travelTax, "field 'tvTravelTax'", TextView.class);
    target.tvCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.tv_compulsoryInsurance, "field 'tvCompulsoryInsurance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NecessaryCost target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvPurchaseTax = null;
    target.tvLicensingFees = null;
    target.tvTravelTax = null;
    target.tvCompulsoryInsurance = null;
  }
}

/*
 * Binds InsurancePlanActivity's four annotated view fields to their views by id and routes taps on
 * plan_tv_sure to onViewClicked. The constructor fills the fields, and each lookup fails if the id
 * is missing or its view has the wrong type. unbind later clears the fields and the click
 * listener, and it may run only once.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class InsurancePlanActivity_ViewBinding implements Unbinder {
  private InsurancePlanActivity target;

  private View planTvSureView;

  @UiThread
  public InsurancePlanActivity_ViewBinding(InsurancePlanActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurancePlanActivity_ViewBinding(final InsurancePlanActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.planRv = Utils.findRequiredViewAsType(source, R.id.plan_rv, "field 'planRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.plan_tv_sure, "field 'planTvSure' and method 'onViewClicked'");
    target.planTvSure = Utils.castView(view, R.id.plan_tv_sure, "field 'planTvSure'", TextView.class);
    // Kept so unbind can remove the click listener from this view.
    planTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.planSrl = Utils.findRequiredViewAsType(source, R.id.plan_srl, "field 'planSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurancePlanActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.planRv = null;
    target.planTvSure = null;
    target.planSrl = null;

    // Detaches the listener so taps no longer reach the unbound activity.
    planTvSureView.setOnClickListener(null);
    planTvSureView = null;
  }
}

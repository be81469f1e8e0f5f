/*
 * Wires WaitDistributionActivity's annotated view fields and its two tab click handlers to views
 * in a layout, and undoes that wiring in unbind. The one-argument constructor uses the activity
 * window's decor view as the search root. Each lookup is a required ButterKnife lookup, so a
 * missing or wrongly typed view fails binding. Both tab views forward clicks to the same onClick
 * method, which tells them apart by id.
 */
package com.quatenor.chery.ui.manager.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class WaitDistributionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private WaitDistributionActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View lay0View;
  private View lay1View;

  @UiThread
  public WaitDistributionActivity_ViewBinding(WaitDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitDistributionActivity_ViewBinding(final WaitDistributionActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.distrivutionListRlEmpty = Utils.findRequiredViewAsType(source, R.id.distribution_list_rl_empty, "field 'distrivutionListRlEmpty'", RelativeLayout.class);
    // The description string names the binding in the error ButterKnife raises when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.lay0, "method 'onClick'");
    lay0View = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
    lay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitDistributionActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tv0 = null;
    target.view0 = null;
    target.tv1 = null;
    target.view1 = null;
    target.rv = null;
    target.srl = null;
    target.distrivutionListRlEmpty = null;

    // Clearing the listeners stops the tab views from keeping a reference to the activity after
    // unbinding.
    lay0View.setOnClickListener(null);
    lay0View = null;
    lay1View.setOnClickListener(null);
    lay1View = null;
  }
}

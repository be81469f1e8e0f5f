/*
 * Links SelectCustomer's annotated fields and its click handler to views in its layout, and
 * detaches them again later. The constructor looks up each required view by id and assigns it to
 * the activity's fields. It then attaches listeners to lay_left and lay_right that forward clicks
 * to the activity's onClick. Those two views are kept in fields so unbind can remove their
 * listeners. unbind works once; a second call throws.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.view.sortlistview.SideBar;

public class SelectCustomer_ViewBinding implements Unbinder {
  private SelectCustomer target;

  private View view7f08036b;

  private View view7f080373;

  @UiThread
  public SelectCustomer_ViewBinding(SelectCustomer target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomer_ViewBinding(final SelectCustomer target, View source) {
    this.target = target;

    View view;
    target.refreahview = Utils.findRequiredViewAsType(source, R.id.refreahview, "field 'refreahview'", PullToRefreshLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.lay_left, "method 'onClick'");
    view7f08036b = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing a click on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_right, "method 'onClick'");
    view7f080373 = view;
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
    SelectCustomer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails the check above and throws.
    this.target = null;

    target.refreahview = null;
    target.dialog = null;
    target.sideBar = null;

    view7f08036b.setOnClickListener(null);
    view7f08036b = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
  }
}

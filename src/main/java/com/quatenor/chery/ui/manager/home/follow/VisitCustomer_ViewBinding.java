/*
 * Finds the title view and the pull-to-refresh layout in a root view, stores them in the
 * activity's fields, and clears them again on unbind.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;

public class VisitCustomer_ViewBinding implements Unbinder {
  private VisitCustomer target;

  @UiThread
  public VisitCustomer_ViewBinding(VisitCustomer target) {
    // Binds against the window's decor view, so both ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitCustomer_ViewBinding(VisitCustomer target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.refreahview = Utils.findRequiredViewAsType(source, R.id.refreahview, "field 'refreahview'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitCustomer target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.refreahview = null;
  }
}

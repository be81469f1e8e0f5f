/*
 * Binds the activity's title text and refresh layout fields to views found by id, and sets them
 * back to null on unbind.
 */
package com.quatenor.chery.ui.manager.three;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;

public class SalesGoalsActivity_ViewBinding implements Unbinder {
  private SalesGoalsActivity target;

  @UiThread
  public SalesGoalsActivity_ViewBinding(SalesGoalsActivity target) {
    // Searches the window's decor view, so this form only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesGoalsActivity_ViewBinding(SalesGoalsActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.refreahview = Utils.findRequiredViewAsType(source, R.id.refreahview, "field 'refreahview'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesGoalsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw the exception above.
    this.target = null;

    target.titleName = null;
    target.refreahview = null;
  }
}

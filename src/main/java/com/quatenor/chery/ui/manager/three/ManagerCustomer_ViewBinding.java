/*
 * Binds the activity's title text, refresh layout, dialog text and side bar fields to views found
 * by id, and sets them back to null on unbind.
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
import com.quatenor.chery.view.sortlistview.SideBar;

public class ManagerCustomer_ViewBinding implements Unbinder {
  private ManagerCustomer target;

  @UiThread
  public ManagerCustomer_ViewBinding(ManagerCustomer target) {
    // The one-argument form searches the window's decor view, so it only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerCustomer_ViewBinding(ManagerCustomer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.refreahview = Utils.findRequiredViewAsType(source, R.id.refreahview, "field 'refreahview'", PullToRefreshLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerCustomer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the exception above.
    this.target = null;

    target.titleName = null;
    target.refreahview = null;
    target.dialog = null;
    target.sideBar = null;
  }
}

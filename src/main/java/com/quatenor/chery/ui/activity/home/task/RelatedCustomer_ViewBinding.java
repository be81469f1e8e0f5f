/*
 * Connects RelatedCustomer's annotated fields to views in its layout and routes clicks on
 * lay_search to its onClick. The ListView is not bound here; onCreate takes it from the bound
 * refresh layout. unbind clears the fields and the listener and can run only once.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.view.sortlistview.SideBar;

public class RelatedCustomer_ViewBinding implements Unbinder {
  private RelatedCustomer target;

  /**
   * Held so that unbind can remove the search click listener.
   */
  private View laySearchView;

  @UiThread
  public RelatedCustomer_ViewBinding(RelatedCustomer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedCustomer_ViewBinding(final RelatedCustomer target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four of these views.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.refreahview = Utils.findRequiredViewAsType(source, R.id.refreahview, "field 'refreahview'", PullToRefreshLayout.class);
    // lay_search has no field; it only forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.lay_search, "method 'onClick'");
    laySearchView = view;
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
    RelatedCustomer target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.dialog = null;
    target.sideBar = null;
    target.refreahview = null;

    laySearchView.setOnClickListener(null);
    laySearchView = null;
  }
}

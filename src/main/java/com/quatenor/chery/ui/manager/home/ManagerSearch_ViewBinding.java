/*
 * Connects ManagerSearch to its layout. It fills listview and ed_phone and routes clicks on
 * lay_search and tv_cancel to ManagerSearch.onClick. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind nulls the fields, detaches both click listeners
 * and may run only once. The click views are kept in fields so that unbind can detach them.
 */
package com.quatenor.chery.ui.manager.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ManagerSearch_ViewBinding implements Unbinder {
  private ManagerSearch target;

  private View laySearchView;

  private View tvCancelView;

  @UiThread
  public ManagerSearch_ViewBinding(ManagerSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerSearch_ViewBinding(final ManagerSearch target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lay_search, "method 'onClick'");
    laySearchView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just passed
    // on, so a quick double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind fails the check above.
    this.target = null;

    target.listview = null;
    target.ed_phone = null;

    laySearchView.setOnClickListener(null);
    laySearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

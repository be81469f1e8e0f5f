/*
 * Assigns the activity's nine bound view fields and attaches one click handler to each of three
 * views, all found under a root view. unbind reverses both steps. The lookups throw if an id is
 * missing from the layout, so the activity must set its content view before binding.
 */
package com.quatenor.chery.ui.manager.home.clue;

import android.view.View;
import android.widget.EditText;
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

public class ManagerClueActivity_ViewBinding implements Unbinder {
  private ManagerClueActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View lay3View;
  private View lay4View;
  private View ivSearchView;

  @UiThread
  public ManagerClueActivity_ViewBinding(ManagerClueActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerClueActivity_ViewBinding(ManagerClueActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.leadListRlEmpty = Utils.findRequiredViewAsType(source, R.id.lead_list_rl_empty, "field 'leadListRlEmpty'", RelativeLayout.class);
    View view;
    // The three listeners all forward to the activity's single onClick, which switches on the
    // clicked view's id. The debouncing base class filters rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.lay3, "method 'onClick'");
    lay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay4, "method 'onClick'");
    lay4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    ManagerClueActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the check fires even if
    // the view listeners are touched later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.etSearch = null;
    target.tv3 = null;
    target.view3 = null;
    target.tv4 = null;
    target.view4 = null;
    target.rv = null;
    target.srl = null;
    target.leadListRlEmpty = null;

    // Removing the listeners stops these views from holding references back to the activity.
    lay3View.setOnClickListener(null);
    lay3View = null;
    lay4View.setOnClickListener(null);
    lay4View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}

/*
 * Connects CaledarActivity's views and click handling. The constructor finds the title, the month
 * label and the grid by id and stores them in the activity's fields. Clicks on the month label and
 * on both arrows go through debouncing listeners to onViewClicked. The clickable views are also
 * kept here, so unbind can remove their listeners and clear every reference.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class CaledarActivity_ViewBinding implements Unbinder {
  private CaledarActivity target;

  private View tvSelectMonthView;
  private View ivLastMonthView;
  private View ivNextMonthView;

  @UiThread
  public CaledarActivity_ViewBinding(CaledarActivity target) {
    // Searches from the window's decor view, so this works only after setContentView has set the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaledarActivity_ViewBinding(final CaledarActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The required lookup throws if the id is missing, and the message uses the description string
    // given here.
    view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tvSelectMonth' and method 'onViewClicked'");
    target.tvSelectMonth = Utils.castView(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    tvSelectMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_last_month, "method 'onViewClicked'");
    ivLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onViewClicked'");
    ivNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaledarActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvSelectMonth = null;
    target.recyclerView = null;

    // Listeners are detached before the views are dropped, so no click can still reach the cleared
    // activity.
    tvSelectMonthView.setOnClickListener(null);
    tvSelectMonthView = null;
    ivLastMonthView.setOnClickListener(null);
    ivLastMonthView = null;
    ivNextMonthView.setOnClickListener(null);
    ivNextMonthView = null;
  }
}

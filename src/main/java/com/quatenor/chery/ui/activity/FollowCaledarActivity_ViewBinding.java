/*
 * Connects the follow-calendar layout to its activity. The fields titleName, tvSelectMonth,
 * recyclerView and tvGw are looked up by ID and stored. The month text, the consultant text and
 * both month arrows forward clicks to the activity's onViewClicked through debouncing listeners.
 * The four clickable views are held here so that unbind can detach their listeners after clearing
 * the activity's fields, and unbind throws if it is called twice.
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

public class FollowCaledarActivity_ViewBinding implements Unbinder {
  private FollowCaledarActivity target;

  private View tvSelectMonthView;

  private View tvGwView;

  /**
   * The arrow views have no activity field, so this reference is the only one unbind has for
   * removing the listener; the same holds for nextMonthView.
   */
  private View lastMonthView;

  private View nextMonthView;

  @UiThread
  public FollowCaledarActivity_ViewBinding(FollowCaledarActivity target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowCaledarActivity_ViewBinding(final FollowCaledarActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_gw, "field 'tvGw' and method 'onViewClicked'");
    target.tvGw = Utils.castView(view, R.id.tv_gw, "field 'tvGw'", TextView.class);
    tvGwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the click only: a missing ID still throws, and the message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_last_month, "method 'onViewClicked'");
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onViewClicked'");
    nextMonthView = view;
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
    FollowCaledarActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvSelectMonth = null;
    target.recyclerView = null;
    target.tvGw = null;

    tvSelectMonthView.setOnClickListener(null);
    tvSelectMonthView = null;
    tvGwView.setOnClickListener(null);
    tvGwView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}

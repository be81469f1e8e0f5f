/*
 * Connects MainActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, stores it in the target's field, and installs a
 * debouncing click listener that forwards to target.onClick. unbind reverses this once, clearing
 * the target's fields and the listeners; a second call throws.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses its null state to detect a repeated call.
   */
  private MainActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view7f0803e2;

  private View view7f0803e3;

  private View view7f0803e4;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, quoting the field and method names in its
    // message.
    view = Utils.findRequiredView(source, R.id.main_tab_ll_home, "field 'mainTabHome' and method 'onClick'");
    target.mainTabHome = Utils.castView(view, R.id.main_tab_ll_home, "field 'mainTabHome'", LinearLayout.class);
    view7f0803e2 = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps on a tab
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_ll_information, "field 'mainTabInformation' and method 'onClick'");
    target.mainTabInformation = Utils.castView(view, R.id.main_tab_ll_information, "field 'mainTabInformation'", LinearLayout.class);
    view7f0803e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_ll_mine, "field 'mainTabMine' and method 'onClick'");
    target.mainTabMine = Utils.castView(view, R.id.main_tab_ll_mine, "field 'mainTabMine'", LinearLayout.class);
    view7f0803e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mainNotificationCenterTvRed = Utils.findRequiredViewAsType(source, R.id.main_notification_center_tv_red, "field 'mainNotificationCenterTvRed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabHome = null;
    target.mainTabInformation = null;
    target.mainTabMine = null;
    target.mainNotificationCenterTvRed = null;

    view7f0803e2.setOnClickListener(null);
    view7f0803e2 = null;
    view7f0803e3.setOnClickListener(null);
    view7f0803e3 = null;
    view7f0803e4.setOnClickListener(null);
    view7f0803e4 = null;
  }
}

/*
 * Connects four views of a CustomerCare screen, lay1 to lay4, to target.onClick through debouncing
 * click listeners. It keeps each view so unbind can detach its listener and drop the references.
 * Construct it after the activity's content is set, and call unbind only once.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class CustomerCare_ViewBinding implements Unbinder {
  private CustomerCare target;

  private View view_lay1;

  private View view_lay2;

  private View view_lay3;

  private View view_lay4;

  @UiThread
  public CustomerCare_ViewBinding(CustomerCare target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerCare_ViewBinding(final CustomerCare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the text names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
    view_lay1 = view;
    // After one click, DebouncingOnClickListener ignores further clicks on any debounced view
    // until the main thread runs its posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
    view_lay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "method 'onClick'");
    view_lay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay4, "method 'onClick'");
    view_lay4 = view;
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
    CustomerCare target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes that check work.
    this.target = null;


    view_lay1.setOnClickListener(null);
    view_lay1 = null;

    view_lay2.setOnClickListener(null);
    view_lay2 = null;

    view_lay3.setOnClickListener(null);
    view_lay3 = null;

    view_lay4.setOnClickListener(null);
    view_lay4 = null;
  }
}

package com.quatenor.chery.ui.manager.home.defeat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * Attaches debounced click listeners on lay1 and lay2 that both call OrderDefault.onClick, and
 * removes them on unbind. Both views are required, so the constructor throws if either id is
 * missing from the layout.
 */
public class OrderDefault_ViewBinding implements Unbinder {
  private OrderDefault target;

  private View lay1View;

  private View lay2View;

  @UiThread
  public OrderDefault_ViewBinding(OrderDefault target) {
    // Searches the ids in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDefault_ViewBinding(final OrderDefault target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
    lay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
    lay2View = view;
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
    OrderDefault target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes that hold target.
    lay1View.setOnClickListener(null);
    lay1View = null;
    lay2View.setOnClickListener(null);
    lay2View = null;
  }
}

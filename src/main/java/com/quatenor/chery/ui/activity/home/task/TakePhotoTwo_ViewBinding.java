/*
 * Wires TakePhotoTwo to its layout: the constructor finds titleName and ivLogo2 and routes rel2
 * and tv_ok taps, through debouncing listeners, to target.onClick. unbind() clears those fields
 * and listeners again.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class TakePhotoTwo_ViewBinding implements Unbinder {
  private TakePhotoTwo target;

  private View rel2View;

  private View tvOkView;

  @UiThread
  public TakePhotoTwo_ViewBinding(TakePhotoTwo target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoTwo_ViewBinding(final TakePhotoTwo target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", 
        TextView.class);
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'ivLogo2'", 
        ImageView.class);
    // findRequiredView throws if the layout lacks rel2 or tv_ok, so both views must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.rel2, "method 'onClick'");
    rel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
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
    TakePhotoTwo target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivLogo2 = null;

    // Removing the listeners drops the references they hold to target.
    rel2View.setOnClickListener(null);
    rel2View = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

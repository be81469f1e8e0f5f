/*
 * Wires TakePhoto to its layout: the constructor finds titleName, ivLogo and ivLogo3 and sends
 * taps on rel, tv_ok and rel3, through debouncing listeners, to the activity's single
 * onClick(View). unbind() clears those three fields and three listeners.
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

public class TakePhoto_ViewBinding implements Unbinder {
  private TakePhoto target;

  private View relView;

  private View tvOkView;

  private View rel3View;

  @UiThread
  public TakePhoto_ViewBinding(TakePhoto target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhoto_ViewBinding(final TakePhoto target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view is not of the given type,
    // naming the field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", 
        TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLogo3 = Utils.findRequiredViewAsType(source, R.id.iv_logo3, "field 'ivLogo3'", 
        ImageView.class);
    // All three clickable views share one handler, so onClick receives the tapped view itself.
    view = Utils.findRequiredView(source, R.id.rel, "method 'onClick'");
    relView = view;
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
    view = Utils.findRequiredView(source, R.id.rel3, "method 'onClick'");
    rel3View = view;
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
    TakePhoto target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivLogo = null;
    target.ivLogo3 = null;

    // Removing the listeners drops their references to target, and the view fields are nulled as
    // well.
    relView.setOnClickListener(null);
    relView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    rel3View.setOnClickListener(null);
    rel3View = null;
  }
}

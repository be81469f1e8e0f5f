/*
 * Wires MessageWish to its layout. It finds the RecyclerView and SwipeRefreshLayout by id and
 * stores them on the activity, and it sends clicks on the right title area to the activity's
 * no-argument onClick. unbind clears the fields and the listener, and throws if called twice.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class MessageWish_ViewBinding implements Unbinder {
  private MessageWish target;

  private View layRightView;

  @UiThread
  public MessageWish_ViewBinding(MessageWish target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWish_ViewBinding(final MessageWish target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // A required lookup fails at bind time if the layout lacks the id, instead of failing later on
    // first use.
    view = Utils.findRequiredView(source, R.id.lay_right, "method 'onClick'");
    layRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWish target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;

    layRightView.setOnClickListener(null);
    layRightView = null;
  }
}

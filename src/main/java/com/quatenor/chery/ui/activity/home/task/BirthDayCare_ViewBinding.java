/*
 * Connects a BirthDayCare screen to its layout by looking up three views by id and storing them in
 * the target's fields, then routing clicks on two more views to the target's single onClick
 * method. The constructor must run after the layout exists. unbind undoes each of these
 * assignments and listeners, and it can be called once only.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.view.sortlistview.SideBar;

public class BirthDayCare_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks this binding as already
   * released.
   */
  private BirthDayCare target;

  /**
   * Click-only views are held here rather than on the target so that unbind can still reach them
   * to detach their listeners.
   */
  private View layRightView;
  private View layDuanxinView;

  @UiThread
  public BirthDayCare_ViewBinding(BirthDayCare target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthDayCare_ViewBinding(final BirthDayCare target, View source) {
    this.target = target;

    View view;
    target.refreahview = Utils.findRequiredViewAsType(source, R.id.refreahview, "field 'refreahview'", PullToRefreshLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.lay_right, "method 'onClick'");
    layRightView = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views call the same
    // target.onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_duanxin, "method 'onClick'");
    layDuanxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthDayCare target = this.target;
    // On a second call this throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreahview = null;
    target.dialog = null;
    target.sideBar = null;

    layRightView.setOnClickListener(null);
    layRightView = null;
    layDuanxinView.setOnClickListener(null);
    layDuanxinView = null;
  }
}

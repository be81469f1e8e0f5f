/*
 * Binds the activity's title, list and refresh-layout fields to views by id, failing at once if a
 * required view is missing, and clears them again on unbind.
 */
package com.quatenor.chery.ui.activity.home.task.clue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class PudlicCluePool_ViewBinding implements Unbinder {
  private PudlicCluePool target;

  @UiThread
  public PudlicCluePool_ViewBinding(PudlicCluePool target) {
    // Without an explicit root view, the views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PudlicCluePool_ViewBinding(PudlicCluePool target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PudlicCluePool target = this.target;
    // A second unbind throws, because the first unbind already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rv = null;
    target.srl = null;
  }
}

/*
 * Binds the title, the RecyclerView and the SwipeRefreshLayout of a DriveRoutes activity by id in
 * its view hierarchy. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind clears those three fields and throws if it is called a second time.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class DriveRoutes_ViewBinding implements Unbinder {
  private DriveRoutes target;

  @UiThread
  public DriveRoutes_ViewBinding(DriveRoutes target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveRoutes_ViewBinding(DriveRoutes target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveRoutes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second unbind fails at the null check instead of clearing
    // the fields again.
    this.target = null;

    target.titleName = null;
    target.rv = null;
    target.srl = null;
  }
}

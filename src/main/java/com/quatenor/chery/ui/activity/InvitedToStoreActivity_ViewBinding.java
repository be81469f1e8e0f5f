/*
 * Binds InvitedToStoreActivity's five annotated view fields to their views by id; no click
 * handlers are set up here. The constructor fills the fields, and each lookup fails if the id is
 * absent or its view is of another type. unbind sets the fields back to null.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quatenor.chery.R;

public class InvitedToStoreActivity_ViewBinding implements Unbinder {
  private InvitedToStoreActivity target;

  @UiThread
  public InvitedToStoreActivity_ViewBinding(InvitedToStoreActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedToStoreActivity_ViewBinding(InvitedToStoreActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.invitedToStoreListRlEmpty = Utils.findRequiredViewAsType(source, R.id.invited_to_store_list_rl_empty, "field 'invitedToStoreListRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedToStoreActivity target = this.target;
    // Only one unbind is allowed; a second one finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tabLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.invitedToStoreListRlEmpty = null;
  }
}

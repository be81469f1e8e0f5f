/*
 * Finds the avatar, name, type and time views of an invite record row by id and assigns them to an
 * InviteRecordAdapter.MyViewHolder. unbind sets those fields and its own holder reference back to
 * null. The avatar view must be a RoundImageView, or the lookup fails.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.RoundImageView;

public class InviteRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InviteRecordAdapter.MyViewHolder target;

  @UiThread
  public InviteRecordAdapter$MyViewHolder_ViewBinding(InviteRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view, so this binding fails on any
    // view that lacks these ids; the holder skips binding for view type 3.
    target.itemInviteRivIcon = Utils.findRequiredViewAsType(source, R.id.item_invite_riv_icon, "field 'itemInviteRivIcon'", RoundImageView.class);
    target.itemInviteTvName = Utils.findRequiredViewAsType(source, R.id.item_invite_tv_name, "field 'itemInviteTvName'", TextView.class);
    target.itemInviteTvType = Utils.findRequiredViewAsType(source, R.id.item_invite_tv_type, "field 'itemInviteTvType'", TextView.class);
    target.itemInviteTvTime = Utils.findRequiredViewAsType(source, R.id.item_invite_tv_time, "field 'itemInviteTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInviteRivIcon = null;
    target.itemInviteTvName = null;
    target.itemInviteTvType = null;
    target.itemInviteTvTime = null;
  }
}

/*
 * Looks up the four views of a message-list row by id and stores them in the holder's fields;
 * unbind nulls them again and drops the holder reference. The constructor must run before unbind,
 * and unbind works only once per binding.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class HomeMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeMessageAdapter.MyViewHolder target;

  @UiThread
  public HomeMessageAdapter$MyViewHolder_ViewBinding(HomeMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, naming the quoted field in the
    // message, so a layout without the id fails when the row is bound rather than later.
    target.viewCircle = Utils.findRequiredView(source, R.id.view_circle, "field 'viewCircle'");
    target.tvMessageStatus = Utils.findRequiredViewAsType(source, R.id.tv_message_status, "field 'tvMessageStatus'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCircle = null;
    target.tvMessageStatus = null;
    target.tvMessageTime = null;
    target.tvMessage = null;
  }
}

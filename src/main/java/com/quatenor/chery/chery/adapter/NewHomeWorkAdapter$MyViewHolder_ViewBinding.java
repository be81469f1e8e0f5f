/*
 * Looks up the icon and name views of a home work entry row by id into a
 * NewHomeWorkAdapter.MyViewHolder. unbind clears both fields and its own holder reference.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class NewHomeWorkAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewHomeWorkAdapter.MyViewHolder target;

  @UiThread
  public NewHomeWorkAdapter$MyViewHolder_ViewBinding(NewHomeWorkAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another type.
    target.workIcon = Utils.findRequiredViewAsType(source, R.id.work_icon, "field 'workIcon'", ImageView.class);
    target.workName = Utils.findRequiredViewAsType(source, R.id.work_name, "field 'workName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeWorkAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workIcon = null;
    target.workName = null;
  }
}

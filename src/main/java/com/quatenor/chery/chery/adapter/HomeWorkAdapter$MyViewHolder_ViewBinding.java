/*
 * Binds the name, image and root views of one home-work tile into a HomeWorkAdapter.MyViewHolder,
 * and unbind clears them once.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class HomeWorkAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeWorkAdapter.MyViewHolder target;

  @UiThread
  public HomeWorkAdapter$MyViewHolder_ViewBinding(HomeWorkAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the tile layout lacks that id.
    target.itemHomeWorkName = Utils.findRequiredViewAsType(source, R.id.item_home_work_name, "field 'itemHomeWorkName'", TextView.class);
    target.itemHomeWorkImage = Utils.findRequiredViewAsType(source, R.id.item_home_work_image, "field 'itemHomeWorkImage'", ImageView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the tile's views.
    target.itemHomeWorkName = null;
    target.itemHomeWorkImage = null;
    target.itemRoot = null;
  }
}

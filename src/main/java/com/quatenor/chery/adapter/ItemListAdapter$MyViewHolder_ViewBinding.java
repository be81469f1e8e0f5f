/*
 * Binds and releases the three view fields of an ItemListAdapter.MyViewHolder. The constructor
 * finds each id inside the row view and casts it to the expected widget type, failing when an id
 * is missing or has another type. unbind nulls those fields so the holder no longer references the
 * views.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ItemListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemListAdapter.MyViewHolder target;

  @UiThread
  public ItemListAdapter$MyViewHolder_ViewBinding(ItemListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.conItem = Utils.findRequiredViewAsType(source, R.id.con_item, "field 'conItem'", RelativeLayout.class);
    target.ivTrue = Utils.findRequiredViewAsType(source, R.id.iv_true, "field 'ivTrue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemListAdapter.MyViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws; each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.conItem = null;
    target.ivTrue = null;
  }
}

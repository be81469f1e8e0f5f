/*
 * Attaches the one name TextView of an OpeningBankNameAdapter row holder and detaches it on
 * unbind, which may happen once per instance.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class OpeningBankNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OpeningBankNameAdapter.MyViewHolder target;

  @UiThread
  public OpeningBankNameAdapter$MyViewHolder_ViewBinding(OpeningBankNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws when item_opening_name is missing from the row layout or is not a TextView.
    target.itemOpeningName = Utils.findRequiredViewAsType(source, R.id.item_opening_name, "field 'itemOpeningName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningBankNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of repeating.
    this.target = null;

    target.itemOpeningName = null;
  }
}

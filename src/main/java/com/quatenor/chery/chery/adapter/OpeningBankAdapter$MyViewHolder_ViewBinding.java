/*
 * Binds the single name TextView of an OpeningBankAdapter row holder and clears it again on
 * unbind, which is allowed only once.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class OpeningBankAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OpeningBankAdapter.MyViewHolder target;

  @UiThread
  public OpeningBankAdapter$MyViewHolder_ViewBinding(OpeningBankAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_opening_name is absent from the layout or is not a TextView.
    target.itemOpeningName = Utils.findRequiredViewAsType(source, R.id.item_opening_name, "field 'itemOpeningName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningBankAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw.
    this.target = null;

    target.itemOpeningName = null;
  }
}

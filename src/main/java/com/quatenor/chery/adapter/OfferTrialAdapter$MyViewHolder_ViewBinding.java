/*
 * Copies the five row views of an offer-trial list item into the holder's fields when the holder
 * is built, and nulls them again on unbind. It needs the row's root view as its source, and unbind
 * succeeds only once per binding.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class OfferTrialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfferTrialAdapter.MyViewHolder target;

  @UiThread
  public OfferTrialAdapter$MyViewHolder_ViewBinding(OfferTrialAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the source lacks the id or the view is not of the named class, so the
    // layout and the holder fields must change together.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.itemOfferTrialTvName = Utils.findRequiredViewAsType(source, R.id.item_offer_trial_tv_name, "field 'itemOfferTrialTvName'", TextView.class);
    target.itemOfferTrialTvCompany = Utils.findRequiredViewAsType(source, R.id.item_offer_trial_tv_company, "field 'itemOfferTrialTvCompany'", TextView.class);
    target.itemOfferTrialTvPrice = Utils.findRequiredViewAsType(source, R.id.item_offer_trial_tv_price, "field 'itemOfferTrialTvPrice'", TextView.class);
    target.itemOfferTrialLlDelete = Utils.findRequiredViewAsType(source, R.id.item_offer_trial_ll_delete, "field 'itemOfferTrialLlDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferTrialAdapter.MyViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.itemOfferTrialTvName = null;
    target.itemOfferTrialTvCompany = null;
    target.itemOfferTrialTvPrice = null;
    target.itemOfferTrialLlDelete = null;
  }
}

/*
 * Binds the eight views of a bank card row into BankCardAdapter.MyViewHolder and releases them in
 * unbind. Each field is looked up by id under the row view and cast to its declared type, so the
 * layout must hold every id with a matching view class or construction fails. unbind clears the
 * holder reference first and then nulls each field, so a second call throws IllegalStateException.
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
import com.quatenor.chery.view.RoundImageView;

public class BankCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private BankCardAdapter.MyViewHolder target;

    @UiThread
    public BankCardAdapter$MyViewHolder_ViewBinding(BankCardAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The icon is requested as a RoundImageView, so the layout must use that class at this id
        // rather than a plain ImageView.
        target.itemBankCardIvIcon = Utils.findRequiredViewAsType(source, R.id.item_bank_card_iv_icon, "field 'itemBankCardIvIcon'", RoundImageView.class);
        target.itemBankCardTvCompany = Utils.findRequiredViewAsType(source, R.id.item_bank_card_tv_company, "field 'itemBankCardTvCompany'", TextView.class);
        target.itemBankCardTvType = Utils.findRequiredViewAsType(source, R.id.item_bank_card_tv_type, "field 'itemBankCardTvType'", TextView.class);
        target.itemBankCardLlStatus = Utils.findRequiredViewAsType(source, R.id.item_bank_card_ll_status, "field 'itemBankCardLlStatus'", LinearLayout.class);
        target.itemBankCardTvStatus = Utils.findRequiredViewAsType(source, R.id.item_bank_card_tv_status, "field 'itemBankCardTvStatus'", TextView.class);
        // There are two card number views, and BankCardAdapter writes only into num_see, with the
        // last four digits.
        target.itemBankCardTvNumNoSee = Utils.findRequiredViewAsType(source, R.id.item_bank_card_tv_num_no_see, "field 'itemBankCardTvNumNoSee'", TextView.class);
        target.itemBankCardTvNumSee = Utils.findRequiredViewAsType(source, R.id.item_bank_card_tv_num_see, "field 'itemBankCardTvNumSee'", TextView.class);
        // The background image view, which BankCardAdapter fills through Glide with the bank's
        // colour value.
        target.itemBankCardIvBg = Utils.findRequiredViewAsType(source, R.id.item_bank_card_iv_bg, "field 'itemBankCardIvBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBankCardIvIcon = null;
        target.itemBankCardTvCompany = null;
        target.itemBankCardTvType = null;
        target.itemBankCardLlStatus = null;
        target.itemBankCardTvStatus = null;
        target.itemBankCardTvNumNoSee = null;
        target.itemBankCardTvNumSee = null;
        target.itemBankCardIvBg = null;
    }
}

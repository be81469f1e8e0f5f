/*
 * Binds the five views of an address book row into an AddressBookNormalAdapter.MyViewHolder, and
 * clears them again in unbind. The constructor resolves each id under the given row view and casts
 * it to the field's declared type. unbind clears its own holder reference first and then nulls the
 * same five fields, so it can run once per binding and throws on a second call.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class AddressBookNormalAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AddressBookNormalAdapter.MyViewHolder target;

    @UiThread
    public AddressBookNormalAdapter$MyViewHolder_ViewBinding(AddressBookNormalAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given class, so the row
        // layout must contain all five ids with matching view types.
        target.itemAddressBookContentTvName = Utils.findRequiredViewAsType(source, R.id.item_address_book_content_tv_name, "field 'itemAddressBookContentTvName'", TextView.class);
        target.itemAddressBookContentTvPost = Utils.findRequiredViewAsType(source, R.id.item_address_book_content_tv_post, "field 'itemAddressBookContentTvPost'", TextView.class);
        target.itemAddressBookContentTvPostDescription = Utils.findRequiredViewAsType(source, R.id.item_address_book_content_tv_post_description, "field 'itemAddressBookContentTvPostDescription'", TextView.class);
        target.itemAddressBookContentRlCall = Utils.findRequiredViewAsType(source, R.id.item_address_book_content_rl_call, "field 'itemAddressBookContentRlCall'", RelativeLayout.class);
        // The divider line is kept as a plain View, so no cast is done here.
        target.itemAddressBookContentVLine = Utils.findRequiredView(source, R.id.item_address_book_content_v_line, "field 'itemAddressBookContentVLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookNormalAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemAddressBookContentTvName = null;
        target.itemAddressBookContentTvPost = null;
        target.itemAddressBookContentTvPostDescription = null;
        target.itemAddressBookContentRlCall = null;
        target.itemAddressBookContentVLine = null;
    }
}

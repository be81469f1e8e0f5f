/*
 * Sets the activity_order_deal_detail layout on creation and binds it with ButterKnife; the class
 * declares no bound fields or click handlers.
 */
package com.quatenor.chery.ui.manager.home.order;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

public class OrderDealDetail extends PageBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_deal_detail);
        ButterKnife.bind(this);
    }
}

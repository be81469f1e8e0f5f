/*
 * Screen of four tappable layouts that all share one click handler. The handler has a case only
 * for lay1, which opens BirthDayCare through the application context; taps on the other three ids
 * reach the handler without matching a case.
 */
package com.quatenor.chery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.home.task.BirthDayCare;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

public class CustomerCare extends PageBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_care);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.lay1,R.id.lay2,R.id.lay3,R.id.lay4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay1:
                startActivity(new Intent(getApplicationContext(), BirthDayCare.class));
                break;
        }
    }
}

/*
 * Shows four vehicle cost figures, passed in as float intent extras, under a fixed title, dividing
 * each by 100 before display.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

public class NecessaryCost extends PageBaseActivity {
  @BindView(R.id.title_name)               TextView titleName;
  //购置税
  @BindView(R.id.tv_purchaseTax)           TextView tvPurchaseTax;
  //上牌费
  @BindView(R.id.tv_licensingFees)         TextView tvLicensingFees;
  //车船税
  @BindView(R.id.tv_travelTax)             TextView tvTravelTax;
  //交强险
  @BindView(R.id.tv_compulsoryInsurance)   TextView tvCompulsoryInsurance;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_necessary_cost);
    ButterKnife.bind(this);
    titleName.setText("必要花费");
    // Each value is divided by 100 and turned into text by concatenation, so 150000 shows as
    // 1500.0. A missing extra falls back to 0 and shows 0.0.
    tvPurchaseTax.setText(getIntent().getFloatExtra("purchaseTax", 0) / 100 + "");
    tvLicensingFees.setText(getIntent().getFloatExtra("licensingFees", 0) / 100 + "");
    tvTravelTax.setText(getIntent().getFloatExtra("travelTax", 0) / 100 + "");
    tvCompulsoryInsurance.setText(getIntent().getFloatExtra("compulsoryInsurance", 0) / 100 + "");
  }
}

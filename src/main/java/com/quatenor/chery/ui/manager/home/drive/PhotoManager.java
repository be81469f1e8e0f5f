/*
 * Shows a screen with a fixed title and two logo image views, all bound by ButterKnife; it does
 * nothing beyond this setup.
 */
package com.quatenor.chery.ui.manager.home.drive;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

/**
 * 照片留底
 */
public class PhotoManager extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_logo2)
    ImageView ivLogo2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_manager);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        titleName.setText("照片留底");
    }
}

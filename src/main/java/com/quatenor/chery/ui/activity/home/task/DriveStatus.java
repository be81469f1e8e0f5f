/*
 * Shows a drive status screen with a title and four clickable items, all routed to one onClick
 * handler. The handler tells them apart by view id.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

public class DriveStatus extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_status);
        ButterKnife.bind(this);
        titleName.setText("试驾状态");



    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // The request code 1 is what the returned result will carry when
                // ApplyTestDriveActivity finishes and this activity receives it.
                Intent intent = new Intent(getApplicationContext(), ApplyTestDriveActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.tv2:
                break;
            case R.id.tv3:
                break;
            case R.id.tv4:
                break;
        }
    }
}

/*
 * Shows a plain screen with a fixed title, whose body text is the string that startActivity passes
 * under the "url" extra.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

public class EmptyActivity extends PageBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        initView();
    }

    private void initView() {
        TextView emptyTvContent = findViewById(R.id.empty_tv_content);
        TextView titleName = findViewById(R.id.title_name);
        titleName.setText(getString(R.string.qr_empty_title));
        // If the extra is absent, getStringExtra returns null and the body shows no text.
        emptyTvContent.setText(getIntent().getStringExtra("url"));
    }

    /**
     * The extra key must match the "url" key read in initView, or the body stays blank.
     */
    public static void startActivity(Activity activity, String valueof) {
        Intent intent = new Intent(activity, EmptyActivity.class);
        intent.putExtra("url", valueof);
        activity.startActivity(intent);
    }
}

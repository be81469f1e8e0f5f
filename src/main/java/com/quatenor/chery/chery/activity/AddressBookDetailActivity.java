/*
 * Shows one address-book contact from Intent extras and lets the user phone them. startActivity
 * passes a Bundle, and onCreate reads the keys name, post, org, postDescription, address and
 * mobile back, fills each text view through setText, and wires the call button. A tap opens a
 * confirm dialog whose confirm action runs call, which asks for the phone permission on API 23 and
 * later before dialling.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.CallDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

/**
 * 通讯录联系人详情，可拨打电话
 */
public class AddressBookDetailActivity extends PageBaseActivity {

    /**
     * Read once from the extras; it also decides whether the call button is shown.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_detail);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.address_book_detail_title);
        findViewById(R.id.lay_back).setOnClickListener(v -> finish());

        // With no extras an empty Bundle is used, so every getString returns null and every field
        // shows the placeholder text.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        mobile = bundle.getString("mobile");
        setText(R.id.address_book_detail_tv_name, bundle.getString("name"));
        setText(R.id.address_book_detail_tv_post, bundle.getString("post"));
        setText(R.id.address_book_detail_tv_org, bundle.getString("org"));
        setText(R.id.address_book_detail_tv_post_description, bundle.getString("postDescription"));
        setText(R.id.address_book_detail_tv_address, bundle.getString("address"));
        setText(R.id.address_book_detail_tv_mobile, mobile);

        View call = findViewById(R.id.address_book_detail_tv_call);
        // An empty number hides the call button, so initCall never runs with an empty number.
        if (StringUtils.isNull(mobile)) {
            call.setVisibility(View.GONE);
        } else {
            call.setOnClickListener(v -> initCall(mobile));
        }
    }

    //空值显示占位文字
    private void setText(int id, String value) {
        ((TextView) findViewById(id)).setText(StringUtils.isNull(value) ? getString(R.string.address_book_detail_phone_empty) : value);
    }

    /**
     * Only the dialog's confirm button goes on to call; cancel does nothing.
     */
    private void initCall(String phone) {
        new CallDialog(this, phone, getString(R.string.chery_search_cancel), getString(R.string.address_book_call),
                new UpgradeDialogOnClick() {
                    @Override
                    public void sureOnClick(View view) {
                        call(phone);
                    }

                    @Override
                    public void cancelOnClick(View view) {
                    }
                }).show();
    }

    private void call(String phone) {
        // Runtime permissions start at API 23. From there on, the result callback is set first and
        // the request is made next, and a denied result places no call. Older versions dial
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            setRequestPer(granted -> {
                if (granted) {
                    Tools.callPhone(this, phone);
                }
            });
            RequestPermission(new String[]{Manifest.permission.CALL_PHONE});
        } else {
            Tools.callPhone(this, phone);
        }
    }

    /**
     * The caller's Bundle must use the keys read in onCreate; other keys are ignored.
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, AddressBookDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

/*
 * Shows a QR code for the URL given in the launch intent, together with an optional title and
 * company name. initIntent must run before initQrImage, because it stores the URL that the image
 * is built from. The static startActivity puts in the three extras that initIntent reads back.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.util.QrUtil;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class QRCodeActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.code_iv_qr)
    ImageView codeIvQr;
    @BindView(R.id.code_tv_name)
    TextView codeTvName;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        initIntent();
        initQrImage();

    }

    /**
     * A null or empty title or company name keeps the layout's default text.
     */
    private void initIntent() {
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        String companyName = getIntent().getStringExtra("companyName");
        if (!StringUtils.isNull(title)) {
            titleName.setText(title);
        }
        if (!StringUtils.isNull(companyName)) {
            codeTvName.setText(companyName);
        }
    }

    private void initQrImage() {
        // Builds a square bitmap of 160 dp per side, converted to pixels for this screen's
        // density, so the code looks the same size on all screens.
        Bitmap mBitmap = QrUtil.createQRImage(url, Tools.dip2px(this, 160.0F), Tools.dip2px(this, 160.0F));
        codeIvQr.setImageBitmap(mBitmap);
    }

    public static void startActivity(Activity activity, String title, String url, String companyName) {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("companyName", companyName);
        activity.startActivity(intent);
    }
}

/*
 * Full-screen, non-cancelable dialog that draws a QR code for a caller-given string into an
 * ImageView and closes through a OneButtonDialogOnClick. The three-argument constructor keeps the
 * Activity, the string and the callback. onCreate inflates the layout, initView hands the code
 * view to Tools.createQrCode, and initListener wires the close icon.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatenor.chery.R;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

public class QRCodeDialog extends Dialog {
    private OneButtonDialogOnClick oneButtonDialogOnClick;
    private ImageView qrIvCode,qrIvClose;
    private String url;
    /**
     * Holds the Activity passed to the constructor, which is the context Tools.createQrCode
     * receives; it stays null with the short constructors.
     */
    private Context context;

    public QRCodeDialog(Context context) {
        super(context);
    }

    public QRCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public QRCodeDialog(Activity context, String url, OneButtonDialogOnClick oneButtonDialogOnClick){
        super(context, R.style.myPopupWindow);
        this.oneButtonDialogOnClick = oneButtonDialogOnClick;
        this.url = url;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        this.setContentView(R.layout.dialog_qr_code);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initListener();
    }

    private void initView(){
        qrIvCode = (ImageView) this.findViewById(R.id.qr_iv_code);
        qrIvClose = (ImageView) this.findViewById(R.id.qr_iv_close);
        // When StringUtils.isNull flags the string, no code is generated and the image view keeps
        // whatever the layout gives it.
        if (!StringUtils.isNull(url)) Tools.createQrCode(context, qrIvCode, url);

    }

    private void initListener(){
        qrIvClose.setOnClickListener(v -> {
            if (oneButtonDialogOnClick!=null){
                oneButtonDialogOnClick.closeOnClick(v);
                dismiss();
            }
        });
    }
}

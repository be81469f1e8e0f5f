/*
 * Shows an invite page whose link is made by joining the url and qrUrl intent extras, and offers a
 * QR code dialog, a share sheet and a route to the invite record list. The share sheet is a
 * full-screen PopupWindow built on first use and reused afterwards; its three share buttons all
 * pass the same ShareBean to ShareUtil. A WbShareHandler is registered in onCreate.
 * onActivityResult passes every result to it with this activity as the callback, and the three
 * WbShareCallback methods report the outcome as toasts.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.QRCodeDialog;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.Tools;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.supaur.share.lib.entity.ShareBean;
import com.supaur.share.lib.utils.ShareUtil;

public class InviteRegisterActivity extends PageBaseActivity implements WbShareCallback {

    private static final String TAG = "InviteRegisterActivity";
    private WbShareHandler shareHandler;
    private PopupWindow photoPow;


    /**
     * Both come from the starting intent and are only ever used joined as url + qrUrl; an absent
     * extra is null, which Java string concatenation renders as "null".
     */
    private String url,qrUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_register);
        ImmersionBar.with(this).reset().transparentBar().init();
        ButterKnife.bind(this);
        initGetIntent();
        // Set up in onCreate so onActivityResult always finds a non-null handler to forward to.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
    }

    private void initGetIntent() {
        url = getIntent().getStringExtra("url");
        qrUrl = getIntent().getStringExtra("qrUrl");
        Log.d(TAG, "initGetIntent: "+url+qrUrl);
    }

    @OnClick({R.id.invite_register_back, R.id.invite_share,R.id.invite_face,R.id.invite_ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_register_back:
                finish();
                break;
                //分享
            case R.id.invite_share:
                // Built on the first share tap and kept, so later taps reuse the same popup.
                if (photoPow==null){
                    initPopw();
                }
                photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.invite_face:
                initQrCodeDialog();
                break;
            case R.id.invite_ll_record:
                InviteRecordActivity.startActivity(this);
            default:
                break;

        }
    }

    private void initQrCodeDialog() {
        // Gives the dialog the same joined link the share buttons use; the listener passed to it
        // is empty.
        new QRCodeDialog(this, url + qrUrl, view -> {
        }).show();
    }

    public static void startActivity(Activity activity,String str,String url,String qrUrl) {
        Intent intent = new Intent(activity, InviteRegisterActivity.class);
        intent.putExtra("title", str);
        intent.putExtra("url", url);
        intent.putExtra("qrUrl", qrUrl);
        activity.startActivity(intent);
    }


    void initPopw() {
        // Inflated with no parent because it becomes the popup's content view.
        View view = LayoutInflater.from(this).inflate(R.layout.popw_share, null);
        // These listeners read photoPow at click time, by which point it has been assigned below.
        view.findViewById(R.id.lay).setOnClickListener(view1 -> photoPow.dismiss());
        view.findViewById(R.id.pop_share_cancel).setOnClickListener(v -> photoPow.dismiss());
        // All three buttons send the same title, text, joined link and logo image; they differ
        // only in the two integers passed to ShareUtil.startShare.
        view.findViewById(R.id.pop_share_wechat_friend).setOnClickListener(v -> {
            //加入奇瑞新零售，共享卖车新体验
            //奇瑞官方新零售平台。1.车源稳定 2.交易便捷 3.车价优势 4.金融丰富。
            ShareUtil.startShare(this, 2, new ShareBean("加入奇瑞新零售，共享卖车新体验", "奇瑞官方新零售平台。1.车源稳定 2.交易便捷 3.车价优势 4.金融丰富。", url + qrUrl, AppHttpUrl.CHERY_OSS + "/img/logo-share.png"), 1);
        });
        view.findViewById(R.id.pop_share_wechat).setOnClickListener(v -> {
            ShareUtil.startShare(this, 1, new ShareBean("加入奇瑞新零售，共享卖车新体验", "奇瑞官方新零售平台。1.车源稳定 2.交易便捷 3.车价优势 4.金融丰富。", url + qrUrl, AppHttpUrl.CHERY_OSS + "/img/logo-share.png"), 2);
        });
        view.findViewById(R.id.pop_share_sina).setOnClickListener(v -> {
            ShareUtil.startShare(this, 4, new ShareBean("加入奇瑞新零售，共享卖车新体验", "奇瑞官方新零售平台。1.车源稳定 2.交易便捷 3.车价优势 4.金融丰富。", url + qrUrl, AppHttpUrl.CHERY_OSS + "/img/logo-share.png"), 3);
        });

        // Full-screen, so the root layout covers the screen and its click listener dismisses the
        // sheet when tapped outside the buttons.
        photoPow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setAnimationStyle(R.style.pop_share);
        // A background drawable together with outside-touchable and focusable lets outside touches
        // and the back key close the popup.
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code, so the Weibo SDK can finish a share
        // and call one of the callbacks below.
        shareHandler.doResultIntent(data, this);
    }

    @Override
    public void onWbShareSuccess() {
        showToast(this, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showToast(this, "取消分享");
    }

    @Override
    public void onWbShareFail() {
        showToast(this, "分享失败");
    }

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = "奇瑞官方新零售平台。1.车源稳定 2.交易便捷 3.车价优势 4.金融丰富。";
        textObject.title = "加入奇瑞新零售，共享卖车新体验";
        // Uses the same joined link as the other share paths.
        textObject.actionUrl = url + qrUrl;
        return textObject;
    }


    private void sendMultiMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj();

        // The Handler on the main looper expects a Bitmap in msg.obj and only then attaches it and
        // sends the message, so the share waits for the logo image.
        Tools.returnBitMap(AppHttpUrl.CHERY_OSS + "/img/logo-share.png", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                Bitmap o = (Bitmap) msg.obj;

                ImageObject o1 = new ImageObject();
                o1.setImageObject(o);

                weiboMessage.imageObject = o1;

                shareHandler.shareMessage(weiboMessage, false);
            }
        });
    }

}

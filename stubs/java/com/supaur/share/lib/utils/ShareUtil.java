// Stand-in for the supaur share library (com.supaur.share.lib.utils.ShareUtil): shares a link or a
// poster. WeChat (platform 1 moments, 2 friends) is handed on to the WeChat SDK; Weibo (platform 4) to
// the Weibo app as a send intent. The outcome WeChat reports (WXEntryActivity's local broadcast
// WEIXIN_CALLBACK, extra weixin_result) is shown as a toast.
package com.supaur.share.lib.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.supaur.share.lib.entity.ShareBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareUtil {

    public static final int WECHAT_MOMENTS = 1;
    public static final int WECHAT_FRIEND = 2;
    public static final int WEIBO = 4;

    public static final String WEIXIN_CALLBACK = "com.financial360.nicaifu.share.action.WEIXIN_CALLBACK";
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final int THUMB_SIZE = 120;

    private static BroadcastReceiver resultReceiver;

    /**
     * @param platform 1 WeChat moments, 2 WeChat friend, 4 Weibo
     * @param tag      the caller's tag for this share, sent as the request's transaction
     */
    public static void startShare(Activity activity, int platform, ShareBean bean, int tag) {
        if (platform == WEIBO) {
            shareToWeibo(activity, bean);
            return;
        }
        String appId = ManifestUtil.getWeixinKey(activity);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        listenForResult(activity);
        int scene = platform == WECHAT_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean poster = isEmpty(bean.url) && !isEmpty(ShareBean.imageData);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            WXMediaMessage msg;
            if (poster) {
                byte[] bytes = Base64.decode(ShareBean.imageData, Base64.DEFAULT);
                Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                msg = new WXMediaMessage(new WXImageObject(image));
                msg.thumbData = thumb(image);
            } else {
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = bean.url;
                msg = new WXMediaMessage(page);
                msg.title = bean.title;
                msg.description = bean.description;
                msg.thumbData = thumb(download(bean.imageUrl));
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = (poster ? "img" : "webpage") + tag + "_" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            main.post(() -> api.sendReq(req));
        }).start();
    }

    private static void shareToWeibo(Activity activity, ShareBean bean) {
        try {
            activity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "您还未安装微博客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setPackage(WEIBO_PACKAGE);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, bean.title);
        send.putExtra(Intent.EXTRA_TEXT, (bean.description == null ? "" : bean.description) + " " + bean.url);
        activity.startActivity(send);
    }

    /** One receiver at a time tells the user how the last WeChat share ended. */
    private static void listenForResult(Context context) {
        Context app = context.getApplicationContext();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        if (resultReceiver != null) {
            manager.unregisterReceiver(resultReceiver);
        }
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int code = intent.getIntExtra("weixin_result", BaseResp.ErrCode.ERR_COMM);
                String text = code == BaseResp.ErrCode.ERR_OK ? "分享成功"
                        : code == BaseResp.ErrCode.ERR_USER_CANCEL ? "分享取消" : "分享失败";
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                manager.unregisterReceiver(this);
                resultReceiver = null;
            }
        };
        manager.registerReceiver(resultReceiver, new IntentFilter(WEIXIN_CALLBACK));
    }

    private static Bitmap download(String url) {
        if (isEmpty(url)) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** A JPEG thumbnail, THUMB_SIZE wide, as WeChat wants it (under 32 KB). */
    private static byte[] thumb(Bitmap image) {
        if (image == null) {
            return null;
        }
        int height = Math.max(1, THUMB_SIZE * image.getHeight() / Math.max(1, image.getWidth()));
        Bitmap small = Bitmap.createScaledBitmap(image, THUMB_SIZE, height, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

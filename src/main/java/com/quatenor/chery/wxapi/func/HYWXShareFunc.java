package com.quatenor.chery.wxapi.func;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quatenor.chery.util.Tools;
import com.supaur.share.lib.utils.ManifestUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat through its SDK; without the WeChat app installed it says so.
 */
public class HYWXShareFunc {

    public static void shareWX(Activity activity, ShareType type, ShareBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ManifestUtil.getWeixinKey(activity), true);
        if (!api.isWXAppInstalled()) {
            Tools.showToast(activity, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = bean.url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = bean.title;
        msg.description = bean.description;
        Bitmap thumb = bean.bitmap != null ? bean.bitmap : BitmapFactory.decodeResource(activity.getResources(), bean.iconRes);
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createScaledBitmap(thumb, 120, 120 * thumb.getHeight() / Math.max(1, thumb.getWidth()), true)
                    .compress(Bitmap.CompressFormat.JPEG, 80, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}

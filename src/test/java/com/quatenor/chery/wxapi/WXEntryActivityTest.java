package com.quatenor.chery.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.util.MySharedPreference;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.settle(); // lets ButterKnife's click debounce reset before the next test
        runner.stop();
    }

    /** The reply to a SendAuth request as the WeChat app delivers it to the app's WXEntryActivity. */
    private Intent authReply(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = "loginWx";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0x27000D00);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 1);
        return intent;
    }

    @Test
    public void refusedOrCancelledAuthorisationTellsTheUserAndLogsNothingIn() {
        WXEntryActivity entry = runner.start(WXEntryActivity.class, authReply(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("发送取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        entry = runner.start(WXEntryActivity.class, authReply(BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("发送被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertEquals("", MySharedPreference.get("accessToken", ""));
    }
}

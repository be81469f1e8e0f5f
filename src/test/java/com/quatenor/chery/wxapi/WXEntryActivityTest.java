/*
 * Starts WXEntryActivity with WeChat authorisation replies built by runner.wechatReply and checks
 * three cases: a cancelled reply, a denied reply, and a reply whose code is used a second time. In
 * each case the screen shows a toast, finishes, and nothing is stored under accessToken.
 */
package com.quatenor.chery.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.util.MySharedPreference;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void refusedOrCancelledAuthorisationTellsTheUserAndLogsNothingIn() {
        WXEntryActivity entry = runner.start(WXEntryActivity.class, runner.wechatReply("wx-user-1", BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("发送取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        entry = runner.start(WXEntryActivity.class, runner.wechatReply("wx-user-1", BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("发送被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The "" default comes back, so nothing was saved under accessToken.
        assertEquals("", MySharedPreference.get("accessToken", ""));

        // a code WeChat's server refuses (one already used) logs nothing in either
        Intent reply = runner.wechatReply("wx-user-1", BaseResp.ErrCode.ERR_OK);
        // The same reply intent is started twice. The first start uses up the code and its outcome
        // is not checked; the second start is the one that is refused.
        runner.start(WXEntryActivity.class, reply);
        entry = runner.start(WXEntryActivity.class, reply);
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertEquals("", MySharedPreference.get("accessToken", ""));
    }
}

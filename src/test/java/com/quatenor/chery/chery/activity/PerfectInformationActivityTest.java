/*
 * Covers the profile form that opens when the server reports, at login, that the account's profile
 * is incomplete. setUp saves a preference and disables the advert document in the server's store
 * before StartActivity runs, then keeps the MainActivity it leads to for the whole test. The first
 * test uploads an avatar from a generated JPEG, fills the name, gender and city through the picker
 * dialog, and checks both the stored account and the Mine screen. The second test covers name
 * validation and what happens to stored tokens when the access token, and then the refresh token,
 * expire. NATIVE graphics mode lets the Bitmap calls really draw and encode.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.ui.activity.login.LoginActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Completing the profile on the first login of an account that has none yet (13800000004). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfectInformationActivityTest {
    private AppRunner runner;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // followScreen returns the screen the start flow leads to; it is cast and kept so tests
        // can go back to it later.
        main = (MainActivity) runner.followScreen();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Logs in from the Mine tab; the server says the profile is incomplete, so the form opens. */
    private PerfectInformationActivity firstLogin() throws Exception {
        // Tapping the Mine tab while logged out opens LoginActivity, which is cast at the next
        // line.
        main.findViewById(R.id.main_tab_ll_mine).performClick();
        LoginActivity login = (LoginActivity) runner.followScreen();
        ((EditText) login.findViewById(R.id.login_et_num)).setText("13800000004");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("abc12345");
        login.findViewById(R.id.login_rl_btn).performClick();
        // Settling lets the login reply arrive and the form start before followScreen reads it.
        runner.settle();
        return (PerfectInformationActivity) runner.followScreen();
    }

    private void click(View v) {
        v.performClick();
        // Settling after each tap lets dialogs, toasts and requests finish before the next
        // assertion.
        runner.settle();
    }

    /**
     * Collects every view of the given type under root in depth-first order, each parent before
     * its children. Later code picks picker wheels by their index in this order. out is filled in
     * place and returned.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** Taps the avatar and picks a photo from the gallery; the crop app keeps it square. */
    private void pickAvatar(PerfectInformationActivity form) throws Exception {
        click(form.findViewById(R.id.perfect_information_iv_upload));
        File photo = new File(form.getCacheDir(), "gallery.jpg");
        // A 480 × 480 image in one colour is saved as a JPEG at quality 90 in the cache dir, then
        // handed to the runner as the gallery choice.
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        runner.pickPhoto(form, photo);
    }

    @Test
    public void firstLoginCompletesTheProfileAndMineShowsIt() throws Exception {
        PerfectInformationActivity form = firstLogin();
        // Submit stays disabled while the form is still empty.
        assertFalse(form.findViewById(R.id.perfect_information_tv_submit).isEnabled());

        pickAvatar(form);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = runner.server.store().accountByMobile("13800000004");
        String avatar = account.get("avatarUrl").getAsString();
        // The stored avatar URL points at bytes the server received, so the upload happened before
        // any submit.
        assertNotNull(runner.server.store().uploadedBytes(avatar));

        ((EditText) form.findViewById(R.id.perfect_information_et_name)).setText("周九");
        // Choosing woman is later stored on the account as gender "1".
        click(form.findViewById(R.id.perfect_information_tv_woman));
        click(form.findViewById(R.id.perfect_information_rl_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
        // The second wheel found in tree order gets value 1, which yields the province and city
        // the form shows at the next assertion.
        wheels.get(1).setValue(1); // 安徽省 / 芜湖市
        // The confirm control is found by its label and clicked directly; every view whose text
        // matches is clicked.
        for (TextView tv : find(picker.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if ("确定".equals(tv.getText().toString())) {
                tv.performClick();
            }
        }
        assertEquals("安徽省芜湖市", ((TextView) form.findViewById(R.id.perfect_information_tv_address)).getText().toString());
        click(form.findViewById(R.id.perfect_information_tv_submit));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // account was fetched before submitting yet shows the new values, so the store updates
        // that same object in place.
        assertEquals("周九", account.get("displayName").getAsString());
        assertEquals("1", account.get("gender").getAsString());
        assertEquals("340200", account.get("cityCode").getAsString());
        // Submitting leaves the avatar URL as the upload set it.
        assertEquals(avatar, account.get("avatarUrl").getAsString());

        // back on the Mine tab, which login had opened, the new profile shows
        runner.back(main);
        assertEquals("周九", ((TextView) main.findViewById(R.id.person_tv_name)).getText().toString());
    }

    @Test
    public void badNameIsRefusedAndAnExpiredTokenIsRefreshedForTheResendWhileTheRefreshTokenLives() throws Exception {
        PerfectInformationActivity form = firstLogin();
        ((EditText) form.findViewById(R.id.perfect_information_et_name)).setText("周");
        click(form.findViewById(R.id.perfect_information_tv_submit));
        // A one-character name is refused with a toast.
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        // The server keeps the empty name, so the refused name was never saved.
        assertEquals("", runner.server.store().accountByMobile("13800000004").get("displayName").getAsString());

        // HTTP 401: the app swaps its refresh token for new tokens (603) and the form sends again
        String oldToken = MySharedPreference.get("accessToken", "");
        String oldRefresh = MySharedPreference.get("refreshToken", "");
        // Only access tokens expire here, so the refresh token still works for the retry.
        runner.server.store().expireAccessTokens();
        ((EditText) form.findViewById(R.id.perfect_information_et_name)).setText("Zhou Jiu");
        click(form.findViewById(R.id.perfect_information_tv_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Zhou Jiu", runner.server.store().accountByMobile("13800000004").get("displayName").getAsString());
        String newToken = MySharedPreference.get("accessToken", "");
        // Both tokens are replaced in preferences, and the server maps the new access token to
        // account 10004, the account that logged in.
        assertNotEquals(oldToken, newToken);
        assertNotEquals(oldRefresh, MySharedPreference.get("refreshToken", ""));
        assertEquals("10004", runner.server.store().accountIdOfToken(newToken));

        // a refresh token the server no longer knows: the user is told and is logged out
        runner.server.store().expireAccessTokens();
        runner.server.store().expireRefreshTokens();
        // A new form is started directly, outside the login flow, for the case where both tokens
        // have expired.
        form = runner.start(PerfectInformationActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerfectInformationActivity.class));
        ((EditText) form.findViewById(R.id.perfect_information_et_name)).setText("周九");
        click(form.findViewById(R.id.perfect_information_tv_submit));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The stored access token is cleared to empty, and the server keeps the name from the
        // earlier successful submit.
        assertEquals("", MySharedPreference.get("accessToken", ""));
        assertEquals("Zhou Jiu", runner.server.store().accountByMobile("13800000004").get("displayName").getAsString());
    }
}

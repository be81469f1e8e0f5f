/*
 * Tests ID card certification, reached from the Mine tab's certification card through the upgrade
 * screen to the upload screen. A picked front photo is recognised into a name and number, a back
 * photo follows, and submitting after a confirm dialog creates an ID audit. Refusals are checked
 * for a malformed number, a missing back, a name that doesn't match, and a front the server can't
 * read. idAudit searches the store's audit table, so tests can tell whether a submit reached the
 * server.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.DiscernFailDialog;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadIdCardActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // Every test begins from the start screen before its own steps.
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    @After
    public void tearDown() {
        // Settles before stopping, so work queued by a test's last tap has run first.
        runner.settle();
        runner.stop();
    }

    /** A photo as the phone's gallery would hold it. */
    static File photo(String name) throws Exception {
        File f = File.createTempFile(name, ".jpg");
        ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        runner.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The broker opens the certification card of the Mine tab, then the ID card row. */
    private UploadIdCardActivity openIdCard(String mobile) throws Exception {
        MainActivity main = runner.mine(mobile, "abc12345");
        tap(main, R.id.person_ll_certification);
        // The upgrade screen shows identity as uncertified, and the license row is refused until
        // identity is done, so the ID row is the way on.
        Activity upgrade = runner.follow();
        assertEquals("未认证", text(upgrade, R.id.new_upgrade_id_cert));
        tap(upgrade, R.id.new_upgrade_rl_license);
        assertEquals("请先完成身份认证", ShadowToast.getTextOfLatestToast());
        tap(upgrade, R.id.new_upgrade_rl_id);
        return (UploadIdCardActivity) runner.follow();
    }

    /**
     * Returns the first audit for this account with auditType 1, or null. Every audit row needs
     * both fields, since Gson's get returns null for a missing key and the getAs call on it
     * throws.
     */
    private JsonObject idAudit(String accountId) {
        return runner.server.store().table("audits").stream()
                .filter(a -> accountId.equals(a.get("accountId").getAsString()) && a.get("auditType").getAsInt() == 1)
                .findFirst().orElse(null);
    }

    @Test
    public void idCardIsUploadedRecognisedAndSaved() throws Exception {
        UploadIdCardActivity upload = openIdCard("13800000001");

        tap(upload, R.id.upload_picture_front);
        runner.pickPhoto(upload, photo("front"));
        // Recognition of the front fills both fields for this account even though the image is
        // blank.
        assertEquals("张三", text(upload, R.id.upload_et_name));
        assertEquals("340202199001011231", text(upload, R.id.upload_et_num));

        tap(upload, R.id.upload_picture_reverse);
        runner.pickPhoto(upload, photo("back"));
        tap(upload, R.id.upload_tv_btn);
        // Submitting asks for confirmation, and the dialog's sure button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_auth_one_sure).performClick();
        runner.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());

        JsonObject audit = idAudit("10001");
        // The saved audit has status 2, and its idCardFornt object holds the recognised name.
        assertEquals(2, audit.get("status").getAsInt());
        assertEquals("张三", audit.getAsJsonObject("idCardFornt").get("personName").getAsString());
        // A freshly started upgrade screen now reads certified.
        Activity upgrade = runner.start(NewUpgradeStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewUpgradeStoreActivity.class));
        assertEquals("已认证", text(upgrade, R.id.new_upgrade_id_cert));
    }

    @Test
    public void wrongNumberMissingBackAndAnotherPersonsNameAreRefused() throws Exception {
        UploadIdCardActivity upload = openIdCard("13800000001");
        tap(upload, R.id.upload_picture_front);
        runner.pickPhoto(upload, photo("front"));
        EditText num = upload.findViewById(R.id.upload_et_num);

        // Seventeen digits, one short of the recognised number, so the format toast comes before
        // any check on the back.
        num.setText("34020219900101123");
        tap(upload, R.id.upload_tv_btn);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        num.setText("340202199001011231");
        tap(upload, R.id.upload_tv_btn);
        // With a valid number, the missing back is reported as a failed back recognition.
        assertEquals("身份证反面识别失败", ShadowToast.getTextOfLatestToast());

        tap(upload, R.id.upload_picture_reverse);
        runner.pickPhoto(upload, photo("back"));
        ((EditText) upload.findViewById(R.id.upload_et_name)).setText("李四");
        // A changed name with the same number passes the form, but the name-mismatch toast follows
        // confirmation, the screen stays open and no audit is stored.
        tap(upload, R.id.upload_tv_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_auth_one_sure).performClick();
        runner.settle();
        assertEquals("实名认证失败：姓名与身份证号不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
        assertEquals(null, idAudit("10001"));
    }

    @Test
    public void aPictureTheServerCannotReadIsRefusedAndAnotherOneOffered() throws Exception {
        UploadIdCardActivity upload = openIdCard("13800000007"); // no ID card on record for this person
        tap(upload, R.id.upload_picture_front);
        runner.pickPhoto(upload, photo("front"));
        // An unreadable front gets the recognition-failed toast and a DiscernFailDialog.
        assertEquals("识别失败，请上传清晰的证件照片", ShadowToast.getTextOfLatestToast());
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail instanceof DiscernFailDialog && fail.isShowing());
        // The dialog's button opens a popup window to pick again, and the name field stays empty.
        fail.findViewById(R.id.dialog_discern_btn).performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("", text(upload, R.id.upload_et_name));
    }
}

/*
 * Robolectric tests that drive the business-licence upload of broker account 10001 against the
 * in-process server held by `AppRunner`. `setUp` starts the app and stores an approved identity
 * audit, which the licence screen needs as a prerequisite. `openLicense` logs in and walks from
 * the Mine tab through the upgrade screen into `UploadLicenseActivity`. `addShopPhoto` answers the
 * picture selector with a picked photo, and `licenceAudit` reads back the licence audit the server
 * stored. One test follows a licence from upload through pending review, refusal and approval. The
 * other covers the two refusals: a legal name that differs from the identity audit, and a picture
 * the server cannot recognise.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.DiscernFailDialog;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadLicenseActivityTest {
    /**
     * A new runner is created for each test in `setUp` and stopped in `tearDown`, so server
     * records added by one test do not reach the next.
     */
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        // Each test runs the app's launch screen first, before the test logs in through the
        // runner.
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        // Granted up front so the photo flows below can write pictures without meeting a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the broker's real-name certification passed earlier
        runner.server.store().table("audits").add(JsonParser.parseString("{\"accountId\":\"10001\",\"auditType\":1,"
                + "\"status\":2,\"idCardFornt\":{\"personName\":\"张三\",\"personId\":\"340202199001011231\",\"personSex\":\"男\"}}")
                .getAsJsonObject());
    }

    @After
    public void tearDown() {
        // Lets queued work finish before the runner is stopped.
        runner.settle();
        runner.stop();
    }

    /**
     * Settles after the click, so requests and activity starts caused by the tap are done before
     * the caller asserts.
     */
    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        runner.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Starts a fresh upgrade screen so it reads the server's current audit state; it is called
     * again after each review change.
     */
    private Activity upgradeScreen() throws Exception {
        return runner.start(NewUpgradeStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewUpgradeStoreActivity.class));
    }

    /**
     * Needs the identity audit stored in `setUp`. It checks that the identity row reads certified
     * and the licence row does not before opening the licence screen.
     */
    private UploadLicenseActivity openLicense() throws Exception {
        MainActivity main = runner.mine("13800000001", "abc12345");
        tap(main, R.id.person_ll_certification);
        Activity upgrade = runner.follow();
        assertEquals("已认证", text(upgrade, R.id.new_upgrade_id_cert));
        assertEquals("未认证", text(upgrade, R.id.new_upgrade_license_cert));
        tap(upgrade, R.id.new_upgrade_rl_license);
        return (UploadLicenseActivity) runner.follow();
    }

    /** Taps the "+" tile of a photo grid and picks one picture in the picture selector. */
    private void addShopPhoto(UploadLicenseActivity upload, int grid) throws Exception {
        RecyclerView rv = upload.findViewById(grid);
        // The "+" tile is the grid's last child, and the click goes to that tile's first child
        // view.
        View add = ((ViewGroup) rv.getChildAt(rv.getChildCount() - 1)).getChildAt(0);
        add.performClick();
        ShadowActivity sa = shadowOf(upload);
        // The selector start is taken from the activity's shadow so the result can be sent back
        // for it.
        Intent selector = sa.getNextStartedActivityForResult().intent;
        // The same start is also queued at application level; it is popped here so a later
        // `runner.follow` does not land on the selector.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        picked.setPath(UploadIdCardActivityTest.photo("shop").getPath());
        sa.receiveResult(selector, Activity.RESULT_OK, new Intent() // as the picture selector answers
                .putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(picked))));
        runner.settle();
    }

    /**
     * Returns the first audit of account 10001 with `auditType` 2, the licence, as opposed to type
     * 1 seeded in `setUp`. It returns null when there is none, which the second test relies on.
     */
    private JsonObject licenceAudit() {
        return runner.server.store().table("audits").stream()
                .filter(a -> "10001".equals(a.get("accountId").getAsString()) && a.get("auditType").getAsInt() == 2)
                .findFirst().orElse(null);
    }

    @Test
    public void licenceAndShopPhotosAreRecognisedSentForReviewAndTheRefusalIsShown() throws Exception {
        UploadLicenseActivity upload = openLicense();
        tap(upload, R.id.upload_iv_license);
        runner.pickPhoto(upload, UploadIdCardActivityTest.photo("licence"));
        // These three fields are filled from the server's recognition of the licence picture, not
        // typed in.
        assertEquals("91340207MA2N0A1B2C", text(upload, R.id.upload_license_et_register_num));
        assertEquals("张三", text(upload, R.id.upload_license_et_legal_name));
        assertEquals("安徽省芜湖市鸠江区", text(upload, R.id.upload_license_tv_address));
        addShopPhoto(upload, R.id.upload_license_rv_out);
        addShopPhoto(upload, R.id.upload_license_rv_in);
        addShopPhoto(upload, R.id.upload_license_rv_env);
        // The submit button is enabled only after the licence and all three photo grids have been
        // filled.
        assertTrue(upload.findViewById(R.id.license_tv_btn).isEnabled());

        tap(upload, R.id.license_tv_btn);
        // The confirmation dialog's sure button is what actually sends the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_license_sure).performClick();
        runner.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        JsonObject audit = licenceAudit();
        // Status 1 is the state the upgrade screen then shows as pending review, `待审核`.
        assertEquals(1, audit.get("status").getAsInt());
        assertEquals("芜湖张三汽车服务部", audit.getAsJsonObject("businessLicense").get("entNameCh").getAsString());
        JsonObject shop = runner.server.store().find("shopImages", "accountId", "10001");
        // One in-store photo was added, so exactly one URL is stored.
        assertEquals(1, shop.getAsJsonArray("inStoreImageUrl").size());

        Activity upgrade = upgradeScreen();
        assertEquals("待审核", text(upgrade, R.id.new_upgrade_license_cert));
        tap(upgrade, R.id.new_upgrade_rl_license);
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());

        // the back office refuses it: the reason is shown and a new upload offered
        runner.server.reviewCertification("13800000001", 2, 3, "门头照片不清晰");
        upgrade = upgradeScreen();
        assertEquals("审核未通过", text(upgrade, R.id.new_upgrade_license_cert));
        tap(upgrade, R.id.new_upgrade_license_query);
        assertEquals("门头照片不清晰", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_content)).getText().toString());

        // passed on review: the licence row opens the stored licence and shop photos, read only
        runner.server.reviewCertification("13800000001", 2, 2, "");
        upgrade = upgradeScreen();
        assertEquals("已认证", text(upgrade, R.id.new_upgrade_license_cert));
        tap(upgrade, R.id.new_upgrade_rl_license);
        Activity certified = runner.follow();
        assertEquals("芜湖张三汽车服务部", text(certified, R.id.upload_license_et_company));
        // A certified licence hides the submit button, which leaves the stored data read-only.
        assertEquals(View.GONE, certified.findViewById(R.id.license_tv_btn).getVisibility());
        assertEquals(1, ((RecyclerView) certified.findViewById(R.id.upload_license_rv_in)).getAdapter().getItemCount());
    }

    @Test
    public void anotherLegalNameAndAnUnreadableLicenceAreRefused() throws Exception {
        UploadLicenseActivity upload = openLicense();
        tap(upload, R.id.upload_iv_license);
        runner.pickPhoto(upload, UploadIdCardActivityTest.photo("licence"));
        addShopPhoto(upload, R.id.upload_license_rv_out);
        addShopPhoto(upload, R.id.upload_license_rv_in);
        addShopPhoto(upload, R.id.upload_license_rv_env);
        ((EditText) upload.findViewById(R.id.upload_license_et_legal_name)).setText("李四");
        tap(upload, R.id.license_tv_btn);
        assertEquals("法人姓名与身份认证姓名不一致", ShadowToast.getTextOfLatestToast());

        // a new picture that the server has nothing for: refused, and the form can't be sent
        runner.server.store().table("licenseRegistry").removeIf(r -> "13800000001".equals(r.get("mobile").getAsString()));
        ((EditText) upload.findViewById(R.id.upload_license_et_legal_name)).setText("张三");
        tap(upload, R.id.upload_iv_license);
        runner.pickPhoto(upload, UploadIdCardActivityTest.photo("licence"));
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail instanceof DiscernFailDialog && fail.isShowing());
        // Closing the failure dialog leaves the form on screen. Submitting it then only shows a
        // toast, and no licence audit is stored.
        fail.findViewById(R.id.dialog_discern_close).performClick();
        tap(upload, R.id.license_tv_btn);
        assertEquals("营业执照识别失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, licenceAudit());
    }
}

/*
 * Checks the test-drive detail screen against rows in the server store. A waiting drive is
 * cancelled through its confirm dialog. It is then reopened in finishing mode, where finishing is
 * refused and its status stays cancelled. A drive already done shows no bottom button at all.
 * Last, the status menu's first entry starts the application screen for a result.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A waiting drive can be cancelled, and a cancelled drive can't be finished; a finished one offers no cancel. */
@RunWith(RobolectricTestRunner.class)
public class DriveDetailActivityTest {
    private AppRunner runner;
    private Application app;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000008", "xiaoshouguweng");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /**
     * Opens the detail for a drive id and mode, and waits until the status text is filled, which
     * signals that the drive has loaded.
     */
    private DriveDetailActivity open(String id, int from) {
        DriveDetailActivity detail = runner.start(DriveDetailActivity.class,
                new Intent(app, DriveDetailActivity.class).putExtra("id", id).putExtra("from", from));
        TextView status = detail.findViewById(R.id.tv_status);
        runner.settleUntil(() -> status.getText().length() > 0);
        return detail;
    }

    @Test
    public void aCancelledDriveCannotBeFinishedAndAFinishedOneCannotBeCancelled() {
        // Keeps the stored row itself, so the status checks after the cancel read the value the
        // server wrote into it.
        JsonObject waiting = runner.server.store().find("testDrives", "id", "2");
        DriveDetailActivity detail = open("2", 0);
        TextView button = detail.findViewById(R.id.btn_bottom);
        assertEquals("取消试驾", button.getText().toString());
        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's tv_ok confirms the cancel; without it nothing is sent.
        confirm.findViewById(R.id.tv_ok).performClick();
        // A successful cancel finishes the detail screen.
        runner.settleUntil(detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CANCLE_RESERVATION", waiting.get("testDriveStatus").getAsString());

        // A from value of 2 opens the screen to finish the drive, so the bottom button now tries
        // to finish rather than cancel.
        detail = open("2", 2); // opened to finish the drive
        assertEquals("取消预约", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        detail.findViewById(R.id.btn_bottom).performClick();
        // The refusal toast arrives asynchronously, so the test waits for its text.
        runner.settleUntil(() -> "该试驾已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该试驾已取消", ShadowToast.getTextOfLatestToast());
        // The refused finish leaves the stored status as it was.
        assertEquals("CANCLE_RESERVATION", waiting.get("testDriveStatus").getAsString());

        detail = open("1", 0);
        assertEquals("已完成", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // A finished drive hides the bottom button entirely.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_bottom).getVisibility());
        assertEquals("DRIVED", runner.server.store().find("testDrives", "id", "1").get("testDriveStatus").getAsString());

        // the status menu's first entry applies for a drive
        DriveStatus menu = runner.start(DriveStatus.class, new Intent(app, DriveStatus.class));
        menu.findViewById(R.id.tv1).performClick();
        // The menu starts the application screen for a result, so the result queue is read, not
        // the plain started-activity one.
        assertEquals(ApplyTestDriveActivity.class.getName(), shadowOf(menu).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}

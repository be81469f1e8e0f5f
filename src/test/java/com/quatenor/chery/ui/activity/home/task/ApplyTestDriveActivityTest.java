/*
 * Walks a consultant through a test drive against the test server: the application screen with its
 * vehicle, time and route choices, the two document screens, and the drive detail that starts and
 * finishes the drive. The stored drive record is checked after each stage. setUp writes a small
 * PNG that the gallery returns for every document slot, and pick and startedForResult answer the
 * screens the activity starts for a result. The second test checks each refusal along the way and
 * the address handed to the camera.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A consultant applies for a test drive, uploads the customer's documents, starts and finishes the drive. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyTestDriveActivityTest {
    private AppRunner runner;
    private Application app;
    private File picture;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        app = RuntimeEnvironment.getApplication();
        runner.signIn("13800000008", "xiaoshouguweng");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        picture = new File(app.getCacheDir(), "document.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    private JsonObject drive(String id) {
        // Reads a drive from the test server's store by id. The first test waits on status changes
        // read from the returned object, and the second sets a status on it directly to put a
        // vehicle in use.
        return runner.server.store().find("testDrives", "id", id);
    }

    /** What the screen just started for a result (taken off the host's list of started activities too). */
    private Intent startedForResult(Activity activity) {
        // The for-result intent is the one receiveResult must be given back so the caller matches
        // the answer to its request.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Taking the same start off the application's list means the next started-activity check
        // sees what opens after the picker, not the picker itself.
        shadowOf(app).getNextStartedActivity();
        return intent;
    }

    /** The photo slot's popup, then the gallery answers with the picture. */
    private void pick(Activity activity, int slot) {
        runner.settle();
        activity.findViewById(slot).performClick();
        // tv_select in the slot's popup chooses the gallery, which then waits for a result.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select).performClick();
        // The gallery's answer carries the local PNG as a file URI in the result data.
        shadowOf(activity).receiveResult(startedForResult(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private ApplyTestDriveActivity apply() {
        ApplyTestDriveActivity apply = runner.start(ApplyTestDriveActivity.class, new Intent(app, ApplyTestDriveActivity.class)
                .putExtra("id", "C1001").putExtra("name", "刘洋").putExtra("phone", "13911110001"));
        RecyclerView cars = apply.findViewById(R.id.apply_test_drive_rv);
        // The vehicles arrive from the server after start, so the method waits for at least one
        // row.
        runner.settleUntil(() -> cars.getAdapter().getItemCount() > 0);
        return apply;
    }

    @Test
    public void appliedDriveIsConfirmedWithDocumentsStartedAndFinishedOnItsRoute() throws Exception {
        ApplyTestDriveActivity apply = apply();
        RecyclerView cars = apply.findViewById(R.id.apply_test_drive_rv);
        // The server offers three vehicles; row 1 is the one stored below as testVehicleId 2.
        assertEquals(3, cars.getAdapter().getItemCount());
        AppRunner.tapRow(cars, 1, R.id.item_ll_drive_car);
        assertEquals("皖B·S7002 远航 S7 2.0T 旗舰版", ((TextView) apply.findViewById(R.id.apply_test_drive_tv_car)).getText().toString());
        apply.findViewById(R.id.apply_test_drive_ll_time).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
        apply.findViewById(R.id.apply_test_drive_ll_route).performClick();
        Intent pickRoute = startedForResult(apply);
        // The route picker is started from the exact intent the application screen asked for, and
        // its result code and data are passed back through receiveResult.
        DriveRoutes routes = runner.start(DriveRoutes.class, pickRoute);
        RecyclerView routeList = routes.findViewById(R.id.rv);
        assertEquals(2, routeList.getAdapter().getItemCount());
        AppRunner.tapRow(routeList, 1, R.id.lay);
        assertTrue(routes.isFinishing());
        shadowOf(apply).receiveResult(pickRoute, shadowOf(routes).getResultCode(), shadowOf(routes).getResultIntent());
        // The route line shows the dealer and the chosen route's end point, joined by a dash.
        assertEquals("芜湖鸠江授权店 - 方特欢乐世界", ((TextView) apply.findViewById(R.id.apply_test_drive_tv_route)).getText().toString());

        apply.findViewById(R.id.apply_test_drive_tv_submit).performClick();
        runner.settle();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // A successful application opens the first document screen with the new drive's id as its
        // id extra.
        TakePhoto photos = (TakePhoto) runner.follow();
        String id = photos.getIntent().getStringExtra("id");
        JsonObject d = drive(id);
        // A new application is stored as WAIT_CHECK and only moves to WAIT_DRIVE after both
        // document screens are done.
        assertEquals("WAIT_CHECK", d.get("testDriveStatus").getAsString());
        assertEquals("C1001", d.get("clientId").getAsString());
        assertEquals("2", d.get("testVehicleId").getAsString());
        assertEquals("方特欢乐世界", d.get("reservationRouteEnd").getAsString());

        // Two slots are filled on the first document screen and one on the second, matching the
        // three photo URLs checked below.
        pick(photos, R.id.rel);
        pick(photos, R.id.rel3);
        runner.settle();
        photos.findViewById(R.id.tv_ok).performClick();
        TakePhotoTwo guarantee = (TakePhotoTwo) runner.follow();
        pick(guarantee, R.id.rel2);
        runner.settle();
        guarantee.findViewById(R.id.tv_ok).performClick();
        // The status changes asynchronously after the last upload, so the test waits on the stored
        // record itself.
        runner.settleUntil(() -> "WAIT_DRIVE".equals(d.get("testDriveStatus").getAsString()));
        DriveDetailActivity detail = (DriveDetailActivity) runner.follow();
        TextView status = detail.findViewById(R.id.tv_status);
        runner.settleUntil(() -> status.getText().length() > 0);
        assertEquals("WAIT_DRIVE", d.get("testDriveStatus").getAsString());
        for (String photo : new String[]{"idCardUrl", "driverLicenseUrl", "guaranteeUrl"}) {
            // Each stored URL must name bytes the server actually received; the field name serves
            // as the failure message.
            assertNotNull(photo, runner.server.store().uploadedBytes(d.get(photo).getAsString()));
        }
        assertEquals("待试驾", status.getText().toString());
        assertEquals("终止地点:方特欢乐世界", ((TextView) detail.findViewById(R.id.tv_place_end)).getText().toString());
        // the reserved route's three points, drawn as two legs
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(detail.aMap, "polylines")).size());

        TextView button = detail.findViewById(R.id.btn_bottom);
        // Each tap on the bottom button moves the drive on one stage, and the status text and the
        // button label change with it.
        button.performClick();
        runner.settleUntil(() -> status.getText().toString().equals("试驾中"));
        assertEquals("DRIVING", d.get("testDriveStatus").getAsString());
        assertEquals("试驾中", status.getText().toString());
        assertEquals("完成试驾", button.getText().toString());
        button.performClick();
        runner.settleUntil(() -> status.getText().toString().equals("已完成"));
        assertEquals("DRIVED", d.get("testDriveStatus").getAsString());
        // Finishing the drive records the reserved route as the route driven.
        assertEquals(d.get("testDriveReservationRoute").getAsString(), d.get("testDriveRoute").getAsString());
        assertEquals("已完成", status.getText().toString());
        assertEquals("确定", button.getText().toString());
    }

    /** The application's own checks, a vehicle on a drive can't be taken, and documents are asked for. */
    @Test
    public void missingChoicesAndDocumentsAreAskedForAndAVehicleInUseCannotBeTaken() throws Exception {
        drive("2").addProperty("testDriveStatus", "DRIVING"); // 皖B·S5001 is out on a drive
        ApplyTestDriveActivity apply = apply();
        RecyclerView cars = apply.findViewById(R.id.apply_test_drive_rv);
        // With nothing chosen, submit is refused on the vehicle, then the time, then the route,
        // with one toast for each missing choice.
        apply.findViewById(R.id.apply_test_drive_tv_submit).performClick();
        assertEquals("请选择试驾车辆", ShadowToast.getTextOfLatestToast());
        // Tapping the in-use row changes nothing, because the row's click area is disabled.
        AppRunner.tapRow(cars, 0, R.id.item_tv_status);
        View inUse = cars.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("使用中", ((TextView) inUse.findViewById(R.id.item_tv_status)).getText().toString());
        assertFalse(inUse.findViewById(R.id.item_ll_drive_car).isEnabled());
        AppRunner.tapRow(cars, 2, R.id.item_ll_drive_car);
        apply.findViewById(R.id.apply_test_drive_tv_submit).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.apply_test_drive_ll_time).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
        apply.findViewById(R.id.apply_test_drive_tv_submit).performClick();
        assertEquals("请选择试驾路线", ShadowToast.getTextOfLatestToast());
        // No refused submit stored a drive; the table still holds only its two rows.
        assertEquals(2, runner.server.store().table("testDrives").size());

        // The document screen is opened directly for drive 2, without going through an
        // application.
        TakePhoto photos = runner.start(TakePhoto.class, new Intent(app, TakePhoto.class).putExtra("id", "2"));
        runner.settle(); // the camera is handed a content address to write the picture to
        // With external storage mounted, choosing to take a photo hands the camera an output URI.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photos.findViewById(R.id.rel).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take).performClick();
        runner.settle();
        assertEquals("content", startedForResult(photos).<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getScheme());
        runner.settle();
        // No camera result is ever delivered, so the slot stays empty and the first document check
        // refuses.
        photos.findViewById(R.id.tv_ok).performClick();
        assertEquals("请上传驾驶证", ShadowToast.getTextOfLatestToast());
        runner.settle();
        // Filling rel clears the first prompt, so the next tap on ok asks for the other document.
        pick(photos, R.id.rel);
        runner.settle();
        photos.findViewById(R.id.tv_ok).performClick();
        assertEquals("请上传身份证", ShadowToast.getTextOfLatestToast());
        // A refused document check leaves the screen open with nothing started.
        assertNull(shadowOf(photos).getNextStartedActivity());
        assertFalse(photos.isFinishing());
    }
}

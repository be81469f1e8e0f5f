/*
 * Checks the consultant's test-drive list. The list first loads both seeded drives. It then
 * narrows by the status popup and by a reservation start date set in the filter panel, and a
 * tapped row starts the detail screen with its id. A second test filters through the status cells
 * inside the panel instead of the popup. Each step waits until the adapter's list reaches the
 * expected size before comparing it.
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.DriveRecordBean;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consultant's test drives, filtered by status and by reservation date; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class DriveListActivityTest {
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
     * Opens the status popup from fl_zonghe and taps the row at the given position on its con_item
     * view.
     */
    private void pickStatus(DriveListActivity list, int position) {
        list.findViewById(R.id.fl_zonghe).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        AppRunner.tapRow(pop.getContentView().findViewById(R.id.recycler_view), position, R.id.con_item);
    }

    /**
     * Joins each row as "name status;" so a whole list is compared in one assertion; an empty list
     * gives an empty string.
     */
    private String names(List<DriveRecordBean> rows) {
        StringBuilder sb = new StringBuilder();
        for (DriveRecordBean row : rows) {
            sb.append(row.getName()).append(' ').append(row.getTestDriveStatus()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void statusAndReservationDateFilterTheDrivesAndARowOpensItsDetail() {
        DriveListActivity list = runner.start(DriveListActivity.class, new Intent(app, DriveListActivity.class).putExtra("from", 1));
        RecyclerView rows = list.findViewById(R.id.rv);
        // Waits for the first load, since the list starts empty.
        runner.settleUntil(() -> list.adapter.getList().size() > 0);
        assertEquals("赵磊 WAIT_DRIVE;陈静 DRIVED;", names(list.adapter.getList()));

        pickStatus(list, 3); // 已完成
        runner.settleUntil(() -> list.adapter.getList().size() == 1);
        assertEquals("陈静 DRIVED;", names(list.adapter.getList()));

        // Status is reset to the first entry so that only the date filter narrows the next result.
        pickStatus(list, 0); // 综合
        runner.settle();
        list.findViewById(R.id.fl_filtrate).performClick();
        runner.settle();
        // Opens the start-date picker, and its yes button accepts the date it offers.
        list.findViewById(R.id.ll_appointment_time_start).performClick(); // from today
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.yes).performClick();
        runner.settle();
        // Committing applies the panel's conditions and hides the panel, as checked below.
        list.findViewById(R.id.btn_commit_condition).performClick();
        runner.settleUntil(() -> list.adapter.getList().size() == 1);
        assertEquals("赵磊 WAIT_DRIVE;", names(list.adapter.getList()));
        assertEquals(View.GONE, list.findViewById(R.id.rl_condition_view).getVisibility());

        // Only one row is left after the date filter, so position 0 is the waiting drive.
        AppRunner.tapRow(rows, 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DriveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        // The row opens its detail with from 0, even though the list itself was opened with from
        // 1.
        assertEquals(0, detail.getIntExtra("from", -1));
    }

    /** A status cell picked in the filter panel filters the drives once the panel is committed. */
    @Test
    public void statusCellOfThePanelFiltersTheDrives() {
        DriveListActivity list = runner.start(DriveListActivity.class, new Intent(app, DriveListActivity.class).putExtra("from", 1));
        runner.settleUntil(() -> list.adapter.getList().size() > 0);
        list.findViewById(R.id.fl_filtrate).performClick();
        // In the panel the finished status is cell 2, while in the popup it is row 3.
        AppRunner.tapRow(list.findViewById(R.id.driver_state_recycler), 2, R.id.cl_contains); // 已完成
        runner.settle();
        list.findViewById(R.id.btn_commit_condition).performClick();
        // The panel's pick takes effect only on commit, so the wait comes after the commit button.
        runner.settleUntil(() -> list.adapter.getList().size() == 1);
        assertEquals("陈静 DRIVED;", names(list.adapter.getList()));
    }
}

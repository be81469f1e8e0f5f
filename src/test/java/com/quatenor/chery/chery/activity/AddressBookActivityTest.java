/*
 * Drives the address-book screen under Robolectric, opening it by tapping the first Home tile and
 * then clicking tabs, the city row and list rows as a user would. Each test signs in through an
 * AppRunner. The list's adapter changes from a flat one to a grouped one when the tab changes, so
 * each test reads the adapter again after switching. Cities are chosen in a dialog fragment tagged
 * CityPicker, which pickCities finds and drives. The last test recreates the activity while that
 * picker is open and checks that it comes back with a count of zero on its confirm button.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.AddressBookNormalAdapter;
import com.quatenor.chery.chery.adapter.GroupedListAdapter;
import com.quatenor.chery.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressBookActivityTest {
    /**
     * Created anew before each test and stopped after it, and every helper here goes through it.
     */
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Logs in, goes back to the Home tab and taps the address-book tile. */
    private AddressBookActivity openFromHome(String mobile) throws Exception {
        MainActivity main = runner.mine(mobile, "abc12345");
        main.findViewById(R.id.main_tab_ll_home).performClick();
        runner.settle();
        RecyclerView tiles = main.findViewById(R.id.recyclerView);
        // This relies on the address book being the first tile: if tapping it starts any other
        // activity, the cast throws ClassCastException.
        return (AddressBookActivity) runner.tap(tiles.getChildAt(0));
    }

    /**
     * The list is laid out first because findViewHolderForAdapterPosition only returns holders
     * that are bound. A position with no laid-out view gives null, and reading itemView then
     * throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        AppRunner.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose whole text equals
     * the given string, or null. A view is checked before its children, and children are visited
     * in index order.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Ticks the city in the open multi-city picker, scrolling its list as a user would, and confirms. */
    void pickCities(Activity screen, String... cities) {
        DialogFragment picker = (DialogFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag("CityPicker");
        View root = picker.getDialog().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.cp_city_recyclerview);
        for (String city : cities) {
            TextView found = null;
            // Scrolls one position at a time and lays the list out at a fixed 1080 by 800 after
            // each scroll, because a RecyclerView only creates views for its visible window. The
            // loop stops at the first match or once every position has been tried.
            for (int i = 0; i < list.getAdapter().getItemCount() && found == null; i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 800);
                found = findText(list, city);
            }
            ((View) found.getParent()).performClick();
        }
        // Confirms once, after every city has been ticked, then settles so the screen's update is
        // done before the caller asserts.
        root.findViewById(R.id.cp_confirm).performClick();
        runner.settle();
    }

    @Test
    public void theHomeTileShowsTheOrganisationByCityAndCallsAContact() throws Exception {
        AddressBookActivity book = openFromHome("13800000005"); // OEM staff: every tab
        RecyclerView list = book.findViewById(R.id.address_book_rv);
        AddressBookNormalAdapter oem = (AddressBookNormalAdapter) list.getAdapter();
        assertEquals(2, oem.getItemCount());
        assertEquals("刘主管", text(row(list, 1), R.id.item_address_book_content_tv_name));

        // Switching to the city tab replaces the list's adapter, so the grouped adapter is read
        // from the list again here rather than reusing the earlier reference.
        book.findViewById(R.id.address_book_tv_urban).performClick();
        runner.settle();
        GroupedListAdapter groups = (GroupedListAdapter) list.getAdapter();
        assertEquals(2, groups.getItemCount());
        assertEquals("芜湖城市运营中心", text(row(list, 0), R.id.item_address_book_header_tv_name));
        assertEquals(View.VISIBLE, book.findViewById(R.id.address_book_ll_city).getVisibility());

        book.findViewById(R.id.address_book_ll_city).performClick();
        runner.settle();
        pickCities(book, "合肥市");
        assertEquals("合肥市", ((TextView) book.findViewById(R.id.address_book_tv_city)).getText().toString());
        // With one city picked, the grouped list holds a single header row. Clicking that header
        // adds its one contact, which gives the two items asserted next.
        assertEquals(1, groups.getItemCount());
        row(list, 0).performClick(); // opens the group
        assertEquals(2, groups.getItemCount());
        assertEquals("赵刚", text(row(list, 1), R.id.item_address_book_content_tv_name));

        Activity detail = runner.tap(row(list, 1));
        assertEquals(AddressBookDetailActivity.class, detail.getClass());
        assertEquals("合肥城市运营中心", text(detail.getWindow().getDecorView(), R.id.address_book_detail_tv_org));
        assertEquals("安徽省合肥市政务区潜山路1号、安徽省合肥市包河区徽州大道9号",
                text(detail.getWindow().getDecorView(), R.id.address_book_detail_tv_address));
        // The call permission is granted before the tap, so OK in the confirm dialog leads
        // straight to an ACTION_CALL intent. The search test shows that without the grant a
        // permission request is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.address_book_detail_tv_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13700000031", ((TextView) call.findViewById(R.id.dialog_tv_content)).getText().toString());
        call.findViewById(R.id.dialog_tv_ok).performClick();
        // getNextStartedActivity returns the intent Robolectric recorded. Its tel: number must
        // match the number the dialog showed.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13700000031", dial.getDataString());
    }

    @Test
    public void theAddressBookTabShowsItsListAgainAfterAnEmptyCityTab() throws Exception {
        AddressBookActivity book = openFromHome("13800000005");
        book.findViewById(R.id.address_book_tv_urban).performClick();
        runner.settle();
        book.findViewById(R.id.address_book_ll_city).performClick();
        runner.settle();
        pickCities(book, "北京市"); // no city centre there
        assertEquals(View.VISIBLE, book.findViewById(R.id.address_book_rl_empty).getVisibility());
        // Switching back to the first tab after the empty city result must hide the empty view and
        // show the sticky list layout again.
        book.findViewById(R.id.address_book_tv_chery).performClick();
        runner.settle();
        assertEquals(View.VISIBLE, book.findViewById(R.id.address_book_sticky_layout).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.address_book_rl_empty).getVisibility());
    }

    @Test
    public void theCityPickerComesBackWhenTheScreenIsRecreated() throws Exception {
        AddressBookActivity book = openFromHome("13800000005");
        // Builds a second instance from the same intent so that the test holds an
        // ActivityController, which is what can call recreate().
        ActivityController<AddressBookActivity> turned = Robolectric.buildActivity(AddressBookActivity.class, book.getIntent()).setup();
        runner.settle();
        turned.get().findViewById(R.id.address_book_tv_urban).performClick();
        runner.settle();
        turned.get().findViewById(R.id.address_book_ll_city).performClick();
        runner.settle();
        turned.recreate(); // the phone turns with the picker open
        runner.settle();
        // After recreate, turned.get() is the new activity. Finding the picker under the same tag
        // in the new activity's fragment manager shows that it was restored, because the test does
        // not open it again.
        DialogFragment picker = (DialogFragment) turned.get().getSupportFragmentManager().findFragmentByTag("CityPicker");
        TextView confirm = picker.getDialog().findViewById(R.id.cp_confirm);
        // The confirm label is formatted with a count, and 0 means the restored picker has no city
        // ticked.
        assertEquals(turned.get().getString(R.string.cp_many_conform, 0), confirm.getText().toString());
    }
}

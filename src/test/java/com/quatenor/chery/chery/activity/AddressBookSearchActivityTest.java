/*
 * Checks keyword search in the address book, and the narrower view a broker gets along with its
 * call flow. Tests sign in through AppRunner, open the address book from the first Home tile and,
 * for search, tap its right-hand title button. search submits a keyword by setting the box's text
 * and firing the IME search action on it. The second test checks that a call starts nothing when
 * the user cancels, and nothing when the permission result is a denial.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.GroupedListAdapter;
import com.quatenor.chery.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressBookSearchActivityTest {
    /**
     * Created before each test and stopped after it.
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

    private AddressBookActivity openFromHome(String mobile) throws Exception {
        MainActivity main = runner.mine(mobile, "abc12345");
        main.findViewById(R.id.main_tab_ll_home).performClick();
        runner.settle();
        RecyclerView tiles = main.findViewById(R.id.recyclerView);
        return (AddressBookActivity) runner.tap(tiles.getChildAt(0));
    }

    /**
     * Fires the search editor action directly, then settles so the new results are in the adapter
     * before the caller counts them.
     */
    private void search(AddressBookSearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.address_book_search_et_car);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        runner.settle();
    }

    private static View row(RecyclerView list, int position) {
        AppRunner.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_address_book_content_tv_name)).getText().toString();
    }

    @Test
    public void aKeywordFindsTheContactsThatMatchAndNoneShowsTheEmptyPage() throws Exception {
        AddressBookActivity book = openFromHome("13800000005");
        AddressBookSearchActivity search = (AddressBookSearchActivity) runner.tap(book.findViewById(R.id.lay_right));
        RecyclerView list = search.findViewById(R.id.address_book_rv);
        // Before any keyword is entered, the flat list holds two entries for this account.
        assertEquals(2, list.getAdapter().getItemCount());

        search(search, "刘");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("刘主管", name(row(list, 0)));

        search(search, "无此人");
        assertEquals(View.VISIBLE, search.findViewById(R.id.address_book_detail_rl_empty).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.address_book_sticky_layout).getVisibility());
        assertEquals("没有找到相关内容", ((TextView) search.findViewById(R.id.address_book_detail_tv_empty)).getText().toString());

        search.findViewById(R.id.address_book_tv_urban).performClick(); // grouped by organisation, same keyword
        runner.settle();
        // The grouped tab still shows the empty page because the keyword with no match carries
        // over into it. Only the next search brings the list back.
        assertEquals(View.VISIBLE, search.findViewById(R.id.address_book_detail_rl_empty).getVisibility());
        search(search, "赵");
        GroupedListAdapter groups = (GroupedListAdapter) list.getAdapter();
        assertEquals(View.VISIBLE, search.findViewById(R.id.address_book_sticky_layout).getVisibility());
        // A single item means only the matching group's header row is present.
        assertEquals(1, groups.getItemCount());
        assertEquals("合肥城市运营中心", ((TextView) row(list, 0).findViewById(R.id.item_address_book_header_tv_name)).getText().toString());
    }

    @Test
    public void aBrokerSeesTheCityOperatorsOnlyAndACallNeedsTheUsersYesAndThePermission() throws Exception {
        AddressBookActivity book = openFromHome("13800000001"); // broker: brand 1
        // For this account the tab bar is gone and the list starts on the grouped adapter, so the
        // cast here would fail on the flat one.
        assertEquals(View.GONE, book.findViewById(R.id.address_book_ll_tab).getVisibility());
        RecyclerView list = book.findViewById(R.id.address_book_rv);
        GroupedListAdapter groups = (GroupedListAdapter) list.getAdapter();
        assertEquals(2, groups.getItemCount()); // the two city operators, in two cities
        // Clicking the first header expands it, which puts its first contact at position 1.
        row(list, 0).performClick();
        assertEquals("李四", name(row(list, 1)));

        Application app = RuntimeEnvironment.getApplication();
        // First tap on call: pressing the dialog's exit button must start nothing.
        row(list, 1).findViewById(R.id.item_address_book_content_rl_call).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.dialog_tv_exit).performClick();
        runner.settle();
        assertNull(shadowOf(book).getNextStartedActivity());

        // Second tap, confirmed this time. CALL_PHONE is not granted, so the intent started is the
        // system's permission request, not a call.
        row(list, 1).findViewById(R.id.item_address_book_content_rl_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_ok).performClick();
        Intent ask = shadowOf(book).getNextStartedActivity(); // the system asks for the phone permission
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // Passing a denied result to the activity by hand must still start no call intent.
        book.onRequestPermissionsResult(com.quatenor.chery.ui.base.activity.PageBaseActivity.REQUEST_CODE_PERMISSION,
                new String[]{android.Manifest.permission.CALL_PHONE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(book).getNextStartedActivity());
    }
}

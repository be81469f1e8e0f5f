/*
 * Tests the car-model search screen opened from the Home search bar. It covers keyword results and
 * opening one as a web detail page, the commission a signed-in partner sees on each row, and
 * paging by pulling up at the end of the list. openSearch sets the guide flag and disables the
 * advert document before starting StartActivity, and it needs the activity followed from there to
 * be MainActivity. Searches submit through the IME action. Fixed clock advances between steps let
 * each refresh close before the next begins.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.activity.StartActivity;
import com.quatenor.chery.util.MySharedPreference;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CherySearchActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private CherySearchActivity openSearch() throws Exception {
        // The cast to MainActivity below needs this launch path, so both settings are made before
        // StartActivity starts.
        MySharedPreference.save("guide_tag", "guide_tag");
        runner.server.store().doc("advert").getAsJsonObject().addProperty("enabled", false);
        runner.start(StartActivity.class, new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        MainActivity main = (MainActivity) runner.follow();
        return (CherySearchActivity) runner.tap(main.findViewById(R.id.home_ll_search));
    }

    private void search(CherySearchActivity search, String word) {
        runner.advance(Duration.ofSeconds(3)); // the last refresh has closed
        EditText box = search.findViewById(R.id.search_et_car);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three seconds let the request and refresh finish before the caller reads the adapter.
        runner.advance(Duration.ofSeconds(3));
    }

    /**
     * Scrolls the position into view first, because findViewByPosition returns null for an item
     * that has no laid-out view.
     */
    private String name(RecyclerView list, int i) {
        list.scrollToPosition(i);
        runner.advance(Duration.ofMillis(500));
        return ((TextView) list.getLayoutManager().findViewByPosition(i).findViewById(R.id.chery_item_tv_info)).getText().toString();
    }

    @Test
    public void searchingByNameShowsTheMatchingModelsAndOpensOne() throws Exception {
        CherySearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.search_rv_car);
        assertEquals(5, list.getAdapter().getItemCount()); // the first load asks with no name

        search(search, "远航 S5");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("远航 S5 1.6T 豪华版", name(list, 1));
        Activity detail = runner.tap(list.getLayoutManager().findViewByPosition(1)); // shown by name()
        assertEquals(X5HybridActivity.class, detail.getClass());
        // The detail URL is the server's base URL plus the model id, and the second result here is
        // model 102.
        assertEquals(runner.server.baseUrl() + "/h5/detail/102", detail.getIntent().getStringExtra("url"));

        search(search, "没有这款车");
        // A search with no match still leaves one item: a placeholder row whose second child holds
        // the empty message, so the count is 1, not 0.
        assertEquals(1, list.getAdapter().getItemCount());
        View empty = list.getLayoutManager().findViewByPosition(0);
        assertEquals("没有找到相关内容", ((TextView) ((android.view.ViewGroup) empty).getChildAt(1)).getText().toString());
    }

    @Test
    public void aSignedInPartnerSeesEachCommissionBeforeItsUnit() throws Exception {
        MainActivity main = runner.mine("13800000001", "abc12345");
        CherySearchActivity search = (CherySearchActivity) runner.tap(main.findViewById(R.id.home_ll_search));
        runner.advance(Duration.ofSeconds(3));
        View first = ((RecyclerView) search.findViewById(R.id.search_rv_car)).getLayoutManager().findViewByPosition(0);
        // Signed in as a partner, the first row's commission field shows the amount with two
        // decimals and the unit after it.
        assertEquals("800.00元", ((TextView) first.findViewById(R.id.chery_item_tv_get)).getText().toString());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageUntilAllAreShown() throws Exception {
        // Adds 11 copies of model 104 with ids "20" up to "210" and names numbered 0 to 10. The
        // keyword then matches 13 models, so two already matched, which is more than one page of
        // 10.
        for (int i = 0; i < 11; i++) {
            JsonObject m = runner.server.store().find("models", "id", "104").deepCopy();
            m.addProperty("id", "2" + i);
            m.addProperty("name", "启明 E3 试驾版 " + i);
            runner.server.store().table("models").add(m);
        }
        CherySearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.search_rv_car);
        search(search, "启明");
        // The first page stops at 10. One pull-up loads the other 3, and the name numbered 10 ends
        // up at position 12.
        assertEquals(10, list.getAdapter().getItemCount());
        pullUpAtTheEnd(search);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("启明 E3 试驾版 10", name(list, 12));
        pullUpAtTheEnd(search); // all 13 are shown: nothing more is asked for
        assertEquals(13, list.getAdapter().getItemCount());
    }

    private void pullUpAtTheEnd(CherySearchActivity search) {
        RecyclerView list = search.findViewById(R.id.search_rv_car);
        // Scrolls down in large steps, at most ten times, until the list cannot scroll further, so
        // the drag below starts with the list at its end.
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 10000);
            runner.advance(Duration.ofMillis(500));
        }
        // A negative offset drags upward on the refresh layout. Two seconds then let the next page
        // load.
        drag(search.findViewById(R.id.search_srl), -600);
        runner.advance(Duration.ofSeconds(2));
    }

    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts at the centre of the view and moves by dy in ten equal steps 10 ms apart, then
        // lifts at the full offset. For dy of -600, each step is 60 px up.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}

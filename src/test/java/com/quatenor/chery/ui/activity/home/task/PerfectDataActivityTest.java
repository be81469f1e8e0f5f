/*
 * Opens PerfectDataActivity for the signed-in consultant. It checks that only the reception whose
 * customer profile is incomplete is listed, and that tapping it starts ReceptionLogActivity with
 * the reception id as "leadExhibitionId".
 */
package com.quatenor.chery.ui.activity.home.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.ui.activity.ReceptionLogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PerfectDataActivityTest {
    private AppRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
        runner.signIn("13800000008", "xiaoshouguweng");
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    /** Receptions whose customer profile is incomplete are listed; a row opens its reception log. */
    @Test
    public void incompleteReceptionsOpenTheirLog() {
        PerfectDataActivity a = runner.start(PerfectDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), PerfectDataActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_perfect_data);
        assertEquals(1, rv.getAdapter().getItemCount()); // R1002; R1001's customer is complete
        // The list must be laid out before a view holder can be fetched.
        AppRunner.layOut(rv);
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("看了远航 S7 的内饰", ((TextView) item.findViewById(R.id.tv_perfect_remark)).getText().toString());

        // The listener sits on ll_perfect_item, not on the item root.
        item.findViewById(R.id.ll_perfect_item).performClick();
        // Starting an activity only records the intent, which is read back here.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceptionLogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1002", next.getStringExtra("leadExhibitionId"));
    }
}

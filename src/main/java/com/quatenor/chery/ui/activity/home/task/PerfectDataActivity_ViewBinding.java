/*
 * Binds the five views of the data list screen into PerfectDataActivity's fields, and nulls the
 * same five in unbind. No listeners are set, so unbind only clears fields. It is meant to run
 * once; a second call throws because target is already null.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class PerfectDataActivity_ViewBinding implements Unbinder {
	private PerfectDataActivity target;

	@UiThread
	public PerfectDataActivity_ViewBinding(PerfectDataActivity target) {
		// Searches from the decor view, so the activity's layout must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PerfectDataActivity_ViewBinding(PerfectDataActivity target, View source) {
		this.target = target;

		target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
		target.rvPerfectData = Utils.findRequiredViewAsType(source, R.id.rv_perfect_data, "field 'rvPerfectData'", RecyclerView.class);
		target.srPerfectData = Utils.findRequiredViewAsType(source, R.id.sr_perfect_data, "field 'srPerfectData'", SwipeRefreshLayout.class);
		target.perfectListRlEmpty = Utils.findRequiredViewAsType(source, R.id.perfect_list_rl_empty, "field 'perfectListRlEmpty'", RelativeLayout.class);
		target.perfectDataLl = Utils.findRequiredViewAsType(source, R.id.perfect_data_ll, "field 'perfectDataLl'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is read and then nulled before the fields are cleared, so a repeated unbind fails
		// at the null check instead of clearing twice.
		PerfectDataActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleName = null;
		target.rvPerfectData = null;
		target.srPerfectData = null;
		target.perfectListRlEmpty = null;
		target.perfectDataLl = null;
	}
}

/*
 * Looks up the order list screen's views under a root view, stores them in OrderListActivity's
 * fields, and routes clicks from seven of them to the activity's one onClick method. For each
 * clickable view the constructor also keeps the raw view in a private field here, so that unbind
 * can detach its listener later. unbind is meant to run once, after construction. It nulls every
 * activity field the constructor set and then clears every listener. A second call throws because
 * target is already null.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class OrderListActivity_ViewBinding implements Unbinder {
	/**
	 * The activity that receives the views. It is set to null by unbind, which is how a repeated
	 * unbind is detected.
	 */
	private OrderListActivity target;

	/**
	 * These hold the views that have click listeners. They are kept apart from the activity fields
	 * because the clear and commit buttons have no activity field, and all of them must still be
	 * reachable after the activity fields are nulled.
	 */
	private View allLeftLlView;
	private View filterRightLlView;
	private View viewFilterView;
	private View createTimeStartLlView;
	private View createTimeEndLlView;
	private View clearConditionView;
	private View commitConditionView;

	/**
	 * Searches from the window's decor view, so every id must already be in the activity's
	 * content, that is, after setContentView.
	 */
	@UiThread
	public OrderListActivity_ViewBinding(OrderListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Accepts any root view. It touches views and sets listeners, hence the UI thread requirement.
	 */
	@UiThread
	public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
		this.target = target;

		target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'rv'", RecyclerView.class);
		target.srl = Utils.findRequiredViewAsType(source, R.id.order_list_srl, "field 'srl'", SwipeRefreshLayout.class);
		target.orderListAllTv = Utils.findRequiredViewAsType(source, R.id.order_list_all_tv, "field 'orderListAllTv'", TextView.class);
		// The view is needed both as a field and as a click source, so it is found once and then
		// cast. The description string names both uses for the failure message.
		View view = Utils.findRequiredView(source, R.id.order_list_all_left_ll, "field 'orderListAllLeftLl' and method 'onClick'");
		target.orderListAllLeftLl = Utils.castView(view, R.id.order_list_all_left_ll, "field 'orderListAllLeftLl'", LinearLayout.class);
		allLeftLlView = view;
		// Every listener passes the clicked view to target.onClick. The activity must tell the
		// sources apart by the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.orderListFilterTv = Utils.findRequiredViewAsType(source, R.id.order_list_filter_tv, "field 'orderListFilterTv'", TextView.class);
		target.orderListFilterIv = Utils.findRequiredViewAsType(source, R.id.order_list_filter_iv, "field 'orderListFilterIv'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.order_list_filter_right_ll, "field 'orderListFilterRightLl' and method 'onClick'");
		target.orderListFilterRightLl = Utils.castView(view, R.id.order_list_filter_right_ll, "field 'orderListFilterRightLl'", LinearLayout.class);
		filterRightLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.orderListRlEmpty = Utils.findRequiredViewAsType(source, R.id.order_list_rl_empty, "field 'orderListRlEmpty'", RelativeLayout.class);
		target.rlConditionView = Utils.findRequiredViewAsType(source, R.id.rl_condition_view_order, "field 'rlConditionView'", RelativeLayout.class);
		// viewFilter is typed as a plain View, so it is assigned without a cast.
		view = Utils.findRequiredView(source, R.id.view_filter_order, "field 'viewFilter' and method 'onClick'");
		target.viewFilter = view;
		viewFilterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.imgCreateTimeStart = Utils.findRequiredViewAsType(source, R.id.img_create_time_start, "field 'imgCreateTimeStart'", ImageView.class);
		target.imgCreateTimeEnd = Utils.findRequiredViewAsType(source, R.id.img_create_time_end, "field 'imgCreateTimeEnd'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_create_time_start, "field 'llCreateTimeStart' and method 'onClick'");
		target.llCreateTimeStart = Utils.castView(view, R.id.ll_create_time_start, "field 'llCreateTimeStart'", LinearLayout.class);
		createTimeStartLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_create_time_end, "field 'llCreateTimeEnd' and method 'onClick'");
		target.llCreateTimeEnd = Utils.castView(view, R.id.ll_create_time_end, "field 'llCreateTimeEnd'", LinearLayout.class);
		createTimeEndLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvCreateTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_create_time_start, "field 'tvCreateTimeStart'", TextView.class);
		target.tvCreateTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_create_time_end, "field 'tvCreateTimeEnd'", TextView.class);
		target.carTypeRecycle = Utils.findRequiredViewAsType(source, R.id.car_type_recycler, "field 'carTypeRecycle'", RecyclerView.class);
		target.orderWayRecycle = Utils.findRequiredViewAsType(source, R.id.order_way_recycler, "field 'orderWayRecycle'", RecyclerView.class);
		target.llOrderTopSelect = Utils.findRequiredViewAsType(source, R.id.ll_order_top_select, "field 'llOrderTopSelect'", LinearLayout.class);
		// Listener only: the activity has no field for this button, so clearConditionView is the
		// only reference used to detach it.
		view = Utils.findRequiredView(source, R.id.btn_clear_condition, "method 'onClick'");
		clearConditionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_commit_condition, "method 'onClick'");
		commitConditionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The target is copied to a local before the field is nulled. The clearing below can still
		// use it, while any later call sees null and throws.
		OrderListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleName = null;
		target.rv = null;
		target.srl = null;
		target.orderListAllTv = null;
		target.orderListAllLeftLl = null;
		target.orderListFilterTv = null;
		target.orderListFilterIv = null;
		target.orderListFilterRightLl = null;
		target.orderListRlEmpty = null;
		target.rlConditionView = null;
		target.viewFilter = null;
		target.imgCreateTimeStart = null;
		target.imgCreateTimeEnd = null;
		target.llCreateTimeStart = null;
		target.llCreateTimeEnd = null;
		target.tvCreateTimeStart = null;
		target.tvCreateTimeEnd = null;
		target.carTypeRecycle = null;
		target.orderWayRecycle = null;
		target.llOrderTopSelect = null;

		// Removing the listeners drops the anonymous classes' captured reference to the activity.
		// The saved raw views make this possible after the activity fields are gone.
		allLeftLlView.setOnClickListener(null);
		allLeftLlView = null;
		filterRightLlView.setOnClickListener(null);
		filterRightLlView = null;
		viewFilterView.setOnClickListener(null);
		viewFilterView = null;
		createTimeStartLlView.setOnClickListener(null);
		createTimeStartLlView = null;
		createTimeEndLlView.setOnClickListener(null);
		createTimeEndLlView = null;
		clearConditionView.setOnClickListener(null);
		clearConditionView = null;
		commitConditionView.setOnClickListener(null);
		commitConditionView = null;
	}
}

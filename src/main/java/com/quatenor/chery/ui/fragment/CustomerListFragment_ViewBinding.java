/*
 * Looks up views by resource id inside a root view and stores them in a CustomerListFragment's
 * fields, then sends clicks from ten of those views to the fragment's single onViewClicked method.
 * The constructor does all the lookup, casting and listener wiring in one pass, and unbind undoes
 * it. The class keeps its own references to every clickable view so that unbind can detach the
 * listeners. The target field is the only state flag: it is set by the constructor and cleared by
 * the first unbind, so each binding can be unbound exactly once.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
import android.widget.EditText;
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

/**
 * Each instance binds one fragment to one view tree; a new instance is needed for every new root
 * view.
 */
public class CustomerListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to reject a second call.
   */
  private CustomerListFragment target;

  /**
   * Each of these view fields holds a view that got a click listener, so unbind can remove that
   * listener even after the fragment's own fields are nulled.
   */
  private View customerListAllLeftLlView;

  private View customerListFilterRightLlView;

  private View iconSearchRightView;

  private View llCreateTimeStartView;

  private View llCreateTimeEndView;

  private View llFollowTimeStartView;

  private View llFollowTimeEndView;

  /**
   * The filter view and the two condition buttons have no field on the fragment, so these three
   * references exist only here.
   */
  private View viewFilterView;

  private View btnClearConditionView;

  private View btnCommitConditionView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction fail with an
   * error that quotes the matching description string, rather than leaving a null field.
   */
  @UiThread
  public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, since those need both a field assignment
    // and a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.customerLeavelRecycler = Utils.findRequiredViewAsType(source, R.id.customer_leavel_recycler, "field 'customerLeavelRecycler'", RecyclerView.class);
    target.carTypeRecycler = Utils.findRequiredViewAsType(source, R.id.car_type_recycler, "field 'carTypeRecycler'", RecyclerView.class);
    target.tvCreateTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_create_time_start, "field 'tvCreateTimeStart'", TextView.class);
    target.tvCreateTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_create_time_end, "field 'tvCreateTimeEnd'", TextView.class);
    target.tvFollowTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_follow_time_start, "field 'tvFollowTimeStart'", TextView.class);
    target.tvFollowTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_follow_time_end, "field 'tvFollowTimeEnd'", TextView.class);
    target.customerStateRecycler = Utils.findRequiredViewAsType(source, R.id.customer_state_recycler, "field 'customerStateRecycler'", RecyclerView.class);
    target.customerListAllTv = Utils.findRequiredViewAsType(source, R.id.customer_list_all_tv, "field 'customerListAllTv'", TextView.class);
    // Clickable views are found as plain View first and cast separately: the uncast reference is
    // kept for unbind, and the description names both the field and the method so a lookup failure
    // points at either use.
    view = Utils.findRequiredView(source, R.id.customer_list_all_left_ll, "field 'customerListAllLeftLl' and method 'onViewClicked'");
    target.customerListAllLeftLl = Utils.castView(view, R.id.customer_list_all_left_ll, "field 'customerListAllLeftLl'", LinearLayout.class);
    customerListAllLeftLlView = view;
    // All ten listeners call the same fragment method with the clicked view, so the fragment has
    // to tell the sources apart from that view argument alone; the debouncing base class filters
    // out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, so each listener keeps a reference to
        // the fragment until it is removed in unbind.
        target.onViewClicked(v);
      }
    });
    target.customerListFilterTv = Utils.findRequiredViewAsType(source, R.id.customer_list_filter_tv, "field 'customerListFilterTv'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.customerListFilterIv = Utils.findRequiredViewAsType(source, R.id.customer_list_filter_iv, "field 'customerListFilterIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customer_list_filter_right_ll, "field 'customerListFilterRightLl' and method 'onViewClicked'");
    target.customerListFilterRightLl = Utils.castView(view, R.id.customer_list_filter_right_ll, "field 'customerListFilterRightLl'", LinearLayout.class);
    customerListFilterRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_search_right, "field 'iconSearchRight' and method 'onViewClicked'");
    target.iconSearchRight = Utils.castView(view, R.id.icon_search_right, "field 'iconSearchRight'", ImageView.class);
    iconSearchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCustomerSearch = Utils.findRequiredViewAsType(source, R.id.et_customer_search, "field 'etCustomerSearch'", EditText.class);
    target.imgCreateTimeStart = Utils.findRequiredViewAsType(source, R.id.img_create_time_start, "field 'imgCreateTimeStart'", ImageView.class);
    target.imgCreateTimeEnd = Utils.findRequiredViewAsType(source, R.id.img_create_time_end, "field 'imgCreateTimeEnd'", ImageView.class);
    target.imgFollowTimeStart = Utils.findRequiredViewAsType(source, R.id.img_follow_time_start, "field 'imgFollowTimeStart'", ImageView.class);
    target.imgFollowTimeEnd = Utils.findRequiredViewAsType(source, R.id.img_follow_time_end, "field 'imgFollowTimeEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_create_time_start, "field 'llCreateTimeStart' and method 'onViewClicked'");
    target.llCreateTimeStart = Utils.castView(view, R.id.ll_create_time_start, "field 'llCreateTimeStart'", LinearLayout.class);
    llCreateTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_time_end, "field 'llCreateTimeEnd' and method 'onViewClicked'");
    target.llCreateTimeEnd = Utils.castView(view, R.id.ll_create_time_end, "field 'llCreateTimeEnd'", LinearLayout.class);
    llCreateTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_time_start, "field 'llFollowTimeStart' and method 'onViewClicked'");
    target.llFollowTimeStart = Utils.castView(view, R.id.ll_follow_time_start, "field 'llFollowTimeStart'", LinearLayout.class);
    llFollowTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_time_end, "field 'llFollowTimeEnd' and method 'onViewClicked'");
    target.llFollowTimeEnd = Utils.castView(view, R.id.ll_follow_time_end, "field 'llFollowTimeEnd'", LinearLayout.class);
    llFollowTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookup with no listener, like the other non-clickable fields, so nothing about it
    // needs to be kept for unbind.
    target.customerListRlEmpty = Utils.findRequiredViewAsType(source, R.id.customer_list_rl_empty, "field 'customerListRlEmpty'", RelativeLayout.class);
    // Only the click handler is bound here, with no field or cast, which is why the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.view_filter, "method 'onViewClicked'");
    viewFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_condition, "method 'onViewClicked'");
    btnClearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_condition, "method 'onViewClicked'");
    btnCommitConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on a binding whose constructor completed; the CallSuper marker means any override has
   * to call this one so the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be nulled first while the fragment's fields are
    // still reachable.
    CustomerListFragment target = this.target;
    // A second call fails here before touching any view, because the first call already nulled
    // every reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means it keeps no references to a view tree it no longer
    // shows; any fragment code that reads them after this point sees null.
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.customerLeavelRecycler = null;
    target.carTypeRecycler = null;
    target.tvCreateTimeStart = null;
    target.tvCreateTimeEnd = null;
    target.tvFollowTimeStart = null;
    target.tvFollowTimeEnd = null;
    target.customerStateRecycler = null;
    target.customerListAllTv = null;
    target.customerListAllLeftLl = null;
    target.customerListFilterTv = null;
    target.titleName = null;
    target.customerListFilterIv = null;
    target.customerListFilterRightLl = null;
    target.iconSearchRight = null;
    target.etCustomerSearch = null;
    target.imgCreateTimeStart = null;
    target.imgCreateTimeEnd = null;
    target.imgFollowTimeStart = null;
    target.imgFollowTimeEnd = null;
    target.llCreateTimeStart = null;
    target.llCreateTimeEnd = null;
    target.llFollowTimeStart = null;
    target.llFollowTimeEnd = null;
    target.customerListRlEmpty = null;

    // Clearing each listener breaks the view-to-fragment link made by the anonymous listeners, so
    // a view that outlives the binding cannot call into the fragment.
    customerListAllLeftLlView.setOnClickListener(null);
    customerListAllLeftLlView = null;
    customerListFilterRightLlView.setOnClickListener(null);
    customerListFilterRightLlView = null;
    iconSearchRightView.setOnClickListener(null);
    iconSearchRightView = null;
    llCreateTimeStartView.setOnClickListener(null);
    llCreateTimeStartView = null;
    llCreateTimeEndView.setOnClickListener(null);
    llCreateTimeEndView = null;
    llFollowTimeStartView.setOnClickListener(null);
    llFollowTimeStartView = null;
    llFollowTimeEndView.setOnClickListener(null);
    llFollowTimeEndView = null;
    // The three views with no fragment field are cleared the same way, since these references were
    // the only way to reach them.
    viewFilterView.setOnClickListener(null);
    viewFilterView = null;
    btnClearConditionView.setOnClickListener(null);
    btnClearConditionView = null;
    btnCommitConditionView.setOnClickListener(null);
    btnCommitConditionView = null;
  }
}

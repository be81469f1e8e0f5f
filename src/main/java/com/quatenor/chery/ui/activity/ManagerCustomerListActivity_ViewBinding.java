/*
 * Looks up a customer-list screen's views by resource id, stores them in fields of a
 * ManagerCustomerListActivity, and attaches click handlers to some of them; unbind() later undoes
 * both. The constructor runs once on the UI thread, and each required lookup throws an
 * IllegalStateException naming the field when the id is absent from the hierarchy or the view has
 * the wrong class. Twelve clickable views all forward to the activity's single
 * onViewClicked(View), which must tell them apart by the view it receives. The binding keeps its
 * own references to those twelve views so that unbind() can detach their listeners after clearing
 * the activity's fields, and unbind() may run only once.
 */
package com.quatenor.chery.ui.activity;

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
 * Implements ButterKnife's Unbinder, so whoever creates this binding holds it and calls unbind()
 * when the activity's views should be released.
 */
public class ManagerCustomerListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and unbind() uses
   * that null state to detect a second call.
   */
  private ManagerCustomerListActivity target;

  /**
   * These twelve View fields are the binding's own references to the clickable views. Two of them,
   * the clear and commit buttons, have no matching field on the activity, so unbind() could not
   * reach them any other way.
   */
  private View viewFilterView;

  private View customerListAllLeftLlView;

  private View customerListAdviseLlView;

  private View customerListFilterRightLlView;

  private View iconSearchRightView;

  private View llCreateTimeStartView;

  private View llCreateTimeEndView;

  private View llFollowTimeStartView;

  private View llFollowTimeEndView;

  private View iconLeftView;

  private View btnClearConditionView;

  private View btnCommitConditionView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise every required lookup fails.
   */
  @UiThread
  public ManagerCustomerListActivity_ViewBinding(ManagerCustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Lookups run in the order written, and the first id that
   * is missing throws, leaving fields after it unassigned.
   */
  @UiThread
  public ManagerCustomerListActivity_ViewBinding(final ManagerCustomerListActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view so that the same instance can be stored
    // on the activity and in this binding.
    View view;
    // The description string passed with each lookup is used only in the exception message when
    // the view is missing or has the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The filter view is stored on the activity as a plain View without a cast, so any view class
    // under this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_filter, "field 'viewFilter' and method 'onViewClicked'");
    // The same view is kept here and in viewFilterView. The activity's reference is cleared first
    // in unbind(), and this binding's copy is what later detaches the listener.
    target.viewFilter = view;
    viewFilterView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been released on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining plain fields are found and cast in one step, with no listener attached.
    target.customerLeavelRecycler = Utils.findRequiredViewAsType(source, R.id.customer_leavel_recycler, "field 'customerLeavelRecycler'", RecyclerView.class);
    target.carTypeRecycler = Utils.findRequiredViewAsType(source, R.id.car_type_recycler, "field 'carTypeRecycler'", RecyclerView.class);
    target.tvCreateTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_create_time_start, "field 'tvCreateTimeStart'", TextView.class);
    target.tvCreateTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_create_time_end, "field 'tvCreateTimeEnd'", TextView.class);
    target.tvFollowTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_follow_time_start, "field 'tvFollowTimeStart'", TextView.class);
    target.tvFollowTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_follow_time_end, "field 'tvFollowTimeEnd'", TextView.class);
    target.customerStateRecycler = Utils.findRequiredViewAsType(source, R.id.customer_state_recycler, "field 'customerStateRecycler'", RecyclerView.class);
    target.rlConditionView = Utils.findRequiredViewAsType(source, R.id.rl_condition_view, "field 'rlConditionView'", RelativeLayout.class);
    target.customerListAllTv = Utils.findRequiredViewAsType(source, R.id.customer_list_all_tv, "field 'customerListAllTv'", TextView.class);
    // Clickable views are found first as plain Views and then cast. This keeps the uncast
    // reference for the listener bookkeeping while the activity still receives a LinearLayout.
    view = Utils.findRequiredView(source, R.id.customer_list_all_left_ll, "field 'customerListAllLeftLl' and method 'onViewClicked'");
    // castView throws when the view under this id is not a LinearLayout, so changing the layout's
    // element class requires changing the field type to match.
    target.customerListAllLeftLl = Utils.castView(view, R.id.customer_list_all_left_ll, "field 'customerListAllLeftLl'", LinearLayout.class);
    customerListAllLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is customer_list_adviser_tv while the field is customerListAdviseTv. The mapping
    // is fixed by these lookups, not by the names.
    target.customerListAdviseTv = Utils.findRequiredViewAsType(source, R.id.customer_list_adviser_tv, "field 'customerListAdviseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_list_adviser_ll, "field 'customerListAdviseLl' and method 'onViewClicked'");
    target.customerListAdviseLl = Utils.castView(view, R.id.customer_list_adviser_ll, "field 'customerListAdviseLl'", LinearLayout.class);
    customerListAdviseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerListFilterTv = Utils.findRequiredViewAsType(source, R.id.customer_list_filter_tv, "field 'customerListFilterTv'", TextView.class);
    target.customerListFilterIv = Utils.findRequiredViewAsType(source, R.id.customer_list_filter_iv, "field 'customerListFilterIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customer_list_filter_right_ll, "field 'customerListFilterRightLl' and method 'onViewClicked'");
    target.customerListFilterRightLl = Utils.castView(view, R.id.customer_list_filter_right_ll, "field 'customerListFilterRightLl'", LinearLayout.class);
    customerListFilterRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search icon shares the single click handler with the filter and time pickers, so
    // onViewClicked decides between searching and filtering from the view's id.
    view = Utils.findRequiredView(source, R.id.icon_search_right, "field 'iconSearchRight' and method 'onViewClicked'");
    target.iconSearchRight = Utils.castView(view, R.id.icon_search_right, "field 'iconSearchRight'", ImageView.class);
    iconSearchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field is bound without a listener. Its text is read only by code on the
    // activity.
    target.etCustomerSearch = Utils.findRequiredViewAsType(source, R.id.et_customer_search, "field 'etCustomerSearch'", EditText.class);
    target.imgCreateTimeStart = Utils.findRequiredViewAsType(source, R.id.img_create_time_start, "field 'imgCreateTimeStart'", ImageView.class);
    target.imgCreateTimeEnd = Utils.findRequiredViewAsType(source, R.id.img_create_time_end, "field 'imgCreateTimeEnd'", ImageView.class);
    target.imgFollowTimeStart = Utils.findRequiredViewAsType(source, R.id.img_follow_time_start, "field 'imgFollowTimeStart'", ImageView.class);
    target.imgFollowTimeEnd = Utils.findRequiredViewAsType(source, R.id.img_follow_time_end, "field 'imgFollowTimeEnd'", ImageView.class);
    // The four time-range rows follow the same pattern: a LinearLayout field, a retained reference
    // and the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_create_time_start, "field 'llCreateTimeStart' and method 'onViewClicked'");
    target.llCreateTimeStart = Utils.castView(view, R.id.ll_create_time_start, "field 'llCreateTimeStart'", LinearLayout.class);
    llCreateTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_time_end, "field 'llCreateTimeEnd' and method 'onViewClicked'");
    target.llCreateTimeEnd = Utils.castView(view, R.id.ll_create_time_end, "field 'llCreateTimeEnd'", LinearLayout.class);
    llCreateTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_time_start, "field 'llFollowTimeStart' and method 'onViewClicked'");
    target.llFollowTimeStart = Utils.castView(view, R.id.ll_follow_time_start, "field 'llFollowTimeStart'", LinearLayout.class);
    llFollowTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_time_end, "field 'llFollowTimeEnd' and method 'onViewClicked'");
    target.llFollowTimeEnd = Utils.castView(view, R.id.ll_follow_time_end, "field 'llFollowTimeEnd'", LinearLayout.class);
    llFollowTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-state layout and the select row are bound without listeners.
    target.customerListRlEmpty = Utils.findRequiredViewAsType(source, R.id.customer_list_rl_empty, "field 'customerListRlEmpty'", RelativeLayout.class);
    target.managerCustomerSelectLl = Utils.findRequiredViewAsType(source, R.id.manager_customer_select_ll, "field 'managerCustomerSelectLl'", LinearLayout.class);
    // The left icon is the last clickable view that is also stored on the activity.
    view = Utils.findRequiredView(source, R.id.icon_left, "field 'iconLeft' and method 'onViewClicked'");
    target.iconLeft = Utils.castView(view, R.id.icon_left, "field 'iconLeft'", ImageView.class);
    iconLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear button is only wired to onViewClicked and gets no activity field, so its view
    // exists only in btnClearConditionView.
    view = Utils.findRequiredView(source, R.id.btn_clear_condition, "method 'onViewClicked'");
    btnClearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the clear button, the commit button is reachable only through this binding and is still
    // a required view: a layout without it makes binding fail.
    view = Utils.findRequiredView(source, R.id.btn_commit_condition, "method 'onViewClicked'");
    btnCommitConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the clearing below still
    // has it.
    ManagerCustomerListActivity target = this.target;
    // A second call finds the field already null and throws rather than dereferencing the nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is nulled before the work below, so even if a later step throws, a repeated
    // call is rejected.
    this.target = null;

    // Nulling every bound field on the activity lets its views be collected while the activity
    // object itself lives on. Using any of these fields after unbind() gives a
    // NullPointerException.
    target.titleName = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewFilter = null;
    target.customerLeavelRecycler = null;
    target.carTypeRecycler = null;
    target.tvCreateTimeStart = null;
    target.tvCreateTimeEnd = null;
    target.tvFollowTimeStart = null;
    target.tvFollowTimeEnd = null;
    target.customerStateRecycler = null;
    target.rlConditionView = null;
    target.customerListAllTv = null;
    target.customerListAllLeftLl = null;
    target.customerListAdviseTv = null;
    target.customerListAdviseLl = null;
    target.customerListFilterTv = null;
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
    target.managerCustomerSelectLl = null;
    target.iconLeft = null;

    // Each anonymous listener captures the activity, so removing the listeners keeps the views
    // from holding a reference to it after unbind().
    viewFilterView.setOnClickListener(null);
    viewFilterView = null;
    customerListAllLeftLlView.setOnClickListener(null);
    customerListAllLeftLlView = null;
    customerListAdviseLlView.setOnClickListener(null);
    customerListAdviseLlView = null;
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
    iconLeftView.setOnClickListener(null);
    iconLeftView = null;
    btnClearConditionView.setOnClickListener(null);
    btnClearConditionView = null;
    // The commit button is handled last. Its view, like the clear button's, is released only
    // through this field.
    btnCommitConditionView.setOnClickListener(null);
    btnCommitConditionView = null;
  }
}

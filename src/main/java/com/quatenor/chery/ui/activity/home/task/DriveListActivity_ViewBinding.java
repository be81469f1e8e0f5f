/*
 * Connects the drive list screen's views to fields on a DriveListActivity and sends every click on
 * its nine clickable views to that activity's single onClick method. The constructor looks up each
 * view by id in a root view, casts it when the field needs a specific type, stores it on the
 * activity, and attaches a listener that forwards to target.onClick. Only views that get a
 * listener are also kept in fields of this object. unbind reverses the work: it clears the
 * activity's fields, then removes the listeners. It may run only once per binding.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.FrameLayout;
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

public class DriveListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; unbind sets it to null, and a null
   * value is what makes a second unbind call throw.
   */
  private DriveListActivity target;

  /**
   * These nine fields keep the views that received click listeners so unbind can remove them. They
   * are needed because fl_filtrate and both condition buttons have no activity field, and the
   * other activity fields are set to null before the listeners are removed.
   */
  private View flZongheView;

  private View viewFilterView;

  private View llAppointmentTimeStartView;

  private View llAppointmentTimeEndView;

  private View llTestDriverTimeStartView;

  private View llTestDriverTimeEndView;

  private View flFiltrateView;

  private View btnClearConditionView;

  private View btnCommitConditionView;

  @UiThread
  public DriveListActivity_ViewBinding(DriveListActivity target) {
    // Searches the activity's whole window through its decor view, so setContentView must already
    // have run; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveListActivity_ViewBinding(final DriveListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing, and the message
    // includes the quoted description. The AsType variant also fails when the view has a different
    // class, so removing an id from the layout or changing its type shows up as an error at bind
    // time.
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    // Views that need both a field and a click handler are looked up untyped once, cast for the
    // field, and then the same raw view is kept here and given the listener.
    view = Utils.findRequiredView(source, R.id.fl_zonghe, "field 'flZonghe' and method 'onClick'");
    target.flZonghe = Utils.castView(view, R.id.fl_zonghe, "field 'flZonghe'", FrameLayout.class);
    flZongheView = view;
    // Every listener calls the same target.onClick, which must tell the sources apart by view id.
    // DebouncingOnClickListener drops a rapid repeat click instead of passing it to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.view_filter, "field 'viewFilter' and method 'onClick'");
    // The field is a plain View, so no cast is needed and any widget type under this id is
    // accepted.
    target.viewFilter = view;
    viewFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAppointmentTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time_start, "field 'tvAppointmentTimeStart'", TextView.class);
    target.tvAppointmentTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time_end, "field 'tvAppointmentTimeEnd'", TextView.class);
    target.tvTestDriverTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_test_driver_time_start, "field 'tvTestDriverTimeStart'", TextView.class);
    target.tvTestDriverTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_test_driver_time_end, "field 'tvTestDriverTimeEnd'", TextView.class);
    target.driverStateRecycler = Utils.findRequiredViewAsType(source, R.id.driver_state_recycler, "field 'driverStateRecycler'", RecyclerView.class);
    target.rlConditionView = Utils.findRequiredViewAsType(source, R.id.rl_condition_view, "field 'rlConditionView'", RelativeLayout.class);
    target.imgAppointmentTimeStart = Utils.findRequiredViewAsType(source, R.id.img_appointment_time_start, "field 'imgAppointmentTimeStart'", ImageView.class);
    target.imgAppointmentTimeEnd = Utils.findRequiredViewAsType(source, R.id.img_appointment_time_end, "field 'imgAppointmentTimeEnd'", ImageView.class);
    target.imgTestDriverTimeStart = Utils.findRequiredViewAsType(source, R.id.img_test_driver_time_start, "field 'imgTestDriverTimeStart'", ImageView.class);
    target.imgTestDriverTimeEnd = Utils.findRequiredViewAsType(source, R.id.img_test_driver_time_end, "field 'imgTestDriverTimeEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_appointment_time_start, "field 'llAppointmentTimeStart' and method 'onClick'");
    target.llAppointmentTimeStart = Utils.castView(view, R.id.ll_appointment_time_start, "field 'llAppointmentTimeStart'", LinearLayout.class);
    llAppointmentTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appointment_time_end, "field 'llAppointmentTimeEnd' and method 'onClick'");
    target.llAppointmentTimeEnd = Utils.castView(view, R.id.ll_appointment_time_end, "field 'llAppointmentTimeEnd'", LinearLayout.class);
    llAppointmentTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_driver_time_start, "field 'llTestDriverTimeStart' and method 'onClick'");
    target.llTestDriverTimeStart = Utils.castView(view, R.id.ll_test_driver_time_start, "field 'llTestDriverTimeStart'", LinearLayout.class);
    llTestDriverTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_driver_time_end, "field 'llTestDriverTimeEnd' and method 'onClick'");
    target.llTestDriverTimeEnd = Utils.castView(view, R.id.ll_test_driver_time_end, "field 'llTestDriverTimeEnd'", LinearLayout.class);
    llTestDriverTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.driveListRlEmpty = Utils.findRequiredViewAsType(source, R.id.drive_list_rl_empty, "field 'driveListRlEmpty'", RelativeLayout.class);
    target.llTag1 = Utils.findRequiredViewAsType(source, R.id.ll_tag1, "field 'llTag1'", LinearLayout.class);
    // These three views are bound only for clicks. The description mentions just the method, and
    // nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.fl_filtrate, "method 'onClick'");
    flFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_condition, "method 'onClick'");
    btnClearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_condition, "method 'onClick'");
    btnCommitConditionView = view;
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
    DriveListActivity target = this.target;
    // Reading target into a local and clearing this.target before any other work means a repeated
    // call fails here instead of setting fields on an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind and uses them will throw NullPointerException.
    target.tvZonghe = null;
    target.tvFiltrate = null;
    target.flZonghe = null;
    target.rv = null;
    target.srl = null;
    target.viewFilter = null;
    target.tvAppointmentTimeStart = null;
    target.tvAppointmentTimeEnd = null;
    target.tvTestDriverTimeStart = null;
    target.tvTestDriverTimeEnd = null;
    target.driverStateRecycler = null;
    target.rlConditionView = null;
    target.imgAppointmentTimeStart = null;
    target.imgAppointmentTimeEnd = null;
    target.imgTestDriverTimeStart = null;
    target.imgTestDriverTimeEnd = null;
    target.llAppointmentTimeStart = null;
    target.llAppointmentTimeEnd = null;
    target.llTestDriverTimeStart = null;
    target.llTestDriverTimeEnd = null;
    target.driveListRlEmpty = null;
    target.llTag1 = null;

    // Removing each listener stops the view from keeping the anonymous listener alive, because
    // that listener holds a reference to the activity.
    flZongheView.setOnClickListener(null);
    flZongheView = null;
    viewFilterView.setOnClickListener(null);
    viewFilterView = null;
    llAppointmentTimeStartView.setOnClickListener(null);
    llAppointmentTimeStartView = null;
    llAppointmentTimeEndView.setOnClickListener(null);
    llAppointmentTimeEndView = null;
    llTestDriverTimeStartView.setOnClickListener(null);
    llTestDriverTimeStartView = null;
    llTestDriverTimeEndView.setOnClickListener(null);
    llTestDriverTimeEndView = null;
    flFiltrateView.setOnClickListener(null);
    flFiltrateView = null;
    btnClearConditionView.setOnClickListener(null);
    btnClearConditionView = null;
    btnCommitConditionView.setOnClickListener(null);
    btnCommitConditionView = null;
  }
}

/*
 * Connects ExpenditureDetailActivity's annotated view fields to views in its layout and routes
 * clicks on the three tab rows to onViewClicked. The constructor looks up each view by id and
 * writes it straight into the activity's package-visible fields. It keeps the three clickable
 * views so that unbind can detach their listeners. unbind clears everything once, and a second
 * call throws.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpenditureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private ExpenditureDetailActivity target;

  /**
   * The tab rows are held only so that unbind can remove their click listeners.
   */
  private View viewTabAll;
  private View viewTabGet;
  private View viewTabSet;

  @UiThread
  public ExpenditureDetailActivity_ViewBinding(ExpenditureDetailActivity target) {
    // This uses the window's decor view as the search root, so it only works after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenditureDetailActivity_ViewBinding(final ExpenditureDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type, so a layout change breaks binding at once instead of leaving a null field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.expenditureDetailRv = Utils.findRequiredViewAsType(source, R.id.expenditure_detail_rv, "field 'expenditureDetailRv'", RecyclerView.class);
    target.expenditureDetailSrl = Utils.findRequiredViewAsType(source, R.id.expenditure_detail_srl, "field 'expenditureDetailSrl'", SmartRefreshLayout.class);
    target.expenditureDetailTvTabAll = Utils.findRequiredViewAsType(source, R.id.expenditure_detail_tv_tab_all, "field 'expenditureDetailTvTabAll'", TextView.class);
    target.expenditureDetailIvTabAll = Utils.findRequiredView(source, R.id.expenditure_detail_iv_tab_all, "field 'expenditureDetailIvTabAll'");
    target.expenditureDetailTvTabGet = Utils.findRequiredViewAsType(source, R.id.expenditure_detail_tv_tab_get, "field 'expenditureDetailTvTabGet'", TextView.class);
    target.expenditureDetailIvTabGet = Utils.findRequiredView(source, R.id.expenditure_detail_iv_tab_get, "field 'expenditureDetailIvTabGet'");
    target.expenditureDetailTvTabSet = Utils.findRequiredViewAsType(source, R.id.expenditure_detail_tv_tab_set, "field 'expenditureDetailTvTabSet'", TextView.class);
    target.expenditureDetailIvTabSet = Utils.findRequiredView(source, R.id.expenditure_detail_iv_tab_set, "field 'expenditureDetailIvTabSet'");
    // The description string names onViewClicked, the method the click is forwarded to, so a
    // missing view is reported in terms of that method.
    view = Utils.findRequiredView(source, R.id.expenditure_detail_rl_tab_all, "method 'onViewClicked'");
    viewTabAll = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // double tap does not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The income row gets the same debounced forwarding as the all row.
    view = Utils.findRequiredView(source, R.id.expenditure_detail_rl_tab_get, "method 'onViewClicked'");
    viewTabGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The expense row gets the same forwarding, and onViewClicked tells the three rows apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.expenditure_detail_rl_tab_set, "method 'onViewClicked'");
    viewTabSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call throws instead
    // of nulling the fields again.
    ExpenditureDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old layout.
    target.titleName = null;
    target.titleLine = null;
    target.expenditureDetailRv = null;
    target.expenditureDetailSrl = null;
    target.expenditureDetailTvTabAll = null;
    target.expenditureDetailIvTabAll = null;
    target.expenditureDetailTvTabGet = null;
    target.expenditureDetailIvTabGet = null;
    target.expenditureDetailTvTabSet = null;
    target.expenditureDetailIvTabSet = null;

    // Removing the listeners breaks the view-to-activity link that the anonymous classes hold
    // through target.
    viewTabAll.setOnClickListener(null);
    viewTabAll = null;
    viewTabGet.setOnClickListener(null);
    viewTabGet = null;
    viewTabSet.setOnClickListener(null);
    viewTabSet = null;
  }
}

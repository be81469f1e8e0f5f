/*
 * Connects RelatedCustomerActivity's annotated fields to views in its layout and routes clicks on
 * the search icon and the back icon to onViewClicked. The constructor looks up each view by id.
 * unbind releases the fields and click listeners, after which this binding cannot be used again.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class RelatedCustomerActivity_ViewBinding implements Unbinder {
  private RelatedCustomerActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View iconSearchRightView;
  private View leftIconView;

  @UiThread
  public RelatedCustomerActivity_ViewBinding(RelatedCustomerActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedCustomerActivity_ViewBinding(final RelatedCustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The search icon is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.icon_search_right, "field 'iconSearchRight' and method 'onViewClicked'");
    target.iconSearchRight = Utils.castView(view, R.id.icon_search_right, "field 'iconSearchRight'", ImageView.class);
    iconSearchRightView = view;
    // ButterKnife's debouncing listener forwards the tap to onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCustomerSearch = Utils.findRequiredViewAsType(source, R.id.et_customer_search, "field 'etCustomerSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.relatedCustomerListRlEmpty = Utils.findRequiredViewAsType(source, R.id.related_customer_list_rl_empty, "field 'relatedCustomerListRlEmpty'", RelativeLayout.class);
    // The back icon has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.related_icon_left, "method 'onViewClicked'");
    leftIconView = view;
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
    RelatedCustomerActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.iconSearchRight = null;
    target.etCustomerSearch = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.relatedCustomerListRlEmpty = null;

    // The listeners are removed before the view references are dropped.
    iconSearchRightView.setOnClickListener(null);
    iconSearchRightView = null;
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}

/*
 * Binds StockQueryActivity's ten annotated views and routes clicks on three of them to
 * onViewClicked. The constructor finds each view in the given root, the window's decor view by
 * default, and casts it to the field's type. The three clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind nulls every bound field, removes those
 * listeners and throws if called a second time.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class StockQueryActivity_ViewBinding implements Unbinder {
  private StockQueryActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the activity's fields have been
   * nulled.
   */
  private View layRightView;
  private View btnFirstView;
  private View btnSecodeView;

  @UiThread
  public StockQueryActivity_ViewBinding(StockQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call onViewClicked on it; they hold that
   * reference until unbind detaches them.
   */
  @UiThread
  public StockQueryActivity_ViewBinding(final StockQueryActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    // Uses findRequiredView and castView rather than findRequiredViewAsType because the uncast
    // view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onViewClicked'");
    target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    layRightView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first, "field 'btnFirst' and method 'onViewClicked'");
    target.btnFirst = Utils.castView(view, R.id.btn_first, "field 'btnFirst'", Button.class);
    btnFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secode, "field 'btnSecode' and method 'onViewClicked'");
    target.btnSecode = Utils.castView(view, R.id.btn_secode, "field 'btnSecode'", Button.class);
    btnSecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.llCarSelect = Utils.findRequiredViewAsType(source, R.id.ll_car_select, "field 'llCarSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockQueryActivity target = this.target;
    // A second unbind finds target null and throws before touching any listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
    target.btnFirst = null;
    target.btnSecode = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.emptyView = null;
    target.llCarSelect = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    layRightView.setOnClickListener(null);
    layRightView = null;
    btnFirstView.setOnClickListener(null);
    btnFirstView = null;
    btnSecodeView.setOnClickListener(null);
    btnSecodeView = null;
  }
}

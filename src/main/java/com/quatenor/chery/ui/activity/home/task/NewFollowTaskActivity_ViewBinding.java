/*
 * Binds the views of NewFollowTaskActivity to its fields by id and sends clicks on lay_right,
 * lay1, lay2 and lay3 to the activity's onClick. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which fail with an exception naming the field if a view is absent or has
 * the wrong type. Click listeners are DebouncingOnClickListener instances, which ignore a click
 * that arrives right after another. The constructor wires everything once. unbind clears the
 * fields and listeners, and may be called only once.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.quatenor.chery.R;

/**
 * Holds the target and every view that has a listener, so unbind can undo what the constructor set
 * up.
 */
public class NewFollowTaskActivity_ViewBinding implements Unbinder {
  private NewFollowTaskActivity target;

  /**
   * These keep the clickable views because lay1, lay2 and lay3 have no field on the target to
   * reach them through.
   */
  private View view_lay1;

  private View view_lay2;

  private View view_lay3;

  private View view_lay_right;

  @UiThread
  public NewFollowTaskActivity_ViewBinding(NewFollowTaskActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFollowTaskActivity_ViewBinding(final NewFollowTaskActivity target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field assignment and a click listener.
    View view;
    target.taskListRlEmpty = Utils.findRequiredViewAsType(source, R.id.task_list_rl_empty, "field 'taskListRlEmpty'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // lay_right is both a field and a click source: it is found once, cast to LinearLayout for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onClick'");
    target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    view_lay_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the target's onClick tells lay_right, lay1, lay2 and
        // lay3 apart by view id.
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
    view_lay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "method 'onClick'");
    view_lay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "method 'onClick'");
    view_lay3 = view;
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
    NewFollowTaskActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the target's fields lets the views be released even while the activity object lives
    // on.
    target.taskListRlEmpty = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tabLayout = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.titleName = null;
    target.layRight = null;
    target.tvRight = null;
    target.imgSc = null;

    // Removing each listener drops the listener's reference to the target.
    view_lay1.setOnClickListener(null);
    view_lay1 = null;

    view_lay2.setOnClickListener(null);
    view_lay2 = null;

    view_lay3.setOnClickListener(null);
    view_lay3 = null;

    view_lay_right.setOnClickListener(null);
    view_lay_right = null;
  }
}

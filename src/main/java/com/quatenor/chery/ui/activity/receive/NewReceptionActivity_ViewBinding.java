/*
 * Binds five fields of NewReceptionActivity and sends clicks on five layout views to its
 * onClick(View); unbind() reverses both. The clickable views have no target fields, so each one is
 * held in a private field for unbind() to remove its listener. The binding works once: unbind()
 * nulls target, and a second call throws.
 */
package com.quatenor.chery.ui.activity.receive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.quatenor.chery.R;

public class NewReceptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings are already cleared.
   */
  private NewReceptionActivity target;

  /**
   * Needed because btn_next and the other click views are bound only for their listeners and are
   * not stored on the activity.
   */
  private View view_btn_next;

  private View view_lay_ziliao;

  private View view_lay_2;

  private View view_lay1;

  private View view_lay3;

  @UiThread
  public NewReceptionActivity_ViewBinding(NewReceptionActivity target) {
    // Uses the window's decor view, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewReceptionActivity_ViewBinding(final NewReceptionActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another class makes binding throw, with the quoted field named in
    // the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.layitem = Utils.findRequiredViewAsType(source, R.id.layitem, "field 'layitem'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view_btn_next = view;
    // Every click goes to the one onClick, which must branch on the view ID; repeat clicks that
    // arrive too close together are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_ziliao, "method 'onClick'");
    view_lay_ziliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2, "method 'onClick'");
    view_lay_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay1, "method 'onClick'");
    view_lay1 = view;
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
    NewReceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is rejected by the check above.
    this.target = null;

    target.titleName = null;
    target.layitem = null;
    target.listview = null;
    target.tv_num = null;
    target.tv_time = null;

    // All five stored views were assigned by the constructor, or it threw, so none is null here.
    view_btn_next.setOnClickListener(null);
    view_btn_next = null;

    view_lay_ziliao.setOnClickListener(null);
    view_lay_ziliao = null;

    view_lay_2.setOnClickListener(null);
    view_lay_2 = null;

    view_lay1.setOnClickListener(null);
    view_lay1 = null;

    view_lay3.setOnClickListener(null);
    view_lay3 = null;
  }
}

/*
 * Connects MessageActivity's annotated fields to views found by id under a source view and sends
 * clicks on three views to its onClick method. unbind then nulls those fields and detaches the
 * listeners, so the activity holds no views after teardown.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View layRightView;
  private View laySelectView;
  private View tvDelView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.refreahview = Utils.findRequiredViewAsType(source, R.id.refreahview, "field 'refreahview'", PullToRefreshLayout.class);
    // A required lookup throws if the id is missing from the layout, naming the field or method in
    // the message.
    view = Utils.findRequiredView(source, R.id.lay_right, "field 'layRight' and method 'onClick'");
    target.layRight = Utils.castView(view, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    layRightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, and then calls
    // onClick with the clicked view, which onClick tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.layAll = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'layAll'", LinearLayout.class);
    target.messaegLsitRlEmpty = Utils.findRequiredViewAsType(source, R.id.message_list_rl_empty, "field 'messaegLsitRlEmpty'", RelativeLayout.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imageEdit'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // lay_select and tv_del are kept only for their click listeners; no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.lay_select, "method 'onClick'");
    laySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.refreahview = null;
    target.layRight = null;
    target.ivAll = null;
    target.layAll = null;
    target.messaegLsitRlEmpty = null;
    target.imageEdit = null;
    target.tvRight = null;

    // Listeners are removed as well as the references, so the views stop calling into the
    // activity.
    layRightView.setOnClickListener(null);
    layRightView = null;
    laySelectView.setOnClickListener(null);
    laySelectView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}

/*
 * Connects FeedbackActivity's two annotated view fields to views in its layout and routes clicks
 * on the history and submit rows to onViewClicked through debounced listeners. The two clickable
 * views are kept so that unbind can remove their listeners. unbind nulls every bound field and the
 * target, and throws if it is called twice.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These are held only so that unbind can remove the click listeners.
   */
  private View viewOwn;
  private View viewHistory;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the root searched for ids, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // A missing or wrongly typed view fails here with an exception naming the field.
    target.feedbackTvRed = Utils.findRequiredViewAsType(source, R.id.feedback_tv_red, "field 'feedbackTvRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_rl_own, "method 'onViewClicked'");
    viewOwn = view;
    // Quick repeat taps are dropped, so one tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_rl_history, "method 'onViewClicked'");
    viewHistory = view;
    // Both rows call the same onViewClicked, which switches on the view id.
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
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.feedbackTvRed = null;

    // Clearing the listeners stops the rows from keeping the activity reachable through target.
    viewOwn.setOnClickListener(null);
    viewOwn = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}

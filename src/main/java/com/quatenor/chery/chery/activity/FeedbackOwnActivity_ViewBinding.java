/*
 * Connects FeedbackOwnActivity to its layout. Each annotated field is looked up by id in the
 * source view and cast to its declared type. The category row, the commit button and the back
 * arrow get debouncing click listeners that forward to onViewClicked. Those three views are kept
 * so unbind can detach their listeners and null every field.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class FeedbackOwnActivity_ViewBinding implements Unbinder {
  private FeedbackOwnActivity target;

  /**
   * Held only so unbind can remove the click listener from the category row.
   */
  private View view2131231204;

  private View view2131231211;

  private View view2131231639;

  @UiThread
  public FeedbackOwnActivity_ViewBinding(FeedbackOwnActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackOwnActivity_ViewBinding(final FeedbackOwnActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.feedbackOwnTvCategory = Utils.findRequiredViewAsType(source, R.id.feedback_own_tv_category, "field 'feedbackOwnTvCategory'", TextView.class);
    // A single lookup serves both the field and the click binding, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.feedback_own_rl_category, "field 'feedbackOwnRlCategory' and method 'onViewClicked'");
    target.feedbackOwnRlCategory = Utils.castView(view, R.id.feedback_own_rl_category, "field 'feedbackOwnRlCategory'", RelativeLayout.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackOwnEtContent = Utils.findRequiredViewAsType(source, R.id.feedback_own_et_content, "field 'feedbackOwnEtContent'", EditText.class);
    target.feedbackOwnTvEtMaxNum = Utils.findRequiredViewAsType(source, R.id.feedback_own_tv_et_max_num, "field 'feedbackOwnTvEtMaxNum'", TextView.class);
    target.feedbackRv = Utils.findRequiredViewAsType(source, R.id.feedback_rv, "field 'feedbackRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.feedback_tv_commit, "field 'feedbackTvCommit' and method 'onViewClicked'");
    target.feedbackTvCommit = Utils.castView(view, R.id.feedback_tv_commit, "field 'feedbackTvCommit'", TextView.class);
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    // titleLine is declared as a plain View, so no cast is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.feedbackOwnTvStar = Utils.findRequiredViewAsType(source, R.id.feedback_own_tv_star, "field 'feedbackOwnTvStar'", TextView.class);
    target.feedbackOwnIvRight = Utils.findRequiredViewAsType(source, R.id.feedback_own_iv_right, "field 'feedbackOwnIvRight'", ImageView.class);
    // The back arrow has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131231639 = view;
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
    FeedbackOwnActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.feedbackOwnTvCategory = null;
    target.feedbackOwnRlCategory = null;
    target.feedbackOwnEtContent = null;
    target.feedbackOwnTvEtMaxNum = null;
    target.feedbackRv = null;
    target.feedbackTvCommit = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
    target.titleLine = null;
    target.feedbackOwnTvStar = null;
    target.feedbackOwnIvRight = null;

    // Listeners are removed so the detached views no longer call into the activity.
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
  }
}

/*
 * Binds the eight views of one feedback-history row into a FeedbackHistoryAdapter.MyViewHolder and
 * later releases them. The constructor finds each view by id inside the row and stores it in the
 * holder's matching field. unbind clears those fields and this object's reference, and it may run
 * only once.
 */
package com.quatenor.chery.chery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class FeedbackHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private FeedbackHistoryAdapter.MyViewHolder target;

  @UiThread
  public FeedbackHistoryAdapter$MyViewHolder_ViewBinding(FeedbackHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. ButterKnife's
    // findRequiredViewAsType throws when the view is absent and uses the description string to
    // name the field in its error.
    target.itemFeedbackHistoryTitle = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_title, "field 'itemFeedbackHistoryTitle'", TextView.class);
    target.itemFeedbackHistoryCommitTime = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_commit_time, "field 'itemFeedbackHistoryCommitTime'", TextView.class);
    target.itemFeedbackHistoryCommitContent = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_commit_content, "field 'itemFeedbackHistoryCommitContent'", TextView.class);
    target.itemFeedbackHistoryRv = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_rv, "field 'itemFeedbackHistoryRv'", RecyclerView.class);
    target.itemFeedbackHistoryReplyContent = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_reply_content, "field 'itemFeedbackHistoryReplyContent'", TextView.class);
    target.itemFeedbackHistoryReplyTime = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_reply_time, "field 'itemFeedbackHistoryReplyTime'", TextView.class);
    target.itemFeedbackHistoryReply = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_reply, "field 'itemFeedbackHistoryReply'", LinearLayout.class);
    target.itemFeedbackHistoryNoReply = Utils.findRequiredViewAsType(source, R.id.item_feedback_history_no_reply, "field 'itemFeedbackHistoryNoReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackHistoryAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, even while the holder
    // object itself lives on.
    target.itemFeedbackHistoryTitle = null;
    target.itemFeedbackHistoryCommitTime = null;
    target.itemFeedbackHistoryCommitContent = null;
    target.itemFeedbackHistoryRv = null;
    target.itemFeedbackHistoryReplyContent = null;
    target.itemFeedbackHistoryReplyTime = null;
    target.itemFeedbackHistoryReply = null;
    target.itemFeedbackHistoryNoReply = null;
  }
}

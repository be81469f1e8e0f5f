/*
 * Connects the follow-up records fragment to its layout. The constructor looks up each required
 * view by id, casts it into the fragment's field, and hooks the start and end time rows to the
 * fragment's onViewClicked. Those two rows are kept here so unbind can remove their listeners and
 * clear every field. unbind works once and throws on a second call. A missing id or a wrong view
 * type makes the constructor throw.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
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

public class FollowUpRecordsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FollowUpRecordsFragment target;

  /**
   * Holds the row bound to fgFollowUpTimeStartLl; viewSource1 holds the row bound to
   * fgFollowUpTimeEndLl.
   */
  private View viewSource;

  private View viewSource1;

  @UiThread
  public FollowUpRecordsFragment_ViewBinding(final FollowUpRecordsFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fgFollowUpTimeStartImg = Utils.findRequiredViewAsType(source, R.id.fg_follow_up_time_start_img, "field 'fgFollowUpTimeStartImg'", ImageView.class);
    target.fgFollowUpTimeStartTv = Utils.findRequiredViewAsType(source, R.id.fg_follow_up_time_start_tv, "field 'fgFollowUpTimeStartTv'", TextView.class);
    // The row is found as a plain view so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.fg_follow_up_time_start_ll, "field 'fgFollowUpTimeStartLl' and method 'onViewClicked'");
    target.fgFollowUpTimeStartLl = Utils.castView(view, R.id.fg_follow_up_time_start_ll, "field 'fgFollowUpTimeStartLl'", LinearLayout.class);
    viewSource = view;
    // Both rows share onViewClicked, so the fragment tells them apart by the view passed in. Quick
    // repeated taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fgFollowUpTimeEndImg = Utils.findRequiredViewAsType(source, R.id.fg_follow_up_time_end_img, "field 'fgFollowUpTimeEndImg'", ImageView.class);
    target.fgFollowUpTimeEndTv = Utils.findRequiredViewAsType(source, R.id.fg_follow_up_time_end_tv, "field 'fgFollowUpTimeEndTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fg_follow_up_time_end_ll, "field 'fgFollowUpTimeEndLl' and method 'onViewClicked'");
    target.fgFollowUpTimeEndLl = Utils.castView(view, R.id.fg_follow_up_time_end_ll, "field 'fgFollowUpTimeEndLl'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fgFollowUpListRlRmpty = Utils.findRequiredViewAsType(source, R.id.fg_follow_up_list_rl_empty, "field 'fgFollowUpListRlRmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecordsFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of failing on the
    // already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fgFollowUpTimeStartImg = null;
    target.fgFollowUpTimeStartTv = null;
    target.fgFollowUpTimeStartLl = null;
    target.fgFollowUpTimeEndImg = null;
    target.fgFollowUpTimeEndTv = null;
    target.fgFollowUpTimeEndLl = null;
    target.fgFollowUpListRlRmpty = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}

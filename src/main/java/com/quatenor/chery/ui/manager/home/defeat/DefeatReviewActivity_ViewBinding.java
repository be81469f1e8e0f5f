/*
 * Links the views and click handlers of DefeatReviewActivity to their layout ids and clears them
 * again on unbind. The constructor looks up each id and throws if a required view is missing or of
 * the wrong type. The reject and success buttons get debounced listeners that both call
 * onViewClicked. Their views are kept so that unbind can remove those listeners.
 */
package com.quatenor.chery.ui.manager.home.defeat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class DefeatReviewActivity_ViewBinding implements Unbinder {
  private DefeatReviewActivity target;

  private View defeatReviewTvRejectView;

  private View defeatReviewTvSuccessView;

  @UiThread
  public DefeatReviewActivity_ViewBinding(DefeatReviewActivity target) {
    // Uses the activity's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefeatReviewActivity_ViewBinding(final DefeatReviewActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.defeatReviewEtContent = Utils.findRequiredViewAsType(source, R.id.defeat_review_et_content, "field 'defeatReviewEtContent'", EditText.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgSpeechAnim = Utils.findRequiredViewAsType(source, R.id.img_speech_anim, "field 'imgSpeechAnim'", ImageView.class);
    View view;
    // The view is kept both as the typed field and as a plain View, the second only so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.defeat_review_tv_reject, "field 'defeatReviewTvReject' and method 'onViewClicked'");
    target.defeatReviewTvReject = Utils.castView(view, R.id.defeat_review_tv_reject, "field 'defeatReviewTvReject'", TextView.class);
    defeatReviewTvRejectView = view;
    // The debounced listener passes the clicked view on, and onViewClicked tells the two buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.defeat_review_tv_success, "field 'defeatReviewTvSuccess' and method 'onViewClicked'");
    target.defeatReviewTvSuccess = Utils.castView(view, R.id.defeat_review_tv_success, "field 'defeatReviewTvSuccess'", TextView.class);
    defeatReviewTvSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySendSms = Utils.findRequiredViewAsType(source, R.id.activity_send_sms, "field 'activitySendSms'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefeatReviewActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.defeatReviewEtContent = null;
    target.btnVoice = null;
    target.tvCount = null;
    target.imgSpeechAnim = null;
    target.defeatReviewTvReject = null;
    target.defeatReviewTvSuccess = null;
    target.activitySendSms = null;

    // Removing the listeners drops the anonymous classes that point back to target.
    defeatReviewTvRejectView.setOnClickListener(null);
    defeatReviewTvRejectView = null;
    defeatReviewTvSuccessView.setOnClickListener(null);
    defeatReviewTvSuccessView = null;
  }
}

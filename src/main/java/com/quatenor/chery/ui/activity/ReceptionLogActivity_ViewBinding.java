/*
 * Connects the views of a ReceptionLogActivity layout to the activity's fields and routes their
 * clicks to its onClick. The constructor looks up every view by its R.id through Butterknife's
 * Utils, which throws if a required view is missing or has the wrong type, so the activity's
 * layout must contain all of them. Clickable views are also kept in this class's own view fields,
 * because unbind() later uses those fields to remove the listeners. unbind() clears the activity's
 * fields and those listeners, and a second call throws. Between construction and unbind the target
 * is non-null.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.ContainsEmojiEditText;

/**
 * Holds the bound activity plus 17 clickable views, one per listener set in the constructor. Each
 * must be released in unbind().
 */
public class ReceptionLogActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null only from construction until unbind(). unbind() also uses it as its "already
   * cleared" flag.
   */
  private ReceptionLogActivity target;

  /**
   * Each field of this View kind keeps the exact view a DebouncingOnClickListener was attached to.
   * The constructor fills 17 of them, and unbind() detaches and nulls the same 17. A click view
   * added in the constructor needs a matching field and a matching pair of lines in unbind().
   */
  private View view2131231559;

  private View view2131231599;

  private View view2131231625;

  private View view2131231634;

  private View view2131231512;

  private View view2131231589;

  private View view2131231765;

  private View view2131231526;

  private View view2131231796;

  private View view2131231799;

  private View view2131231802;

  private View view2131231805;

  private View view2131231597;

  private View view2131231607;

  private View view2131232539;

  private View view2131231603;

  private View view2131231605;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. If it is not, the required lookups below find nothing and throw.
   */
  @UiThread
  public ReceptionLogActivity_ViewBinding(ReceptionLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order and stops at the first view that is absent or mistyped. The exception
   * message comes from the quoted description string, such as "field 'titleName'", which names the
   * field or method involved.
   */
  @UiThread
  public ReceptionLogActivity_ViewBinding(final ReceptionLogActivity target, View source) {
    this.target = target;

    // One local is reused for every click view. Each listener captures the final target, not this
    // local, so reassigning it does not change earlier listeners.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    // Click views take two steps. findRequiredView fetches the plain View so it can be stored for
    // unbind(), and castView then checks the view's type before it is assigned to the activity's
    // field.
    view = Utils.findRequiredView(source, R.id.reception_log_relevance, "field 'receptionLog_relevance' and method 'onClick'");
    target.receptionLog_relevance = Utils.castView(view, R.id.reception_log_relevance, "field 'receptionLog_relevance'", LinearLayout.class);
    // Without this reference, unbind() could not remove the listener set just below.
    view2131231559 = view;
    // Butterknife's debouncing listener drops a second tap that arrives before the first one has
    // been handled. Every click view here calls the same target.onClick(v), so the activity has to
    // tell the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reception_log_no_stay, "field 'receptionLogNoStay' and method 'onClick'");
    target.receptionLogNoStay = Utils.castView(view, R.id.reception_log_no_stay, "field 'receptionLogNoStay'", LinearLayout.class);
    view2131231634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The declared type is ContainsEmojiEditText, so the layout must use that class at
    // reception_log_name. A plain EditText there makes this line throw instead of binding.
    target.edName = Utils.findRequiredViewAsType(source, R.id.reception_log_name, "field 'edName'", ContainsEmojiEditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.reception_log_phone, "field 'edPhone'", EditText.class);
    target.layPhone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'layPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reception_log_from, "field 'tvLaiyuan' and method 'onClick'");
    target.tvLaiyuan = Utils.castView(view, R.id.reception_log_from, "field 'tvLaiyuan'", TextView.class);
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reception_log_series, "field 'tvCarSeries' and method 'onClick'");
    target.tvCarSeries = Utils.castView(view, R.id.reception_log_series, "field 'tvCarSeries'", TextView.class);
    view2131231625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reception_log_car_type, "field 'tvCar' and method 'onClick'");
    target.tvCar = Utils.castView(view, R.id.reception_log_car_type, "field 'tvCar'", TextView.class);
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no field of their own here.
    // unbind() only nulls them on the activity.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.reception_log_time, "field 'tvTime'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.tvNextComeTime = Utils.findRequiredViewAsType(source, R.id.tv_next_come_time, "field 'tvNextComeTime'", TextView.class);
    // This LinearLayout is bound as ll_Time and gets the click. The tvTime text view bound just
    // above does not.
    view = Utils.findRequiredView(source, R.id.ll_reception_log_time, "field 'll_Time' and method 'onClick'");
    target.ll_Time = Utils.castView(view, R.id.ll_reception_log_time, "field 'll_Time'", LinearLayout.class);
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content_log, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edMediaDesc = Utils.findRequiredViewAsType(source, R.id.ed_mediaDesc, "field 'edMediaDesc'", ContainsEmojiEditText.class);
    target.layMediaDesc = Utils.findRequiredViewAsType(source, R.id.lay_mediaDesc, "field 'layMediaDesc'", LinearLayout.class);
    // This view is bound exactly like the others; nothing here treats it differently.
    target.tv777 = Utils.findRequiredViewAsType(source, R.id.tv777, "field 'tv777'", TextView.class);
    view = Utils.findRequiredView(source, R.id.log_sex_image, "field 'logSexImage' and method 'onClick'");
    target.logSexImage = Utils.castView(view, R.id.log_sex_image, "field 'logSexImage'", ImageView.class);
    view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgSpeechAnim = Utils.findRequiredViewAsType(source, R.id.img_speech_anim, "field 'imgSpeechAnim'", ImageView.class);
    target.receptionLogIvH = Utils.findRequiredViewAsType(source, R.id.reception_log_iv_h, "field 'receptionLogIvH'", ImageView.class);
    target.receptionLogTvH = Utils.findRequiredViewAsType(source, R.id.reception_log_tv_h, "field 'receptionLogTvH'", TextView.class);
    // The four RelativeLayout rows H, A, B and F each get a listener, while their ImageView and
    // TextView children are only bound as fields. A tap on a child still reaches onClick with the
    // row as v, unless that child consumes clicks itself.
    view = Utils.findRequiredView(source, R.id.reception_log_rl_h, "field 'receptionLogRlH' and method 'onClick'");
    target.receptionLogRlH = Utils.castView(view, R.id.reception_log_rl_h, "field 'receptionLogRlH'", RelativeLayout.class);
    view2131231796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receptionLogIvA = Utils.findRequiredViewAsType(source, R.id.reception_log_iv_a, "field 'receptionLogIvA'", ImageView.class);
    target.receptionLogTvA = Utils.findRequiredViewAsType(source, R.id.reception_log_tv_a, "field 'receptionLogTvA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reception_log_rl_a, "field 'receptionLogRlA' and method 'onClick'");
    target.receptionLogRlA = Utils.castView(view, R.id.reception_log_rl_a, "field 'receptionLogRlA'", RelativeLayout.class);
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receptionLogIvB = Utils.findRequiredViewAsType(source, R.id.reception_log_iv_b, "field 'receptionLogIvB'", ImageView.class);
    target.receptionLogTvB = Utils.findRequiredViewAsType(source, R.id.reception_log_tv_b, "field 'receptionLogTvB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reception_log_rl_b, "field 'receptionLogRlB' and method 'onClick'");
    target.receptionLogRlB = Utils.castView(view, R.id.reception_log_rl_b, "field 'receptionLogRlB'", RelativeLayout.class);
    view2131231802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receptionLogIvFail = Utils.findRequiredViewAsType(source, R.id.reception_log_iv_fail, "field 'receptionLogIvFail'", ImageView.class);
    target.receptionLogTvFail = Utils.findRequiredViewAsType(source, R.id.reception_log_tv_fail, "field 'receptionLogTvFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reception_log_rl_f, "field 'receptionLogRlF' and method 'onClick'");
    target.receptionLogRlF = Utils.castView(view, R.id.reception_log_rl_f, "field 'receptionLogRlF'", RelativeLayout.class);
    view2131231805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fail type and fail reason rows follow the same split: the TextView is bound as a field
    // and its RelativeLayout parent gets the click.
    target.tvFailType = Utils.findRequiredViewAsType(source, R.id.tv_fail_type, "field 'tvFailType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fail_type, "field 'rlFailType' and method 'onClick'");
    target.rlFailType = Utils.castView(view, R.id.rl_fail_type, "field 'rlFailType'", RelativeLayout.class);
    view2131231597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fail_reason, "field 'rlFailReason' and method 'onClick'");
    target.rlFailReason = Utils.castView(view, R.id.rl_fail_reason, "field 'rlFailReason'", RelativeLayout.class);
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receptionLogLlFailContains = Utils.findRequiredViewAsType(source, R.id.reception_log_ll_fail_contains, "field 'receptionLogLlFailContains'", LinearLayout.class);
    target.receptionLogLlFail = Utils.findRequiredViewAsType(source, R.id.reception_log_ll_fail, "field 'receptionLogLlFail'", LinearLayout.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
    // The media detail text is itself the click target, unlike the rows above, so v here is the
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_media_detail, "field 'tvMediaDetail' and method 'onClick'");
    target.tvMediaDetail = Utils.castView(view, R.id.tv_media_detail, "field 'tvMediaDetail'", TextView.class);
    view2131232539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view gets a click handler but no activity field, so the description names only the
    // method. The activity can reach it only through v in onClick.
    view = Utils.findRequiredView(source, R.id.rl_next_time, "method 'onClick'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like rl_next_time, this view is only listened to and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_next_come_time, "method 'onClick'");
    view2131231605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionLogActivity target = this.target;
    // A second call lands here, since the first one has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields. Any later call to unbind() then fails at the check
    // above, even if a line below threw partway through.
    this.target = null;

    // After this, the activity sees null in each of these fields, so code that runs after unbind()
    // must not touch them.
    target.titleName = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
    target.receptionLog_relevance = null;
    target.receptionLogNoStay = null;
    target.edName = null;
    target.edPhone = null;
    target.layPhone = null;
    target.tvLaiyuan = null;
    target.tvCarSeries = null;
    target.tvCar = null;
    target.tvTime = null;
    target.tvNextTime = null;
    target.tvNextComeTime = null;
    target.ll_Time = null;
    target.edContent = null;
    target.tvSubmit = null;
    target.edMediaDesc = null;
    target.layMediaDesc = null;
    target.tv777 = null;
    target.logSexImage = null;
    target.btnVoice = null;
    target.tvCount = null;
    target.imgSpeechAnim = null;
    target.receptionLogIvH = null;
    target.receptionLogTvH = null;
    target.receptionLogRlH = null;
    target.receptionLogIvA = null;
    target.receptionLogTvA = null;
    target.receptionLogRlA = null;
    target.receptionLogIvB = null;
    target.receptionLogTvB = null;
    target.receptionLogRlB = null;
    target.receptionLogIvFail = null;
    target.receptionLogTvFail = null;
    target.receptionLogRlF = null;
    target.tvFailType = null;
    target.rlFailType = null;
    target.tvFailReason = null;
    target.rlFailReason = null;
    target.receptionLogLlFailContains = null;
    target.receptionLogLlFail = null;
    target.llMedia = null;
    target.tvMedia = null;
    target.tvMediaDetail = null;

    // Each anonymous listener captures the activity. Removing it means the view no longer holds
    // the activity through this binding. The order matches the constructor's listener set, and
    // each field is nulled right after its listener is removed.
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
    view2131231625.setOnClickListener(null);
    view2131231625 = null;
    view2131231599.setOnClickListener(null);
    view2131231599 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
    view2131231765.setOnClickListener(null);
    view2131231765 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231796.setOnClickListener(null);
    view2131231796 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
    view2131231802.setOnClickListener(null);
    view2131231802 = null;
    view2131231805.setOnClickListener(null);
    view2131231805 = null;
    view2131231597.setOnClickListener(null);
    view2131231597 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131232539.setOnClickListener(null);
    view2131232539 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
  }
}

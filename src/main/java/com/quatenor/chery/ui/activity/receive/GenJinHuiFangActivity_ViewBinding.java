/*
 * Wires the views of one layout into fields of GenJinHuiFangActivity and routes clicks on fifteen
 * of them to the activity's onClick. The constructor finds every view under a single source root
 * and casts each one to its declared widget type. For each clickable view it also keeps the view
 * in a private field, so unbind can later detach that view's listener. unbind reverses both steps:
 * it clears every activity field it filled and removes each listener it attached. The activity
 * must have its layout set before binding, and unbind may run only once per binding.
 */
package com.quatenor.chery.ui.activity.receive;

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

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should no longer be referenced.
 */
public class GenJinHuiFangActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind tells that the
   * bindings were already released.
   */
  private GenJinHuiFangActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can call
   * setOnClickListener(null) on it without searching the layout again.
   */
  private View view7f08072e;

  private View view7f080318;

  private View view7f080319;

  private View view7f08031a;

  private View view7f080256;

  private View view7f080255;

  private View view7f08024f;

  private View view7f08024d;

  private View view7f080258;

  private View view7f080244;

  private View view7f080251;

  private View view7f080257;

  private View view7f080252;

  private View view7f080253;

  private View view7f080254;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window; if
   * this runs before setContentView, the required views are absent and the first lookup throws.
   */
  @UiThread
  public GenJinHuiFangActivity_ViewBinding(GenJinHuiFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view may be any root that contains all the required ids. Every lookup is required,
   * so a layout missing any one of them fails here with an IllegalStateException naming the field,
   * rather than leaving a null field behind.
   */
  @UiThread
  public GenJinHuiFangActivity_ViewBinding(final GenJinHuiFangActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to cast it for the
    // activity field and to store it for unbind.
    View view;
    // findRequiredViewAsType both finds and casts; a view whose class is not TextView throws
    // instead of being stored under the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.acGenJinHuiFang = Utils.findRequiredViewAsType(source, R.id.ac_gen_jin_hui_fang, "field 'acGenJinHuiFang'", LinearLayout.class);
    // The description string names both the field and the method, so the failure message for a
    // missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view7f08072e = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // and re-arms by posting to the main thread, so a quick double tap on tv_ok calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen clickable views share this one handler, so the activity has to tell them
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    target.lay_item = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'lay_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    view7f080319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    view7f08031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edContent, btnVoice, tvCount and imgSpeechAnim are bound as plain fields with no listener,
    // so no view field is kept for them and unbind only nulls the activity's references.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgSpeechAnim = Utils.findRequiredViewAsType(source, R.id.img_speech_anim, "field 'imgSpeechAnim'", ImageView.class);
    target.genTvFailType = Utils.findRequiredViewAsType(source, R.id.gen_tv_fail_type, "field 'genTvFailType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_rl_fail_type, "field 'genRlFailType' and method 'onClick'");
    target.genRlFailType = Utils.castView(view, R.id.gen_rl_fail_type, "field 'genRlFailType'", RelativeLayout.class);
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.genTvFailReason = Utils.findRequiredViewAsType(source, R.id.gen_tv_fail_reason, "field 'genTvFailReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_rl_fail_reason, "field 'genRlFailReason' and method 'onClick'");
    target.genRlFailReason = Utils.castView(view, R.id.gen_rl_fail_reason, "field 'genRlFailReason'", RelativeLayout.class);
    view7f080255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the layout id differ here (receptionLog… against gen_…), so renaming
    // either side means updating the matching string and id together.
    target.receptionLogLlFailContains = Utils.findRequiredViewAsType(source, R.id.gen_ll_fail_contains, "field 'receptionLogLlFailContains'", LinearLayout.class);
    target.genNextTimeTv = Utils.findRequiredViewAsType(source, R.id.gen_next_time_tv, "field 'genNextTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_next_time_rl, "field 'genNextTimeRl' and method 'onClick'");
    target.genNextTimeRl = Utils.castView(view, R.id.gen_next_time_rl, "field 'genNextTimeRl'", RelativeLayout.class);
    view7f08024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.genNextComeTimeTv = Utils.findRequiredViewAsType(source, R.id.gen_next_come_time_tv, "field 'genNextComeTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_next_come_time_rl, "field 'genNextComeTimeRl' and method 'onClick'");
    target.genNextComeTimeRl = Utils.castView(view, R.id.gen_next_come_time_rl, "field 'genNextComeTimeRl'", RelativeLayout.class);
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.genNextComeLl = Utils.findRequiredViewAsType(source, R.id.gen_next_come_ll, "field 'genNextComeLl'", LinearLayout.class);
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_trial_tv, "field 'genTrialTv' and method 'onClick'");
    target.genTrialTv = Utils.castView(view, R.id.gen_trial_tv, "field 'genTrialTv'", TextView.class);
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gen_driving_tv, "field 'genDrivingTv' and method 'onClick'");
    target.genDrivingTv = Utils.castView(view, R.id.gen_driving_tv, "field 'genDrivingTv'", TextView.class);
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gen_ok_tv, "field 'genOkTv' and method 'onClick'");
    target.genOkTv = Utils.castView(view, R.id.gen_ok_tv, "field 'genOkTv'", TextView.class);
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The H, A, B and fail rows follow one pattern: an image and a text are bound as plain fields,
    // then the surrounding RelativeLayout is bound with a click listener.
    target.receptionLogIvH = Utils.findRequiredViewAsType(source, R.id.gen_iv_h, "field 'receptionLogIvH'", ImageView.class);
    target.receptionLogTvH = Utils.findRequiredViewAsType(source, R.id.gen_tv_h, "field 'receptionLogTvH'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_rl_h, "field 'receptionLogRlH' and method 'onClick'");
    target.receptionLogRlH = Utils.castView(view, R.id.gen_rl_h, "field 'receptionLogRlH'", RelativeLayout.class);
    view7f080257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receptionLogIvA = Utils.findRequiredViewAsType(source, R.id.gen_iv_a, "field 'receptionLogIvA'", ImageView.class);
    target.receptionLogTvA = Utils.findRequiredViewAsType(source, R.id.gen_tv_a, "field 'receptionLogTvA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_rl_a, "field 'receptionLogRlA' and method 'onClick'");
    target.receptionLogRlA = Utils.castView(view, R.id.gen_rl_a, "field 'receptionLogRlA'", RelativeLayout.class);
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receptionLogIvB = Utils.findRequiredViewAsType(source, R.id.gen_iv_b, "field 'receptionLogIvB'", ImageView.class);
    target.receptionLogTvB = Utils.findRequiredViewAsType(source, R.id.gen_tv_b, "field 'receptionLogTvB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_rl_b, "field 'receptionLogRlB' and method 'onClick'");
    target.receptionLogRlB = Utils.castView(view, R.id.gen_rl_b, "field 'receptionLogRlB'", RelativeLayout.class);
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receptionLogIvFail = Utils.findRequiredViewAsType(source, R.id.gen_iv_fail, "field 'receptionLogIvFail'", ImageView.class);
    target.receptionLogTvFail = Utils.findRequiredViewAsType(source, R.id.gen_tv_fail, "field 'receptionLogTvFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gen_rl_f, "field 'receptionLogRlF' and method 'onClick'");
    target.receptionLogRlF = Utils.castView(view, R.id.gen_rl_f, "field 'receptionLogRlF'", RelativeLayout.class);
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; if any earlier lookup throws, the fields and listeners already set
    // stay on the activity, since nothing here undoes a partial binding.
    target.receptionLogLlFail = Utils.findRequiredViewAsType(source, R.id.gen_ll_fail, "field 'receptionLogLlFail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenJinHuiFangActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes; the rest of the method works on the local copy, and this
    // binding no longer references the activity.
    this.target = null;

    // Setting each field to null releases the activity's references to the view tree; activity
    // code that reads these fields after unbind gets null.
    target.titleName = null;
    target.acGenJinHuiFang = null;
    target.tv_ok = null;
    target.lay_item = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.edContent = null;
    target.btnVoice = null;
    target.tvCount = null;
    target.imgSpeechAnim = null;
    target.genTvFailType = null;
    target.genRlFailType = null;
    target.genTvFailReason = null;
    target.genRlFailReason = null;
    target.receptionLogLlFailContains = null;
    target.genNextTimeTv = null;
    target.genNextTimeRl = null;
    target.genNextComeTimeTv = null;
    target.genNextComeTimeRl = null;
    target.genNextComeLl = null;
    target.tv111 = null;
    target.genTrialTv = null;
    target.genDrivingTv = null;
    target.genOkTv = null;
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
    target.receptionLogLlFail = null;

    // Detaching the listeners drops the anonymous listener objects, each of which captures target;
    // without this, the views would keep the activity reachable through their listeners.
    view7f08072e.setOnClickListener(null);
    view7f08072e = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f080319.setOnClickListener(null);
    view7f080319 = null;
    view7f08031a.setOnClickListener(null);
    view7f08031a = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
    view7f08024f.setOnClickListener(null);
    view7f08024f = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f080257.setOnClickListener(null);
    view7f080257 = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f080253.setOnClickListener(null);
    view7f080253 = null;
    view7f080254.setOnClickListener(null);
    view7f080254 = null;
  }
}

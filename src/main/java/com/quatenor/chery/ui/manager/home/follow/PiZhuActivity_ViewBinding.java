/*
 * Looks up the activity's views in a root view, stores them in its annotated fields and sends
 * clicks on R.id.btn to onClick; unbind clears all of it.
 */
package com.quatenor.chery.ui.manager.home.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class PiZhuActivity_ViewBinding implements Unbinder {
  private PiZhuActivity target;

  private View view7f0800b6;

  @UiThread
  public PiZhuActivity_ViewBinding(PiZhuActivity target) {
    // Binds against the window's decor view; each lookup is required, so an id missing from the
    // activity's content makes binding fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PiZhuActivity_ViewBinding(final PiZhuActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.imgSpeechAnim = Utils.findRequiredViewAsType(source, R.id.img_speech_anim, "field 'imgSpeechAnim'", ImageView.class);
    target.managerPistilAdviserName = Utils.findRequiredViewAsType(source, R.id.manager_pistil_adviser_name, "field 'managerPistilAdviserName'", TextView.class);
    target.managerPistilAdviserPhone = Utils.findRequiredViewAsType(source, R.id.manager_pistil_adviser_phone, "field 'managerPistilAdviserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    // The button is kept here so unbind can detach its listener later.
    view7f0800b6 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PiZhuActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.edContent = null;
    target.btnVoice = null;
    target.tvCount = null;
    target.imgSpeechAnim = null;
    target.managerPistilAdviserName = null;
    target.managerPistilAdviserPhone = null;

    // Detaching the listener drops the click handler's reference to target.
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}

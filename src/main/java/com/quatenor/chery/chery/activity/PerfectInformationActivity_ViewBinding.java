/*
 * Connects a PerfectInformationActivity's view fields to views found in a source view tree, and
 * sends clicks on six of them to the activity's single onViewClicked method. The constructor looks
 * up every required id, writes the result into the matching field of the target, and keeps its own
 * reference to each clickable view. unbind later uses those references to detach the listeners
 * after clearing the target's fields. A binding can be cleared only once: unbind throws if it runs
 * again.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private PerfectInformationActivity target;

  /**
   * This and the five fields below hold the clickable views themselves, so unbind can still reach
   * them to remove listeners after the target's fields are nulled.
   */
  private View view2131231888;

  private View view2131232101;

  private View view2131231889;

  private View view2131231886;

  private View view2131231887;

  private View view2131231890;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Searches the window's decor view, that is the whole activity layout, so the content view
    // must already be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only names the field in
    // the error raised when the id is missing.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.perfectInformationEtName = Utils.findRequiredViewAsType(source, R.id.perfect_information_et_name, "field 'perfectInformationEtName'", EditText.class);
    // Each clickable view follows the same four steps: find it, cast it into the target's field,
    // keep the raw view here, then attach a listener.
    view = Utils.findRequiredView(source, R.id.perfect_information_iv_delete, "field 'perfectInformationIvDelete' and method 'onViewClicked'");
    target.perfectInformationIvDelete = Utils.castView(view, R.id.perfect_information_iv_delete, "field 'perfectInformationIvDelete'", ImageView.class);
    view2131231888 = view;
    // All six listeners call the same onViewClicked, so the activity must tell the views apart by
    // id; the debouncing base class drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_man, "field 'perfectInformationTvMan' and method 'onViewClicked'");
    target.perfectInformationTvMan = Utils.castView(view, R.id.perfect_information_tv_man, "field 'perfectInformationTvMan'", TextView.class);
    view2131232101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_woman, "field 'perfectInformationTvWoman' and method 'onViewClicked'");
    target.perfectInformationTvWoman = Utils.castView(view, R.id.perfect_information_tv_woman, "field 'perfectInformationTvWoman'", TextView.class);
    view2131231889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address text is bound but gets no listener; taps on the address area reach onViewClicked
    // through the surrounding RelativeLayout bound next.
    target.perfectInformationTvAddress = Utils.findRequiredViewAsType(source, R.id.perfect_information_tv_address, "field 'perfectInformationTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perfect_information_rl_address, "field 'perfectInformationRlAddress' and method 'onViewClicked'");
    target.perfectInformationRlAddress = Utils.castView(view, R.id.perfect_information_rl_address, "field 'perfectInformationRlAddress'", RelativeLayout.class);
    view2131231886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_iv_upload, "field 'perfectInformationIvUpload' and method 'onViewClicked'");
    target.perfectInformationIvUpload = Utils.castView(view, R.id.perfect_information_iv_upload, "field 'perfectInformationIvUpload'", ImageView.class);
    view2131231887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_information_tv_submit, "field 'perfectInformationTvSubmit' and method 'onViewClicked'");
    target.perfectInformationTvSubmit = Utils.castView(view, R.id.perfect_information_tv_submit, "field 'perfectInformationTvSubmit'", TextView.class);
    view2131231890 = view;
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
    PerfectInformationActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.titleName = null;
    target.titleLine = null;
    target.perfectInformationEtName = null;
    target.perfectInformationIvDelete = null;
    target.perfectInformationTvMan = null;
    target.perfectInformationTvWoman = null;
    target.perfectInformationTvAddress = null;
    target.perfectInformationRlAddress = null;
    target.perfectInformationIvUpload = null;
    target.perfectInformationTvSubmit = null;

    // Listeners are removed through the views kept in this class, because the target's fields were
    // already set to null above.
    view2131231888.setOnClickListener(null);
    view2131231888 = null;
    view2131232101.setOnClickListener(null);
    view2131232101 = null;
    view2131231889.setOnClickListener(null);
    view2131231889 = null;
    view2131231886.setOnClickListener(null);
    view2131231886 = null;
    view2131231887.setOnClickListener(null);
    view2131231887 = null;
    view2131231890.setOnClickListener(null);
    view2131231890 = null;
  }
}

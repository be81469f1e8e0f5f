/*
 * Binds the views of a certification register screen into fields of CertificationRegisterActivity
 * and sends clicks on thirteen of them to that activity's single onViewClicked method. The
 * two-argument constructor looks up each view by id under a root view and stores it in the
 * activity. For each clickable view it also keeps the view in a private field here and attaches a
 * debouncing listener. unbind clears the activity's fields and detaches those listeners, so the
 * constructor must have run first, and unbind may succeed only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * Holds its target from construction until unbind, and uses a null target as the sign that
 * bindings are already cleared.
 */
public class CertificationRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind reads and nulls it before touching
   * anything else.
   */
  private CertificationRegisterActivity target;

  /**
   * Each of these thirteen fields keeps one clickable view so unbind can remove its listener
   * without going back through the activity's fields, which it nulls first.
   */
  private View view2131296392;

  private View view2131298280;

  private View view2131296390;

  private View view2131298281;

  private View view2131296391;

  private View view2131298282;

  private View view2131296383;

  private View view2131298279;

  private View view2131296384;

  private View view2131298278;

  private View view2131296385;

  private View view2131296386;

  private View view2131296406;

  /**
   * Searches the whole window decor view, so the activity's layout must already be set; otherwise
   * the required lookups below throw.
   */
  @UiThread
  public CertificationRegisterActivity_ViewBinding(CertificationRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationRegisterActivity_ViewBinding(final CertificationRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.cenEtName = Utils.findRequiredViewAsType(source, R.id.cen_et_name, "field 'cenEtName'", EditText.class);
    target.cenEtNum = Utils.findRequiredViewAsType(source, R.id.cen_et_num, "field 'cenEtNum'", EditText.class);
    target.cenEtCompanyName = Utils.findRequiredViewAsType(source, R.id.cen_et_company_name, "field 'cenEtCompanyName'", EditText.class);
    target.cenTvSelectAddress = Utils.findRequiredViewAsType(source, R.id.cen_tv_select_address, "field 'cenTvSelectAddress'", TextView.class);
    // Clickable views are found untyped and then cast in a second step, so one reference serves
    // the activity's typed field, the private field and the listener.
    view = Utils.findRequiredView(source, R.id.cen_ll_select_address, "field 'cenLlSelectAddress' and method 'onViewClicked'");
    target.cenLlSelectAddress = Utils.castView(view, R.id.cen_ll_select_address, "field 'cenLlSelectAddress'", LinearLayout.class);
    // Stored before the listener is set, so every view that gets a listener is also one that
    // unbind can reach to remove it.
    view2131296392 = view;
    // The debouncing listener ignores a further click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // the views apart by that argument.
        target.onViewClicked(p0);
      }
    });
    // Plain lookup with no listener: this field is read by the activity but never clicked through
    // the binding.
    target.cenEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.cen_et_detail_address, "field 'cenEtDetailAddress'", EditText.class);
    // Each numbered slot from one to five binds an image, a delete text view with a listener and a
    // layout with a listener, in that order.
    target.cenIvOne = Utils.findRequiredViewAsType(source, R.id.cen_iv_one, "field 'cenIvOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cen_tv_delete_one, "field 'cenTvDeleteOne' and method 'onViewClicked'");
    target.cenTvDeleteOne = Utils.castView(view, R.id.cen_tv_delete_one, "field 'cenTvDeleteOne'", TextView.class);
    view2131298280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cen_rl_one, "field 'cenRlOne' and method 'onViewClicked'");
    target.cenRlOne = Utils.castView(view, R.id.cen_rl_one, "field 'cenRlOne'", RelativeLayout.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cenIvTwo = Utils.findRequiredViewAsType(source, R.id.cen_iv_two, "field 'cenIvTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cen_tv_delete_two, "field 'cenTvDeleteTwo' and method 'onViewClicked'");
    target.cenTvDeleteTwo = Utils.castView(view, R.id.cen_tv_delete_two, "field 'cenTvDeleteTwo'", TextView.class);
    view2131298281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cen_rl_two, "field 'cenRlTwo' and method 'onViewClicked'");
    target.cenRlTwo = Utils.castView(view, R.id.cen_rl_two, "field 'cenRlTwo'", RelativeLayout.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cenIvThree = Utils.findRequiredViewAsType(source, R.id.cen_iv_three, "field 'cenIvThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cen_tv_delete_three, "field 'cenTvDeleteThree' and method 'onViewClicked'");
    target.cenTvDeleteThree = Utils.castView(view, R.id.cen_tv_delete_three, "field 'cenTvDeleteThree'", TextView.class);
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cen_rl_three, "field 'cenRlThree' and method 'onViewClicked'");
    target.cenRlThree = Utils.castView(view, R.id.cen_rl_three, "field 'cenRlThree'", RelativeLayout.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cenIvFour = Utils.findRequiredViewAsType(source, R.id.cen_iv_four, "field 'cenIvFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cen_tv_delete_four, "field 'cenTvDeleteFour' and method 'onViewClicked'");
    target.cenTvDeleteFour = Utils.castView(view, R.id.cen_tv_delete_four, "field 'cenTvDeleteFour'", TextView.class);
    view2131298279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cen_rl_four, "field 'cenRlFour' and method 'onViewClicked'");
    target.cenRlFour = Utils.castView(view, R.id.cen_rl_four, "field 'cenRlFour'", RelativeLayout.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cenIvFive = Utils.findRequiredViewAsType(source, R.id.cen_iv_five, "field 'cenIvFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cen_tv_delete_five, "field 'cenTvDeleteFive' and method 'onViewClicked'");
    target.cenTvDeleteFive = Utils.castView(view, R.id.cen_tv_delete_five, "field 'cenTvDeleteFive'", TextView.class);
    view2131298278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cen_rl_five, "field 'cenRlFive' and method 'onViewClicked'");
    target.cenRlFive = Utils.castView(view, R.id.cen_rl_five, "field 'cenRlFive'", RelativeLayout.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sixth slot binds only its layout, with no image or delete view, unlike slots one to
    // five.
    view = Utils.findRequiredView(source, R.id.cen_rl_six, "field 'cenRlSix' and method 'onViewClicked'");
    target.cenRlSix = Utils.castView(view, R.id.cen_rl_six, "field 'cenRlSix'", RelativeLayout.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so it has no private view field and unbind only nulls the
    // activity's reference.
    target.cenLlUploadBottom = Utils.findRequiredViewAsType(source, R.id.cen_ll_upload_bottom, "field 'cenLlUploadBottom'", LinearLayout.class);
    // Last clickable view bound; it shares the same handler as all the others.
    view = Utils.findRequiredView(source, R.id.cen_tv_btn, "field 'cenTvBtn' and method 'onViewClicked'");
    target.cenTvBtn = Utils.castView(view, R.id.cen_tv_btn, "field 'cenTvBtn'", TextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the activity's
   * fields and the listeners would stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still reaches the
    // activity.
    CertificationRegisterActivity target = this.target;
    // A second call throws IllegalStateException instead of repeating the clearing on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so even if a later step fails, another call still sees the bindings as
    // cleared.
    this.target = null;

    // After this, any use of these activity fields sees null rather than a view from the unbound
    // layout.
    target.titleName = null;
    target.cenEtName = null;
    target.cenEtNum = null;
    target.cenEtCompanyName = null;
    target.cenTvSelectAddress = null;
    target.cenLlSelectAddress = null;
    target.cenEtDetailAddress = null;
    target.cenIvOne = null;
    target.cenTvDeleteOne = null;
    target.cenRlOne = null;
    target.cenIvTwo = null;
    target.cenTvDeleteTwo = null;
    target.cenRlTwo = null;
    target.cenIvThree = null;
    target.cenTvDeleteThree = null;
    target.cenRlThree = null;
    target.cenIvFour = null;
    target.cenTvDeleteFour = null;
    target.cenRlFour = null;
    target.cenIvFive = null;
    target.cenTvDeleteFive = null;
    target.cenRlFive = null;
    target.cenRlSix = null;
    target.cenLlUploadBottom = null;
    target.cenTvBtn = null;

    // Each anonymous listener captures the target activity, so detaching it removes the link from
    // the view back to the activity; the field is then nulled so this binding drops the view too.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131298280.setOnClickListener(null);
    view2131298280 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131298282.setOnClickListener(null);
    view2131298282 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131298278.setOnClickListener(null);
    view2131298278 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}

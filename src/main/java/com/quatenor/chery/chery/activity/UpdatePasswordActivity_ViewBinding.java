/*
 * Binds UpdatePasswordActivity's views into its fields and routes clicks to its onViewClicked. The
 * constructor looks up each view by id under the source root and casts it to the field's type. For
 * the six eye and clear icons and the confirm button, it also installs a debouncing click listener
 * that forwards the clicked view. Those seven views are kept in private fields so that unbind can
 * detach the listeners. unbind may run once: it clears the target's fields and this binding's
 * references, and a second call throws.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.quatenor.chery.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private UpdatePasswordActivity target;

  /**
   * Each view_ field keeps a clickable view only so that unbind can remove its listener without
   * looking it up again.
   */
  private View view_update_pwd_iv_current_delete;

  private View view_update_pwd_iv_current_see;

  private View view_update_pwd_iv_new_delete;

  private View view_update_pwd_iv_new_see;

  private View view_update_pwd_iv_new_again_delete;

  private View view_update_pwd_iv_new_again_see;

  private View view_update_pwd_tv_confirm;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole activity layout.
   * The activity must have set its content view before this runs.
   */
  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.updatePwdEtCurrent = Utils.findRequiredViewAsType(source, R.id.update_pwd_et_current, "field 'updatePwdEtCurrent'", EditText.class);
    // Clickable views are found and cast in two steps because the same view is also stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.update_pwd_iv_current_see, "field 'updatePwdIvCurrentSee' and method 'onViewClicked'");
    target.updatePwdIvCurrentSee = Utils.castView(view, R.id.update_pwd_iv_current_see, "field 'updatePwdIvCurrentSee'", ImageView.class);
    view_update_pwd_iv_current_see = view;
    // The debouncing listener drops rapid repeat clicks. Every icon forwards to the same
    // onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_iv_current_delete, "field 'updatePwdIvCurrentDelete' and method 'onViewClicked'");
    target.updatePwdIvCurrentDelete = Utils.castView(view, R.id.update_pwd_iv_current_delete, "field 'updatePwdIvCurrentDelete'", ImageView.class);
    view_update_pwd_iv_current_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updatePwdEtNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_et_new, "field 'updatePwdEtNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_pwd_iv_new_see, "field 'updatePwdIvNewSee' and method 'onViewClicked'");
    target.updatePwdIvNewSee = Utils.castView(view, R.id.update_pwd_iv_new_see, "field 'updatePwdIvNewSee'", ImageView.class);
    view_update_pwd_iv_new_see = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_iv_new_delete, "field 'updatePwdIvNewDelete' and method 'onViewClicked'");
    target.updatePwdIvNewDelete = Utils.castView(view, R.id.update_pwd_iv_new_delete, "field 'updatePwdIvNewDelete'", ImageView.class);
    view_update_pwd_iv_new_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updatePwdEtNewAgain = Utils.findRequiredViewAsType(source, R.id.update_pwd_et_new_again, "field 'updatePwdEtNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_pwd_iv_new_again_see, "field 'updatePwdIvNewAgainSee' and method 'onViewClicked'");
    target.updatePwdIvNewAgainSee = Utils.castView(view, R.id.update_pwd_iv_new_again_see, "field 'updatePwdIvNewAgainSee'", ImageView.class);
    view_update_pwd_iv_new_again_see = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_iv_new_again_delete, "field 'updatePwdIvNewAgainDelete' and method 'onViewClicked'");
    target.updatePwdIvNewAgainDelete = Utils.castView(view, R.id.update_pwd_iv_new_again_delete, "field 'updatePwdIvNewAgainDelete'", ImageView.class);
    view_update_pwd_iv_new_again_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is a TextView, unlike the ImageView icons, and shares the same click
    // handler.
    view = Utils.findRequiredView(source, R.id.update_pwd_tv_confirm, "field 'updatePwdTvConfirm' and method 'onViewClicked'");
    target.updatePwdTvConfirm = Utils.castView(view, R.id.update_pwd_tv_confirm, "field 'updatePwdTvConfirm'", TextView.class);
    view_update_pwd_tv_confirm = view;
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
    UpdatePasswordActivity target = this.target;
    // target is read into a local before the field is nulled, so the rest of the method can still
    // clear it. A second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the old layout.
    target.titleName = null;
    target.updatePwdEtCurrent = null;
    target.updatePwdIvCurrentSee = null;
    target.updatePwdIvCurrentDelete = null;
    target.updatePwdEtNew = null;
    target.updatePwdIvNewSee = null;
    target.updatePwdIvNewDelete = null;
    target.updatePwdEtNewAgain = null;
    target.updatePwdIvNewAgainSee = null;
    target.updatePwdIvNewAgainDelete = null;
    target.updatePwdTvConfirm = null;

    // Removing each listener cuts the link from the view back to the target, which the anonymous
    // listener holds.
    view_update_pwd_iv_current_delete.setOnClickListener(null);
    view_update_pwd_iv_current_delete = null;

    view_update_pwd_iv_current_see.setOnClickListener(null);
    view_update_pwd_iv_current_see = null;

    view_update_pwd_iv_new_delete.setOnClickListener(null);
    view_update_pwd_iv_new_delete = null;

    view_update_pwd_iv_new_see.setOnClickListener(null);
    view_update_pwd_iv_new_see = null;

    view_update_pwd_iv_new_again_delete.setOnClickListener(null);
    view_update_pwd_iv_new_again_delete = null;

    view_update_pwd_iv_new_again_see.setOnClickListener(null);
    view_update_pwd_iv_new_again_see = null;

    view_update_pwd_tv_confirm.setOnClickListener(null);
    view_update_pwd_tv_confirm = null;
  }
}

/*
 * Implements ButterKnife's Unbinder for InviteRegisterActivity; no fields are bound, only the
 * click handler. Each of the four views (back, share, QR code, record) is looked up by id, given a
 * debouncing listener that forwards to onViewClicked, and kept so that unbind can detach it.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class InviteRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private InviteRegisterActivity target;

  private View view7f0802c1;

  private View view7f0802c2;

  private View view7f0802b3;

  private View view7f0802b5;

  @UiThread
  public InviteRegisterActivity_ViewBinding(InviteRegisterActivity target) {
    // Binds against the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRegisterActivity_ViewBinding(final InviteRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time rather than leaving the button without a listener.
    view = Utils.findRequiredView(source, R.id.invite_register_back, "method 'onViewClicked'");
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_share, "method 'onViewClicked'");
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_face, "method 'onViewClicked'");
    view7f0802b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_ll_record, "method 'onViewClicked'");
    view7f0802b5 = view;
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
    InviteRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops its reference to the activity before the view field is
    // cleared.
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
    view7f0802b5.setOnClickListener(null);
    view7f0802b5 = null;
  }
}

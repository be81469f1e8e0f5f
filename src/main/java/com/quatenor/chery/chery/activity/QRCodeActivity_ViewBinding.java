/*
 * Connects three view fields of QRCodeActivity to views found by id, and later clears them. The
 * one-argument constructor searches the activity's window decor view. The two-argument form
 * searches any given root view, and unbind nulls all three fields.
 */
package com.quatenor.chery.chery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.codeIvQr = Utils.findRequiredViewAsType(source, R.id.code_iv_qr, "field 'codeIvQr'", ImageView.class);
    target.codeTvName = Utils.findRequiredViewAsType(source, R.id.code_tv_name, "field 'codeTvName'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeActivity target = this.target;
    // The target field also records whether the bindings are live, so a second unbind throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeIvQr = null;
    target.codeTvName = null;
    target.titleName = null;
  }
}

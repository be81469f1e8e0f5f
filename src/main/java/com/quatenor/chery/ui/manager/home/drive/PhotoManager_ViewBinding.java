/*
 * Fills PhotoManager's three view fields from a root view and clears them again on unbind, holding
 * the activity only between those two calls.
 */
package com.quatenor.chery.ui.manager.home.drive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class PhotoManager_ViewBinding implements Unbinder {
  private PhotoManager target;

  @UiThread
  public PhotoManager_ViewBinding(PhotoManager target) {
    // With no root given, lookups search the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoManager_ViewBinding(PhotoManager target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.iv_logo2, "field 'ivLogo2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoManager target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivLogo = null;
    target.ivLogo2 = null;
  }
}

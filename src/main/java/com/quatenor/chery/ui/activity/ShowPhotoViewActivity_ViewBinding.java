/*
 * Binds five views of a ShowPhotoViewActivity into its fields and clears them again. The
 * constructors look up each view by id in a root view, which defaults to the window's decor view,
 * and cast it to the field's type. unbind then nulls the same five fields, and it can succeed only
 * once for each binding object.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.photoview.HackyViewPager;

public class ShowPhotoViewActivity_ViewBinding implements Unbinder {
  private ShowPhotoViewActivity target;

  @UiThread
  public ShowPhotoViewActivity_ViewBinding(ShowPhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPhotoViewActivity_ViewBinding(ShowPhotoViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type, so the layout must contain all five ids.
    target.showPhoto = Utils.findRequiredViewAsType(source, R.id.show_photo, "field 'showPhoto'", HackyViewPager.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPhotoViewActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showPhoto = null;
    target.titleName = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
  }
}

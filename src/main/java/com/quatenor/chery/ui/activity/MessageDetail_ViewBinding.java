/*
 * Finds the four TextViews of a MessageDetail screen and stores them in its fields; unbind clears
 * them and may run only once.
 */
package com.quatenor.chery.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.TextView;
import com.quatenor.chery.R;

public class MessageDetail_ViewBinding implements Unbinder {
  private MessageDetail target;

  @UiThread
  public MessageDetail_ViewBinding(MessageDetail target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetail_ViewBinding(final MessageDetail target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The field tv_title is bound to the view with id tv_title1, not tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetail target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tv_title = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}

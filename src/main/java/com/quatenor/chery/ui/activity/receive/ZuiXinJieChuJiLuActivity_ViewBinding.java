/*
 * Binds three views of ZuiXinJieChuJiLuActivity's layout into its fields and clears them in
 * unbind(). There are no click handlers, so unbind() only nulls the fields, and a second call
 * throws because target is already null.
 */
package com.quatenor.chery.ui.activity.receive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quatenor.chery.R;

public class ZuiXinJieChuJiLuActivity_ViewBinding implements Unbinder {
  private ZuiXinJieChuJiLuActivity target;

  @UiThread
  public ZuiXinJieChuJiLuActivity_ViewBinding(ZuiXinJieChuJiLuActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuiXinJieChuJiLuActivity_ViewBinding(final ZuiXinJieChuJiLuActivity target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has a different class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.layitem = Utils.findRequiredViewAsType(source, R.id.layitem, "field 'layitem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuiXinJieChuJiLuActivity target = this.target;
    // Rejects a repeat call once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rv = null;
    target.layitem = null;
  }
}

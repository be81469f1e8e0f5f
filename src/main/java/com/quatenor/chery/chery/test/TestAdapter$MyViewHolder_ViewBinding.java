/*
 * Fills the icon and name fields of a TestAdapter.MyViewHolder from its item view, and clears them
 * again in unbind().
 */
package com.quatenor.chery.chery.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class TestAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TestAdapter.MyViewHolder target;

    @UiThread
    public TestAdapter$MyViewHolder_ViewBinding(TestAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the item view lacks either id or holds it with another
        // type.
        target.testIcon = Utils.findRequiredViewAsType(source, R.id.test_icon, "field 'testIcon'", ImageView.class);
        target.testName = Utils.findRequiredViewAsType(source, R.id.test_name, "field 'testName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestAdapter.MyViewHolder target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testIcon = null;
        target.testName = null;
    }
}

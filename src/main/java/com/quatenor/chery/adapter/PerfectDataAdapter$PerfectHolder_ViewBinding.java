/*
 * Wires each view field of a PerfectDataAdapter.PerfectHolder to its child view in the row layout,
 * and clears those fields again. The constructor looks up ten views by id under source. Each
 * lookup uses Utils.findRequiredViewAsType, which fails with the quoted field description if the
 * id is absent or the view has another type. unbind then nulls the same ten fields. The target
 * field is the only state: the constructor sets it, the first unbind clears it, and a second
 * unbind finds it null and throws.
 */
package com.quatenor.chery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

/**
 * {@link PerfectDataAdapter.PerfectHolder} 绑定
 */

public class PerfectDataAdapter$PerfectHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private PerfectDataAdapter.PerfectHolder target;

    @UiThread
    public PerfectDataAdapter$PerfectHolder_ViewBinding(PerfectDataAdapter.PerfectHolder target, View source) {
        this.target = target;

        target.tvPerfectTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_perfect_title_time, "field 'tvPerfectTitleTime'", TextView.class);
        target.imgPerfectIcon = Utils.findRequiredViewAsType(source, R.id.img_perfect_icon, "field 'imgPerfectIcon'", ImageView.class);
        target.tvPerfectName = Utils.findRequiredViewAsType(source, R.id.tv_perfect_name, "field 'tvPerfectName'", TextView.class);
        target.tvPerfectComeTime = Utils.findRequiredViewAsType(source, R.id.tv_perfect_come_time, "field 'tvPerfectComeTime'", TextView.class);
        target.tvPerfectGoTime = Utils.findRequiredViewAsType(source, R.id.tv_perfect_go_time, "field 'tvPerfectGoTime'", TextView.class);
        target.tvPerfectRemark = Utils.findRequiredViewAsType(source, R.id.tv_perfect_remark, "field 'tvPerfectRemark'", TextView.class);
        target.llPerfectItem = Utils.findRequiredViewAsType(source, R.id.ll_perfect_item, "field 'llPerfectItem'", LinearLayout.class);
        target.tvPerfectNum = Utils.findRequiredViewAsType(source, R.id.tv_perfect_num, "field 'tvPerfectNum'", TextView.class);
        target.tvPerfectComeNum = Utils.findRequiredViewAsType(source, R.id.tv_perfect_come_num, "field 'tvPerfectComeNum'", TextView.class);
        target.rlTitleTime = Utils.findRequiredViewAsType(source, R.id.rl_title_time, "field 'rlTitleTime'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so this.target can be reset before the holder's view fields are
        // nulled through the local.
        PerfectDataAdapter.PerfectHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later use of the holder's views, such as a rebind in
        // PerfectDataAdapter.onBind, would throw NullPointerException.
        target.tvPerfectTitleTime = null;
        target.imgPerfectIcon = null;
        target.tvPerfectName = null;
        target.tvPerfectComeTime = null;
        target.tvPerfectGoTime = null;
        target.tvPerfectRemark = null;
        target.llPerfectItem = null;
        target.tvPerfectNum = null;
        target.tvPerfectComeNum = null;
        target.rlTitleTime = null;
    }
}

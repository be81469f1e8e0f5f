/*
 * Fills a ManagerClueDetailActivity's view fields from a root view and routes clicks on two of
 * those views to the activity's onClick, then undoes all of it in unbind. The constructor looks up
 * each view by id and casts it to TextView or LinearLayout. Butter Knife's Utils throws, with the
 * quoted field description in the message, when a view is missing or has the wrong type. The two
 * clickable views are also kept in this object, so unbind can remove their listeners after the
 * activity's fields are nulled. unbind works once; a second call throws.
 */
package com.quatenor.chery.ui.manager.home.clue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class ManagerClueDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is what marks the bindings as already
     * cleared.
     */
    private ManagerClueDetailActivity target;

    /**
     * Held only so unbind can detach the click listener; target.tvMore is nulled separately.
     */
    private View tvMoreView;
    private View tvBtnView;

    @UiThread
    public ManagerClueDetailActivity_ViewBinding(ManagerClueDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the whole activity content is
        // searched; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerClueDetailActivity_ViewBinding(final ManagerClueDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails fast instead of leaving a null field, so the layout must
        // contain every id below with a matching view type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
        // The raw View is fetched once and reused for both the typed field and the listener; the
        // description names both so a missing view reports both uses.
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        // Butter Knife's debouncing listener ignores a repeated click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same onClick, so the activity has to tell them
                // apart by the view passed in.
                target.onClick(p0);
            }
        });
        // Reuses the local variable; the previous view is already saved in tvMoreView.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
        target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        tvBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ed-prefixed fields are also bound as TextView, so the layout views only need to be
        // TextView subclasses.
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", TextView.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", TextView.class);
        target.tvPeizhi = Utils.findRequiredViewAsType(source, R.id.tv_peizhi, "field 'tvPeizhi'", TextView.class);
        target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCarSeries = Utils.findRequiredViewAsType(source, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
        target.tvWaixing = Utils.findRequiredViewAsType(source, R.id.tv_waixing, "field 'tvWaixing'", TextView.class);
        target.tvNeishi = Utils.findRequiredViewAsType(source, R.id.tv_neishi, "field 'tvNeishi'", TextView.class);
        target.tvYongtu = Utils.findRequiredViewAsType(source, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
        target.tvJingp = Utils.findRequiredViewAsType(source, R.id.tv_jingp, "field 'tvJingp'", TextView.class);
        target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
        target.tvQudao = Utils.findRequiredViewAsType(source, R.id.tv_qudao, "field 'tvQudao'", TextView.class);
        target.edYuanyin = Utils.findRequiredViewAsType(source, R.id.ed_yuanyin, "field 'edYuanyin'", TextView.class);
        target.edWork = Utils.findRequiredViewAsType(source, R.id.ed_work, "field 'edWork'", TextView.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", TextView.class);
        target.edMember = Utils.findRequiredViewAsType(source, R.id.ed_member, "field 'edMember'", TextView.class);
        target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
        target.edAihao = Utils.findRequiredViewAsType(source, R.id.ed_aihao, "field 'edAihao'", TextView.class);
        target.edUser = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'edUser'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", TextView.class);
        target.tv222 = Utils.findRequiredViewAsType(source, R.id.tv222, "field 'tv222'", TextView.class);
        target.tvMediaDesc = Utils.findRequiredViewAsType(source, R.id.tv_mediaDesc, "field 'tvMediaDesc'", TextView.class);
        target.layMediaDesc = Utils.findRequiredViewAsType(source, R.id.lay_mediaDesc, "field 'layMediaDesc'", LinearLayout.class);
        target.lay_item1 = Utils.findRequiredViewAsType(source, R.id.lay_item1, "field 'lay_item1'", LinearLayout.class);
        target.lay_item2 = Utils.findRequiredViewAsType(source, R.id.lay_item2, "field 'lay_item2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerClueDetailActivity target = this.target;
        // Guards against a double unbind, since the fields below would otherwise be nulled against
        // a stale target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the guard above.
        this.target = null;

        target.titleName = null;
        target.lay1 = null;
        target.tvMore = null;
        target.tv_btn = null;
        target.edName = null;
        target.edPhone = null;
        target.tvPeizhi = null;
        target.tvPower = null;
        target.tvCar = null;
        target.tvCarSeries = null;
        target.tvWaixing = null;
        target.tvNeishi = null;
        target.tvYongtu = null;
        target.tvJingp = null;
        target.tvLaiyuan = null;
        target.tvQudao = null;
        target.edYuanyin = null;
        target.edWork = null;
        target.edAddress = null;
        target.edMember = null;
        target.tvZhiye = null;
        target.edAihao = null;
        target.edUser = null;
        target.tvTime = null;
        target.edContent = null;
        target.tv222 = null;
        target.tvMediaDesc = null;
        target.layMediaDesc = null;
        target.lay_item1 = null;
        target.lay_item2 = null;

        // Removing the listeners drops the anonymous objects that reference the target, so the
        // views no longer keep the activity reachable.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}

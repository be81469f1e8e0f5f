/*
 * Connects FollowClueDetailActivity's display fields to the views under a root and sends clicks on
 * tv_more, lay_call and lay_send to its onClick; unbind clears both. tv_more is both a field and a
 * click target, so it is found once and then cast, while lay_call and lay_send are only click
 * targets and get no field. The one-argument constructor takes the window's decor view as root.
 * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
 * contain every id used here.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;

public class FollowClueDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind nulls it; null means the bindings are already cleared.
     */
    private FollowClueDetailActivity target;
    /**
     * Kept only so unbind can detach the listeners of tv_more, lay_call and lay_send.
     */
    private View view2131232544;
    private View view2131231574;
    private View view2131231610;

    @UiThread
    public FollowClueDetailActivity_ViewBinding(FollowClueDetailActivity target) {
        // Needs setContentView to have run, or the required lookups find nothing and throw.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public FollowClueDetailActivity_ViewBinding(final FollowClueDetailActivity target, View source) {
        this.target=target;
        // Each call checks the view's type as well as its presence, and names the field in the
        // error message.
        target.titleName=Utils.findRequiredViewAsType(source,R.id.title_name,"field 'titleName'",TextView.class);
        target.layItem=Utils.findRequiredViewAsType(source,R.id.lay_item,"field 'layItem'",LinearLayout.class);
        // The ed_ views are looked up as TextView, so an EditText in the layout would also pass,
        // since EditText extends TextView.
        target.edName=Utils.findRequiredViewAsType(source,R.id.ed_name,"field 'edName'",TextView.class);
        target.edPhone=Utils.findRequiredViewAsType(source,R.id.ed_phone,"field 'edPhone'",TextView.class);
        target.tvCarSeries=Utils.findRequiredViewAsType(source,R.id.tv_car_series,"field 'tvCarSeries'",TextView.class);
        target.tvPower=Utils.findRequiredViewAsType(source,R.id.tv_power,"field 'tvPower'",TextView.class);
        target.tvCar=Utils.findRequiredViewAsType(source,R.id.tv_car,"field 'tvCar'",TextView.class);
        target.tvPeizhi=Utils.findRequiredViewAsType(source,R.id.tv_peizhi,"field 'tvPeizhi'",TextView.class);
        target.tvWaixing=Utils.findRequiredViewAsType(source,R.id.tv_waixing,"field 'tvWaixing'",TextView.class);
        target.tvNeishi=Utils.findRequiredViewAsType(source,R.id.tv_neishi,"field 'tvNeishi'",TextView.class);
        target.tvYongtu=Utils.findRequiredViewAsType(source,R.id.tv_yongtu,"field 'tvYongtu'",TextView.class);
        target.tvFangshi=Utils.findRequiredViewAsType(source,R.id.tv_fangshi,"field 'tvFangshi'",TextView.class);
        target.tvJingp=Utils.findRequiredViewAsType(source,R.id.tv_jingp,"field 'tvJingp'",TextView.class);
        target.tv22=Utils.findRequiredViewAsType(source,R.id.tv22,"field 'tv22'",TextView.class);
        target.tvLaiyuan=Utils.findRequiredViewAsType(source,R.id.tv_laiyuan,"field 'tvLaiyuan'",TextView.class);
        target.tvQudao=Utils.findRequiredViewAsType(source,R.id.tv_qudao,"field 'tvQudao'",TextView.class);
        target.edYuanyin=Utils.findRequiredViewAsType(source,R.id.ed_yuanyin,"field 'edYuanyin'",TextView.class);
        target.edWork=Utils.findRequiredViewAsType(source,R.id.ed_work,"field 'edWork'",TextView.class);
        target.edAddress=Utils.findRequiredViewAsType(source,R.id.ed_address,"field 'edAddress'",TextView.class);
        target.edMember=Utils.findRequiredViewAsType(source,R.id.ed_member,"field 'edMember'",TextView.class);
        target.tvZhiye=Utils.findRequiredViewAsType(source,R.id.tv_zhiye,"field 'tvZhiye'",TextView.class);
        target.edAihao=Utils.findRequiredViewAsType(source,R.id.ed_aihao,"field 'edAihao'",TextView.class);
        target.edUser=Utils.findRequiredViewAsType(source,R.id.ed_user,"field 'edUser'",TextView.class);
        // Found once because the same view serves as the tvMore field and as a click target; the
        // description names both uses.
        view2131232544=Utils.findRequiredView(source,R.id.tv_more,"field 'tvMore' and method 'onClick'");
        // castView checks that the view is a TextView and throws otherwise.
        target.tvMore=Utils.castView(view2131232544,R.id.tv_more,"field 'tvMore'",TextView.class);
        // The debouncing listener lets a double tap reach onClick only once.
        view2131232544.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTime=Utils.findRequiredViewAsType(source,R.id.tv_time,"field 'tvTime'",TextView.class);
        target.edContent=Utils.findRequiredViewAsType(source,R.id.ed_content,"field 'edContent'",TextView.class);
        // lay_bottom, lay_item1, lay_item2, layItem and layMediaDesc are the only LinearLayouts;
        // the other fields are TextViews.
        target.lay_bottom=Utils.findRequiredViewAsType(source,R.id.lay_bottom,"field 'lay_bottom'",LinearLayout.class);
        target.tv222=Utils.findRequiredViewAsType(source,R.id.tv222,"field 'tv222'",TextView.class);
        target.tvMediaDesc=Utils.findRequiredViewAsType(source,R.id.tv_mediaDesc,"field 'tvMediaDesc'",TextView.class);
        target.layMediaDesc=Utils.findRequiredViewAsType(source,R.id.lay_mediaDesc,"field 'layMediaDesc'",LinearLayout.class);
        target.lay_item1=Utils.findRequiredViewAsType(source,R.id.lay_item1,"field 'lay_item1'",LinearLayout.class);
        target.lay_item2=Utils.findRequiredViewAsType(source,R.id.lay_item2,"field 'lay_item2'",LinearLayout.class);
        // lay_call and lay_send get no field; only the view reference is kept for unbind.
        view2131231574=Utils.findRequiredView(source,R.id.lay_call,"method 'onClick'");
        view2131231574.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231610=Utils.findRequiredView(source,R.id.lay_send,"method 'onClick'");
        view2131231610.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowClueDetailActivity target=this.target;
        // Calling unbind twice throws.
        if(target==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so a repeated unbind fails at the check above.
        this.target=null;
        target.titleName=null;
        target.layItem=null;
        target.edName=null;
        target.edPhone=null;
        target.tvCarSeries=null;
        target.tvPower=null;
        target.tvCar=null;
        target.tvPeizhi=null;
        target.tvWaixing=null;
        target.tvNeishi=null;
        target.tvYongtu=null;
        target.tvFangshi=null;
        target.tvJingp=null;
        target.tv22=null;
        target.tvLaiyuan=null;
        target.tvQudao=null;
        target.edYuanyin=null;
        target.edWork=null;
        target.edAddress=null;
        target.edMember=null;
        target.tvZhiye=null;
        target.edAihao=null;
        target.edUser=null;
        // tvMore is the same view as view2131232544, whose listener is removed below.
        target.tvMore=null;
        target.tvTime=null;
        target.edContent=null;
        target.lay_bottom=null;
        target.tv222=null;
        target.tvMediaDesc=null;
        target.layMediaDesc=null;
        target.lay_item1=null;
        target.lay_item2=null;
        // Detaching the listeners stops clicks from reaching the activity after unbind.
        view2131232544.setOnClickListener(null);
        view2131232544=null;
        view2131231574.setOnClickListener(null);
        view2131231574=null;
        view2131231610.setOnClickListener(null);
        view2131231610=null;
    }
}

/*
 * Looks up views of a reception task screen under one root view, stores them in fields of
 * ReceptionTaskActivity, and sends clicks on 21 of them to the activity's single onClick method
 * through debouncing listeners. The constructor finds each view by resource id, casts it to the
 * type the field expects, and assigns it to the target. For each clickable view it also keeps a
 * private reference so that unbind can detach the listener later. The expected lifecycle is one
 * construction and then one unbind call: unbind clears every target field and listener, and a
 * second call throws IllegalStateException.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.ContainsEmojiEditText;

/**
 * Implements Unbinder, so the owner keeps this object from construction and calls unbind when the
 * screen is torn down; until then the target's view fields stay valid.
 */
public class ReceptionTaskActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state to detect a repeated
     * call.
     */
    private ReceptionTaskActivity target;

    /**
     * The views that got a click listener are held here rather than reached through the target's
     * fields. This lets unbind detach exactly the views that received listeners, even after the
     * target fields are nulled or reassigned. All 21 entries match, one for one, the views wired
     * in the constructor.
     */
    private View layGuanlianView;
    private View layLiudangView;
    private View tvCarSeriesView;
    private View tvCarView;
    private View tvPeizhiView;
    private View tvWaixingView;
    private View tvNeishiView;
    private View tvYongtuView;
    private View tvJingpView;
    private View tvLaiyuanView;
    private View tvQudaoView;
    private View edYuanyinView;
    private View edMemberView;
    private View tvZhiyeView;
    private View edUserView;
    private View tvMoreView;
    private View tvTimeView;
    private View tvSubmitView;
    private View tvFangshiView;
    private View logSexImageView;
    private View tvMediaDetailView;

    /**
     * Uses the decor view of the activity's window as the search root. The activity's layout must
     * therefore already be set; otherwise the required lookups in the two-argument constructor
     * find nothing and fail.
     */
    @UiThread
    public ReceptionTaskActivity_ViewBinding(ReceptionTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws at once, and
     * fields assigned before that point stay set. The description strings only serve to name the
     * field or method in that error message.
     */
    @UiThread
    public ReceptionTaskActivity_ViewBinding(final ReceptionTaskActivity target, View source) {
        this.target = target;

        // A single local variable is reused for every clickable view. It holds the uncast View so
        // the same object can be cast into the target field, saved for unbind, and given a
        // listener.
        View view;
        // findRequiredViewAsType combines lookup and cast; it is used for views that only need a
        // field and no click handling.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
        // The pattern for clickable views has four steps: find the view, cast it into the target
        // field, remember the raw view in a private field, and attach a listener. The description
        // mentions both the field and onClick, so an error names both uses.
        view = Utils.findRequiredView(source, R.id.lay_guanlian, "field 'layGuanlian' and method 'onClick'");
        target.layGuanlian = Utils.castView(view, R.id.lay_guanlian, "field 'layGuanlian'", LinearLayout.class);
        layGuanlianView = view;
        // DebouncingOnClickListener drops a click that arrives before its re-enable step has run
        // on the main thread, and that check is shared by every listener of this kind. A fast
        // double tap therefore reaches onClick only once, even across different views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick and passes the clicked view. The
                // activity must tell the 21 sources apart from that view alone.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_liudang, "field 'layLiudang' and method 'onClick'");
        target.layLiudang = Utils.castView(view, R.id.lay_liudang, "field 'layLiudang'", LinearLayout.class);
        layLiudangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as ContainsEmojiEditText, so the layout must put a view of that class, or a
        // subclass of it, at this id, or the cast fails.
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", ContainsEmojiEditText.class);
        // Only a plain EditText is required for the phone field, and it gets no listener, so input
        // there is not routed to onClick.
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_car_series, "field 'tvCarSeries' and method 'onClick'");
        target.tvCarSeries = Utils.castView(view, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
        tvCarSeriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
        target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
        tvCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_peizhi, "field 'tvPeizhi' and method 'onClick'");
        target.tvPeizhi = Utils.castView(view, R.id.tv_peizhi, "field 'tvPeizhi'", TextView.class);
        tvPeizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_waixing, "field 'tvWaixing' and method 'onClick'");
        target.tvWaixing = Utils.castView(view, R.id.tv_waixing, "field 'tvWaixing'", TextView.class);
        tvWaixingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_neishi, "field 'tvNeishi' and method 'onClick'");
        target.tvNeishi = Utils.castView(view, R.id.tv_neishi, "field 'tvNeishi'", TextView.class);
        tvNeishiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yongtu, "field 'tvYongtu' and method 'onClick'");
        target.tvYongtu = Utils.castView(view, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
        tvYongtuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jingp, "field 'tvJingp' and method 'onClick'");
        target.tvJingp = Utils.castView(view, R.id.tv_jingp, "field 'tvJingp'", TextView.class);
        tvJingpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_laiyuan, "field 'tvLaiyuan' and method 'onClick'");
        target.tvLaiyuan = Utils.castView(view, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
        tvLaiyuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qudao, "field 'tvQudao' and method 'onClick'");
        target.tvQudao = Utils.castView(view, R.id.tv_qudao, "field 'tvQudao'", TextView.class);
        tvQudaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Although its field name starts with ed, this view is wired for clicks like the tv views
        // and is typed as TextView. Any EditText placed there would still pass the cast, because
        // EditText extends TextView.
        view = Utils.findRequiredView(source, R.id.ed_yuanyin, "field 'edYuanyin' and method 'onClick'");
        target.edYuanyin = Utils.castView(view, R.id.ed_yuanyin, "field 'edYuanyin'", TextView.class);
        edYuanyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // edWork and edAddress are typed input fields with no listener, unlike edMember and edUser
        // bound just after them.
        target.edWork = Utils.findRequiredViewAsType(source, R.id.ed_work, "field 'edWork'", ContainsEmojiEditText.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.ed_member, "field 'edMember' and method 'onClick'");
        // Typed as TextView and clickable, so any value reaches this field through code run from
        // onClick rather than through typing in a bound EditText.
        target.edMember = Utils.castView(view, R.id.ed_member, "field 'edMember'", TextView.class);
        edMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhiye, "field 'tvZhiye' and method 'onClick'");
        target.tvZhiye = Utils.castView(view, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
        tvZhiyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // edAihao follows the same type rule as edName: the view at this id must be a
        // ContainsEmojiEditText.
        target.edAihao = Utils.findRequiredViewAsType(source, R.id.ed_aihao, "field 'edAihao'", ContainsEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.ed_user, "field 'edUser' and method 'onClick'");
        target.edUser = Utils.castView(view, R.id.ed_user, "field 'edUser'", TextView.class);
        edUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layItem is kept only as a container reference and gets no listener.
        target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvTime is clickable; whatever onClick does with it is decided in the activity.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // edContent is bound as a plain TextView with no listener, so only TextView members are
        // reachable through this field.
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", TextView.class);
        // tvSubmit goes through the same debounced path as every other clickable view, so a quick
        // second tap on it is dropped like any other.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fangshi, "field 'tvFangshi' and method 'onClick'");
        target.tvFangshi = Utils.castView(view, R.id.tv_fangshi, "field 'tvFangshi'", TextView.class);
        tvFangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name lay_phone is used exactly as the target declares it; the description
        // string must match it for the error text.
        target.lay_phone = Utils.findRequiredViewAsType(source, R.id.lay_phone, "field 'lay_phone'", LinearLayout.class);
        target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
        target.edMediaDesc = Utils.findRequiredViewAsType(source, R.id.ed_mediaDesc, "field 'edMediaDesc'", ContainsEmojiEditText.class);
        target.layMediaDesc = Utils.findRequiredViewAsType(source, R.id.lay_mediaDesc, "field 'layMediaDesc'", LinearLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        // The drive record views from here down to the container are display-only references with
        // no listeners. The activity fills or shows them itself.
        target.driveRecordContainsTitle = Utils.findRequiredViewAsType(source, R.id.drive_record_contains_title, "field 'driveRecordContainsTitle'", TextView.class);
        target.driveRecordTime = Utils.findRequiredViewAsType(source, R.id.drive_record_time, "field 'driveRecordTime'", TextView.class);
        target.driveRecordTimeDetails = Utils.findRequiredViewAsType(source, R.id.drive_record_time_details, "field 'driveRecordTimeDetails'", TextView.class);
        target.driveRecordName = Utils.findRequiredViewAsType(source, R.id.drive_record_name, "field 'driveRecordName'", TextView.class);
        target.driveRecordNameDetails = Utils.findRequiredViewAsType(source, R.id.drive_record_name_details, "field 'driveRecordNameDetails'", TextView.class);
        target.driveRecordMobile = Utils.findRequiredViewAsType(source, R.id.drive_record_mobile, "field 'driveRecordMobile'", TextView.class);
        target.driveRecordMobileDetails = Utils.findRequiredViewAsType(source, R.id.drive_record_mobile_details, "field 'driveRecordMobileDetails'", TextView.class);
        target.driveRecordContains = Utils.findRequiredViewAsType(source, R.id.drive_record_contains, "field 'driveRecordContains'", LinearLayout.class);
        target.driveRecordLlDescription = Utils.findRequiredViewAsType(source, R.id.drive_record_ll_description, "field 'driveRecordLlDescription'", LinearLayout.class);
        // logSexImage is the one clickable ImageView. The cast requires an ImageView at this id,
        // while the other clickable views need only TextView or LinearLayout.
        view = Utils.findRequiredView(source, R.id.log_sex_image, "field 'logSexImage' and method 'onClick'");
        target.logSexImage = Utils.castView(view, R.id.log_sex_image, "field 'logSexImage'", ImageView.class);
        logSexImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlCar is the only RelativeLayout here; a view of another layout class at this id fails
        // the cast.
        target.rlCar = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
        target.driveRecordCar = Utils.findRequiredViewAsType(source, R.id.drive_record_car, "field 'driveRecordCar'", TextView.class);
        target.driveRecordCarDetails = Utils.findRequiredViewAsType(source, R.id.drive_record_car_details, "field 'driveRecordCarDetails'", TextView.class);
        target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
        target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_media_detail, "field 'tvMediaDetail' and method 'onClick'");
        target.tvMediaDetail = Utils.castView(view, R.id.tv_media_detail, "field 'tvMediaDetail'", TextView.class);
        tvMediaDetailView = view;
        // This is the last of the 21 listeners, and it mirrors the last pair of lines in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Call unbind once, on the main thread, when the screen is destroyed. Overriding subclasses
     * must call super because of CallSuper, or these references and listeners are left in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field is cleared on the next
        // lines, so its view fields can still be nulled.
        ReceptionTaskActivity target = this.target;
        // A second call sees the null target and throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before anything else, so the bindings count as cleared even if a
        // later step throws.
        this.target = null;

        // Nulling each view field stops the activity from holding views of a layout that is being
        // discarded. Each of the fields assigned in the constructor is reset here.
        target.titleName = null;
        target.imgSc = null;
        target.tvRight = null;
        target.layRight = null;
        target.layGuanlian = null;
        target.layLiudang = null;
        target.edName = null;
        target.edPhone = null;
        target.tvCarSeries = null;
        target.tvCar = null;
        target.tvPeizhi = null;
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
        target.layItem = null;
        target.tvMore = null;
        target.tvTime = null;
        target.edContent = null;
        target.tvSubmit = null;
        target.tvFangshi = null;
        target.lay_phone = null;
        target.tv111 = null;
        target.edMediaDesc = null;
        target.layMediaDesc = null;
        target.flContainer = null;
        target.driveRecordContainsTitle = null;
        target.driveRecordTime = null;
        target.driveRecordTimeDetails = null;
        target.driveRecordName = null;
        target.driveRecordNameDetails = null;
        target.driveRecordMobile = null;
        target.driveRecordMobileDetails = null;
        target.driveRecordContains = null;
        target.driveRecordLlDescription = null;
        target.logSexImage = null;
        target.rlCar = null;
        target.driveRecordCar = null;
        target.driveRecordCarDetails = null;
        target.llMedia = null;
        target.tvMedia = null;
        target.tvMediaDetail = null;

        // Each anonymous listener captures the target, so a view that outlives the activity would
        // keep it alive through its listener. Setting the listener to null cuts that link, and
        // nulling the private field then drops this object's own reference to the view.
        layGuanlianView.setOnClickListener(null);
        layGuanlianView = null;
        layLiudangView.setOnClickListener(null);
        layLiudangView = null;
        tvCarSeriesView.setOnClickListener(null);
        tvCarSeriesView = null;
        tvCarView.setOnClickListener(null);
        tvCarView = null;
        tvPeizhiView.setOnClickListener(null);
        tvPeizhiView = null;
        tvWaixingView.setOnClickListener(null);
        tvWaixingView = null;
        tvNeishiView.setOnClickListener(null);
        tvNeishiView = null;
        tvYongtuView.setOnClickListener(null);
        tvYongtuView = null;
        tvJingpView.setOnClickListener(null);
        tvJingpView = null;
        tvLaiyuanView.setOnClickListener(null);
        tvLaiyuanView = null;
        tvQudaoView.setOnClickListener(null);
        tvQudaoView = null;
        edYuanyinView.setOnClickListener(null);
        edYuanyinView = null;
        edMemberView.setOnClickListener(null);
        edMemberView = null;
        tvZhiyeView.setOnClickListener(null);
        tvZhiyeView = null;
        edUserView.setOnClickListener(null);
        edUserView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvFangshiView.setOnClickListener(null);
        tvFangshiView = null;
        // logSexImageView is released the same way as the TextView and layout entries; there is no
        // separate handling by view type.
        logSexImageView.setOnClickListener(null);
        logSexImageView = null;
        // tvMediaDetailView is released last. After this, none of the 21 private view fields
        // refers to a view.
        tvMediaDetailView.setOnClickListener(null);
        tvMediaDetailView = null;
    }
}

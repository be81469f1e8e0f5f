/*
 * Binds the views of the NewAddClueActivity screen to the activity's fields, installs click
 * handling on nineteen of them, and undoes all of it on unbind. The constructor finds each view by
 * id in source, casts it to the field's type and stores it. Views that take clicks also get a
 * DebouncingOnClickListener that forwards to target.onClick, so that one method must tell the
 * views apart by the view it receives. Those clickable views are also kept in this class's private
 * fields, because unbind needs them to detach the listeners after the activity's own fields have
 * been cleared. unbind may run only once per binding.
 */
package com.quatenor.chery.ui.activity.home.task.clue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenor.chery.R;
import com.quatenor.chery.view.ContainsEmojiEditText;

public class NewAddClueActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private NewAddClueActivity target;

  /**
   * Each field below holds one clickable view, in the order the constructor binds them, so unbind
   * can remove its listener without looking the view up again through the activity.
   */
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
  private View tvTimeView;
  private View tvSubmitView;
  private View tvFangshiView;
  private View clueTvGenderView;
  private View clueTvShopView;
  private View tvMediaDetailView;

  @UiThread
  public NewAddClueActivity_ViewBinding(NewAddClueActivity target) {
    // Uses the window's decor view as the root to search, so this form only works once the
    // activity's content view has been set; ids missing from that window make the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddClueActivity_ViewBinding(final NewAddClueActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'imgSc'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.layRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'layRight'", LinearLayout.class);
    // ContainsEmojiEditText fields are checked against that custom class, so the layout must use
    // it for these ids or the type check throws.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", ContainsEmojiEditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, which is kept for
    // the listener, and castView then checks it against the field type. The description string
    // names both the field and onClick, so a missing or mistyped view is reported with both.
    view = Utils.findRequiredView(source, R.id.tv_car_series, "field 'tvCarSeries' and method 'onClick'");
    target.tvCarSeries = Utils.castView(view, R.id.tv_car_series, "field 'tvCarSeries'", TextView.class);
    tvCarSeriesView = view;
    // The anonymous listener captures target, so every bound view holds a path back to the
    // activity until unbind clears it. The debouncing base class drops repeat taps that arrive
    // before the previous one has been processed, so a rapid double tap normally reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast, remember and listen pattern repeats for each clickable view, and all of
    // them forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peizhi, "field 'tvPeizhi' and method 'onClick'");
    target.tvPeizhi = Utils.castView(view, R.id.tv_peizhi, "field 'tvPeizhi'", TextView.class);
    tvPeizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waixing, "field 'tvWaixing' and method 'onClick'");
    target.tvWaixing = Utils.castView(view, R.id.tv_waixing, "field 'tvWaixing'", TextView.class);
    tvWaixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_neishi, "field 'tvNeishi' and method 'onClick'");
    target.tvNeishi = Utils.castView(view, R.id.tv_neishi, "field 'tvNeishi'", TextView.class);
    tvNeishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yongtu, "field 'tvYongtu' and method 'onClick'");
    target.tvYongtu = Utils.castView(view, R.id.tv_yongtu, "field 'tvYongtu'", TextView.class);
    tvYongtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingp, "field 'tvJingp' and method 'onClick'");
    target.tvJingp = Utils.castView(view, R.id.tv_jingp, "field 'tvJingp'", TextView.class);
    tvJingpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_laiyuan, "field 'tvLaiyuan' and method 'onClick'");
    target.tvLaiyuan = Utils.castView(view, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    tvLaiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qudao, "field 'tvQudao' and method 'onClick'");
    target.tvQudao = Utils.castView(view, R.id.tv_qudao, "field 'tvQudao'", TextView.class);
    tvQudaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edYuanyin, like edMember and edUser further down, is cast to TextView and made clickable, so
    // the activity must declare these fields as TextView or a supertype of it.
    view = Utils.findRequiredView(source, R.id.ed_yuanyin, "field 'edYuanyin' and method 'onClick'");
    target.edYuanyin = Utils.castView(view, R.id.ed_yuanyin, "field 'edYuanyin'", TextView.class);
    edYuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field and get no listener, so they have
    // no private field here and nothing to detach in unbind.
    target.edWork = Utils.findRequiredViewAsType(source, R.id.ed_work, "field 'edWork'", ContainsEmojiEditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.ed_member, "field 'edMember' and method 'onClick'");
    target.edMember = Utils.castView(view, R.id.ed_member, "field 'edMember'", TextView.class);
    edMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiye, "field 'tvZhiye' and method 'onClick'");
    target.tvZhiye = Utils.castView(view, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    tvZhiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edAihao = Utils.findRequiredViewAsType(source, R.id.ed_aihao, "field 'edAihao'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.ed_user, "field 'edUser' and method 'onClick'");
    target.edUser = Utils.castView(view, R.id.ed_user, "field 'edUser'", TextView.class);
    edUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field edContent is filled from the id ed_content_create; because the field name and the
    // id name differ, renaming either one means updating this line to match.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content_create, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fangshi, "field 'tvFangshi' and method 'onClick'");
    target.tvFangshi = Utils.castView(view, R.id.tv_fangshi, "field 'tvFangshi'", TextView.class);
    tvFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound for the activity's own use only; this class gives none of them a
    // listener.
    target.createSex = Utils.findRequiredViewAsType(source, R.id.create_sex, "field 'createSex'", TextView.class);
    target.btnVoiceCreate = Utils.findRequiredViewAsType(source, R.id.btn_voice_create, "field 'btnVoiceCreate'", ImageView.class);
    target.tvCountCreate = Utils.findRequiredViewAsType(source, R.id.tv_count_create, "field 'tvCountCreate'", TextView.class);
    target.imgSpeechAnimCreate = Utils.findRequiredViewAsType(source, R.id.img_speech_anim_create, "field 'imgSpeechAnimCreate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clue_tv_gender, "field 'clueTvGender' and method 'onClick'");
    target.clueTvGender = Utils.castView(view, R.id.clue_tv_gender, "field 'clueTvGender'", TextView.class);
    clueTvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clue_tv_shop, "field 'clueTvShop' and method 'onClick'");
    target.clueTvShop = Utils.castView(view, R.id.clue_tv_shop, "field 'clueTvShop'", TextView.class);
    clueTvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    target.edMediaDesc = Utils.findRequiredViewAsType(source, R.id.ed_mediaDesc, "field 'edMediaDesc'", ContainsEmojiEditText.class);
    target.layMediaDesc = Utils.findRequiredViewAsType(source, R.id.lay_mediaDesc, "field 'layMediaDesc'", LinearLayout.class);
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", TextView.class);
    // Last clickable view; its listener and field are released at the end of unbind.
    view = Utils.findRequiredView(source, R.id.tv_media_detail, "field 'tvMediaDetail' and method 'onClick'");
    target.tvMediaDetail = Utils.castView(view, R.id.tv_media_detail, "field 'tvMediaDetail'", TextView.class);
    tvMediaDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor and is meant to run once, when the activity is done with its views;
   * subclasses that override it must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewAddClueActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step threw, a retry would hit
    // the check above instead of running part of the cleanup again.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so code that
    // touches these fields after unbind gets a NullPointerException instead of acting on detached
    // views.
    target.titleName = null;
    target.imgSc = null;
    target.tvRight = null;
    target.layRight = null;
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
    target.createSex = null;
    target.btnVoiceCreate = null;
    target.tvCountCreate = null;
    target.imgSpeechAnimCreate = null;
    target.clueTvGender = null;
    target.clueTvShop = null;
    target.tv111 = null;
    target.edMediaDesc = null;
    target.layMediaDesc = null;
    target.llMedia = null;
    target.tvMedia = null;
    target.tvMediaDetail = null;

    // Listeners are removed from the views kept in this class; without this, each view's anonymous
    // listener would still reference the activity through the captured target.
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
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvFangshiView.setOnClickListener(null);
    tvFangshiView = null;
    clueTvGenderView.setOnClickListener(null);
    clueTvGenderView = null;
    clueTvShopView.setOnClickListener(null);
    clueTvShopView = null;
    // After the last detach this binding holds no views and no activity, so it can be dropped.
    tvMediaDetailView.setOnClickListener(null);
    tvMediaDetailView = null;
  }
}

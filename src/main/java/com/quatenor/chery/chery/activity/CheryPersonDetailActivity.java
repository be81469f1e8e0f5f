/*
 * Shows a person's profile handed over in an intent extra, lets the user edit name, gender,
 * province/city and avatar, and sends the edited fields through controllers. onCreate binds the
 * views, fills them from the extra and creates the controllers. Each onResume asks for the ID-card
 * status and the invite relation, and dealAuthStatus, dealRelationData, dealErrorRelationData,
 * dealUploadData and updateInfoData take the results. The avatar goes through a popup, a
 * permission request, camera or gallery, a crop and compression, then upload. tmpImage and
 * uritempFile carry file paths between activity results and survive recreation. idCardStatus
 * together with brandType decides whether name and gender get locked.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.bean.GetIdCardStatusBean;
import com.quatenor.chery.chery.bean.InviteRelationBean;
import com.quatenor.chery.chery.bean.PersonDetailIntentBean;
import com.quatenor.chery.chery.controller.GetIdCardAuthStatusController;
import com.quatenor.chery.chery.controller.InviteRelationController;
import com.quatenor.chery.chery.controller.UpdatePersonInfoController;
import com.quatenor.chery.chery.controller.UploadImageController;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

import org.json.JSONObject;

/**
 * Acts as the view side for four controllers, each built with this activity; their results come
 * back through the public deal and update methods below.
 */
public class CheryPersonDetailActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.person_detail_riv_photo)
    RoundImageView personDetailRivPhoto;
    @BindView(R.id.person_detail_et_name)
    EditText personDetailEtName;
    @BindView(R.id.person_detail_et_number)
    TextView personDetailEtNumber;
    @BindView(R.id.person_detail_tv_gender)
    TextView personDetailTvGender;
    @BindView(R.id.person_detail_tv_organization)
    TextView personDetailTvOrganization;
    @BindView(R.id.person_detail_tv_post)
    TextView personDetailTvPost;
    @BindView(R.id.person_detail_gender_right)
    ImageView personDetailGenderRight;
    @BindView(R.id.person_detail_tv_address)
    TextView personDetailTvAddress;
    @BindView(R.id.person_detail_tv_gender_left)
    TextView personDetailTvGenderLeft;
    @BindView(R.id.person_detail_line)
    View personDetailLine;
    @BindView(R.id.person_detail_person_line)
    View personDetailPersonLine;
    @BindView(R.id.person_detail_tv_invited_person)
    TextView personDetailTvInvitedPerson;
    @BindView(R.id.person_detail_tv_invited)
    TextView personDetailTvInvited;
    @BindView(R.id.person_detail_tv_of_organization)
    TextView personDetailTvOfOrganization;
    @BindView(R.id.person_detail_tv_work_num)
    TextView personDetailTvWorkNum;
    @BindView(R.id.person_detail_tv_position)
    TextView personDetailTvPosition;
    @BindView(R.id.person_detail_tv_name_left)
    TextView personDetailTvNameLeft;
    @BindView(R.id.person_detail_ll_gender)
    LinearLayout personDetailLlGender;
    @BindView(R.id.person_detail_ll_address)
    LinearLayout personDetailLlAddress;
    @BindView(R.id.person_detail_id)
    TextView personDetailId;
    @BindView(R.id.person_detail_tv_agent_tag)
    TextView personDetailTvAgentTag;
    @BindView(R.id.person_detail_rl_agent_tag)
    RelativeLayout personDetailRlAgentTag;
    @BindView(R.id.person_detail_ll_invited)
    LinearLayout personDetailLlInvited;
    @BindView(R.id.person_detail_ll_invited_person)
    LinearLayout personDetailLlInvitedPerson;
    @BindView(R.id.person_detail_tv_url_copy)
    TextView personDetailTvUrlCopy;
    @BindView(R.id.person_detail_rl_url_copy)
    RelativeLayout personDetailRlUrlCopy;
    @BindView(R.id.person_detail_ll_photo)
    LinearLayout personDetailLlPhoto;
    @BindView(R.id.person_detail_ll_id_card_image)
    LinearLayout personDetailLlIdCardImage;
    @BindView(R.id.person_detail_person_ll_no_agent)
    LinearLayout personDetailPersonLlNoAgent;
    @BindView(R.id.chery_person_ll_agent)
    LinearLayout cheryPersonLlAgent;


    /**
     * Created in onCreate; onResume uses the relation and ID-card controllers, and the save and
     * avatar flows use the other two.
     */
    private InviteRelationController inviteRelationController;
    private UpdatePersonInfoController updatePersonInfoController;
    private UploadImageController uploadImageController;

    /**
     * Comes from the intent bean and is shown in a read-only field that answers taps with a toast.
     */
    private String phone;
    /**
     * Path of the photo file the camera writes to; onSaveInstanceState saves it and onCreate
     * restores it, so onActivityResult can still find the file after the activity is recreated.
     */
    private String tmpImage = "";
    //是否更新
    private boolean noUpdate;
    //代理商类型
    private int brandType;

    /**
     * Built lazily by initPopw on the first photo-row tap, then reused for the rest of the
     * activity's life.
     */
    private PopupWindow photoPow;

    private GetIdCardAuthStatusController getIdCardAuthStatusController;

    /**
     * 头像
     */
    public static final int PHOTORESOULT = 3;// 结果
    /**
     * Request codes that onActivityResult routes on: 2 is a gallery pick, 4 is a camera shot, and
     * PHOTORESOULT (3, just above) is the crop result.
     */
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTOHRAPH = 4; // 拍照

    private String avatarUrl;
    /**
     * One wheel popup instance reused for every gender selection.
     */
    private SelectWheelPopW gendarPop = new SelectWheelPopW();
    private MyReceiver myReceiver;
    /**
     * File Uri of the crop output small.jpg; crop sets it, onActivityResult reads it for
     * PHOTORESOULT, and it is kept across recreation like tmpImage.
     */
    private Uri uritempFile;
    /**
     * These four start from the intent bean, the address picker overwrites them, and
     * savePersonInfo sends them as they are, so they stay null if neither source sets them.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    /**
     * 身份证认证情况
     */
    private int idCardStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chery_person_detail);
        ButterKnife.bind(this);
        // Restored before anything else so a camera or crop result that arrives after recreation
        // finds its paths.
        if (savedInstanceState != null) {
            tmpImage = savedInstanceState.getString("tmpImage", "");
            uritempFile = savedInstanceState.getParcelable("uritempFile");
        }
        // The loading dialog stays up until dealRelationData or dealErrorRelationData dismisses
        // it.
        showDialog();
        // Must run after ButterKnife.bind, because it writes straight into the bound views.
        getIntentInfo();

        titleName.setText(getString(R.string.chery_person_info));

        layRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);

        // Phone, organization and post are display-only; tapping any of them shows the same
        // not-editable toast.
        personDetailEtNumber.setOnClickListener(v -> showToast(CheryPersonDetailActivity.this,getString(R.string.chery_person_info_no_edit)));
        personDetailTvOrganization.setOnClickListener(v -> showToast(CheryPersonDetailActivity.this,getString(R.string.chery_person_info_no_edit)));
        personDetailTvPost.setOnClickListener(v -> showToast(CheryPersonDetailActivity.this,getString(R.string.chery_person_info_no_edit)));

        // The controllers are created here but first used in onResume, which always runs after
        // onCreate.
        getIdCardAuthStatusController = new GetIdCardAuthStatusController(this);
        inviteRelationController = new InviteRelationController(this);
        updatePersonInfoController = new UpdatePersonInfoController(this);
        uploadImageController = new UploadImageController(this);

        // A "chery_person_detail_finish" broadcast closes this screen through MyReceiver; the
        // registration is undone in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("chery_person_detail_finish");
        myReceiver = new MyReceiver();
        registerReceiver(myReceiver, intentFilter);

    }

    /**
     * 如果获取信息失败，这需要隐藏dialog
     */
    public void dealErrorRelationData() {
        dismissDialog();
    }

    /**
     * Expects a JSON string whose "result" holds the new avatar URL. optString returns an empty
     * string when the key is absent. A parse failure only prints the stack trace and shows no
     * toast.
     */
    public void dealUploadData(String str) {
        try {
            JSONObject object = new JSONObject(str);
            System.out.print(">>" + str);
            showToast(getApplicationContext(), getString(R.string.main_upload_success));
            loadPicture(object.optString("result"), personDetailRivPhoto);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(myReceiver);
    }

    private void getIntentInfo() {
        Intent intent = getIntent();
        // Relies on the "personDetailIntentBean" extra that the static startActivity below puts
        // in.
        PersonDetailIntentBean bean = (PersonDetailIntentBean) intent.getSerializableExtra("personDetailIntentBean");
        String name = bean.getName();
        avatarUrl = bean.getAvatarUrl();
        String gender = bean.getGender();
        phone = bean.getPhone();
        String organization = bean.getOrganization();
        String postName = bean.getPostName();
        bean.getIdentityCode();
        String postCode = bean.getPostCode();
        brandType = bean.getBrandType();
        province = bean.getProvince();
        provinceCode = bean.getProvinceCode();
        city = bean.getCity();
        cityCode = bean.getCityCode();

        // Focuses the name field and puts the cursor after the last character, ready for editing.
        if (!StringUtils.isNull(name)) {
            personDetailEtName.setText(name);
            personDetailEtName.requestFocus();
            personDetailEtName.setSelection(name.length());
        }
        if (!StringUtils.isNull(gender)) {
            // Maps the code to a label: "0" gives 男, "1" gives 女, and any other non-empty code
            // gives 保密. savePersonInfo maps back, sending 保密 as "2", so "2" becomes 保密 here and
            // "2" again on save.
            if ("0".equals(gender)) {
                gender = "男";
            } else if ("1".equals(gender)) {
                gender = "女";
            } else {
                gender = "保密";
            }
            personDetailTvGender.setText(gender);
        } else {
            personDetailTvGender.setText("");
        }

        // The default avatar shows both while the image loads and when the load fails, including
        // for a null or empty URL.
        RequestBuilder builder = Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.chery_avatar_man)
                .error(R.drawable.chery_avatar_man);
        builder.into(personDetailRivPhoto);


        if (!StringUtils.isNull(phone)) {
            personDetailEtNumber.setText(phone);
        }
        if (!StringUtils.isNull(organization)) {
            personDetailTvOrganization.setText(organization);
        }
        if (!StringUtils.isNull(postName)) {
            personDetailTvPost.setText(postName);
        }
        //身份认证图标（普通渠道经济人显示，其他不显示）
        personDetailLlIdCardImage.setVisibility(View.GONE);
        personDetailPersonLlNoAgent.setVisibility(View.VISIBLE);
        // A brandType outside 1..5 (0 included) leaves the agent tag text as the layout set it.
        switch (brandType) {
            case 0:
                break;
            case 1://普通渠道经济人
                // When the cached org JSON is present, the tag is the "name" of its JingJiRen
                // object; otherwise it falls back to a string resource.
                if (CheryConfig.orgJson != null) {
                    JSONObject object = CheryConfig.orgJson.optJSONObject("JingJiRen");
                    String organizationName = object.optString("name");
                    personDetailTvAgentTag.setText(organizationName);
                } else {
                    personDetailTvAgentTag.setText(getString(R.string.invite_record_tab_set));
                }
                personDetailLlIdCardImage.setVisibility(View.VISIBLE);
                personDetailPersonLlNoAgent.setVisibility(View.GONE);
                break;
            case 2://独家代理商
                personDetailTvAgentTag.setText(getString(R.string.invite_record_tab_get));
                break;
            case 3://经销商
                personDetailTvAgentTag.setText(getString(R.string.company_operator));
                break;
            case 4://厂家
                personDetailTvAgentTag.setText(getString(R.string.company_plants));
                break;
            case 5:
                personDetailTvAgentTag.setText(getString(R.string.company_organization));
                break;
        }

        if (!StringUtils.isNull(postCode)) {
            // Substring match, so a post code such as "x.authshop.manager" shows the copy-link
            // row; empty or other codes hide it.
            if (postCode.contains("authshop.manager") || postCode.contains("cityoperator.manager")) {
                personDetailRlUrlCopy.setVisibility(View.VISIBLE);
            } else {
                personDetailRlUrlCopy.setVisibility(View.GONE);
            }
        } else {
            personDetailRlUrlCopy.setVisibility(View.GONE);
        }


        // Shown only when both parts are non-empty, joined with no separator: province "A" and
        // city "B" give "AB".
        if (!StringUtils.isNull(province) && !StringUtils.isNull(city)) {
            String address = province + city;
            personDetailTvAddress.setText(address);
        }
    }


    /**
     * 页面置灰
     */
    private void setGray() {
        // Once set, taps on the name and gender rows only show toasts, and the name field stops
        // taking focus. savePersonInfo still reads both values from the views.
        noUpdate = true;

        personDetailTvNameLeft.setTextColor(getResources().getColor(R.color.gray_9));
        personDetailTvGenderLeft.setTextColor(getResources().getColor(R.color.gray_9));
        personDetailEtName.setTextColor(getResources().getColor(R.color.gray_9));
        personDetailEtName.setFocusable(false);
        personDetailTvGender.setTextColor(getResources().getColor(R.color.gray_9));
        personDetailGenderRight.setVisibility(View.GONE);
    }

    /**
     * One click handler for the seven bound rows and buttons, dispatched on view id.
     */
    @OnClick({R.id.person_detail_ll_address, R.id.person_detail_ll_gender, R.id.person_detail_ll_name, R.id.person_detail_tv_url_copy,
            R.id.tv_right, R.id.person_detail_ll_id_card_image, R.id.person_detail_ll_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_detail_ll_id_card_image://身份证认证
                // Passes 1 as the second argument when the status is 0 (not certified) and 2 for
                // any other value, -1 included; the other two arguments are fixed at 1.
                UploadIdCardActivity.startActivity(this, idCardStatus == 0 ? 1 : 2, 1, 1);
                break;
            case R.id.person_detail_ll_address://经销商地址
                initProvince();
                break;
            case R.id.person_detail_ll_name:
                // When the row is not locked nothing happens here, because editing goes through
                // the EditText itself.
                if (noUpdate) {
                    showToast(this, getString(R.string.person_detail_name_no_update));
                }
                break;
            case R.id.person_detail_ll_gender:
                if (noUpdate) {
                    showToast(this, getString(R.string.person_detail_gender_no_update));
                } else {
                    // The chosen text goes straight into the gender view; savePersonInfo turns it
                    // back into a code.
                    gendarPop.showPopw(this, view, Tools.GENDER, new SelectWheelPopWOnClick() {
                        @Override
                        public void sureOnClick(int position, String content) {
                            personDetailTvGender.setText(content);
                        }

                        @Override
                        public void cancleOnClick() {

                        }
                    });
                }
                break;
            case R.id.person_detail_ll_photo:
                // Gallery picks never read this value, and takePhoto replaces it with a path in
                // the app's external cache directory before starting the camera.
                tmpImage = Environment.getExternalStorageDirectory() + "/" + DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate())
                        + ".jpg";
                // The popup is built once and shown again anchored to the bottom on later taps.
                if (photoPow == null) {
                    initPopw(view);
                }
                photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.person_detail_tv_url_copy://复制链接
                // The success toast shows even when the clipboard service is unavailable.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setText("https://org-portal.example");
                }
                showToast(this, getString(R.string.chery_person_copy_success));
                break;
            case R.id.tv_right://保存信息
                savePersonInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 城市地址
     */
    private void initProvince() {
        // The callback gets the selected indices from the two-level picker. Province is empty when
        // the first list is empty. City is empty when the outer city list or its sublist at
        // options1 is empty. For example, options1 = 3 and options2 = 0 take province item 3 and
        // item 0 of city sublist 3.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(CheryPersonDetailActivity.this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            province = CheryConfig.options1Items.size() > 0 ?
                    CheryConfig.options1Items.get(options1).getPickerViewText() : "";
            provinceCode = CheryConfig.options1Items.size() > 0 ?
                    CheryConfig.options1Items.get(options1).getNode().getOuterId() : "";
            city = CheryConfig.options2Items.size() > 0 && CheryConfig.options2Items.get(options1).size() > 0 ?
                    CheryConfig.options2Items.get(options1).get(options2).getPickerViewText() : "";
            cityCode = CheryConfig.options2Items.size() > 0 && CheryConfig.options2Items.get(options1).size() > 0 ?
                    CheryConfig.options2Items.get(options1).get(options2).getOuterId() : "";
            String address = province + city;
            personDetailTvAddress.setText(address);
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(getResources().getColor(R.color.chery_home_select))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray_9))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .build();
        // The second list is indexed by the first, so sublist i holds the cities of province i.
        pvOptions.setPicker(CheryConfig.options1Items, CheryConfig.options2Items);//二级选择器
        pvOptions.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, including the return from UploadIdCardActivity, so
        // the certification text and lock state reflect the latest status.
        getIdCardAuthStatusController.getIdCardAuthStatus();

        inviteRelationController.getRelation();

    }

    private void savePersonInfo() {
        String name = personDetailEtName.getText().toString().trim();

        if (StringUtils.isNull(name)) {
            showToast(CheryPersonDetailActivity.this, getString(R.string.person_detail_display_name_empty));
            return;
        }
        // The name must pass isChinese or isEnglish and be at least two characters after trimming;
        // "A" is rejected and "Ab" goes on to the checks in those utilities.
        if ((!TestPhoneOrOthersUtils.isChinese(name) && !TestPhoneOrOthersUtils.isEnglish(name)) || name.length() <= 1) {
            showToast(CheryPersonDetailActivity.this, getString(R.string.person_detail_display_name));
            return;
        }

        String gender = personDetailTvGender.getText().toString().trim();

        // An empty label is sent as "", and a label other than the three known ones is sent as the
        // raw text.
        if (StringUtils.isNull(gender)) {
            gender = "";
        } else {
            if ("男".equals(gender)) {
                gender = "0";
            } else if ("女".equals(gender)) {
                gender = "1";
            } else if ("保密".equals(gender)) {
                gender = "2";
            }
        }


        // Keys follow the update request; province and city fields may be null when neither the
        // intent nor the picker set them.
        HashMap<String, Object> inputParams = new HashMap<>();
        inputParams.put("displayName", name);
        inputParams.put("gender", gender);
        inputParams.put("province", province);
        inputParams.put("provinceCode", provinceCode);
        inputParams.put("city", city);
        inputParams.put("cityCode", cityCode);

        // Success is handled in updateInfoData, which closes the screen.
        updatePersonInfoController.updateInfo(inputParams);
    }


    /**
     * 上传头像
     *
     * @param activity
     */
    void initPopw(View activity) {
        // Tapping the full-screen background layer or the cancel text dismisses the popup.
        View view = LayoutInflater.from(CheryPersonDetailActivity.this).inflate(R.layout.popw_photo, null);
        view.findViewById(R.id.lay).setOnClickListener(v -> photoPow.dismiss());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> photoPow.dismiss());
        // The callback is registered before RequestPermission so the grant result reaches it; once
        // allowed it closes the popup and opens the camera.
        view.findViewById(R.id.tv_take).setOnClickListener(v -> {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
            this.setRequestPer(isAllow -> {
                if (isAllow) {
                    photoPow.dismiss();
                    takePhoto();
                }
            });
            RequestPermission(mPermissionList);
        });
        // Same pattern as the camera option, for storage read access followed by the gallery
        // picker.
        view.findViewById(R.id.tv_select).setOnClickListener(v -> {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            this.setRequestPer(isAllow -> {
                if (isAllow) {

                    photoPow.dismiss();
                    getPhoto();
                }
            });
            RequestPermission(mPermissionList);
        });
        // Covers the whole window. A background drawable together with outside-touchable and
        // focusable lets the popup take touches and be dismissed.
        photoPow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);// 设置PopupWindow可触摸
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    /**
     * The picked image comes back under PHOTOZOOM with its Uri in the result data.
     */
    private void getPhoto() {
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTOZOOM);
    }

    /**
     * 相机拍照
     */
    private void takePhoto() {
        // Nothing happens when external storage is not mounted.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The file is named after the current time and stored in the app's external cache
            // directory; tmpImage keeps its path for the result handler.
            File out = new File(getExternalCacheDir(), DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg");
            tmpImage = out.getPath();
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", out);
            } else {
                uri = Uri.fromFile(out);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTOZOOM) {
                if (data != null) {
                    Uri uri = data.getData();
                    crop(data.getData());
                }
            } else if (requestCode == PHOTOHRAPH) {
                // The Uri is rebuilt from tmpImage, the path set before the shot and restored
                // after recreation, in the same form takePhoto used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    crop(FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", new File(tmpImage)));
                } else {
                    crop(Uri.fromFile(new File(tmpImage)));
                }
            } else if (requestCode == PHOTORESOULT) {
                // Compresses the 250x250 crop output and uploads the compressed file; the upload
                // reply goes to dealUploadData.
                String newPath = FileUtils.compressImage(uritempFile.getPath());
                addAvatarForUnderIE10(newPath);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void addAvatarForUnderIE10(String path) {
        // The file goes in the multipart field "file". If it cannot be found, the exception is
        // printed and the request is still sent without it.
        File file = new File(path);
        RequestParams params = new RequestParams();
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        String uploadImgUrl = AppHttpUrl.CHERY_WEB + "/api/v1/common/avatar/upload";
        uploadImageController.upload(params, uploadImgUrl);

    }

    private void loadPicture(String url, ImageView imageView) {
        // Unlike the first load in getIntentInfo, no placeholder or error image is set here.
        Glide.with(this).load(url).into(imageView);
    }

    /**
     * small.jpg is deleted and recreated on every call, so each crop starts from an empty file and
     * overwrites the previous result.
     */
    private void crop(Uri uri) {
        // 裁剪后保存到文件中
        File fileSmall = new File(getExternalCacheDir(), "small.jpg");
        try {
            if (fileSmall.exists()) {
                fileSmall.delete();
            }
            fileSmall.createNewFile();
        } catch (IOException ea) {
            ea.printStackTrace();
        }
        // The flags grant the crop app read and write access to the source Uri, which is a content
        // Uri for camera shots on API 24 and above.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        uritempFile = Uri.fromFile(fileSmall);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Forces a square crop scaled to 250 by 250 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 返回格式
        intent.putExtra("noFaceDetection", true);
        // The crop is written to uritempFile and comes back as PHOTORESOULT.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        startActivityForResult(intent, PHOTORESOULT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera and crop paths so results that arrive after recreation can be
        // processed.
        outState.putString("tmpImage", tmpImage);
        outState.putParcelable("uritempFile", uritempFile);
    }


    /**
     * Entry point for this screen; the bean travels as a Serializable extra and is read back in
     * getIntentInfo.
     */
    public static void startActivity(Activity activity, PersonDetailIntentBean bean) {
        Intent intent = new Intent(activity, CheryPersonDetailActivity.class);
        intent.putExtra("personDetailIntentBean", bean);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 means the camera and code 2 the gallery. Only the first grant result is read,
        // matching the single permission each asks for. Code 1 returns without calling super, and
        // every other code reaches super.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoPow.dismiss();
                takePhoto();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhoto();
                photoPow.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void dealAuthStatus(GetIdCardStatusBean bean) {
        // Scans every entry, so when several have audit type 1 the last one wins; with none,
        // idCardStatus keeps its previous value.
        List<GetIdCardStatusBean.DataBean> list = bean.getResult();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int auditType = list.get(i).getAuditType();
                if (auditType == 1) {
                    idCardStatus = list.get(i).getStatus();
                }

            }
        }
        dealStatus();
    }

    /**
     * 身份证认证
     */

    private void dealStatus() {
        // 0 shows "not certified" in gray. 2 shows "certified" in yellow and, for brand types 1
        // and 2, locks name and gender. Any other value leaves the text as it was.
        if (idCardStatus == 0) {
            personDetailId.setText(getString(R.string.new_upgrade_no_certification));
            personDetailId.setTextColor(getResources().getColor(R.color.gray_6));
        } else if (idCardStatus == 2) {
            personDetailId.setText(getString(R.string.new_upgrade_certified));
            personDetailId.setTextColor(getResources().getColor(R.color.person_detail_yellow));
            if (brandType == 1 || brandType == 2) {
                setGray();
            }
        }
    }

    /**
     * A null result leaves all fields untouched, but the loading dialog is still dismissed.
     */
    public void dealRelationData(InviteRelationBean bean) {
        InviteRelationBean.ResultBean data = bean.getResult();
        if (data != null) {
            if (!StringUtils.isNull(data.getInvntePerson())) {
                personDetailTvInvitedPerson.setText(data.getInvntePerson());
            } else {
                personDetailTvInvitedPerson.setText("");
            }
            if (!StringUtils.isNull(data.getBelongOrg())) {
                personDetailTvInvited.setText(data.getBelongOrg());
            } else {
                personDetailTvInvited.setText("");
            }
            // The agent section is shown only when the relation reports a collaboration.
            if (data.isCollaborate()) {
                cheryPersonLlAgent.setVisibility(View.VISIBLE);
            } else {
                cheryPersonLlAgent.setVisibility(View.GONE);
            }


            if (!StringUtils.isNull(data.getOrgName())) {
                personDetailTvOfOrganization.setText(data.getOrgName());
            } else {
                personDetailTvOfOrganization.setText("");
            }

            if (!StringUtils.isNull(data.getEmpNo())) {
                personDetailTvWorkNum.setText(data.getEmpNo());
            } else {
                personDetailTvWorkNum.setText("");
            }

            if (!StringUtils.isNull(data.getPosition())) {
                personDetailTvPosition.setText(data.getPosition());
            } else {
                personDetailTvPosition.setText("");
            }
        }

        dismissDialog();
    }

    /**
     * Closes the screen only on success; on failure nothing is shown from here.
     */
    public void updateInfoData(CommonBean bean) {
        boolean isSuccess = bean.getResult();
        if (isSuccess) {
            finish();
        }
    }

    /**
     * Finishes the activity on any broadcast matching the filter registered in onCreate.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            finish();
        }
    }

}

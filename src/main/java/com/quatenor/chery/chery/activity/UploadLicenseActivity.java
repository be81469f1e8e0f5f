/*
 * Drives the business-licence step of a qualification form and, for non-"3" brand types, three
 * grids of store photos. With licenseType 1 the user picks or photographs a licence, crops and
 * uploads it, then sends it for text recognition that pre-fills editable fields. The submit button
 * stays disabled until checkEnAble sees an uploaded licence, every text field and, when required,
 * all three photo lists. With licenseType 2 the screen is read-only and filled from two GET
 * requests. Submitting asks for confirmation, then either uploads the store photos first or goes
 * straight to setLicenseBatch; dealUploadData and dealResult take the replies that move each stage
 * on.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.BusinessLicenseBean;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.adapter.GridImageAdapter;
import com.quatenor.chery.chery.bean.CardBean;
import com.quatenor.chery.chery.bean.LicenseBean;
import com.quatenor.chery.chery.bean.LicenseImageBean;
import com.quatenor.chery.chery.controller.SetLicenseBatchController;
import com.quatenor.chery.chery.controller.UploadImageController;
import com.quatenor.chery.chery.dialog.CommonDialogOnClick;
import com.quatenor.chery.chery.dialog.DiscernFailDialog;
import com.quatenor.chery.chery.dialog.LicenseAuthAgainDialog;
import com.quatenor.chery.chery.view.FullyGridLayoutManager;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadLicenseActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * File URI that the crop activity writes into; it is set in crop and read again under
     * PHOTO_RESULT, so it is saved and restored across recreation.
     */
    private Uri uriTempFile;
    @BindView(R.id.upload_iv_license)
    ImageView uploadIvLicense;
    @BindView(R.id.upload_ll_info)
    LinearLayout uploadLlInfo;
    @BindView(R.id.upload_license_et_register_num)
    EditText uploadLicenseEtRegisterNum;
    @BindView(R.id.upload_license_et_company)
    EditText uploadLicenseEtCompany;
    @BindView(R.id.upload_license_et_legal_name)
    EditText uploadLicenseEtLegalName;
    @BindView(R.id.upload_license_et_address_detail)
    EditText uploadLicenseEtAddressDetail;
    @BindView(R.id.license_tv_btn)
    TextView licenseTvBtn;
    @BindView(R.id.upload_iv_license_auth)
    ImageView uploadLicenseIdAuth;
    @BindView(R.id.upload_license_tv_address)
    TextView uploadLicenseTvAddress;
    @BindView(R.id.upload_license_ll_image_gone)
    LinearLayout uploadLicenseLlImageGone;
    @BindView(R.id.upload_license_tv_bottom_out)
    TextView uploadLicenseTvBottomOut;
    @BindView(R.id.upload_license_rv_out)
    RecyclerView uploadLicenseRvOut;
    @BindView(R.id.upload_license_ll_image_visibility)
    LinearLayout uploadLicenseLlImageVisibility;
    @BindView(R.id.upload_license_tv_bottom_in)
    TextView uploadLicenseTvBottomIn;
    @BindView(R.id.upload_license_tv_bottom_env)
    TextView uploadLicenseTvBottomEnv;
    @BindView(R.id.upload_license_rv_in)
    RecyclerView uploadLicenseRvIn;
    @BindView(R.id.upload_license_rv_env)
    RecyclerView uploadLicenseRvEnv;
    @BindView(R.id.upload_license_ll_image)
    LinearLayout uploadLlImage;
    /**
     * Bottom picker popup with take/select/cancel actions, built lazily on first use by initPopw
     * and reused afterwards.
     */
    PopupWindow photoPow;
    /**
     * 结果
     */
    public static final int PHOTO_RESULT = 3;
    /**
     * 拍照
     */
    public static final int PHOTO_HRAPH = 4;
    //相册
    public static final int PHOTO_ZOOM = 2;
    /**
     * Request codes for the three photo grids; every PHOTO_* code must stay distinct because
     * onActivityResult picks its branch by comparing against them.
     */
    public static final int PHOTO_SELECT_OUT = 5;
    public static final int PHOTO_SELECT_IN = 6;
    public static final int PHOTO_SELECT_ENV = 7;

    /**
     * Path of the camera output file; onActivityResult rebuilds the capture URI from it under
     * PHOTO_HRAPH, which is why onSaveInstanceState keeps it.
     */
    private String tmpImage = "";
    /**
     * fileId of the uploaded licence image, set in dealUploadData; while it is null, checkEnAble
     * keeps the submit button disabled.
     */
    private String pictureLicense;
    /**
     * Recognition result from discernImage; it is reset to null before each recognition, and
     * initBtnSubmit refuses to continue while it is null.
     */
    private BusinessLicenseBean.ResultBean businessLicenseBean;
    private UploadImageController uploadImageController;
    private SetLicenseBatchController setLicenseBatchController;
    private GridImageAdapter gridImageOutsizeAdapter;//店门口
    /**
     * Images the user picked for each grid; they stay null until the picker returns, and
     * checkEnAble treats null as not yet chosen.
     */
    private List<LocalMedia> selectOutList;
    private GridImageAdapter gridImageIntsizeAdapter;//店内
    private List<LocalMedia> selectInList;
    private GridImageAdapter gridImageEnvAdapter;//店内环境
    private List<LocalMedia> selectEnvList;
    /**
     * Server images wrapped as LocalMedia for display in read-only mode; they are kept apart from
     * the select lists, so they never count toward checkEnAble.
     */
    private List<LocalMedia> doorWayImageList;//门口image
    private List<LocalMedia> inStoreImageList;//店内image
    private List<LocalMedia> environmentImageList;//店内环境image

    /**
     * Brand type read from preferences, default "0"; the value "3" hides the store photo section
     * and skips the photo upload on submit.
     */
    private String brandType;
    /**
     * Name from the front of the ID card, fetched by initIdCardName; initBtnSubmit requires the
     * legal-name field to equal it exactly.
     */
    private String personName;

    /**
     * Region parts chosen in the picker; setLicenseBatch uses them only when province is not
     * empty, otherwise the recognised region stays in the bean.
     */
    private String province;
    private String city;
    private String district;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_license_card);
        ButterKnife.bind(this);
        // The camera and crop activities run outside this one, so the activity may be recreated
        // before their results return; restoring these two values lets onActivityResult still find
        // the files.
        if (savedInstanceState != null) {
            tmpImage = savedInstanceState.getString("tmpImage", "");
            uriTempFile = savedInstanceState.getParcelable("uriTempFile");
        }

        titleName.setText(getString(R.string.chery_upgrade_upload_license));

        // 1 opens an editable upload form and 2 opens a read-only view of stored data; any other
        // value leaves the layout's default states untouched.
        int licenseType = getIntent().getIntExtra("licenseType",0);
        // Editable mode: the info block stays hidden until recognition succeeds and fills it, and
        // the ID-card name is loaded for the legal-name check.
        if (licenseType == 1)
        {
            uploadLlInfo.setVisibility(View.GONE);
            uploadIvLicense.setEnabled(true);
            licenseTvBtn.setVisibility(View.VISIBLE);
            uploadLicenseIdAuth.setVisibility(View.GONE);
            uploadLicenseEtRegisterNum.setFocusable(true);
            uploadLicenseEtCompany.setFocusable(true);
            uploadLicenseEtLegalName.setFocusable(true);
            uploadLicenseEtAddressDetail.setFocusable(true);
            uploadLicenseTvAddress.setEnabled(true);

            initIdCardName();
        }else if (licenseType == 2)
        {
            // Read-only mode: the dialog shown here is dismissed by setUi or on a failed parse.
            // Every field and the address picker are disabled.
            showDialog();
            uploadLlInfo.setVisibility(View.VISIBLE);
            uploadIvLicense.setEnabled(false);
            licenseTvBtn.setVisibility(View.GONE);
            uploadLicenseIdAuth.setVisibility(View.VISIBLE);

            uploadLicenseEtRegisterNum.setFocusable(false);
            uploadLicenseEtCompany.setFocusable(false);
            uploadLicenseEtLegalName.setFocusable(false);
            uploadLicenseEtAddressDetail.setFocusable(false);
            uploadLicenseTvAddress.setEnabled(false);

            initInfo();
        }

        // The photo section's visibility depends only on brand type, so it is set here for both
        // modes.
        brandType = MySharedPreference.get("brand_type","0");
        if ("3".equals(brandType)){
            uploadLlImage.setVisibility(View.GONE);
        }else {
            uploadLlImage.setVisibility(View.VISIBLE);
        }


        // Storage permission is asked only when the user can pick store photos; once granted, the
        // picker library's cache directory is cleared.
        if (licenseType == 1 && !"3".equals(brandType))
        {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            setRequestPer(isPer -> {
                if (isPer) {
                    PictureFileUtils.deleteCacheDirFile(UploadLicenseActivity.this);
                } else {
                    showToast(UploadLicenseActivity.this,getString(R.string.picture_jurisdiction));
                }
            });
            RequestPermission(permissions);
        }

        // Both controllers are created before any grid callback or submit can call upload or
        // setLicenseBatch on them.
        setLicenseBatchController = new SetLicenseBatchController(this);
        uploadImageController = new UploadImageController(this);

        // Text watchers go on after the mode setup above, so the fields' initial states do not
        // trigger checkEnAble.
        initEvent();

        //店门口
        uploadLicenseRvOut.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Each grid's add button opens the gallery picker; licenseType is passed to the adapter as
        // well.
        gridImageOutsizeAdapter = new GridImageAdapter(this, licenseType,new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Up to 3 images, at least 1, with camera allowed and compression on.
                // selectionMedia preselects the current list, so reopening shows earlier picks,
                // and the result returns under PHOTO_SELECT_OUT.
                PictureSelector.create(UploadLicenseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .isGif(false)
                        .selectionMedia(selectOutList)
                        .minimumCompressSize(100)
                        .forResult(PHOTO_SELECT_OUT);
            }
        });
        uploadLicenseRvOut.setAdapter(gridImageOutsizeAdapter);

        //店内
        uploadLicenseRvIn.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Same picker setup as the door grid, but it preselects selectInList and returns under
        // PHOTO_SELECT_IN.
        gridImageIntsizeAdapter = new GridImageAdapter(this, licenseType,new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(UploadLicenseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .isGif(false)
                        .selectionMedia(selectInList)
                        .minimumCompressSize(100)
                        .forResult(PHOTO_SELECT_IN);
            }
        });
        uploadLicenseRvIn.setAdapter(gridImageIntsizeAdapter);

        //店内环境
        uploadLicenseRvEnv.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Same picker setup again, preselecting selectEnvList and returning under
        // PHOTO_SELECT_ENV.
        gridImageEnvAdapter = new GridImageAdapter(this, licenseType,new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                PictureSelector.create(UploadLicenseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .isGif(false)
                        .selectionMedia(selectEnvList)
                        .minimumCompressSize(100)
                        .forResult(PHOTO_SELECT_ENV);
            }
        });
        uploadLicenseRvEnv.setAdapter(gridImageEnvAdapter);
    }

    private void initIdCardName()
    {
        // type=1 asks for ID-card data; only the name on the front is kept.
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/getMessage?type=1";

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    CardBean cardBean = new Gson().fromJson(data, CardBean.class);
                    if ( cardBean != null && cardBean.getResult() != null)
                    {
                        CardBean.DataBean dataBean = cardBean.getResult();
                        if (dataBean.getIdCardFornt() != null)
                        {
                            personName = dataBean.getIdCardFornt().getPersonName();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored, so personName stays null and every later submit fails the
            // legal-name check.
            @Override
            public void onFailure(int errorCode, String errorDesc) {

            }
        });
    }

    /**
     * 获取已认证的营业执照信息和门店图片
     */
    private void initInfo() {

        // type=2 returns the stored licence fields that setUi shows.
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/getMessage?type=2";

        AsyncHttpClientUtil.get(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    LicenseBean licenseBean = new Gson().fromJson(data, LicenseBean.class);
                    if ( licenseBean != null && licenseBean.getResult() != null)
                    {
                        LicenseBean.DataBean result = licenseBean.getResult();
                        setUi(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog();
                }

            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                // Error code 603 runs initInfo again, which repeats both requests; other codes do
                // nothing.
                if (errorCode == 603)
                {
                    initInfo();
                    dismissDialog();
                }
            }
        });

        // Brand type "3" has no store photos, so the image request is skipped.
        if ("3".equals(brandType)){
            return;
        }
        // Fetches the stored store-photo URLs for the three grids, passed on to setImage.
        String urlImge = AppHttpUrl.CHERY_CHANNEL + "/api/v1/file/getImageUrl";
        AsyncHttpClientUtil.get(urlImge, null, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    LicenseImageBean licenseBean = new Gson().fromJson(data, LicenseImageBean.class);
                    if ( licenseBean != null && licenseBean.getResult() != null)
                    {
                        LicenseImageBean.DataBean result = licenseBean.getResult();
                        setImage(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                // As with the licence request, 603 re-runs all of initInfo rather than just this
                // image request.
                if (errorCode == 603)
                {
                    initInfo();
                }
            }
        });
    }

    private void setImage(LicenseImageBean.DataBean bean)
    {
        // The photo section is shown by default and swapped back to the placeholder below when
        // there are no door-way images.
        uploadLicenseLlImageVisibility.setVisibility(View.VISIBLE);
        uploadLicenseLlImageGone.setVisibility(View.GONE);
        if (bean != null)
        {
            List<String> doorWayImageUrl = bean.getDoorWayImageUrl();
            List<String> inStoreImageUrl = bean.getInStoreImageUrl();
            List<String> enviromentImageUrl = bean.getEnvironmentImageUrl();
            // Door-way images decide the section's layout: when present, all three bottom labels
            // are hidden; when absent, the placeholder layout is shown even if other lists have
            // images.
            if (doorWayImageUrl != null && doorWayImageUrl.size()>0)
            {
                // Each server URL is stored as a LocalMedia path so the grid adapters can show
                // remote and local images alike.
                uploadLicenseTvBottomOut.setVisibility(View.GONE);
                uploadLicenseTvBottomIn.setVisibility(View.GONE);
                uploadLicenseTvBottomEnv.setVisibility(View.GONE);
                doorWayImageList = new ArrayList<>();
                for (int i = 0;i<doorWayImageUrl.size();i++)
                {
                    LocalMedia imageBean = new LocalMedia();
                    imageBean.setPath(doorWayImageUrl.get(i));
                    doorWayImageList.add(imageBean);
                }
                gridImageOutsizeAdapter.setList(doorWayImageList);
                gridImageOutsizeAdapter.notifyDataSetChanged();
            }else
            {
                // With no door-way images the placeholder replaces the grids; the in-store and
                // environment lists below are still loaded into their adapters.
                uploadLicenseLlImageVisibility.setVisibility(View.GONE);
                uploadLicenseLlImageGone.setVisibility(View.VISIBLE);
            }

            // In-store and environment lists are filled independently; an empty or null list
            // leaves that adapter's previous list in place.
            if (inStoreImageUrl != null && inStoreImageUrl.size()>0)
            {
                inStoreImageList = new ArrayList<>();
                for (int i = 0;i<inStoreImageUrl.size();i++)
                {
                    LocalMedia imageBean = new LocalMedia();
                    imageBean.setPath(inStoreImageUrl.get(i));
                    inStoreImageList.add(imageBean);
                }
                gridImageIntsizeAdapter.setList(inStoreImageList);
                gridImageIntsizeAdapter.notifyDataSetChanged();
            }
            if (enviromentImageUrl != null && enviromentImageUrl.size()>0)
            {
                environmentImageList = new ArrayList<>();
                for (int i = 0;i<enviromentImageUrl.size();i++)
                {
                    LocalMedia imageBean = new LocalMedia();
                    imageBean.setPath(enviromentImageUrl.get(i));
                    environmentImageList.add(imageBean);
                }
                gridImageEnvAdapter.setList(environmentImageList);
                gridImageEnvAdapter.notifyDataSetChanged();
            }

        }
    }


    private void setUi(LicenseBean.DataBean bean) {

        // Each value is written only when StringUtils.isNull rejects it, so a missing field leaves
        // whatever the view already shows.
        if (!StringUtils.isNull(bean.getUrl()))
        {
            loadPicture(bean.getUrl(),uploadIvLicense);
        }

        if (!StringUtils.isNull(bean.getEntId()))
        {
            uploadLicenseEtRegisterNum.setText(bean.getEntId());
        }

        if (!StringUtils.isNull(bean.getEntNameCh()))
        {
            uploadLicenseEtCompany.setText(bean.getEntNameCh());
        }

        if (!StringUtils.isNull(bean.getEntOwner()))
        {
            uploadLicenseEtLegalName.setText(bean.getEntOwner());
        }

        if (!StringUtils.isNull(bean.getEntRegAddress()))
        {
            uploadLicenseEtAddressDetail.setText(bean.getEntRegAddress());
        }

        // The region is shown only when all three parts are present, joined with no separator, for
        // example province "A", city "B", district "C" gives "ABC".
        if (!StringUtils.isNull(bean.getEntProvince()) && !StringUtils.isNull(bean.getEntCity()) && !StringUtils.isNull(bean.getEntDistrict()))
        {
            String address = bean.getEntProvince() + bean.getEntCity() + bean.getEntDistrict();
            uploadLicenseTvAddress.setText(address);
        }

        // Closes the dialog opened in onCreate for licenseType 2.
        dismissDialog();
    }

    private void initEvent() {
        // All four text fields re-run checkEnAble after each edit; the address TextView is not
        // watched, so initProvince and discernImage call checkEnAble themselves.
        uploadLicenseEtRegisterNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEnAble();
            }
        });
        uploadLicenseEtCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEnAble();
            }
        });
        uploadLicenseEtLegalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEnAble();
            }
        });
        uploadLicenseEtAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEnAble();
            }
        });
    }

    @OnClick({R.id.upload_license_tv_address, R.id.license_tv_btn, R.id.upload_iv_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the licence image opens the take/select popup; in read-only mode the image
            // is disabled.
            case R.id.upload_iv_license://营业执照
                showPicturePop(view);
                break;
            // Opens the three-level region picker.
            case R.id.upload_license_tv_address://地址
                initProvince();
                break;
            // Runs the checks before the confirm dialog.
            case R.id.license_tv_btn://提交资质
                initBtnSubmit();
                break;
        }
    }

    private void initBtnSubmit()
    {
        // businessLicenseBean is null until discernImage succeeds, so a failed or pending
        // recognition blocks submission.
        if (businessLicenseBean == null)//识别失败
        {
            showToast(this,getString(R.string.upload_license_discern_fail));
            return;
        }

        // Compared without trimming and case-sensitively against personName; if initIdCardName
        // never set the name, equals returns false and submission stops here.
        String legalName = uploadLicenseEtLegalName.getText().toString();
        if (!legalName.equals(personName))
        {
            showToast(this,getString(R.string.upload_license_legal_hint));
            return;
        }

        // Trimmed values are used only to build the confirm dialog text; setLicenseBatch reads the
        // fields again without trimming.
        String registerNum = uploadLicenseEtRegisterNum.getText().toString().trim();
        String company = uploadLicenseEtCompany.getText().toString().trim();
        String name = uploadLicenseEtLegalName.getText().toString().trim();
        String addressDetail = uploadLicenseEtAddressDetail.getText().toString().trim();
        String address = uploadLicenseTvAddress.getText().toString().trim();

        // Each string resource is a format pattern with one placeholder that takes one field
        // value.
        String msg1 = String.format(getString(R.string.auth_license_one), registerNum);
        String msg2 = String.format(getString(R.string.auth_license_two), company);
        String msg3 = String.format(getString(R.string.auth_license_three), name);
        String msg4 = String.format(getString(R.string.auth_license_four), addressDetail);
        String msg5 = String.format(getString(R.string.auth_license_five), address);
        new LicenseAuthAgainDialog(this,msg1,msg2,msg3,msg4,msg5, new CommonDialogOnClick() {
            @Override
            public void sureOnClick(View view) {
                // After confirmation, non-"3" brands first upload the store photos; for brand "3"
                // the licence data goes straight to setLicenseBatch.
                if (!"3".equals(brandType)){
                    upLoadImg();
                }else {
                    setLicenseBatch();
                }
            }

            @Override
            public void cancelOnClick(View view) {

            }
        }).show();
    }

    private void upLoadImg(){
        // Relies on all three select lists being non-null, which checkEnAble required before it
        // enabled the button that leads here; one File is built per picked path in picker order.
        File[] outsizeFiles = new File[selectOutList.size()];
        for (int i = 0;i<selectOutList.size();i++)
        {
            File file = new File(selectOutList.get(i).getPath());
            outsizeFiles[i] = file;
        }

        File[] intsizeFiles = new File[selectInList.size()];
        for (int i = 0;i<selectInList.size();i++)
        {
            File file = new File(selectInList.get(i).getPath());
            intsizeFiles[i] = file;
        }

        File[] envsizeFiles = new File[selectEnvList.size()];
        for (int i = 0;i<selectEnvList.size();i++)
        {
            File file = new File(selectEnvList.get(i).getPath());
            envsizeFiles[i] = file;
        }

        // Each list goes in as a File array under its own key, so one request carries all three
        // groups.
        RequestParams params = new RequestParams();
        try {
            // A FileNotFoundException is only logged, and the upload below still goes ahead with
            // whatever parameters were added.
            params.put("doorWay",outsizeFiles);
            params.put("inStore",intsizeFiles);
            params.put("enviroment",envsizeFiles);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/file/uploadImage";
        uploadImageController.upload(params,url);
    }

    private void setLicenseBatch()
    {
        HashMap<String, Object> params = new HashMap<>();
        // The recognised bean is reused, so values the user never edited keep their recognised
        // form, while the four text fields replace theirs with the current text.
        businessLicenseBean.setEntId(uploadLicenseEtRegisterNum.getText().toString());
        businessLicenseBean.setEntNameCh(uploadLicenseEtCompany.getText().toString());
        businessLicenseBean.setEntOwner(uploadLicenseEtLegalName.getText().toString());
        businessLicenseBean.setEntRegAddress(uploadLicenseEtAddressDetail.getText().toString());

        // Picker values replace the recognised region only when the user picked one, since
        // province is set only by initProvince.
        if (!StringUtils.isNull(province))
        {
            businessLicenseBean.setEntProvince(province);
            businessLicenseBean.setEntCity(city);
            businessLicenseBean.setEntDistrict(district);
        }

        // The whole bean is sent under the single key "businessLicense".
        params.put("businessLicense", businessLicenseBean);
        setLicenseBatchController.setLicenseBatch(params);//提交资质
    }

    private void checkEnAble() {
        // Enables submit only when the licence image was uploaded, all five inputs hold text, and,
        // unless brand type is "3", all three photo lists have been returned by the picker.
        if (pictureLicense != null
                && !StringUtils.isNull(uploadLicenseEtRegisterNum.getText().toString())
                && !StringUtils.isNull(uploadLicenseEtCompany.getText().toString())
                && !StringUtils.isNull(uploadLicenseEtLegalName.getText().toString())
                && !StringUtils.isNull(uploadLicenseTvAddress.getText().toString())
                && !StringUtils.isNull(uploadLicenseEtAddressDetail.getText().toString())
                && ("3".equals(brandType)||(selectOutList!= null && selectInList != null && selectEnvList != null)))
        {
            licenseTvBtn.setEnabled(true);
        }else{
            licenseTvBtn.setEnabled(false);
        }
    }

    private void initProvince() {
        OptionsPickerView pickerViewProvince = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Each level falls back to "" when its list is empty. For example options1=0,
            // options2=1, options3=2 reads options1Items[0], options2Items[0][1] and
            // options3Items[0][1][2].
            province = CheryConfig.options1Items.size() > 0 ?
                    CheryConfig.options1Items.get(options1).getPickerViewText() : "";

            // The city needs a non-empty list for the chosen province, otherwise it is "".
            city = CheryConfig.options2Items.size() > 0
                    && CheryConfig.options2Items.get(options1).size() > 0 ?
                    CheryConfig.options2Items.get(options1).get(options2).getPickerViewText() : "";

            // The guard checks that options2Items is non-empty and that the district lists for the
            // chosen province and city are non-empty before indexing.
            district = CheryConfig.options2Items.size() > 0
                    && CheryConfig.options3Items.get(options1).size() > 0
                    && CheryConfig.options3Items.get(options1).get(options2).size() > 0 ?
                    CheryConfig.options3Items.get(options1).get(options2).get(options3).getPickerViewText() : "";
            // Parts are joined with no separator; the same string is what checkEnAble sees in the
            // address view.
            String address = province + city + district;
            uploadLicenseTvAddress.setText(address);
            // The address view has no text watcher, so the button state is refreshed here.
            checkEnAble();
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.chery_home_select))
                .setCancelColor(getResources().getColor(R.color.gray_9))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();

        //三级联动效果
        pickerViewProvince.setPicker(CheryConfig.options1Items, CheryConfig.options2Items, CheryConfig.options3Items);
        pickerViewProvince.show();
    }


    private void showPicturePop(View view) {
        // A timestamped path on external storage; takePhoto replaces tmpImage with a file in the
        // cache directory before the camera starts.
        tmpImage = Environment.getExternalStorageDirectory() + "/" + DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg";

        // The popup is built once and reused on later taps.
        if (photoPow == null) {
            initPopw(view);
        }
        photoPow.showAtLocation(
                view,
                80,
                0,
                0);
    }

    void initPopw(View parent) {
        // The popup fills the screen; tapping its background layer or cancel only dismisses it.
        View tmpView = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);
        tmpView.findViewById(R.id.lay).setOnClickListener(v -> photoPow.dismiss());
        tmpView.findViewById(R.id.tv_cancel).setOnClickListener(v -> photoPow.dismiss());
        // Camera permission is asked on each tap; the popup closes and the camera opens only when
        // it is granted.
        tmpView.findViewById(R.id.tv_take).setOnClickListener(v -> {
            String[] permissions = {Manifest.permission.CAMERA};
            setRequestPer(new RequestPer() {
                @Override
                public void isPermission(Boolean isPer) {
                    if (isPer) {
                        photoPow.dismiss();
                        takePhoto();
                    }
                }
            });
            RequestPermission(permissions);
        });
        // Reading storage is needed for the gallery pick; the flow mirrors the camera branch.
        tmpView.findViewById(R.id.tv_select).setOnClickListener(v -> {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            setRequestPer(new RequestPer() {
                @Override
                public void isPermission(Boolean isPer) {
                    if (isPer) {
                        photoPow.dismiss();
                        getPhoto();
                    }
                }
            });
            RequestPermission(permissions);
        });
        // Full-screen and focusable, with a background drawable set, so outside touches and the
        // back key can dismiss it.
        photoPow = new PopupWindow(
                tmpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    final void getPhoto() {
        // The gallery result comes back as a content URI under PHOTO_ZOOM and then goes on to
        // crop.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted external storage a toast is shown and no camera is launched.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The file name is the current time in yyyy-MM-dd HH:mm:ss form plus .jpg.
            File file = new File(
                    getExternalCacheDir(),
                    DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg");

            // The path is stored because the camera returns no URI for EXTRA_OUTPUT captures;
            // onActivityResult rebuilds it from tmpImage.
            tmpImage = file.getPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this.getApplicationContext(), "com.quatenor.chery.fileProvider", file) : Uri.fromFile(file));
            startActivityForResult(intent, PHOTO_HRAPH);
        } else {
            showToast(this,getString(R.string.main_sd_not_find));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results of any request are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_ZOOM) {
                if (data != null) {
                    Uri uri = data.getData();
                    crop(uri);
                }
            } else if (requestCode == PHOTO_HRAPH) {
                // Rebuilds the same URI the camera wrote to, using the same authority as
                // takePhoto, and sends it to crop.
                crop(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this.getApplicationContext(), "com.quatenor.chery.fileProvider", new File(tmpImage)) : Uri.fromFile(new File(tmpImage)));
            } else if (requestCode == PHOTO_RESULT) {
                // uriTempFile, set in crop, points at the cropped output; the path returned by
                // FileUtils.compressImage is what gets uploaded.
                String newTmpImage = FileUtils.compressImage(uriTempFile.getPath());
                addAvatarForUnderIE10(newTmpImage);
            } else if (requestCode == PHOTO_SELECT_OUT) {
                // Each grid's list is replaced by the picker's full result, not appended to, since
                // the picker opened with the old list preselected.
                selectOutList = PictureSelector.obtainMultipleResult(data);
                gridImageOutsizeAdapter.setList(selectOutList);
                gridImageOutsizeAdapter.notifyDataSetChanged();
                checkEnAble();
            } else if (requestCode == PHOTO_SELECT_IN) {
                selectInList = PictureSelector.obtainMultipleResult(data);
                gridImageIntsizeAdapter.setList(selectInList);
                gridImageIntsizeAdapter.notifyDataSetChanged();
                checkEnAble();
            } else if (requestCode == PHOTO_SELECT_ENV) {
                selectEnvList = PictureSelector.obtainMultipleResult(data);
                gridImageEnvAdapter.setList(selectEnvList);
                gridImageEnvAdapter.notifyDataSetChanged();
                checkEnAble();

            }
        }
    }
    /**
     * 加载图片
     */
    private void loadPicture(String url,ImageView imageView)
    {
        // Glide loads either a remote URL or a local path into the view.
        Glide.with(this).load(url).into(imageView);
    }


    /**
     * 上传营业执照图片
     */
    private void addAvatarForUnderIE10(String avatarPath) {
        // The single licence image goes up under "file" with type "03", which discernImage also
        // sends to recognition.
        File file = new File(avatarPath);
        RequestParams params = new RequestParams();
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Added outside the try, so type is sent even when the file was missing.
        params.put("type", "03");

        // The reply to this upload is handled by dealUploadData's image branch, which stores the
        // fileId and starts recognition.
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/file/upload";
        uploadImageController.upload(params, url);//上传营业执照
    }

    private void discernImage(String path){
        // Cleared first so submission stays blocked until this recognition succeeds.
        businessLicenseBean = null;
        String url = AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/identify";
        HashMap<String, Object> map = new HashMap<>();
        // Request body is {"type":"03","upLoadDto":{"path":path}}.
        HashMap<String, Object> hashMap = new HashMap<>();
        map.put("type","03");
        hashMap.put("path",path);
        map.put("upLoadDto",hashMap);

        // On success each recognised value fills its field. requestFocus and setSelection put the
        // cursor at the end, so the last non-empty field, in the order register number, company,
        // legal name, address detail, ends up focused.
        AsyncHttpClientUtil.post(url, map, new RequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    BusinessLicenseBean licenseBean = new Gson().fromJson(data, BusinessLicenseBean.class);

                    if (licenseBean != null){
                        businessLicenseBean = licenseBean.getResult();
                        if (businessLicenseBean != null){
                            // The info block is hidden in editable mode until here, so a failed
                            // recognition never shows it.
                            uploadLlInfo.setVisibility(View.VISIBLE);
                            if (!StringUtils.isNull(businessLicenseBean.getEntId()))
                            {
                                uploadLicenseEtRegisterNum.setText(businessLicenseBean.getEntId());
                                uploadLicenseEtRegisterNum.requestFocus();
                                uploadLicenseEtRegisterNum.setSelection(businessLicenseBean.getEntId().length());
                            }
                            if (!StringUtils.isNull(businessLicenseBean.getEntNameCh()))
                            {
                                uploadLicenseEtCompany.setText(businessLicenseBean.getEntNameCh());
                                uploadLicenseEtCompany.requestFocus();
                                uploadLicenseEtCompany.setSelection(businessLicenseBean.getEntNameCh().length());
                            }
                            if (!StringUtils.isNull(businessLicenseBean.getEntOwner()))
                            {
                                uploadLicenseEtLegalName.setText(businessLicenseBean.getEntOwner());
                                uploadLicenseEtLegalName.requestFocus();
                                uploadLicenseEtLegalName.setSelection(businessLicenseBean.getEntOwner().length());
                            }
                            if (!StringUtils.isNull(businessLicenseBean.getEntRegAddress()))
                            {
                                uploadLicenseEtAddressDetail.setText(businessLicenseBean.getEntRegAddress());
                                uploadLicenseEtAddressDetail.requestFocus();
                                uploadLicenseEtAddressDetail.setSelection(businessLicenseBean.getEntRegAddress().length());
                            }
                            // The region text is set only when province, city and district are all
                            // non-empty.
                            if (!StringUtils.isNull(businessLicenseBean.getEntProvince()) && !StringUtils.isNull(businessLicenseBean.getEntCity()) && !StringUtils.isNull(businessLicenseBean.getEntDistrict()))
                            {
                                uploadLicenseTvAddress.setText(businessLicenseBean.getEntProvince()+businessLicenseBean.getEntCity()+businessLicenseBean.getEntDistrict());
                            }
                        }
                    }
                    // Runs even when the result is null, so the button reflects the cleared
                    // businessLicenseBean.
                    checkEnAble();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                // Error code 603 repeats the recognition with the same path; any other failure
                // shows a dialog whose confirm reopens the picker popup for a new image.
                if (errorCode == 603){
                    discernImage(path);
                }else {
                    new DiscernFailDialog(UploadLicenseActivity.this, new CommonDialogOnClick() {
                        @Override
                        public void sureOnClick(View view) {
                            showPicturePop(uploadIvLicense);
                        }

                        @Override
                        public void cancelOnClick(View view) {

                        }
                    }).show();
                }
            }
        });
    }

    private void crop(Uri data) {
        // Every crop overwrites the same small.jpg in the external cache; deleting and recreating
        // it leaves an empty file for the crop activity to fill.
        File outputImage = new File(getExternalCacheDir(), "small.jpg");
        try {
            if (outputImage.exists())
                outputImage.delete();
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Kept in a field because the crop result is read from this file under PHOTO_RESULT, not
        // from the returned intent.
        uriTempFile = Uri.fromFile(outputImage);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Grants the crop activity read access to the source URI and write access, which content
        // URIs from FileProvider need.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(data, "image/*");
        // These extras are read by the crop activity; "output" sends its result to uriTempFile.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 0.1);
        intent.putExtra("aspectY", 0.1);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("output", uriTempFile);
        intent.putExtra("scale", true);
        startActivityForResult(intent, PHOTO_RESULT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Code 1 follows the camera path and code 2 the gallery path; each reads only the first
        // grant result.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoPow.dismiss();
                takePhoto();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied",
                        Toast.LENGTH_SHORT).show();
            }
            // Code 1 returns here without calling super, while code 2 and other codes fall through
            // to the superclass.
            return;
        } else if (requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPhoto();
                photoPow.dismiss();
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied",
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Other request codes go to the superclass, which handles those made through
        // RequestPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are needed by onActivityResult after the camera or crop returns, and
        // onCreate restores them.
        outState.putString("tmpImage", tmpImage);
        outState.putParcelable("uriTempFile", uriTempFile);
    }


    /**
     * licenseType is read in onCreate: 1 opens the editable form, 2 the read-only view.
     */
    public static void startActivity(Activity activity,int licenseType) {

        Intent intent = new Intent(activity, UploadLicenseActivity.class);
        intent.putExtra("licenseType",licenseType);
        activity.startActivity(intent);
    }

    public void dealResult(CommonBean commonBean)
    {
        // Only a true result shows the success toast and closes the screen; a false result leaves
        // the form open with no message.
        if (commonBean.getResult())
        {
            showToast(this,getString(R.string.main_upload_success));
            finish();
        }
    }

    public void dealUploadData(String result,boolean fileOrImage)
    {
        try {
            JSONObject jsonObject = new JSONObject(result);

            // A true fileOrImage marks the store-photo upload reply: a true "result" moves on to
            // setLicenseBatch, and anything else stops the flow here.
            if (fileOrImage)
            {
                boolean resultStr = jsonObject.optBoolean("result");
                if (resultStr)
                {
                    setLicenseBatch();
                }
            }else
            {
                // Otherwise the reply is the licence upload, whose "result" array carries file
                // entries; an empty or missing array changes nothing.
                JSONArray imageArray = jsonObject.optJSONArray("result");

                if (imageArray != null && imageArray.length() > 0)
                {
                    // Only the first entry is used: its fileId unlocks checkEnAble and its path is
                    // shown and sent to recognition.
                    JSONObject jsonObject1 = imageArray.optJSONObject(0);
                    pictureLicense = jsonObject1.optString("fileId");
                    loadPicture(jsonObject1.optString("path"),uploadIvLicense);
                    // pictureLicense is set before recognition, but the button still stays off
                    // until discernImage fills the fields and calls checkEnAble.
                    discernImage(jsonObject1.optString("path"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Collects a store's company name, a picked province/city/district, a street address and up to two
 * business-licence pictures, then sends them as one upgrade request. The company and address
 * fields, the region picker and the picture slots all call checkCanClick, which enables the submit
 * button only when the required inputs are filled. On creation a batch controller is asked for
 * earlier images, and dealGetResult fills the two slots from its reply. Adding a picture runs
 * popup, permission, camera or gallery, then crop, then compress, and the steps are chained
 * through onActivityResult request codes. dealResult receives the upgrade outcome.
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CommonBean;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.bean.GetBatchBean;
import com.quatenor.chery.chery.controller.CheryUpgradeController;
import com.quatenor.chery.chery.controller.GetBatchController;
import com.quatenor.chery.chery.dialog.RegisterBackDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.FileUtils;
import com.quatenor.chery.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class UpgradeCertificationStoreActivity extends PageBaseActivity {
    /**
     * These constants serve as the request codes for the gallery pick, the crop result and the
     * camera capture, and onViewClicked also stores the last two in imageType.
     */
    public static final int PHOTO_ZOOM = 2;
    public static final int PHOTO_RESULT = 3;
    public static final int PHOTO_HRAPH = 4;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.upgrade_et_company_name)
    EditText upgradeEtCompanyName;
    @BindView(R.id.upgrade_company_delete)
    ImageView upgradeCompanyDelete;
    @BindView(R.id.upgrade_ll_select_address)
    LinearLayout upgradeLlSelectAddress;
    @BindView(R.id.chery_upgrade_select_address)
    TextView cheryUpgradeSelectAddress;
    @BindView(R.id.upgrade_address_delete)
    ImageView upgradeAddressDelete;
    @BindView(R.id.upgrade_et_detail_address)
    EditText upgradeEtDetailAddress;
    @BindView(R.id.upgrade_iv_one)
    ImageView upgradeIvOne;
    @BindView(R.id.upgrade_tv_delete_one)
    ImageView upgradeTvDeleteOne;
    @BindView(R.id.upgrade_rl_one)
    RelativeLayout upgradeRlOne;
    @BindView(R.id.upgrade_iv_two)
    ImageView upgradeIvTwo;
    @BindView(R.id.upgrade_tv_delete_two)
    ImageView upgradeTvDeleteTwo;
    @BindView(R.id.upgrade_rl_two)
    RelativeLayout upgradeRlTwo;
    @BindView(R.id.upgrade_tv_btn)
    TextView upgradeTvBtn;

    /**
     * Holds the path of the camera output file. takePhoto sets it before launching the camera, and
     * onActivityResult reads it back to locate the captured image.
     */
    private String tmpImage = "";
    private CheryUpgradeController cheryUpgradeController;
    private GetBatchController getBatchController;
    /**
     * Set to PHOTO_RESULT or PHOTO_HRAPH depending on which picture slot opened the popup.
     */
    private int imageType;
    /**
     * Points at the file the crop activity writes into. crop sets it, and the PHOTO_RESULT branch
     * reads it through getPath.
     */
    private Uri uriTempFile;
    /**
     * Comes from the launching Intent and is sent unchanged as the upgradeType parameter. When the
     * extra is absent it falls back to 1.
     */
    private int upgradeType = 1;
    PopupWindow photoPow;
    /**
     * These are the upload keys that get submitted. pictureOne is required by checkCanClick and
     * upgrade, while pictureTwo is optional.
     */
    private String pictureOne;
    private String pictureTwo;
    /**
     * These are the display URLs Glide loads into the slot images. They are kept separately from
     * the keys so that deleteLicense can shift slot two into slot one.
     */
    private String showOne;
    private String showTwo;
    /**
     * The chosen region names and codes are written by the picker callback in initProvince and
     * read only when upgrade builds its request parameters.
     */
    private String city;
    private String district;
    private String province;
    private String provinceCode;
    private String cityCode;
    private String districtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_certification_store);
        ButterKnife.bind(this);

        titleName.setText(getString(R.string.chery_upgrade_title));


        // The extra key "upgradeType" must match the key used in the static startActivity helper.
        upgradeType = getIntent().getIntExtra("upgradeType", 1);

        cheryUpgradeController = new CheryUpgradeController(this);
        getBatchController = new GetBatchController(this);
        // Asks for previously stored images. The reply arrives in dealGetResult, which may
        // pre-fill both picture slots.
        getBatchController.getBatch("8");

        upgradeEtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-validates on every edit. The clear icon is shown only while text exists, and
                // isShown prevents redundant visibility changes.
                checkCanClick();
                if (editable.length() > 0) {
                    if (!upgradeCompanyDelete.isShown())
                        upgradeCompanyDelete.setVisibility(View.VISIBLE);
                } else {
                    if (upgradeCompanyDelete.isShown())
                        upgradeCompanyDelete.setVisibility(View.GONE);
                }
            }
        });
        upgradeEtDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCanClick();
                if (editable.length() > 0) {
                    if (!upgradeAddressDelete.isShown())
                        upgradeAddressDelete.setVisibility(View.VISIBLE);
                } else {
                    if (upgradeAddressDelete.isShown())
                        upgradeAddressDelete.setVisibility(View.GONE);
                }
            }
        });
        // The clear icon appears only while the field is focused and non-empty. Leaving the field
        // always hides it, even when text remains.
        upgradeEtCompanyName.setOnFocusChangeListener((v, hasFocus)->{
            if(hasFocus){
                if(!upgradeCompanyDelete.isShown() && upgradeEtCompanyName.getText().length()>0)
                    upgradeCompanyDelete.setVisibility(View.VISIBLE);
            } else {
                if(upgradeCompanyDelete.isShown())
                    upgradeCompanyDelete.setVisibility(View.GONE);
            }
        });
        upgradeEtDetailAddress.setOnFocusChangeListener((v, hasFocus)->{
            if(hasFocus){
                if(!upgradeAddressDelete.isShown() && upgradeEtDetailAddress.getText().length()>0)
                    upgradeAddressDelete.setVisibility(View.VISIBLE);
            } else {
                if(upgradeAddressDelete.isShown())
                    upgradeAddressDelete.setVisibility(View.GONE);
            }
        });
        llBack.setOnClickListener(view -> {
            initBackDialog();
        });
    }

    /**
     * Both the toolbar back arrow and the system back key lead here. In the dialog's listener,
     * cancelOnClick closes the page and sureOnClick does nothing, so the user stays on the form.
     */
    private void initBackDialog() {
        UpgradeDialogOnClick upgradeDialogOnClick = new UpgradeDialogOnClick() {
            @Override
            public void sureOnClick(View view) {

            }

            @Override
            public void cancelOnClick(View view) {
                finish();
            }
        };

        RegisterBackDialog registerBackDialog = new RegisterBackDialog(this,
                getString(R.string.upgrade_back_dialog_content),
                getString(R.string.chery_upgrade_sure),
                getString(R.string.upgrade_back_dialog_sure),
                upgradeDialogOnClick);
        registerBackDialog.show();

    }

    /**
     * The super call is skipped, so the dialog alone decides whether the page closes.
     */
    @Override
    public void onBackPressed() {
        initBackDialog();
    }

    @OnClick({R.id.upgrade_company_delete, R.id.upgrade_ll_select_address, R.id.upgrade_address_delete, R.id.upgrade_rl_one, R.id
            .upgrade_rl_two, R.id.upgrade_tv_delete_one, R.id
            .upgrade_tv_delete_two,R.id.upgrade_tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upgrade_company_delete:
                upgradeEtCompanyName.setText("");
                upgradeCompanyDelete.setVisibility(View.GONE);
                break;
            case R.id.upgrade_ll_select_address:
                initProvince();
                break;
            case R.id.upgrade_address_delete:
                upgradeEtDetailAddress.setText("");
                upgradeAddressDelete.setVisibility(View.GONE);
                break;
            case R.id.upgrade_rl_one:

                showPicturePop(view);
                // imageType is assigned after the popup is shown. Nothing reads it until an
                // activity result arrives, so this order has no effect on the flow.
                imageType = PHOTO_RESULT;
                break;
            case R.id.upgrade_rl_two:

                showPicturePop(view);
                imageType = PHOTO_HRAPH;
                break;
            case R.id.upgrade_tv_delete_one:
                deleteLicense(1);
                break;
            case R.id.upgrade_tv_delete_two:
                deleteLicense(2);
                break;
            case R.id.upgrade_tv_btn:
                upgrade();
                break;
        }
    }

    /**
     * The button is enabled only when company name, region text, detail address and pictureOne all
     * pass StringUtils.isNull. Typed fields are trimmed first, so whitespace-only input counts as
     * empty.
     */
    private void checkCanClick() {
        String companyName = upgradeEtCompanyName.getText().toString().trim();
        String areaName = cheryUpgradeSelectAddress.getText().toString().trim();
        String detailAddress = upgradeEtDetailAddress.getText().toString().trim();
        if(StringUtils.isNull(companyName) || StringUtils.isNull(areaName) || StringUtils
                .isNull(detailAddress) || StringUtils.isNull(pictureOne)){
            upgradeTvBtn.setEnabled(false);
        } else {
            upgradeTvBtn.setEnabled(true);
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: company name, then
     * region, then first picture. Unlike checkCanClick, the detail address is not checked here.
     */
    private void upgrade() {
        String companyName = upgradeEtCompanyName.getText().toString().trim();
        if(StringUtils.isNull(companyName)){
            showToast(this,getString(R.string.chery_login_company_name));
            return;
        }

        String area = cheryUpgradeSelectAddress.getText().toString().trim();
        if(StringUtils.isNull(area)){
            showToast(this,getString(R.string.chery_upgrade_select_address_idea));
            return;
        }

        if(StringUtils.isNull(pictureOne)){
            showToast(this,getString(R.string.chery_upgrade_upload_license_idea));
            return;
        }
        String detailAddress = upgradeEtDetailAddress.getText().toString().trim();

        HashMap<String,Object> params = new HashMap<>();
        params.put("company",companyName);
        params.put("province",province);
        params.put("provinceCode",provinceCode);
        params.put("city",city);
        params.put("cityCode",cityCode);
        params.put("district",district);
        params.put("districtCode",districtCode);
        params.put("address",detailAddress);
        params.put("upgradeType",upgradeType);
        // Both picture keys are packed into one field joined by "$$". For example, keys "a1" and
        // "b2" become "a1$$b2".
        params.put("businessLicenseUrl",pictureOne + "$$" + pictureTwo);

        cheryUpgradeController.upgrade(params);
    }

    /**
     * Builds a three-level picker from the shared CheryConfig lists and stores the selected names
     * and codes in this activity's fields.
     */
    private void initProvince() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = CheryConfig.options1Items.size() > 0 ? CheryConfig.options1Items
                        .get(options1).getPickerViewText() : "";
                provinceCode = CheryConfig.options1Items.size() > 0 ? CheryConfig.options1Items
                        .get(options1).getNode().getOuterId() : "";
                // The city is read only if options2Items is non-empty and the chosen province has
                // at least one city. That guard keeps get(options2) off an empty list.
                city = CheryConfig.options2Items.size() > 0 && CheryConfig.options2Items
                        .get(options1).size() > 0 ?
                        CheryConfig.options2Items.get(options1).get(options2).getPickerViewText() :
                        "";
                cityCode = CheryConfig.options2Items.size() > 0 && CheryConfig.options2Items
                        .get(options1).size() > 0
                        ? CheryConfig.options2Items.get(options1).get(options2).getOuterId()
                        : "";
                // The district for the same (0,1,2) selection is options3Items[0][1][2]. It
                // requires non-empty lists at every level above it, otherwise it becomes "".
                district = CheryConfig.options2Items.size() > 0 && CheryConfig.options3Items.get
                        (options1).size() > 0 && CheryConfig
                        .options3Items.get(options1).get(options2).size() > 0 ?
                        CheryConfig.options3Items.get(options1).get(options2).get(options3)
                                .getPickerViewText() : "";
                districtCode = CheryConfig.options2Items.size() > 0 && CheryConfig.options3Items
                        .get(options1).size() > 0 && CheryConfig
                        .options3Items.get(options1).get(options2).size() > 0 ? CheryConfig
                        .options3Items.get(options1).get(options2).get(options3).getOuterId() : "";

                // The names are joined with no separator. The displayed text therefore stays
                // non-empty while at least one level has a name, which is the condition
                // checkCanClick tests.
                String address = province + city + district;
                cheryUpgradeSelectAddress.setText(address);

                checkCanClick();
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.chery_home_select))
                .setCancelColor(getResources().getColor(R.color.gray_9))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .build();

        pvOptions.setPicker(CheryConfig.options1Items, CheryConfig.options2Items, CheryConfig
                .options3Items);
        pvOptions.show();
    }

    /**
     * Slot one must stay filled whenever slot two is filled. When only slot one holds a picture,
     * deleting it clears that slot and hides the whole second container. When deleting slot one
     * while slot two is set, slot two's key and URL move into slot one and slot two is cleared.
     */
    private void deleteLicense(int i) {
        // Trace with only slot one filled: deleteLicense(1) clears slot one and sets upgradeRlTwo
        // to INVISIBLE, so the layout keeps its space but cannot be tapped. deleteLicense(2) skips
        // this branch and clears slot two.
        if(StringUtils.isNull(pictureTwo) && i<2){
            pictureOne = "";
            showOne = "";
            upgradeIvOne.setVisibility(View.GONE);
            upgradeTvDeleteOne.setVisibility(View.GONE);
            upgradeRlTwo.setVisibility(View.INVISIBLE);
            checkCanClick();
            return;
        }
        // Trace with both slots filled: deleteLicense(1) copies slot two into slot one and reloads
        // its image, then the shared code below empties slot two.
        if(i==1){
            pictureOne = pictureTwo;
            showOne = showTwo;
            loadPicture(showOne,upgradeIvOne);
        }
        pictureTwo = "";
        showTwo = "";
        upgradeIvTwo.setVisibility(View.GONE);
        upgradeTvDeleteTwo.setVisibility(View.GONE);
        checkCanClick();
    }

    private void loadPicture(String url,ImageView imageView){
        Glide.with(this).load(url).into(imageView);
    }

    /**
     * The popup is created once on first use and shown again from the bottom on later taps. The
     * listeners inside refer to the photoPow field, which is assigned before the window can
     * appear.
     */
    private void showPicturePop(View view) {
        // Sets a timestamp-based candidate path. takePhoto replaces it with the real camera file
        // path.
        tmpImage = Environment.getExternalStorageDirectory()
                + "/" + DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate()) + ".jpg";
        if (photoPow == null)
            initPopw(view);
        photoPow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The dim background ("lay") and the cancel button both close the popup. The take and select
     * actions first request a permission, and the popup closes and the action starts only when the
     * callback reports true.
     */
    void initPopw(View view) {
        View v = LayoutInflater.from(this).inflate(R.layout.popw_photo, null);
        v.findViewById(R.id.lay).setOnClickListener(v1 -> photoPow.dismiss());
        v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> photoPow.dismiss());
        v.findViewById(R.id.tv_take)// 拍照
                .setOnClickListener(v13 -> {
                    String[] strPer = {Manifest.permission.CAMERA};
                    // The callback is registered before the request so the base activity can
                    // deliver the result to it.
                    setRequestPer(b -> {
                        if (b) {
                            photoPow.dismiss();
                            takePhoto();
                        }


                    });
                    RequestPermission(strPer);
                });
        v.findViewById(R.id.tv_select).setOnClickListener(view1 -> {
            String[] strPer = {Manifest.permission.READ_EXTERNAL_STORAGE};
            setRequestPer(new RequestPer() {
                @Override
                public void isPermission(Boolean b) {
                    if (b) {
                        photoPow.dismiss();
                        getPhoto();
                    }

                }
            });
            RequestPermission(strPer);

        });

        // A full-screen window with a background drawable lets taps outside the content and the
        // back key dismiss it. setFocusable(true) gives it key input.
        photoPow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoPow.setOutsideTouchable(true);
        photoPow.setBackgroundDrawable(new BitmapDrawable());
        photoPow.setFocusable(true);
    }

    /**
     * Opens the system picker for any image type. The chosen Uri comes back under PHOTO_ZOOM and
     * is then sent to crop.
     */
    final void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    /**
     * The camera writes straight to a timestamp-named file in external storage. If the storage is
     * not mounted, a toast is shown and no camera launch happens.
     */
    private void takePhoto() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File tempFile = new File(Environment.getExternalStorageDirectory(), String.valueOf(DateUtils.getStringToDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate())) + ".jpg");
            tmpImage = tempFile.getPath();
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", tempFile) : Uri.fromFile(tempFile));
            startActivityForResult(openCameraIntent, PHOTO_HRAPH);
        } else {
            showToast(this,getString(R.string.main_sd_not_find));
        }
    }

    /**
     * Results are ignored unless they are RESULT_OK, so cancelling the camera, gallery or crop
     * ends the flow quietly. Camera and gallery results both go to crop, and the crop result is
     * compressed and handed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_HRAPH:
                    // The Uri is rebuilt from tmpImage rather than taken from data, because a
                    // camera given EXTRA_OUTPUT writes to that file.
                    crop(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getApplicationContext(), "com.quatenor.chery.fileProvider", new File(tmpImage)) : Uri.fromFile(new File(tmpImage)));
                    break;
                // A gallery pick returns the selected image's Uri in data. When data is null,
                // nothing happens.
                case PHOTO_ZOOM:
                    if (data != null) {
                        Uri photoUri = data.getData();

                        crop(data.getData());
                    }

                    break;
                case PHOTO_RESULT:

                    // Reads the cropped file through uriTempFile and passes it to
                    // FileUtils.compressImage. The compressed path then goes to
                    // addAvatarForUnderIE10.
                    String headerPath = FileUtils.compressImage(uriTempFile.getPath());
                    addAvatarForUnderIE10(headerPath);
                    break;
                default:
                    break;
            }
        }
    }
    private void addAvatarForUnderIE10(String headerPath) {
        showDialog();
        File file = new File(headerPath);
        if (imageType == 1) {
        }
    }

    /**
     * Recreates an empty small.jpg as the crop target so that no earlier crop remains in that
     * file. An IOException here is only printed, and the crop is still launched.
     */
    private void crop(Uri uri) {
        //裁剪图片意图
        File file = new File(Environment.getExternalStorageDirectory(), "small.jpg");

        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The output target is a plain file Uri. The PHOTO_RESULT branch depends on getPath of
        // this Uri being a filesystem path.
        uriTempFile = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，16：9
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true);// 取消人脸识别
        // The crop app writes its result to uriTempFile, and the result comes back under
        // PHOTO_RESULT.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        startActivityForResult(intent, PHOTO_RESULT);
    }

    /**
     * This is the launcher other screens use. It puts upgradeType under the same extra key that
     * onCreate reads.
     */
    public static void startActivity(Activity activty, int upgradeType) {
        Intent intent = new Intent(activty,UpgradeCertificationStoreActivity.class);
        intent.putExtra("upgradeType",upgradeType);
        activty.startActivity(intent);
    }


    /**
     * Request code 1 leads to the camera and code 2 to the gallery, and any other code goes to
     * super. Both known codes toast "Permission Denied" when the first result is not granted. Code
     * 1 returns before reaching super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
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

    //升级后的结果回调
    public void dealResult(CommonBean result) {
        // Only a successful result opens the confirmation dialog, and its confirm button closes
        // this screen. Failures produce no action here.
        if(result.isSuccess()){
            UpgradeDialogOnClick upgradeDialogOnClick = new UpgradeDialogOnClick() {
                @Override
                public void sureOnClick(View view) {
                    finish();
                }

                @Override
                public void cancelOnClick(View view) {
                }
            };

            new UpgradeDialog(this,1,upgradeDialogOnClick).show();
        }
    }

    //获取过照片后的回调
    public void dealGetResult(GetBatchBean result) {
        // Fills the slots from the first data entry's images. Image 0 goes to slot one and reveals
        // slot two's container, and image 1, if present, goes to slot two. A slot's key is stored
        // even when its display URL is empty.
        List<GetBatchBean.DataBean> dataBeans = result.getResult();
        if(dataBeans != null && dataBeans.size()>0){
            List<GetBatchBean.DataBean.ImagesBean> imagesBeans = dataBeans.get(0).getImages();
            if(imagesBeans != null && imagesBeans.size()>0){
                showOne = imagesBeans.get(0).getShowUrl();
                pictureOne = imagesBeans.get(0).getKey();
                if(!StringUtils.isNull(showOne)) {
                    loadPicture(showOne, upgradeIvOne);
                    upgradeIvOne.setVisibility(View.VISIBLE);
                    upgradeTvDeleteOne.setVisibility(View.VISIBLE);
                    upgradeRlTwo.setVisibility(View.VISIBLE);
                }

                if(imagesBeans.size()>1){
                    showTwo = imagesBeans.get(1).getShowUrl();
                    pictureTwo = imagesBeans.get(1).getKey();
                    if(!StringUtils.isNull(showTwo)) {
                        loadPicture(showTwo, upgradeIvTwo);
                        upgradeIvTwo.setVisibility(View.VISIBLE);
                        upgradeTvDeleteTwo.setVisibility(View.VISIBLE);
                    }
                }
            }

            // This runs after any prefill so that a restored first picture can enable submission.
            checkCanClick();
        }
    }
}

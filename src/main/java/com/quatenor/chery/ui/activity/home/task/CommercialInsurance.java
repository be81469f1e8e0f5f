/*
 * Shows a commercial-insurance pricing screen. Nine coverage rows can be ticked on or off, and
 * three options can be chosen: the third-party liability amount, domestic or imported glass, and
 * the scratch amount. onCreate loads the ticks and options from the launching Intent (missing
 * extras fall back to defaults), paints them and calls insurance(). insurance() posts the three
 * options and shows the nine premiums the server returns. Each confirmed picker choice updates its
 * field and label and calls insurance() again; ticking a row only flips a local flag and icon.
 * Save sends the ticks and options back through setResult and closes.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

import org.json.JSONObject;

/**
 * 商业保险
 */
public class CommercialInsurance extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.tv_thirdPartyLiabilityInsurance)
    TextView tvThirdPartyLiabilityInsurance;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_vehicleDamageInsurance)
    TextView tvVehicleDamageInsurance;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_theftInsurance)
    TextView tvTheftInsurance;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv_glassInsurance)
    TextView tvGlassInsurance;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv_spontaneousCombustionInsurance)
    TextView tvSpontaneousCombustionInsurance;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv_nonDeductibleInsurance)
    TextView tvNonDeductibleInsurance;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.tv_noLiabilityInsurance)
    TextView tvNoLiabilityInsurance;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.tv_personnelLiabilityInsurance)
    TextView tvPersonnelLiabilityInsurance;
    @BindView(R.id.iv8)
    ImageView iv8;
    @BindView(R.id.tv_scratchInsurance)
    TextView tvScratchInsurance;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    /**
     * Third-party liability amount, shown with a 万 suffix and posted as a string; the picker
     * offers 5 to 500, and 100 is the default when no extra is passed.
     */
    int thirdPartyLiabilityInsuranceType = 100;//第三方责任险
    /**
     * Glass option stored as the picker index: 1 is shown as 进口, and every other value, including
     * the default 0, is shown as 国产.
     */
    int glassInsuranceType = 0;//玻璃险
    /**
     * Scratch amount shown as a bare number; the picker offers only 2000 or 5000.
     */
    int scratchInsuranceType = 5000;//刮擦险
    /**
     * One picker per option, created with the activity and reused on every click of its row.
     */
    SelectWheelPopW Popw1 = new SelectWheelPopW();
    SelectWheelPopW Popw2 = new SelectWheelPopW();
    SelectWheelPopW Popw3 = new SelectWheelPopW();
    /**
     * Tick state of rows iv0..iv8, true by default; these flags are returned on save but never
     * sent in the pricing request.
     */
    boolean isSelect0 = true;
    boolean isSelect1 = true;
    boolean isSelect2 = true;
    boolean isSelect3 = true;
    boolean isSelect4 = true;
    boolean isSelect5 = true;
    boolean isSelect6 = true;
    boolean isSelect7 = true;
    boolean isSelect8 = true;
    /**
     * Always prints two fraction digits, but the integer part can be empty: 1234.5 gives
     * "1234.50", 0.5 gives ".50" and 0 gives ".00".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_insurance);
        ButterKnife.bind(this);
        // The title bar's right-hand action becomes the save button; its layout is hidden until
        // made visible here.
        tvRight.setText("保存");
        layRight.setVisibility(View.VISIBLE);
        // Keys match the extras written on save, so a caller that passes the last result back
        // reopens the screen in the same state; absent keys mean ticked.
        isSelect0 = getIntent().getBooleanExtra("isSelect0", true);
        isSelect1 = getIntent().getBooleanExtra("isSelect1", true);
        isSelect2 = getIntent().getBooleanExtra("isSelect2", true);
        isSelect3 = getIntent().getBooleanExtra("isSelect3", true);
        isSelect4 = getIntent().getBooleanExtra("isSelect4", true);
        isSelect5 = getIntent().getBooleanExtra("isSelect5", true);
        isSelect6 = getIntent().getBooleanExtra("isSelect6", true);
        isSelect7 = getIntent().getBooleanExtra("isSelect7", true);
        isSelect8 = getIntent().getBooleanExtra("isSelect8", true);
        // Icons are painted before the first request so the screen is complete while the dialog
        // shows.
        setSelect(isSelect0, iv0);
        setSelect(isSelect1, iv1);
        setSelect(isSelect2, iv2);
        setSelect(isSelect3, iv3);
        setSelect(isSelect4, iv4);
        setSelect(isSelect5, iv5);
        setSelect(isSelect6, iv6);
        setSelect(isSelect7, iv7);
        setSelect(isSelect8, iv8);

        // Fallbacks equal the field initializers, so a launch without extras prices 100万, domestic
        // glass and 5000.
        thirdPartyLiabilityInsuranceType = getIntent().getIntExtra("thirdPartyLiabilityInsuranceType", 100);
        glassInsuranceType = getIntent().getIntExtra("glassInsuranceType", 0);
        scratchInsuranceType = getIntent().getIntExtra("scratchInsuranceType", 5000);
        tv0.setText(thirdPartyLiabilityInsuranceType+"万");
        tv1.setText("国产");
        if (glassInsuranceType==1){
            tv1.setText("进口");
        }
        // Empty-string concatenation turns the int into text; a bare int here would be taken as a
        // resource id by setText.
        tv2.setText(""+scratchInsuranceType);
        titleName.setText("商业保险");
        // First pricing request, made only after all three options have their final values.
        insurance();
    }
    // 计算商业保险
    void insurance(){
        showDialog();
        HashMap<String, Object> params = new HashMap<String, Object>();
        // pno18 and districtCode come straight from the launching Intent and are null if the
        // caller did not supply them.
        params.put("pno18", getIntent().getStringExtra("pno18"));
        params.put("vmId", 3);
        params.put("districtCode", getIntent().getStringExtra("districtCode"));
        // The numeric options go out as strings, e.g. 100 becomes "100".
        params.put("thirdPartyLiabilityInsuranceType", ""+thirdPartyLiabilityInsuranceType);
        params.put("glassInsuranceType", ""+glassInsuranceType);
        params.put("scratchInsuranceType", ""+scratchInsuranceType);
        AsyncHttpClientUtil.post(AppHttpUrl.CALCULATE+"insurance",params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------"+result);
                try {
                    // The reply must hold a "result" object with nine integer fields. Each one is
                    // divided by 100 and shown with two decimals, e.g. 123456 becomes 1234.56 and
                    // is shown as "1234.56".
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("result");

                    // If a key is missing or not an int, getInt throws. Fields already set keep
                    // their new text, the rest keep their old text, and the catch below stops the
                    // update.
                    float glassInsurance = jsonObject.getInt("glassInsurance") / 100f;//玻璃险
                    tvGlassInsurance.setText(""+df.format(glassInsurance));
                    float thirdPartyLiabilityInsurance = jsonObject.getInt("thirdPartyLiabilityInsurance") / 100f;//第三方责任险
                    tvThirdPartyLiabilityInsurance.setText(""+df.format(thirdPartyLiabilityInsurance));
                    float vehicleDamageInsurance = jsonObject.getInt("vehicleDamageInsurance") / 100f;//车损险
                    tvVehicleDamageInsurance.setText(""+df.format(vehicleDamageInsurance));
                    float theftInsurance = jsonObject.getInt("theftInsurance") / 100f;//盗抢险
                    tvTheftInsurance.setText(""+df.format(theftInsurance));
                    float spontaneousCombustionInsurance = jsonObject.getInt("spontaneousCombustionInsurance") / 100f;//自燃险
                    tvSpontaneousCombustionInsurance.setText(""+df.format(spontaneousCombustionInsurance));
                    float nonDeductibleInsurance = jsonObject.getInt("nonDeductibleInsurance") / 100f;//不计免赔
                    tvNonDeductibleInsurance.setText(""+df.format(nonDeductibleInsurance));
                    float noLiabilityInsurance = jsonObject.getInt("noLiabilityInsurance") / 100f;
                    tvNoLiabilityInsurance.setText(""+df.format(noLiabilityInsurance));
                    float personnelLiabilityInsurance = jsonObject.getInt("personnelLiabilityInsurance") / 100f;//人员责任险
                    tvPersonnelLiabilityInsurance.setText(""+df.format(personnelLiabilityInsurance));
                    float scratchInsurance = jsonObject.getInt("scratchInsurance") / 100f;//刮擦险
                    tvScratchInsurance.setText(""+df.format(scratchInsurance));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the catch, so the dialog closes whether or not parsing succeeded.
                dismissDialog();
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The dialog is closed first because a retry opens it again through insurance().
                dismissDialog();
                // On error code 603 the whole request is rebuilt from the current fields and sent
                // again; every further 603 repeats this.
                if (errorNo==603){insurance();}
            }
        });
    }
     /**
      * Maps a tick state to its icon: quanquan_se when ticked, quanquan_nor when not.
      */
     public void setSelect(boolean isSelect,ImageView iv){
        if (!isSelect){
            iv.setImageResource(R.mipmap.quanquan_nor);
        }else {
            iv.setImageResource(R.mipmap.quanquan_se);
        }
    }

    /**
     * One handler for the nine tick icons, the save action and the three option rows; the
     * generated binding routes each of these clicks here.
     */
    @OnClick({R.id.iv0, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.lay_right, R.id.lay0, R.id.lay_glassInsurance, R.id.lay_scratchInsurance})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv0:
                // A toggle only flips the flag and repaints the icon; premiums are not
                // recalculated.
                isSelect0 = !isSelect0;
                setSelect(isSelect0, iv0);
                break;
            case R.id.iv1:
                isSelect1 = !isSelect1;
                setSelect(isSelect1, iv1);
                break;
            case R.id.iv2:
                isSelect2 = !isSelect2;
                setSelect(isSelect2, iv2);
                break;
            case R.id.iv3:
                isSelect3 = !isSelect3;
                setSelect(isSelect3, iv3);
                break;
            case R.id.iv4:
                isSelect4 = !isSelect4;
                setSelect(isSelect4, iv4);
                break;
            case R.id.iv5:
                isSelect5 = !isSelect5;
                setSelect(isSelect5, iv5);
                break;
            case R.id.iv6:
                isSelect6 = !isSelect6;
                setSelect(isSelect6, iv6);
                break;
            case R.id.iv7:
                isSelect7 = !isSelect7;
                setSelect(isSelect7, iv7);
                break;
            case R.id.iv8:
                isSelect8 = !isSelect8;
                setSelect(isSelect8, iv8);
                break;
            case R.id.lay_right:
                // Writes the same extra keys onCreate reads, so the result can be fed straight
                // back into a new launch. The displayed premiums are not included.
                Intent intent = new Intent();
                intent.putExtra("isSelect0", isSelect0);
                intent.putExtra("isSelect1", isSelect1);
                intent.putExtra("isSelect2", isSelect2);
                intent.putExtra("isSelect3", isSelect3);
                intent.putExtra("isSelect4", isSelect4);
                intent.putExtra("isSelect5", isSelect5);
                intent.putExtra("isSelect6", isSelect6);
                intent.putExtra("isSelect7", isSelect7);
                intent.putExtra("isSelect8", isSelect8);
                intent.putExtra("thirdPartyLiabilityInsuranceType", thirdPartyLiabilityInsuranceType);
                intent.putExtra("glassInsuranceType", glassInsuranceType);
                intent.putExtra("scratchInsuranceType", scratchInsuranceType);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.lay0:
                // Amounts are in 万; the chosen text is shown with the suffix and parsed back into
                // the int field.
                String[] mItems0 = new String[]{"5", "10", "15", "20", "30", "50", "100", "150", "200", "300", "500"};
                Popw1.showPopw(CommercialInsurance.this, v, mItems0, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tv0.setText(content+"万");
                        // Every entry in mItems0 is a plain integer, so parsing cannot fail for
                        // these choices.
                        thirdPartyLiabilityInsuranceType = Integer.valueOf(content);
                        insurance();
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.lay_glassInsurance:
                String[] mItems1 = new String[]{"国产", "进口"};
                Popw2.showPopw(CommercialInsurance.this, v, mItems1, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tv1.setText(content);
                        // The index is stored, not the text, so the order of mItems1 must stay 国产,
                        // 进口 to match the check in onCreate.
                        glassInsuranceType = index;
                        insurance();
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
            case R.id.lay_scratchInsurance:
                String[] mItems2 = new String[]{"2000", "5000"};
                Popw3.showPopw(CommercialInsurance.this, v, mItems2, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int index, String content) {
                        tv2.setText(content);
                        // Parses "2000" or "5000" into the field and re-prices with it.
                        scratchInsuranceType = Integer.valueOf(content);
                        insurance();
                    }

                    @Override
                    public void cancleOnClick() {
                    }
                });
                break;
        }
    }
}

/*
 * Launch screen that starts the first data loads and then routes the user to the guide, an
 * advertising page or the main screen. onCreate keeps the incoming "args" bundle, sets up the
 * Weibo SDK and starts the province and organisation requests through their controllers.
 * dealAddressData turns the province tree into three parallel picker lists, stores them in
 * CheryConfig and then calls goGuide. goGuide shows the guide on first launch and otherwise asks
 * for an advertisement. dealAdvertising and dealErrorAdvertising end the path by opening
 * AdvertisingActivity or MainActivity, and both carry args forward.
 */
package com.quatenor.chery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.Config.CheryConfig;
import com.quatenor.chery.chery.activity.AdvertisingActivity;
import com.quatenor.chery.chery.activity.GuideActivity;
import com.quatenor.chery.chery.bean.AdvertisingBean;
import com.quatenor.chery.chery.bean.ProvinceInfoBean;
import com.quatenor.chery.chery.controller.AdvertisingController;
import com.quatenor.chery.chery.controller.GetOrgInfoController;
import com.quatenor.chery.chery.controller.GetProvinceInfoController;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends PageBaseActivity {
    /**
     * Taken from the launching intent's "args" extra. It may be null, and it is passed unchanged
     * to whichever screen comes next.
     */
    private Bundle args = null;
    /**
     * The three lists are indexed in step: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(c) holds the districts of city c in that province.
     */
    private List<ProvinceInfoBean.ResultBean.DataBeanXX> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceInfoBean.ResultBean.DataBeanXX.DataBeanX.NodeBeanXX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceInfoBean.ResultBean.DataBeanXX.DataBeanX.DataBean.NodeBeanXXX>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉title
        //得到arg对象
        args = getIntent().getBundleExtra("args");
        // ---------------------------登录微博相关 start---------------------
        MyApplication.getInstance().setIntroduce(null);
        // Registers the app key, redirect URL and permission scope with the Weibo SDK before the
        // layout is set.
        WbSdk.install(this,new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write," +
                        "statuses_to_me_read,follow_app_official_microblog," + "invitation_write"));
        // ---------------------------登录微博相关 end------------------------------------------------
        setContentView(R.layout.activity_start);
        init();
    }

    private void init() {
        Tools.setHttpUrl();
        //获取省市区
        GetProvinceInfoController getProvinceInfoController = new GetProvinceInfoController(this);
        getProvinceInfoController.getProvinceInfo();
        //获取组织架构信息
        GetOrgInfoController getOrgInfoController = new GetOrgInfoController(this);
        getOrgInfoController.getOrgInfo();
    }

    private void goGuide() {
        //如果是首次登陆，则进入引导页
        if (StringUtils.isNull(MySharedPreference.get("guide_tag", ""))) {
            // The tag is saved before leaving, so later launches take the else branch and request
            // an advertisement instead of the guide.
            MySharedPreference.save("guide_tag", "guide_tag");
            GuideActivity.startActivity(StartActivity.this, args);
        } else {
            //获取广告页
            AdvertisingController advertisingController = new AdvertisingController(StartActivity.this);
            advertisingController.getAdvertising();
        }
    }

    /**
     * goGuide is reached only from here, so navigation away from this screen waits until this
     * method receives the province data.
     */
    public void dealAddressData(ProvinceInfoBean Data) {
        options1Items = Data.getResult().getData();
        /**
         * 添加省份数据
         */
        for (int i = 0; i < Data.getResult().getData().size(); i++) {//遍历省份
            ArrayList<ProvinceInfoBean.ResultBean.DataBeanXX.DataBeanX.NodeBeanXX> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceInfoBean.ResultBean.DataBeanXX.DataBeanX.DataBean.NodeBeanXXX>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A province with null or empty city data still gets an empty city list and an empty
            // district list, so all three lists keep one entry per province. For example, province
            // A with 2 cities and province B with none give options2Items sizes [2, 0].
            if (Data.getResult().getData().get(i).getData() != null && Data.getResult().getData().get(i).getData().size() > 0) {
                for (int c = 0; c < Data.getResult().getData().get(i).getData().size(); c++) {//遍历该省份的所有城市
                    CityList.add(Data.getResult().getData().get(i).getData().get(c).getNode());//添加城市
                    ArrayList<ProvinceInfoBean.ResultBean.DataBeanXX.DataBeanX.DataBean.NodeBeanXXX> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，添加空列表，防止三个选项长度不匹配
                    if (Data.getResult().getData().get(i).getData().get(c).getData() != null && Data.getResult().getData().get(i).getData().get(c).getData().size() > 0) {
                        for (int d = 0; d < Data.getResult().getData().get(i).getData().get(c).getData().size(); d++) {//添加该城市所有地区数据
                            City_AreaList.add(Data.getResult().getData().get(i).getData().get(c).getData().get(d).getNode());
                        }
                    }
                    // A city with districts d0 and d1 appends [d0, d1], and a city without
                    // districts appends [], so Province_AreaList.get(c) always matches
                    // CityList.get(c).
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Stores the lists in static CheryConfig fields, which outlive this activity.
        CheryConfig.options1Items = options1Items;
        CheryConfig.options2Items = options2Items;
        CheryConfig.options3Items = options3Items;
        goGuide();
    }

    /**
     * Only the MainActivity path calls finish here. When there is a result, AdvertisingActivity is
     * started and this activity is left as it is.
     */
    public void dealAdvertising(AdvertisingBean Data) {
        AdvertisingBean.ResultBean resultBean = Data.getResult();
        if (resultBean != null) {
            int time = resultBean.getCountDown();//广告页停留时间
            String url = resultBean.getJumpUrl();//跳转的页面的地址
            String imageUrl = resultBean.getPicture();//广告的显示的图片地址
            boolean isLite = resultBean.isJump();//是否显示跳过按钮
            AdvertisingActivity.startActivity(this, args, time, imageUrl, url, isLite);
        } else {
            intentMain();
        }
    }

    private void intentMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("args", args);
        startActivity(intent);
        // Finishing removes the launch screen from the back stack, so pressing back from
        // MainActivity does not return to it.
        finish();
    }

    public void dealAccountData(String Data) {
        // Only records the raw account string; it has no effect on routing.
        CheryConfig.accountData = Data;
    }

    /**
     * If the advertisement fails, the user still reaches MainActivity.
     */
    public void dealErrorAdvertising() {
        intentMain();
    }
}

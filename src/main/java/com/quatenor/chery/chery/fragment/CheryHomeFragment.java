/*
 * Drives the home screen. During setup it sizes the banner, wires the scroll and pull-to-refresh
 * listeners, starts a one-shot location request and registers a broadcast receiver. loading() then
 * checks connectivity and asks three controllers for home, work-entry and hot-city data. The
 * public deal* methods take the parsed responses and fill the banner and car list, build a paged
 * grid with indicator dots, and fill the picker's hot cities. Automatic location and manual picker
 * choices both end in saveCityAndCode, while isPop and isRefresh stop background events from
 * overriding what the user is doing.
 */
package com.quatenor.chery.chery.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.activity.CherySearchActivity;
import com.quatenor.chery.chery.adapter.HomePagerAdapter;
import com.quatenor.chery.chery.adapter.HotCarAdapter;
import com.quatenor.chery.chery.bean.HomeBannerCarBean;
import com.quatenor.chery.chery.bean.HomeWorkBean;
import com.quatenor.chery.chery.bean.HotCityBean;
import com.quatenor.chery.chery.controller.CheryHomeController;
import com.quatenor.chery.chery.controller.HomeWorkController;
import com.quatenor.chery.chery.controller.HotCityController;
import com.quatenor.chery.chery.db.DBManager;
import com.quatenor.chery.chery.decoration.RvDecoration;
import com.quatenor.chery.chery.manager.CustomLinearLayoutManager;
import com.quatenor.chery.chery.view.DragFloatActionButton;
import com.quatenor.chery.chery.view.ImageCycleView;
import com.quatenor.chery.chery.view.MyScrollView;
import com.quatenor.chery.chery.view.MyViewPager;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.jsbridge.lib.function.X5HybridActivity;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.util.TrialMathUtils;
import com.quatenor.chery.zxing.activity.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 首页
 */
public class CheryHomeFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.home_icv_banner)
    ImageCycleView homeIcvBanner;
    @BindView(R.id.chery_rv_car)
    RecyclerView cheryRvCar;
    @BindView(R.id.ll_contains)
    LinearLayout llContains;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.home_iv_location)
    ImageView homeIvLocation;
    @BindView(R.id.home_tv_location)
    TextView homeTvLocation;
    @BindView(R.id.home_ll_location)
    LinearLayout homeLlLocation;
    @BindView(R.id.home_tv_search)
    TextView homeTvSearch;
    @BindView(R.id.home_iv_search)
    ImageView homeIvSearch;
    @BindView(R.id.home_ll_search)
    LinearLayout homeLlsearch;
    @BindView(R.id.home_top)
    LinearLayout homeTop;
    @BindView(R.id.home_bg)
    ImageView homeBg;
    @BindView(R.id.home_scan)
    ImageView homeScan;
    @BindView(R.id.home_ll_no_net)
    LinearLayout homeLlNoNet;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout homeRefresh;
    @BindView(R.id.home_ll_net)
    LinearLayout homeLlNet;
    @BindView(R.id.home_service)
    DragFloatActionButton homeService;
    private HotCarAdapter hotCarAdapter;
    /**
     * Scroll distance in pixels (70dp, set in initData) at which the top bar becomes fully opaque.
     */
    private int topHeight;
    private MyReceiver myReceiver;
    /**
     * Banners from the last dealData, read by the banner click handler; null until data arrives.
     */
    private List<HomeBannerCarBean.DataBean.BannersBean> bannerList;
    //控制器
    private HomeWorkController homeWorkController;
    private CheryHomeController cheryHomeController;
    private HotCityController hotCityController;
    /**
     * List handed to the city picker; dealCityData clears and refills it, so the picker shows
     * whatever arrived last.
     */
    private List<HotCity> hotCities;
    private AMapLocationClient mlocationClient;
    private DBManager dbManager;
    /**
     * True while the city picker is open; onLocationChanged then only reports to the picker and
     * leaves the label and saved city alone.
     */
    private boolean isPop = false;
    /**
     * Set when a pull-to-refresh starts and cleared when the header returns to offset 0; while it
     * is set, dealNet does not re-show the top bar that onHeaderMoving hid.
     */
    private boolean isRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chery_home;
    }

    @Override
    protected void findViews() {
        cheryHomeController = new CheryHomeController(this);
        homeWorkController = new HomeWorkController(this);
        hotCityController = new HotCityController(this);
    }

    @Override
    protected void configViews() {
        // The dialog is closed by loading() when offline, by dealWorkData on an empty list, by
        // dealSize, or by dealError.
        showDialog();
        initData();
        initRy();
        // The location callback reads dbManager, which the next step creates.
        initMap();
        initDb();
        initViewPager();
        //网络请求
        loading();
        //注册广播接收者
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action re-runs loading() through MyReceiver.
        filter.addAction("chery_home_refresh");
        myReceiver = new MyReceiver();
        // Registered on the host activity; onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(myReceiver, filter);
    }

    private void initDb() {
        // requireNonNull throws at once if the fragment is detached, rather than handing null to
        // DBManager.
        dbManager = new DBManager(Objects.requireNonNull(getActivity()));
    }

    private void initRy() {
        //车展rv
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setScrollEnabled(false);
        cheryRvCar.setLayoutManager(manager);
        cheryRvCar.addItemDecoration(new RvDecoration(getActivity(), 0, 0, 10, getResources().getColor(R.color.chery_common_bg)));
        hotCarAdapter = new HotCarAdapter(getActivity());
        cheryRvCar.setAdapter(hotCarAdapter);
    }

    private void initData() {
        //banner大小修改
        ViewGroup.LayoutParams layoutParams = homeIcvBanner.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // Width is screen width minus 28dp, and height keeps a 322:755 ratio; e.g. 1080px wide
        // with 28dp as 84px gives 996 wide and 996*322/755 ≈ 424.8, cast to 424.
        params.width = getScreenWidth(getActivity()) - Tools.dip2px(getActivity(), 28.0F);
        params.height = (int) (params.width * TrialMathUtils.div(322.0, 755.0));
        homeIcvBanner.setLayoutParams(params);

        //初始化banner
        ArrayList<Integer> personalList = new ArrayList<>();
        personalList.add(R.drawable.dt_placeholder_mall);
        homeIcvBanner.setImageResources(personalList, new ArrayList<>(), false, "", false);

        //点击事件
        homeIcvBanner.onImageClickListener(position -> {
            if (bannerList != null && bannerList.size() > 0) {
                // Only banners whose link passes StringUtils.isNull open the web page; the others
                // ignore the click.
                if (!StringUtils.isNull(bannerList.get(position).getLink())) {
                    String link = bannerList.get(position).getLink();
                    X5HybridActivity.startActivity(getActivity(), link);
                }
            }
        });

        //热门城市
        hotCities = new ArrayList<>();

        //top
        topHeight = Tools.dip2px(getActivity(), 70.0F);
        // mutate() keeps the alpha change on this view's own drawable instead of any drawable
        // state it shares; the bar starts fully transparent.
        homeTop.getBackground().mutate().setAlpha(0);
        //scrollview滑动监听
        scrollview.setScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Past the threshold the bar is opaque white with dark text, icons and search box.
            if (scrollY >= topHeight) {
                homeTop.getBackground().mutate().setAlpha(255);
                homeTop.setBackgroundColor(getResources().getColor(R.color.white));
                homeTvLocation.setTextColor(getResources().getColor(R.color.chery_home_normal));
                homeIvLocation.setImageResource(R.drawable.chery_home_location);
                homeIvSearch.setImageResource(R.drawable.chery_home_select);
                homeTvSearch.setHintTextColor(getResources().getColor(R.color.gray_c));
                homeLlsearch.setBackground(getResources().getDrawable(R.drawable.shape_home_search));
                homeScan.setImageResource(R.drawable.home_scan_old);
            } else {
                // Below the threshold, alpha grows linearly: with topHeight 210px, scrollY 105
                // gives 255/210*105 = 127.5, cast to 127. Negative scrollY clamps to 0, and the
                // white icon set is used.
                final double sub = TrialMathUtils.div(255.0, topHeight);

                final double mul = TrialMathUtils.mul(scrollY, sub);
                int myAlpha = (int) mul;
                if (myAlpha < 0) {
                    myAlpha = 0;
                }
                homeTop.getBackground().mutate().setAlpha(myAlpha);
                homeTvLocation.setTextColor(getResources().getColor(R.color.white));
                homeIvLocation.setImageResource(R.drawable.chery_home_location_white);
                homeIvSearch.setImageResource(R.drawable.chery_home_select_new);
                homeTvSearch.setHintTextColor(getResources().getColor(R.color.white_six));
                homeLlsearch.setBackground(getResources().getDrawable(R.drawable.shape_home_search_new));
                homeScan.setImageResource(R.drawable.home_scan);
            }
        });

        //下拉刷新
        homeRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Only the Refreshing state acts. isRefresh is set before loading() so dealNet
                // keeps the top bar hidden, and finishRefresh(3000) closes the header after a
                // fixed delay whenever the data returns.
                switch (newState){
                    case Refreshing:
                        isRefresh = true;
                        loading();
                        homeRefresh.finishRefresh(3000);
                        break;
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // The top bar returns only when the header is back at offset 0 and the network is
                // available; any other header position hides it.
                if (offset == 0 && Tools.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
                    homeTop.setVisibility(View.VISIBLE);
                    isRefresh = false;
                } else {
                    homeTop.setVisibility(View.GONE);
                }
                if (offset == 0){
                    isRefresh = false;
                }
            }

        });
    }

    /**
     * Does nothing; the pager is set up in dealSize once work data arrives.
     */
    private void initViewPager() {

    }

    /**
     * 获取屏幕宽度
     */
    private static int getScreenWidth(Context context) {
        // Reads the full display width in pixels from the window manager's default display.
        Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager wm = (WindowManager) systemService;
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    @OnClick({R.id.home_tv_loading_again, R.id.home_ll_location, R.id.home_ll_search, R.id.home_scan, R.id.home_tv_right_more, R.id.home_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tv_loading_again:
                //重新加载
                loading();
                break;
            case R.id.home_ll_location:
                //添加权限
                String[] RequestPermission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                ((MainActivity) Objects.requireNonNull(getActivity())).setRequestPer(granted -> {
                    // 地址选择
                    getLocation();
                });
                ((MainActivity) getActivity()).RequestPermission(RequestPermission);

                break;
            case R.id.home_ll_search:
                //搜索
                Intent searchIntent = new Intent(getActivity(), CherySearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.home_scan:
                //扫描
                //调原生二维码
                CaptureActivity.startActivity(getActivity());
                break;
            case R.id.home_tv_right_more:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/carlist");
                break;
            case R.id.home_service:
                X5HybridActivity.startActivity(getActivity(), AppHttpUrl.CHERY_H5 + "/sevice");
                break;
        }
    }

    /**
     * 获取定位
     */
    private void getLocation() {
        // Set before the picker shows so a location fix arriving meanwhile does not overwrite the
        // label; onPick and onCancel both clear it.
        isPop = true;
        CityPicker.from(getActivity())
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .enableAnimation(true)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        //选择结果之后的逻辑
                        homeTvLocation.setText(data.getName());
                        //拿到城市code
                        String code = data.getCode();
                        String city = data.getName();
                        String province = data.getProvince();
                        String provinceCode = data.getProvinceCode();
                        // A manual pick saves the same four keys as automatic location.
                        saveCityAndCode(city, code, province, provinceCode);
                        Log.e("AmapErr", "city : " + city + " cityCode : " + code + " province : " + province + " provinceCode : " + provinceCode);
                        isPop = false;
                    }

                    @Override
                    public void onCancel() {
                        //取消之后的逻辑
                        isPop = false;
                    }

                    @Override
                    public void onLocate() {
                        //重新定位
                        mlocationClient.stopLocation();
                        mlocationClient.startLocation();
                    }
                })
                .show();
    }

    /**
     * 存储城市和城市编号
     */
    private void saveCityAndCode(String city, String code, String province, String provinceCode) {
        // Both location paths write these keys, and each call overwrites all four.
        MySharedPreference.save("city", city);
        MySharedPreference.save("city_code", code);
        MySharedPreference.save("province", province);
        MySharedPreference.save("province_code", provinceCode);

    }

    /**
     * 处理网络情况
     *
     * @param yesOrNo 是否有网
     */
    private void dealNet(boolean yesOrNo) {
        // Toggles between the content and no-network layouts. Offline always hides the top bar;
        // online shows it only when no refresh is in progress.
        if (yesOrNo) {
            //有网
            homeLlNet.setVisibility(View.VISIBLE);
            homeLlNoNet.setVisibility(View.GONE);
            homeService.setVisibility(View.VISIBLE);
            homeBg.setVisibility(View.VISIBLE);
            if (!isRefresh){
                homeTop.setVisibility(View.VISIBLE);
            }
        } else {
            //无网
            homeLlNet.setVisibility(View.GONE);
            homeLlNoNet.setVisibility(View.VISIBLE);
            homeService.setVisibility(View.GONE);
            homeBg.setVisibility(View.GONE);
            homeTop.setVisibility(View.GONE);
        }
    }

    private void loading() {
        // Online it shows the content layout and issues all three requests. Offline it closes the
        // dialog here, since no response will arrive to do it.
        if (Tools.isNetworkAvailable(getActivity())) {
            //加载中
            dealNet(true);
            cheryHomeController.getHomeInfoFollow();
            homeWorkController.getHomeWork();
            hotCityController.getHotCity();
        } else {
            dealNet(false);
            dismissDialog();
        }
    }

    public void dealData(HomeBannerCarBean bannerCars) {
        //处理banner表级
        //拿到banner的List
        bannerList = bannerCars.getResult().getBanners();
        //拿到serise数据
        List<HomeBannerCarBean.DataBean.ShowItemsBean.ItemListBean> seriesList = bannerCars.getResult().getShowItems().get(0).getItemList();
        if (bannerList != null && bannerList.size() > 0) {
            ArrayList<String> networkBanner = new ArrayList<>();
            for (HomeBannerCarBean.DataBean.BannersBean bannersBean : bannerList) {
                networkBanner.add(bannersBean.getBackgroundPicture());
            }
            //设置banner
            homeIcvBanner.setImageResources(new ArrayList<>(), networkBanner, false, "", false);
        }
        if (seriesList != null && seriesList.size() > 0) {
            hotCarAdapter.setDatas(seriesList);
        }
    }

    private void initMap() {
        // Guards so only one client is created and started.
        if (null == mlocationClient) {
            //初始化client
            mlocationClient = new AMapLocationClient(getActivity());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位
            locationOption.setOnceLocationLatest(true);

            //设置定位参数
            mlocationClient.setLocationOption(locationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // The 市 character is stripped before the local database lookup, and the result is
                // used directly. The picker always receives the located city, even while it is
                // open.
                String city = aMapLocation.getCity().replaceAll("市", "");
                City code = dbManager.getCode(city);
                String cityCode = code.getCode();
                String province = code.getProvince();
                String provinceCode = code.getProvinceCode();
                if (!isPop) {
                    homeTvLocation.setText(city);
                    saveCityAndCode(city, cityCode, province, provinceCode);
                    Log.e("AmapErr", "city : " + city + " cityCode : " + cityCode + " province : " + province + " provinceCode : " + provinceCode);
                }
                CityPicker.from(getActivity()).locateComplete(new LocatedCity(city, province, cityCode, provinceCode), 132);
            } else {
                //定位失败，默认 芜湖市
                if (!isPop) {
                    homeTvLocation.setText("芜湖市");
                    saveCityAndCode("芜湖市", "340200", "安徽省", "340000");
                }
                CityPicker.from(getActivity()).locateComplete(new LocatedCity("芜湖市", "安徽省", "340200", "340000"), 132);
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the location client and unregisters the receiver registered in configViews.
        super.onDestroy();
        //销毁定位客户端
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        getActivity().unregisterReceiver(myReceiver);
    }

    public void dealWorkData(HomeWorkBean homeWorkBean) {
        List<HomeWorkBean.DataBean> dataBeans = homeWorkBean.getResult();
        // A null or empty list only closes the dialog, so the pager and dots keep their earlier
        // content.
        if (dataBeans != null && dataBeans.size() > 0) {
            dealSize(dataBeans);
        } else {
            dismissDialog();
        }
    }

    private void dealSize(List<HomeWorkBean.DataBean> dataBeans) {
        // Rounds up to pages of eight items: 17 items gives 17/8 = 2 with remainder 1, so 3 pages;
        // 16 items gives exactly 2.
        int size = dataBeans.size();
        int sum = size / 8;
        if (size % 8 != 0) {
            sum++;
        }
        // The dots are rebuilt on every call and drawn only for more than one page, so a single
        // page shows none.
        llContains.removeAllViews();
        if (sum > 1) {
            for (int i = 0; i < sum; i++) {
                View tab = new View(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(getActivity(), 18.0F), Tools.dip2px(getActivity(), 2.0F));
                tab.setLayoutParams(params);
                tab.setBackground(getResources().getDrawable(R.drawable.selector_home_work));
                // The first dot starts selected to match setCurrentItem(0) below.
                if (i == 0) {
                    tab.setSelected(true);
                } else {
                    tab.setSelected(false);
                }
                llContains.addView(tab);
            }
        }
        //viewpager
        viewpager.setAdapter(new HomePagerAdapter(getActivity().getSupportFragmentManager(), dataBeans, sum));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects the dot at the page's index and clears the rest; with no dots the loop
                // does nothing.
                for (int j = 0; j < llContains.getChildCount(); j++) {
                    if (position == j) {
                        llContains.getChildAt(j).setSelected(true);
                    } else {
                        llContains.getChildAt(j).setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        viewpager.setCurrentItem(0);
        // Closes the loading dialog opened in configViews.
        dismissDialog();
    }

    public void dealCityData(HotCityBean hotCityBean) {
        //获取热门城市
        hotCities.clear();
        List<HotCityBean.DataBean> hotCitys = hotCityBean.getResult();
        if (hotCitys != null && hotCitys.size() > 0) {
            for (int i = 0; i < hotCitys.size(); i++) {
                // Each entry maps to a picker HotCity in the order name, province name, code,
                // province code.
                hotCities.add(new HotCity(hotCitys.get(i).getName(), hotCitys.get(i).getProvinceName(), hotCitys.get(i).getCode(), hotCitys.get(i).getProvinceCode()));
            }
        }

    }

    /**
     * After a failed request it closes the dialog and picks the layout from current connectivity;
     * with a network, the content layout stays.
     */
    public void dealError() {
        dismissDialog();
        if (!Tools.isNetworkAvailable(getActivity())) {
            //无网
            dealNet(false);
        } else {
            //有网
            dealNet(true);

        }
    }

    /**
     * 广播接收器
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads all three data sets on each broadcast with the registered action.
            loading();
        }
    }
}

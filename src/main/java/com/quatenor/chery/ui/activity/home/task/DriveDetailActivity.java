/*
 * Shows one test-drive record. The activity reads a record id and an entry mode from its intent,
 * fetches the record detail and fills the labels. It then turns the stored route string into start
 * and end markers plus a driving-route search, whose first path is drawn by a DrivingRouteOverlay.
 * A single bottom button steps the record through the int status field (start drive, finish drive,
 * confirm or cancel); each step posts to the server and, on success, reloads the detail. Location
 * is one-shot: the map activates this class as its LocationSource, and the first good fix places
 * the start marker, recentres the camera and stops the client, so the route must be parsed before
 * that fix for the start marker to appear.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.Dialoglib.NormalDialog;
import com.quatenor.chery.Dialoglib.NormalDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.DrivingRouteOverlay;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 试乘试驾详情
 */
public class DriveDetailActivity extends PageBaseActivity implements LocationSource, AMapLocationListener ,
        RouteSearch.OnRouteSearchListener{
    /**
     * Map view whose lifecycle calls are forwarded from onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy.
     */
    @BindView(R.id.map)    MapView mapView;
    /**
     * Coordinates of the most recent successful fix, stored by onLocationChanged.
     */
    double latitude=0, longitude=0;
    AMap aMap;

    @BindView(R.id.tv_name)TextView tvName;
    @BindView(R.id.tv_car)TextView tvCar;
    @BindView(R.id.tv_carNum)TextView tvCarNum;
    @BindView(R.id.iv_level)ImageView ivLevel;
    @BindView(R.id.tv_yuyue)    TextView tv_yuyue;
    @BindView(R.id.btn_bottom)    Button btnBottom;
    @BindView(R.id.tv_place_start)TextView tv_placeStart;
    @BindView(R.id.tv_place_end)TextView tv_placeEnd;
    @BindView(R.id.tv_status)TextView tv_status;
    /**
     * Raw testDriveRoute text from the last detail load, which drived() sends back unchanged. It
     * is empty before any load and can be the literal text null when the server field is JSON
     * null.
     */
    String testDriveRoute="";
    /**
     * Flat comma-separated route: even indexes are longitudes and odd indexes latitudes, so pair k
     * is (latlngList[2k+1], latlngList[2k]). It stays null until setMapData finds a route, and
     * addMarkersToMap and onLocationChanged both check for that.
     */
    String[] latlngList = null;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged only forwards fixes while it is
     * non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate, then destroyed and nulled in deactivate, so at most one client
     * is started at a time.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Accuracy ring colours for the custom location dot. The zero stroke width set in
     * etupLocationStyle hides the stroke whatever its colour.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Holds the latest route result so onDriveRouteSearched can read its first path and its start
     * and target positions.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Filled from the first pair of latlngList; searchRouteResult shows a toast and returns
     * without a search while it is null.
     */
    private LatLonPoint mStartPoint = null;//起点，
    /**
     * Filled from the last pair of latlngList, and only when the list has more than three entries.
     */
    private LatLonPoint mEndPoint = null;//终点，
    private RouteSearch mRouteSearch;
    /**
     * Route type passed by addMarkersToMap; searchRouteResult builds a query only when it receives
     * this value.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private PopupWindow popWin;
    /**
     * Whether fixes are forwarded to draw the location dot. setDriveDetail clears it for ASSESSED
     * and DRIVED records, and nothing in this class sets it back to true.
     */
    boolean isShow = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_detail);
        ButterKnife.bind(this);
        getIntentData();
        // The map view must receive onCreate with the saved state before getMap is used below.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is null on a fresh instance, so setUpMap runs once per creation and registers this
        // activity as the location source.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        // The route search listener is attached before the detail request, so the asynchronous
        // query started from setMapData always has a receiver.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        getDriveRecordDetail();
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据status进行判断，来操作
               btnOperateEvent();

            }
        });
    }


    /**
     * Dispatches on the status field. The checks are separate ifs, but no branch changes status
     * synchronously, so only one of them runs per tap. Example: opened with from=2, status is 1
     * and a tap calls drived(); once that succeeds status is 2 and the next tap returns to
     * MainActivity.
     */
    private void btnOperateEvent() {
        //根据status进行判断，来操作
        // 0 进行操作 1 完成试驾 2 确定 3 取消试驾
        //如果是未进行操作
        if (status == 0) {
            // Status 0 is the default state for from 1; driving() posts the start time and moves
            // status to 1 on success.
            driving();
        }
        //如果是完成试驾
        if (status == 1) {
            drived();
        }
        //如果是确定
        if (status == 2) {
            //回到首页
            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity is started and this screen finished, which ends the record flow.
            startActivity(intent);
            finish();
        }
        //如果是取消试驾
        if (status == 3) {
            //取消试驾
            new NormalDialog(this, 2, "", "确认取消该试乘试驾预约?", "是", "否", false, false, new NormalDialogOnClick() {
                @Override
                public void sureOnClick(View view) {
                    cancel();
                }

                @Override
                public void cancelOnClick(View view) {
                }
            }).show();
        }
    }



    /**
     * 获取 from id
     */
    String id = "";
    /**
     * status drives btnOperateEvent and is changed by getIntentData, showCancleBottomBtn and the
     * driving and drived callbacks; from is the entry mode passed by startActivity.
     */
    private int status=0,from=0;//0 进行操作 1 完成试驾 2 确定 3 取消试驾
    /**
     * Reads id and from and sets the initial button state. from 0 hides the button; from 1 shows
     * it with status 0; from 2 shows it as the finish-drive button with status 1. Any other value
     * leaves the layout's button with status 0. It touches btnBottom, so it must run after
     * ButterKnife.bind.
     */
    private void getIntentData() {
        from=getIntent().getIntExtra("from",0);
        id = getIntent().getStringExtra("id");
        if(from==0){
            //如果是0，代表没有下面的按钮
            btnBottom.setVisibility(View.GONE);
        }
        if(from==1){
            //如果是1 代表进行操作
            btnBottom.setVisibility(View.VISIBLE);
        }
        if(from==2){
            //如果是2 代表完成试驾
            btnBottom.setVisibility(View.VISIBLE);
            status=1;
            btnBottom.setText("完成试驾");
        }

    }


    /**
     * GETs the record detail by recordId, then fills the labels before the map data. A failure
     * with code 603 sends the same request again from the callback; other failures only dismiss
     * the progress dialog.
     */
    void getDriveRecordDetail(){
        showDialog();
        RequestParams params = new RequestParams();
        params.add("recordId",id);
        AsyncHttpClientUtil.get(AppHttpUrl.DriveUrl+"/api/common/drive/getDriveRecordDetail",  params, new RequestCallBack() {
            @Override
            public void onSuccess(String content) {
              System.out.print("--------result-------"+content);
                try {
                    // Any parse error, including a missing result object, skips both fill steps
                    // and is only printed.
                    JSONObject obj = new JSONObject(content).getJSONObject("result");
                    setDriveDetail(obj);
                    setMapData(obj);
                }catch (Exception ex){ex.printStackTrace();}
                dismissDialog();

            }
            @Override
            public void onFailure(int errCode, String msg) {
                dismissDialog();
                if(errCode==603){
                    getDriveRecordDetail();
                }
            }
        });
    }
    //地图处理
    private void setMapData(JSONObject obj) {
        // Prefers the recorded testDriveRoute over the reservation route. getString turns a JSON
        // null into the text null, hence the string comparison. If either key is missing,
        // getString throws, the catch swallows it and no markers are drawn.
        try{
            String testDriveReservationRoute=obj.getString("testDriveReservationRoute");
            testDriveRoute=obj.getString("testDriveRoute");
            if(testDriveRoute!=null&&!testDriveRoute.equals("null")){
                // Example: "116.1,39.9,116.2,39.8" splits into four strings, which addMarkersToMap
                // turns into start (39.9, 116.1) and end (39.8, 116.2).
                latlngList = testDriveRoute.split(",");
            }else{
                if(testDriveReservationRoute!=null&&!testDriveReservationRoute.equals("null")){
                    latlngList = testDriveReservationRoute.split(",");
                }
            }
            // Runs even when neither route was usable. addMarkersToMap returns early on a null
            // list, and latlngList keeps any value set by an earlier load.
            addMarkersToMap();//添加定点
        }catch (Exception ex){ex.printStackTrace();}
    }

    //填充数据
    private void setDriveDetail(JSONObject obj) {
        // All labels are filled in one try block, so a throw from getString on level or
        // testDriveStatus skips every later step, including the status text and the button change.
        try{
            ivLevel.setImageBitmap(Tools.getLevel(obj.getString("level"),this));
            // optString gives an empty string for a missing key; StringUtils.isNull decides
            // whether the name and phone are shown, joined by three spaces.
            tvName.setText((StringUtils.isNull(obj.optString("name")) ? "" : obj.optString("name"))+ "   " + (StringUtils.isNull(obj.optString("phoneNumber")) ? "" : obj.optString("phoneNumber")));
            String car=(StringUtils.isNull(obj.optString("vehicleSeries")) ? "" : obj.optString("vehicleSeries"));
            // The vehicle type gets a leading space only when present, so a missing type leaves no
            // trailing space.
            car+=(StringUtils.isNull(obj.optString("vehicleType")) ? "" : " "+obj.optString("vehicleType"));
            tvCar.setText("试驾车型:"+car);
            tvCarNum.setText("试驾车牌:"+(StringUtils.isNull(obj.optString("vehicleLicense")) ? "" : obj.optString("vehicleLicense")));
            tv_yuyue.setVisibility(View.VISIBLE);
            tv_yuyue.setText("试驾时间:"+(StringUtils.isNull(obj.optString("startTime")) ? "" : obj.optString("startTime")));
            // The start and end place labels keep their layout text when the field is empty.
            if ( !StringUtils.isNull(obj.optString("reservationRouteStart"))) {
                tv_placeStart.setText("起始地点:"+ obj.optString("reservationRouteStart"));
            }
            if ( !StringUtils.isNull(obj.optString("reservationRouteEnd"))) {
                tv_placeEnd.setText("终止地点:"+ obj.optString("reservationRouteEnd"));
            }
            // This local string shadows the int status field; below, the int changes only through
            // showCancleBottomBtn.
            String status=obj.getString("testDriveStatus");
            // Independent ifs over one value, so at most one matches; an unknown status leaves the
            // label as it was.
            if(status.equals("EXPIRED")){
                tv_status.setText("已过期");
            }
            if(status.equals("WAIT_ALLOT")){
                tv_status.setText("待分配");
            }
            if(status.equals("CANCLE_RESERVATION")){
                tv_status.setText("取消预约");
            }
            if(status.equals("ASSESSED")){
                // Rated or finished records stop forwarding fixes, so the live location dot is not
                // drawn.
                isShow=false;
                tv_status.setText("已评价");
            }
            if(status.equals("DRIVED")){
                isShow=false;
                tv_status.setText("已完成");
                tv_status.setTextColor(Color.parseColor("#00C7B2"));
            }

            if(status.equals("DRIVING")){
                tv_status.setText("试驾中");
                tv_status.setTextColor(Color.parseColor("#4A90E2"));
            }
            if(status.equals("WAIT_CHECK")){
                tv_status.setText("待确认");
                tv_status.setTextColor(Color.parseColor("#FF485B"));
                // Both waiting states hide the appointment time and may turn the bottom button
                // into a cancel button.
                tv_yuyue.setVisibility(View.GONE);
                showCancleBottomBtn();
            }

            if(status.equals("WAIT_DRIVE")){
                tv_status.setText("待试驾");
                tv_yuyue.setVisibility(View.GONE);
                tv_status.setTextColor(Color.parseColor("#FF485B"));
                showCancleBottomBtn();
            }
        }catch (Exception ex){ex.printStackTrace();}

    }

    /**
     * Applies only to from 0, where getIntentData hid the button. It shows the button as a cancel
     * button with status 3 and white text, since -1 as an ARGB int is opaque white. From 1 and 2
     * keep their own action.
     */
    private void showCancleBottomBtn() {
        if(from==0){
            status=3;
            btnBottom.setText("取消试驾");
            btnBottom.setTextColor(-1);
            btnBottom.setBackgroundColor(Color.parseColor("#F39800"));
            btnBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the start of the drive with the current time as yyyy-MM-dd HH:mm. Success needs
     * result.driving to read as true (optString also renders a JSON boolean true that way); status
     * then moves to 1 and the detail is reloaded so the status label updates. Any other result is
     * shown raw in a toast.
     */
    void driving() {
        showDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", getIntent().getStringExtra("id"));
        hashMap.put("startTime", DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
        AsyncHttpClientUtil.post(AppHttpUrl.DriveUrl + "/api/admin/drive/driving", hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String content) {
                System.out.print("----result" + content);
                try {
                    JSONObject obj = new JSONObject(content).getJSONObject("result");
                    if(obj.optString("driving").equals("true")){
                        status=1;
                        btnBottom.setText("完成试驾");
                        getDriveRecordDetail();
                    }else{
                        showToast(getApplicationContext(),content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                dismissDialog();
                // Code 603 sends the same request again from within the callback.
                if(errCode==603){
                    driving();
                }
            }
        });
    }
    /**
     * Posts completion with the current route string and the finish time. If result.drived reads
     * true, status moves to 2 and the detail is reloaded; otherwise the raw response is shown in a
     * toast.
     */
    void drived() {
        showDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", getIntent().getStringExtra("id"));
        hashMap.put("testDriveRoute", testDriveRoute);
        hashMap.put("finishTime", DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
        AsyncHttpClientUtil.post(AppHttpUrl.DriveUrl + "/api/admin/drive/drived", hashMap, new RequestCallBack() {
            @Override
            public void onSuccess(String content) {
                System.out.print("----result" + content);
                try {
                    JSONObject obj = new JSONObject(content).getJSONObject("result");
                    if(obj.optString("drived").equals("true")){//完成试驾
                        status=2;
                        btnBottom.setText("确定");
                        getDriveRecordDetail();
                    }else{
                        showToast(getApplicationContext(),content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                dismissDialog();
                if(errCode==603){
                    drived();
                }
            }
        });
    }
    /**
     * Sends the record id in the query string with no body params. On success the screen finishes
     * after the toast, so no reload follows.
     */
    void cancel() {
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.DriveUrl + "/api/admin/drive/cancel" + "?recordId=" + getIntent().getStringExtra("id"), null, new RequestCallBack() {
            @Override
            public void onSuccess(String content) {
             System.out.print("--------result-------"+content);
                try {
                    JSONObject obj = new JSONObject(content).getJSONObject("result");
                    if(obj.optString("cancel").equals("true")){//取消成功
                        showToast(getApplicationContext(),"取消成功");
                        finish();
                    }else{
                        showToast(getApplicationContext(),content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }
            @Override
            public void onFailure(int errCode, String msg) {
                dismissDialog();
                if(errCode==603){
                    cancel();
                }
            }
        });
    }

    LatLng latlng1;
    /**
     * Uses the first pair as the start and recentres the camera on it at zoom 18, tilt 30 and
     * bearing 0. With at least two full pairs it also places the end marker and starts a route
     * search. With two or three entries only the start point and the camera are set; the start
     * marker itself is drawn in onLocationChanged.
     */
    void addMarkersToMap() {//添加定点,终点
        if(latlngList==null) return;
        MarkerOptions otMarkerOptions2;
        // A length above 1 guarantees that index 1, the first latitude, exists.
        if(latlngList.length>1){
            mStartPoint = new LatLonPoint(Double.valueOf(latlngList[1]),
                    Double.valueOf(latlngList[0]));
            latlng1 = new LatLng(Double.valueOf(latlngList[1]), Double.valueOf(latlngList[0]));
            CameraUpdate cameraUpdate= CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng1,18,30,0));
            aMap.moveCamera(cameraUpdate);
        }
        // A length above 3 means at least two full pairs, so the last two entries form a pair
        // other than the first.
        if(latlngList.length>3){
            mEndPoint = new LatLonPoint(Double.valueOf(latlngList[latlngList.length-1]),
                    Double.valueOf(latlngList[latlngList.length-2]));
            LatLng latlng2 = new LatLng(Double.valueOf(latlngList[latlngList.length-1]), Double.valueOf(latlngList[latlngList.length-2]));
            otMarkerOptions2 = new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shijia_zhongdian))
                    .position(latlng2).draggable(true);
            aMap.addMarker(otMarkerOptions2);
        }
        // The search needs mStartPoint, which is always set by this point because a length above 3
        // also passed the first check.
        if(latlngList.length>3){
            searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT);
        }

    }

    /**
     * Builds a driving query from mStartPoint to mEndPoint, adding every pair strictly between the
     * first and the last as a waypoint, and sends it asynchronously. The result arrives in
     * onDriveRouteSearched, which dismisses the progress dialog shown here.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            showToast(getApplicationContext(),"起点未设置");
            return;
        }
        if (mEndPoint == null) {
            showToast(getApplicationContext(),"终点未设置");
        }
        showDialog();
        final RouteSearch.FromAndTo fromAndTo;
        fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query;

            List<LatLonPoint> list=new ArrayList<>();
            // Exactly four entries means only a start and an end, so no waypoint list is passed.
            if(latlngList.length>4){
                // Starts at index 2 and stops before the last pair. Example: six entries run the
                // loop only for i=2, giving one waypoint built from entries 3 and 2; eight entries
                // run it for i=2 and i=4.
                for(int i=2;i<latlngList.length-2;i+=2){
                    list.add(new LatLonPoint(Double.valueOf(latlngList[i+1]),
                            Double.valueOf(latlngList[i])));
                }
                query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, list, null, "");
            }else{
                query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            }

            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissDialog();
        // Only the first returned path is drawn. A null or empty path list shows a no-result
        // toast, and a non-success code is shown as its number.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);

                    // The overlay gets the map, the first path, and the start and target positions
                    // from the result rather than the locally parsed points.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            getApplicationContext(), aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    // Intermediate node markers are hidden and traffic colouring is turned on
                    // before the overlay is drawn.
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();
                } else {
                    showToast(getApplicationContext(),R.string.no_result);
                }

            } else {
                showToast(getApplicationContext(),R.string.no_result);
            }
        } else {
            showToast(getApplicationContext(),""+errorCode);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }



    /**
     * Registers this activity as the map's location source and enables the my-location layer,
     * which leads the map to call activate; the zoom and my-location buttons are hidden.
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.MAP_TYPE_NORMAL);
        etupLocationStyle();
    }
    /**
     * 设置自定义定位蓝点
     */
    private void etupLocationStyle() {
        // Custom icon for the location dot, with a faint blue fill for the accuracy circle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));// 设置小蓝点的图标

        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色

        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细

        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(">>","onRestart");
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        Log.d(">>","onResume");

    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping location on pause means fixes arrive only while the activity is in front.
        // deactivate also destroys the client, so a later activate builds a new one.
        deactivate();
        Log.d(">>","onPause");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is usually already null after the deactivate in onPause or after the first
        // fix; the check avoids calling into a missing client.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        Log.d(">>","onDestroy");
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.d("amapLocation>>","amapLocation");
        // Fixes are ignored once deactivate has cleared mListener. Error code 0 marks a good fix;
        // failures are only logged and location keeps running.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // The dot is drawn only while isShow is still true, which depends on whether
                // setDriveDetail has already run for a finished record.
                if(isShow){
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                }
                latitude =amapLocation.getLatitude();
                longitude =amapLocation.getLongitude();
                MarkerOptions otMarkerOptions2;
                // 路线数据可能尚未加载
                if(latlngList!=null&&latlngList.length>1){
                    // Places the start marker on the first pair and recentres on it. This is the
                    // only place the start icon is added, and it happens on the first good fix
                    // alone because deactivate follows.
                    mStartPoint = new LatLonPoint(Double.valueOf(latlngList[1]),
                            Double.valueOf(latlngList[0]));
                    latlng1 = new LatLng(Double.valueOf(latlngList[1]), Double.valueOf(latlngList[0]));
                    otMarkerOptions2 = new MarkerOptions().anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shijia_qidian))
                            .position(latlng1).draggable(true);
                    aMap.addMarker(otMarkerOptions2);
                    CameraUpdate cameraUpdate= CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng1,18,30,0));
                    aMap.moveCamera(cameraUpdate);
                }
                // One good fix is enough: the client is stopped and destroyed, so later fixes are
                // not delivered until activate runs again.
                deactivate();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Keeps the map's listener and starts a high-accuracy client only when none exists, so
        // repeated activation does not start a second client.
        mListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }
    }
    @Override
    public void deactivate() {
        // Clearing the listener first turns any late fix into a no-op in onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 跳转activity
     */
    public static void startActivity(Activity activity, String id, int from){
        // Passes the id and from extras that getIntentData reads; from selects the bottom-button
        // mode (0, 1 or 2).
        Intent intent = new Intent(activity, DriveDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

}

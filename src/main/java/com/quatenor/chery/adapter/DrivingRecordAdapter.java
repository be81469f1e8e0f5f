/*
 * Fills each test-drive record row with vehicle, customer, appointment and status text, up to
 * three document photos that open a photo viewer, drive times, and route start and end text. It
 * also plans a driving route on the row's map from the record's coordinate string. Binding a row
 * clears the holder's map, records the coordinate array now shown there in currentRoutes, and
 * starts an asynchronous route search. The search listener draws the first returned path only if
 * that map still shows the same array. Every bound row starts collapsed, with a label that toggles
 * the bottom section.
 */
package com.quatenor.chery.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.TestDriverBean;
import com.quatenor.chery.ui.activity.ShowPhotoViewActivity;
import com.quatenor.chery.util.DrivingRouteOverlay;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.MapContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrivingRecordAdapter extends BaseRecyclerAdapter<TestDriverBean.ResultBean, DrivingRecordAdapter.MyViewHolder> {

    /**
     * Passed to each row's MapContainer during binding.
     */
    private RecyclerView recyclerView;
    /**
     * Shared URL list for the photo viewer; jumpShowPhoto clears and refills it on each click, so
     * it holds three entries in the order licence, ID card, guarantee.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Maps each holder's AMap to the coordinate array last bound to it. The search listener
     * compares against this by reference, so a result for a row since rebound to other data is
     * dropped. Entries are overwritten on rebind and never removed.
     */
    private final Map<AMap, String[]> currentRoutes = new HashMap<>();

    private Activity activity;

    public DrivingRecordAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity);
        this.recyclerView = recyclerView;
        this.activity = activity;
    }


    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(layoutInflater.inflate(R.layout.item_test_driver_info_customer_detail, parent, false));
    }


    @Override
    public void onBind(MyViewHolder holder, int position, TestDriverBean.ResultBean data) {
        Glide.with(activity).load(data.getVehicleUrl()).into(holder.ivCar);
        // Series and type are joined with no separator.
        holder.tvCarType.setText(StringUtils.getNotNullString(data.getVehicleSeries()) + StringUtils.getNotNullString(data.getVehicleType()));
        holder.tvCustomerInfo.setText(StringUtils.getNotNullString(data.getCustomerName()) + " " + StringUtils.getNotNullString(data.getPhoneNumber()));
        if (TextUtils.isEmpty(data.getReservationTime())) {
            holder.tvAppointmentTime.setText("预约时间:" + StringUtils.getNotNullString(data.getReservationTime()));
        } else {
            holder.tvAppointmentTime.setText("预约时间:" + StringUtils.getNotNullString(data.getReservationTime()));

        }
        holder.tvStatus.setText(Tools.TEST_DRIVER_STATUS.get(data.getTestDriveStatus()));
        // A missing licence URL hides the label and all three photo views, even when the ID card
        // or guarantee URL is present; otherwise all four are shown and the licence image goes
        // into ivOne.
        if (StringUtils.isNull(data.getDriverLicenseUrl())) {
            holder.tag2.setVisibility(View.GONE);
            holder.ivOne.setVisibility(View.GONE);
            holder.ivSecond.setVisibility(View.GONE);
            holder.ivThree.setVisibility(View.GONE);
        } else {
            holder.tag2.setVisibility(View.VISIBLE);
            holder.ivOne.setVisibility(View.VISIBLE);
            holder.ivSecond.setVisibility(View.VISIBLE);
            holder.ivThree.setVisibility(View.VISIBLE);
            Glide.with(activity).load(data.getDriverLicenseUrl()).into(holder.ivOne);
        }
        // The ID card and guarantee views are loaded or cleared on every bind, so a recycled row
        // does not keep the previous record's image.
        if (!StringUtils.isNull(data.getIdCardUrl())) {
            Glide.with(activity).load(data.getIdCardUrl()).into(holder.ivSecond);
        } else {
            Glide.with(activity).clear(holder.ivSecond);
        }
        if (!StringUtils.isNull(data.getGuaranteeUrl())) {
            Glide.with(activity).load(data.getGuaranteeUrl()).into(holder.ivThree);
        } else {
            Glide.with(activity).clear(holder.ivThree);
        }
        // Each click captures this row's data and opens the viewer at page 0, 1 or 2, matching the
        // order in which jumpShowPhoto fills its list.
        holder.ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpShowPhoto(0, data);
            }
        });
        holder.ivSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jumpShowPhoto(1, data);
            }
        });
        holder.ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jumpShowPhoto(2, data);
            }
        });
        // Only the time part of the finish time is used: if it splits on a space into exactly two
        // parts, the second is appended, so start S with finish "X 11:30" shows "S-11:30"; any
        // other shape shows the start time alone.
        String finishTime = StringUtils.getNotNullString(data.getFinishTime());
        String[] splits = finishTime.split(" ");
        String time = "";
        if (splits.length == 2) {
            time = splits[1];
        }
        if (TextUtils.isEmpty(time)) {
            holder.tvDriverTime.setText(StringUtils.getNotNullString(data.getStartTime()));

        } else {
            holder.tvDriverTime.setText(StringUtils.getNotNullString(data.getStartTime()) + "-" + time);
        }
        holder.tvStartPoint.setText(StringUtils.getNotNullString(data.getReservationRouteStart()));
        holder.tvEndPoint.setText(StringUtils.getNotNullString(data.getReservationRouteEnd()));

        // The route string holds longitude and latitude alternately, so "120.1,30.2,120.3,30.4"
        // splits into four strings, with the first pair as the start and the last pair as the end.
        String[] latlanList = StringUtils.getNotNullString(data.getTestDriveRoute()).split(",");
        final AMap aMap = holder.mapView.getMap();
        // Clearing first removes the route drawn for whichever record this recycled holder showed
        // before.
        aMap.clear();
        // Stored before the search starts, so the listener's reference check sees this array as
        // current.
        currentRoutes.put(aMap, latlanList);
        holder.mapContainer.setRecyclerView(recyclerView);
        aMap.getUiSettings().setAllGesturesEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A fresh RouteSearch per bind gives each request its own listener, tied to this map and
        // this array.
        final RouteSearch routeSearch = new RouteSearch(context);
        addMarkersToMap(routeSearch, aMap, latlanList);
        routeSearch.setRouteSearchListener(routeSearchListener(aMap, latlanList));

        // Setting the label to 展开 first means the next two lines always hide conBottom and
        // unselect the label, so each bound row starts collapsed.
        holder.tvController.setText("展开");
        holder.conBottom.setVisibility(holder.tvController.getText().toString().contains("展开") ? View.GONE : View.VISIBLE);
        holder.tvController.setSelected(!holder.tvController.getText().toString().contains("展开"));
        // A label containing 展开 shows conBottom and selects the label; otherwise conBottom is
        // hidden and the label unselected. The text is then set from the new visibility, 收起 when
        // shown and 展开 when hidden, so successive clicks alternate.
        holder.tvController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.conBottom.setVisibility(holder.tvController.getText().toString().contains("展开") ? View.VISIBLE : View.GONE);
                holder.tvController.setSelected(holder.tvController.getText().toString().contains("展开"));
                holder.tvController.setText(holder.conBottom.getVisibility() == View.VISIBLE ? "收起" : "展开");
            }
        });
    }

    /**
     * Rebuilds the shared list in a fixed order, passing null URLs through as they are, then opens
     * the viewer at the given page.
     */
    private void jumpShowPhoto(int page, TestDriverBean.ResultBean data) {
        list.clear();
        list.add(data.getDriverLicenseUrl());
        list.add(data.getIdCardUrl());
        list.add(data.getGuaranteeUrl());
        ShowPhotoViewActivity.startActivity(activity, list, page);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_customer_info)
        TextView tvCustomerInfo;
        @BindView(R.id.tv_appointment_time)
        TextView tvAppointmentTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_controller)
        TextView tvController;
        @BindView(R.id.con_top)
        ConstraintLayout conTop;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.iv_second)
        ImageView ivSecond;
        @BindView(R.id.tv_driver_time)
        TextView tvDriverTime;
        @BindView(R.id.tv_start_point)
        TextView tvStartPoint;
        @BindView(R.id.tv_end_point)
        TextView tvEndPoint;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.map_view)
        MapView mapView;
        @BindView(R.id.map_container)
        MapContainer mapContainer;
        @BindView(R.id.con_bottom)
        ConstraintLayout conBottom;
        @BindView(R.id.tag2)
        TextView tag2;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The MapView receives its create call once, when the holder is built, with no saved
            // state; later binds only reuse its AMap.
            mapView.onCreate(null);
        }
    }


    /**
     * 根据经纬度坐标（经度,纬度交替排列）取得起点和终点，并发起驾车路线规划
     *
     * @param routeSearch
     * @param aMap
     * @param latlanList
     */
    void addMarkersToMap(RouteSearch routeSearch, AMap aMap, String[] latlanList) {
        // onBind passes a split result, which is never null, so this guard matters only for other
        // callers.
        if (latlanList == null) {
            return;
        }
        LatLonPoint startLpt = null;
        // A start needs at least two entries: index 1 is the latitude and index 0 the longitude,
        // so "120.1,30.2,..." gives the start (30.2, 120.1). Non-numeric text makes Double.valueOf
        // throw NumberFormatException.
        if (latlanList.length > 1) {
            startLpt = new LatLonPoint(Double.valueOf(latlanList[1]), Double.valueOf(latlanList[0]));
            LatLng derctiveLat =
                    new LatLng(Double.valueOf(latlanList[1]), Double.valueOf(latlanList[0]));
            new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shijia_qidian)).position(derctiveLat)
                    .draggable(true);
        }
        LatLonPoint endLpt = null;
        // The end reads the last two entries the same way and needs more than three entries, so it
        // never reuses the start pair; the four-entry example gives the end (30.4, 120.3).
        if (latlanList.length > 3) {
            endLpt = new LatLonPoint(Double.valueOf(latlanList[latlanList.length - 1]), Double.valueOf(latlanList[latlanList.length - 2]));
            LatLng derctiveLat =
                    new LatLng(Double.valueOf(latlanList[latlanList.length - 1]), Double.valueOf(latlanList[latlanList.length - 2]));
            new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shijia_zhongdian)).position(derctiveLat)
                    .draggable(true);
        }

        // With three or fewer entries, for example an empty route string that splits into one
        // element, no route is requested and the cleared map stays empty.
        if (latlanList.length > 3) {
            searchRouteResult(routeSearch, latlanList, startLpt, endLpt, 0);
        }


    }


    /**
     *
     * @param routeSearch
     * @param latlanList  坐标列表，起终点之间的坐标作为途经点
     * @param startPoint
     * @param endPoint
     * @param mode        驾车模式
     */
    private void searchRouteResult(RouteSearch routeSearch, String[] latlanList, LatLonPoint startPoint,
                                   LatLonPoint endPoint, int mode) {
        // No query is made unless both points exist.
        if (startPoint == null) {
            return;
        }
        if (endPoint == null) {
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = null;
        List<LatLonPoint> passedByPoints = new ArrayList<LatLonPoint>();
        // Pairs between the first and last become waypoints, read from index 2 up to the last
        // pair. Six entries use only indices 3 and 2, giving one waypoint with latitude from index
        // 3 and longitude from index 2. Four entries produce no waypoints.
        if (latlanList.length > 4) {

            for (int i = 2; i < latlanList.length - 2; i = i + 2) {
                passedByPoints.add(new LatLonPoint(Double.valueOf(latlanList[i + 1]), Double.valueOf(latlanList[i])));
            }
            query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, passedByPoints, null, "");
        } else {
            query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");
        }

        // The result arrives later, through the listener that onBind sets on this RouteSearch.
        routeSearch.calculateDriveRouteAsyn(query);

    }


    /**
     * The listener is bound to one map and one coordinate array, and only driving results are
     * handled.
     */
    private RouteSearch.OnRouteSearchListener routeSearchListener(AMap aMap, String[] latlanList) {
        return new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int i) {
                // Reference comparison: if the holder was rebound after this search began, its map
                // now points to a different array, so the stale result is ignored.
                if (currentRoutes.get(aMap) != latlanList) {
                    return;
                }
                // Drawing happens only for result code 1000 with at least one path; any other code
                // leaves the map without a route.
                if (i == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            DrivePath drivePath = result.getPaths().get(0);
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(context,
                                    aMap, drivePath,
                                    result.getStartPos(),
                                    result.getTargetPos(), null);
                            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();
                            // After the overlay fits its span, the camera is recentred on the
                            // first coordinate pair and set to zoom level 14. The final view is
                            // therefore that centre and zoom, not the fitted span.
                            if (latlanList != null && latlanList.length > 2) {
                                LatLng derctiveLat =
                                        new LatLng(Double.valueOf(latlanList[1]), Double.valueOf(latlanList[0]));
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(derctiveLat));
                            }
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                        }
                    }
                }
            }


            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        };
    }
}

/*
 * Builds a test-drive application from a customer name and phone, a test car picked from a list, a
 * reservation time from a wheel popup and a route returned by DriveRoutes. onCreate starts
 * GetDriveCarController, and starts GetClientIdController when an id is present. These controllers
 * report back through getDriveCarSuccess and getClientIdSuccess, which fill the car list and any
 * blank name or phone fields. submit checks every field in order and posts the application. On
 * success it opens TakePhoto with the id from the response and closes this screen.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.dao.ApplyDriveAdapter;
import com.quatenor.chery.bean.GetClientIdBean;
import com.quatenor.chery.bean.GetDriveCarBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetClientIdController;
import com.quatenor.chery.ui.controller.GetDriveCarController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.HashMap;

import location.hykj.com.selecttimelib.SelectTimeWheelPopWOnClick;
import location.hykj.com.selecttimelib.widget.SelectTimePopw;

import org.json.JSONObject;

/**
 * 申请试驾：确认客户，选择可用试驾车、预约时间和试驾路线，提交后上传客户证件
 */
public class ApplyTestDriveActivity extends PageBaseActivity {

    private EditText edName;
    private EditText edPhone;
    private TextView tvCar;
    private TextView tvTime;
    private TextView tvRoute;
    private ApplyDriveAdapter applyDriveAdapter;
    /**
     * Request code for the route picker; onActivityResult accepts a result only under this code.
     */
    private static final int SELECT_ROUTE = 1;

    private String clientId;
    private String leadExhibitionId;
    /**
     * 已有的试驾记录id，为空时新建
     */
    private String recordId;
    /**
     * Null until a row in the car list is tapped; submit refuses to send while it is null.
     */
    private GetDriveCarBean.ResultBean driveCar;
    /**
     * 预约时间 yyyy-MM-dd HH:mm，选择的路线 id
     */
    private String reservationTime = "";
    /**
     * Both stay "" until the user picks a value, which is how submit detects a missing time or
     * route.
     */
    private String routeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_test_drive);
        ((TextView) findViewById(R.id.title_name)).setText("申请试驾");
        findViewById(R.id.lay_back).setOnClickListener(v -> finish());
        edName = findViewById(R.id.apply_test_drive_ed_name);
        edPhone = findViewById(R.id.apply_test_drive_ed_phone);
        tvCar = findViewById(R.id.apply_test_drive_tv_car);
        tvTime = findViewById(R.id.apply_test_drive_tv_time);
        tvRoute = findViewById(R.id.apply_test_drive_tv_route);
        findViewById(R.id.apply_test_drive_ll_time).setOnClickListener(v -> selectTime(v));
        findViewById(R.id.apply_test_drive_ll_route).setOnClickListener(v ->
                startActivityForResult(new Intent(this, DriveRoutes.class), SELECT_ROUTE));
        findViewById(R.id.apply_test_drive_tv_submit).setOnClickListener(v -> submit());

        // getExtra turns missing extras into "", so these ids are never null. startActivity fills
        // only one of id and leadExhibitionId, so the other is "".
        clientId = getExtra("id");
        leadExhibitionId = getExtra("leadExhibitionId");
        recordId = getExtra("recordId");
        edName.setText(getExtra("name"));
        edPhone.setText(getExtra("phone"));

        RecyclerView rv = findViewById(R.id.apply_test_drive_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        applyDriveAdapter = new ApplyDriveAdapter(this, 1, this);
        applyDriveAdapter.buttonSetOnclick((view, realPosition, data) -> {
            // The tapped row becomes the car to submit. The label joins licence and model with a
            // space and drops any empty part, so an empty licence with model "M" shows just "M".
            driveCar = data;
            tvCar.setText((StringUtils.isNull(data.getVehicleLicense()) ? "" : data.getVehicleLicense() + " ")
                    + (StringUtils.isNull(data.getCarModels()) ? "" : data.getCarModels()));
        });
        rv.setAdapter(applyDriveAdapter);

        // The car list is always requested. The client lookup runs only if at least one of the two
        // ids is non-empty.
        new GetDriveCarController(this).getDriveCarId();
        if (!StringUtils.isNull(clientId) || !StringUtils.isNull(leadExhibitionId)) {
            new GetClientIdController(this).getClientId(leadExhibitionId, clientId);
        }
    }

    private void selectTime(android.view.View view) {
        new SelectTimePopw().showPopw(this, 0, SelectTimePopw.INDate, view, 2, reservationTime, new SelectTimeWheelPopWOnClick() {
            @Override
            public void sureOnClick(int year, int month, int day, int hour, int minute) {
                // Zero-padded fields keep the fixed pattern: month 3, day 5, hour 9, minute 7
                // become "-03-05 09:07". Locale.CHINA keeps the digits ASCII.
                reservationTime = String.format(java.util.Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month, day, hour, minute);
                tvTime.setText(reservationTime);
            }

            @Override
            public void cancleOnClick() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves routeId and the route label as they were.
        if (requestCode == SELECT_ROUTE && resultCode == RESULT_OK && data != null) {
            routeId = data.getStringExtra("id");
            // The label is built from the start and end extras as "start - end".
            tvRoute.setText(data.getStringExtra("start") + " - " + data.getStringExtra("end"));
        }
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        // Maps a missing extra to "" so the later isNull checks and map values never see null.
        return value == null ? "" : value;
    }

    /**
     * from 1（接待）且未关联客户时，id 是展厅接待id，其余情况是客户id
     */
    public static void startActivity(Activity activity, String id, String name, String phone, int from, String recordId, boolean isContect) {
        // recordId is stored as given; on the receiving side getExtra turns a null recordId into
        // "".
        Intent intent = new Intent(activity, ApplyTestDriveActivity.class);
        if (from == 1 && !isContect) {
            intent.putExtra("leadExhibitionId", id);
        } else {
            intent.putExtra("id", id);
        }
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("recordId", recordId);
        activity.startActivity(intent);
    }

    public void getClientIdSuccess(GetClientIdBean bean) {
        // A null result is ignored, leaving the intent values in place.
        GetClientIdBean.ResultBean result = bean.getResult();
        if (result != null) {
            if (!StringUtils.isNull(result.getClientId())) {
                // clientId is replaced only by a non-empty value, so a lookup by leadExhibitionId
                // can supply the client id for submit.
                clientId = result.getClientId();
            }
            // Name and phone are filled only while the field is still empty, so values from the
            // intent or typed by the user are never overwritten.
            if (StringUtils.isNull(edName.getText().toString()) && !StringUtils.isNull(result.getName())) {
                edName.setText(result.getName());
            }
            if (StringUtils.isNull(edPhone.getText().toString()) && !StringUtils.isNull(result.getCellphone1())) {
                edPhone.setText(result.getCellphone1());
            }
        }
    }

    public void getDriveCarSuccess(GetDriveCarBean bean) {
        // A null result leaves the adapter's current rows.
        if (bean.getResult() != null) {
            applyDriveAdapter.setDatas(bean.getResult());
        }
    }

    /**
     * Checks run in a fixed order; the first failing check shows its toast and stops submission,
     * so at most one message appears per tap.
     */
    private void submit() {
        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        if (StringUtils.isNull(name)) {
            showToast(getApplicationContext(), "请输入客户姓名");
            return;
        }
        if (StringUtils.isNull(phone)) {
            showToast(getApplicationContext(), "请输入手机号");
            return;
        }
        // The phone must pass Tools.isMobilePhone after trimming; an empty phone is caught one
        // step earlier with its own message.
        if (!Tools.isMobilePhone(phone)) {
            showToast(getApplicationContext(), "请输入正确的手机号");
            return;
        }
        if (driveCar == null) {
            showToast(getApplicationContext(), "请选择试驾车辆");
            return;
        }
        if (StringUtils.isNull(reservationTime)) {
            showToast(getApplicationContext(), "请选择预约时间");
            return;
        }
        if (StringUtils.isNull(routeId)) {
            showToast(getApplicationContext(), "请选择试驾路线");
            return;
        }
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        // For a new record this is ""; clientId or leadExhibitionId may also be "" depending on
        // how the screen was opened.
        map.put("id", recordId);
        map.put("clientId", clientId);
        map.put("leadExhibitionId", leadExhibitionId);
        map.put("customerName", name);
        map.put("phoneNumber", phone);
        map.put("testVehicleId", driveCar.getId());
        map.put("reservationTime", reservationTime);
        map.put("reservationRouteId", routeId);
        AsyncHttpClientUtil.post(AppHttpUrl.DriveUrl + "/api/admin/drive/apply", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                try {
                    // The response must contain result.id. If it does not, the exception is only
                    // printed and the screen stays open with the dialog already gone.
                    String id = new JSONObject(result).getJSONObject("result").getString("id");
                    showToast(getApplicationContext(), "申请成功");
                    // RESULT_OK reaches a caller only if this screen was opened for a result; the
                    // startActivity helper here does not do that.
                    setResult(RESULT_OK);
                    // 提交后拍摄客户的身份证、驾驶证和担保书，确认后开始试驾
                    startActivity(new Intent(ApplyTestDriveActivity.this, TakePhoto.class).putExtra("id", id));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                // Code 603 calls submit again, which re-runs every check on the current field
                // values before posting.
                if (code == 603) {
                    submit();
                } else {
                    showToast(getApplicationContext(), msg);
                }
            }
        });
    }
}

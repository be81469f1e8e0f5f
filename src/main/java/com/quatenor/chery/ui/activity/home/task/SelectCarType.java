/*
 * Walks the user through five nested car choices in one list: series, type, configuration,
 * exterior and interior. It then fetches the chosen car's price and returns everything to the
 * caller as result extras. level indexes the parallel arrays TYPES, TAGS and TITLES and marks how
 * far codes and names are filled. load() asks TrialSelectCarController for the current level's
 * list, and every list callback ends in show(). Picking an item stores its code and name and moves
 * down a level; the last pick sends a type 7 request answered in getPrice(). Back moves up a
 * level.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.GetTrialCarInfoBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.TrialSelectCarController;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车型：依次选车系、车型、配置、外观、内饰，再取该车的价格，结果返回给调用页
 */
public class SelectCarType extends PageBaseActivity implements TrialSelectCarController.SelectCarInterface {

    /**
     * getCarProperties 的 type：1车系 2车型 3配置 5外观 6内饰，7为选定车辆的价格
     */
    private static final int[] TYPES = {1, 2, 3, 5, 6};
    /**
     * Tag sent with each request; index i pairs with TYPES[i] and TITLES[i].
     */
    private static final String[] TAGS = {"carSeries", "carType", "config", "outSize", "trim"};
    private static final String[] TITLES = {"选择车系", "选择车型", "选择配置", "选择外观", "选择内饰"};

    private TextView titleName;
    private ArrayAdapter<String> adapter;
    private TrialSelectCarController trialSelectCarController;
    /**
     * Beans behind the list rows; row position equals index here, because show() adds names in
     * this list's order.
     */
    private List<GetTrialCarInfoBean.ResultBean> items = new ArrayList<>();
    /**
     * 当前选择的层级，TYPES 的下标
     */
    private int level = 0;
    /**
     * codes[i] and names[i] hold the pick made at level i, and "" means not chosen yet. All five
     * codes go with every request, so unchosen levels are sent as "".
     */
    private String[] codes = {"", "", "", "", ""};
    private String[] names = {"", "", "", "", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);
        titleName = findViewById(R.id.title_name);
        findViewById(R.id.lay_back).setOnClickListener(v -> onBackPressed());
        ListView listView = findViewById(R.id.select_car_type_lv);
        adapter = new ArrayAdapter<>(this, R.layout.item_select_car_type_name);
        listView.setAdapter(adapter);
        // The tapped row's position indexes items directly.
        listView.setOnItemClickListener((parent, view, position, id) -> select(position));
        trialSelectCarController = new TrialSelectCarController(this);
        // Starts at level 0, the series list.
        load();
    }

    private void load() {
        // 下级的选择随上级失效
        for (int i = level; i < codes.length; i++) {
            codes[i] = "";
            names[i] = "";
        }
        // Entries from the current level down are cleared, including the current one. Going back
        // from level 3 to 2 empties indexes 2 to 4, so the request carries only codes[0] and
        // codes[1].
        titleName.setText(TITLES[level]);
        // Clearing the adapter leaves no row to tap while the request runs, so select() cannot
        // index into the previous level's items.
        adapter.clear();
        showDialog();
        trialSelectCarController.getCarInfo(TYPES[level], codes[0], codes[1], codes[2], codes[3], codes[4], TAGS[level]);
    }

    private void select(int position) {
        codes[level] = items.get(position).getCode();
        names[level] = items.get(position).getName();
        // With five TYPES the last level is 4. A pick there does not move down but requests the
        // price, which getPrice() answers.
        if (level < TYPES.length - 1) {
            level++;
            load();
        } else {
            showDialog();
            // level stays at 4, so if no price comes back, back still returns to the interior
            // list.
            trialSelectCarController.getCarInfo(7, codes[0], codes[1], codes[2], codes[3], codes[4], "price");
        }
    }

    @Override
    public void onBackPressed() {
        // From level 2, back goes to level 1 and reloads, which also clears the picks at levels 1
        // to 4; at level 0 the page closes normally.
        if (level > 0) {
            level--;
            load();
        } else {
            super.onBackPressed();
        }
    }

    private void show(List<GetTrialCarInfoBean.ResultBean> list) {
        dismissDialog();
        // A null list becomes empty, so select() and the isEmpty check below never see null.
        items = list == null ? new ArrayList<>() : list;
        adapter.clear();
        for (GetTrialCarInfoBean.ResultBean bean : items) {
            adapter.add(bean.getName());
        }
        if (items.isEmpty()) {
            showToast(getApplicationContext(), "当前无可选项");
        }
    }

    @Override
    public void getCarSeries(List<GetTrialCarInfoBean.ResultBean> carSeriesList) {
        show(carSeriesList);
    }

    @Override
    public void getCarType(List<GetTrialCarInfoBean.ResultBean> carTypeList) {
        show(carTypeList);
    }

    @Override
    public void getConfig(List<GetTrialCarInfoBean.ResultBean> configList) {
        show(configList);
    }

    @Override
    public void getOutside(List<GetTrialCarInfoBean.ResultBean> outsideList) {
        show(outsideList);
    }

    @Override
    public void getTrim(List<GetTrialCarInfoBean.ResultBean> trimList) {
        show(trimList);
    }

    /**
     * 价格层只有一条：code 为车辆编码（pno18），name 为裸车价（分）
     */
    @Override
    public void getPrice(List<GetTrialCarInfoBean.ResultBean> priceList) {
        dismissDialog();
        // With no price the page stays on the interior list and no result is set.
        if (priceList == null || priceList.isEmpty()) {
            showToast(getApplicationContext(), "当前车型暂无价格");
            return;
        }
        String carPrice = priceList.get(0).getName();
        String vehicleCode = priceList.get(0).getCode();
        Intent intent = new Intent();
        // 报价试算：各项为 code:name
        intent.putExtra("carSeries", codes[0] + ":" + names[0]);
        intent.putExtra("carIntent", codes[1] + ":" + names[1]);
        intent.putExtra("carConfig", codes[2] + ":" + names[2]);
        intent.putExtra("carOutsize", codes[3] + ":" + names[3]);
        intent.putExtra("carTrim", codes[4] + ":" + names[4]);
        // Names are joined with no separator.
        intent.putExtra("carName", names[0] + names[1] + names[2] + names[3] + names[4]);
        intent.putExtra("carPrice", carPrice);
        // 购车计算器：名称分项、车辆编码和以元为单位的价格；该车型库没有动力一级
        intent.putExtra("car_series", names[0]);
        intent.putExtra("car", names[1]);
        intent.putExtra("name", names[2]);
        intent.putExtra("car_power", "");
        intent.putExtra("color1", names[3]);
        intent.putExtra("color2", names[4]);
        intent.putExtra("pno18", vehicleCode);
        intent.putExtra("skuCode", vehicleCode);
        // The price name is in fen and is divided by 100 for yuan: "12980000" becomes 129800.0,
        // sent as "129800.0".
        intent.putExtra("price", String.valueOf(Double.valueOf(carPrice) / 100));
        setResult(RESULT_OK, intent);
        // RESULT_OK is set only on this path; leaving by back returns no data.
        finish();
    }
}

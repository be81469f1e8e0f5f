/*
 * Drives the order-signing screen: the buyer picks car configuration rows one at a time, fills in
 * invoice details for a person or a company, and places the order. Each confirmed row choice is
 * appended to infoIds. The option JSON in effect for that row is kept in carInfoMap under the row
 * index, and the joined ids go to GetCarInfoController, whose getCarInfos callback refreshes the
 * rows, the option JSON and, once the configuration is finished, skuId and price. Re-picking an
 * earlier row first drops every later choice through removeMapAndIds. The confirm button validates
 * the visible form and can fetch a client id first; submit then posts the order and opens its
 * detail page.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quatenor.chery.Dialoglib.BottomDialog;
import com.quatenor.chery.Dialoglib.BottomDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.CarInfoAdapter;
import com.quatenor.chery.bean.GetCarInfoBean;
import com.quatenor.chery.bean.GetClientIdBean;
import com.quatenor.chery.bean.GetOrderIdBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.GetCarInfoController;
import com.quatenor.chery.ui.controller.GetClientIdController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.MyActivityManager;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.TestPhoneOrOthersUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.ContainsEmojiEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import location.hykj.com.selecttimelib.SelectWheelPopW;
import location.hykj.com.selecttimelib.SelectWheelPopWOnClick;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 签订订单车辆配置页面
 * </pre>
 */

public class NewSceneOrderCarActivity extends PageBaseActivity implements GetCarInfoController.GetCarInfo{

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.lay01)
    LinearLayout lay01;
    @BindView(R.id.lay02)
    LinearLayout lay02;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;

    @BindView(R.id.tv_baoxian)
    TextView tv_baoxian;
    @BindView(R.id.tv_jingro)
    TextView tv_jingro;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;

    @BindView(R.id.ed_orgName)
    ContainsEmojiEditText edOrgName;

    @BindView(R.id.ed_orgContactName)
    ContainsEmojiEditText edOrgContactName;
    @BindView(R.id.ed_orgContactMobile)
    EditText edOrgContactMobile;

    @BindView(R.id.ed_orgTaxNo)
    ContainsEmojiEditText edOrgTaxNo;

    @BindView(R.id.ed_name)
    ContainsEmojiEditText edName;
    @BindView(R.id.ed_ownerId)
    ContainsEmojiEditText edOwnerId;
    @BindView(R.id.ed_ownerMobile)
    EditText edOwnerMobile;

    /**
     * Decides which invoice block tv_ok validates and which invoice fields submit sends; the tv1
     * and tv2 tabs set it.
     */
    private int orderType = 1;//1.个人 2.企业
    private String id = "";
    /**
     * Comes from the intent; when isFrom is true, getClientIdSuccess replaces it before submit
     * runs.
     */
    private String clientId; // 客户id
    /**
     * Sent as paymentType; nothing in this class assigns it after this line.
     */
    private int payType = 1;
    private String userName = "";
    private String userPhone = "";

    private int hasInsurance;//是否购买保险，0：未购得，1：已购得
    private int hasFinance;//是否有贷款 0: 未贷款，1：已贷款

    /**
     * Stays empty until getCarInfos reports a finished configuration; tv_ok refuses to go on while
     * it is empty, and submit sends it as the only key of skuAndQuantity.
     */
    private String skuId = "";
    private GetCarInfoController getCarInfoController;
    private List<GetCarInfoBean.DataBean.CarAttributesBean> carAttributes;
    private GetClientIdController getClientIdController;
    /**
     * When true, getClient looks up the client id before submitting instead of submitting at once.
     */
    private boolean isFrom;

    /**
     * Option JSON from the latest server reply, keyed by attribute id; each value holds a
     * carAttributeVals array of objects with id and attrVal. showCarInfoDialog may swap in an
     * older copy kept in carInfoMap.
     */
    private JSONObject attributeAndSkuseskuses;

    private CarInfoAdapter carInfoAdapter;

    /**
     * Holds the value picked on the row whose attrKey is "车型"; it is handed to every BottomDialog
     * built for multi-select rows.
     */
    private String carModule;

    /**
     * Maps a row index to the option JSON that was current when that row was confirmed, so
     * re-opening the row offers the same options; removeMapAndIds relies on its keys running 0 to
     * size-1 in step with infoIds.
     */
    private Map<Integer,JSONObject> carInfoMap = new HashMap<>();

    /**
     * One entry per confirmed row, in row order: a single option id for wheel rows, or a
     * comma-joined id string for multi-select rows.
     */
    private List<String> infoIds =new ArrayList<>();


    /**
     * The comma-joined infoIds built by the last single-choice confirmation; multi-select
     * confirmations put it in front of their own ids.
     */
    private String normalIds;

    /**
     * Highest row index the user may open; confirming row n sets it to n+1, which forces selection
     * from top to bottom.
     */
    private int realPosition= 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_order_car_new);
        ButterKnife.bind(this);
        titleName.setText("签订订单");
        getIntentData();
        getCarInfoController = new GetCarInfoController(this);
        // The empty id string requests the starting configuration; the reply arrives in
        // getCarInfos.
        getCarInfoController.getCarInfo("");
        carInfoAdapter = new CarInfoAdapter(this);
        rvCarInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCarInfo.setAdapter(carInfoAdapter);
        // The tapped row's TextView is passed along so the picker can write the chosen text back
        // into it.
        carInfoAdapter.setOnItemClick(new CarInfoAdapter.OnItemClick() {
            @Override
            public void onItemClick(TextView textView, int position) {
                showCarInfoDialog(textView,position);
            }
        });
        getClientIdController = new GetClientIdController(this);
    }

    /**
     * Reads back the extras written by startActivity, with the "phone" key filling userPhone; a
     * missing string extra leaves its field null and a missing isFrom gives false.
     */
    private void getIntentData() {
        userName = getIntent().getStringExtra("userName");
        userPhone = getIntent().getStringExtra("phone");
        clientId = getIntent().getStringExtra("clientId");
        isFrom = getIntent().getBooleanExtra("isFrom", false);
    }


    /**
     * Packs the buyer and client data under the same keys that getIntentData reads.
     */
    public static void startActivity(Activity activity, String clientId, boolean isFrom, String userName, String userPhone) {
        Intent intent = new Intent(activity, NewSceneOrderCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        bundle.putString("phone", userPhone);
        bundle.putString("clientId", clientId);
        bundle.putBoolean("isFrom", isFrom);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Builds the order body from the current form: the invoice fields for orderType, the payment
     * type, purchaser name and phone from the intent, clientId, and a skuAndQuantity map for one
     * unit of skuId. It posts the body, and a reply carrying at least one order id opens
     * OrderDetailActivity for the first id.
     */
    void submit() {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();

        HashMap<String, Object> invoiceMap = new HashMap<>();

        invoiceMap.put("invoiceType", orderType);
        // Only the block for the current orderType is read, so text left in the hidden block is
        // not sent.
        if (orderType == 2) {
            invoiceMap.put("orgName", edOrgName.getText().toString());
            invoiceMap.put("orgTaxNo", edOrgTaxNo.getText().toString());
            invoiceMap.put("orgContactName", edOrgContactName.getText().toString());
            invoiceMap.put("orgContactMobile", edOrgContactMobile.getText().toString());
        } else {
            invoiceMap.put("ownerName", edName.getText().toString());
            invoiceMap.put("ownerId", edOwnerId.getText().toString());
            invoiceMap.put("ownerMobile", edOwnerMobile.getText().toString());
        }
        map.put("orderInvoiceDto", invoiceMap);
        map.put("paymentType", payType);
        map.put("purchaserMobile", userPhone);
        map.put("purchaserName", userName);
        map.put("clientId", clientId);

        HashMap<String, Object> skuAndQuantityMap = new HashMap<>();
        // One unit of the chosen SKU, e.g. skuId "88" gives {"88": 1}.
        skuAndQuantityMap.put(skuId + "", 1);

        map.put("skuAndQuantity", skuAndQuantityMap);
        map.put("terminal", "app");

        Gson gson2 = new Gson();
        String json2 = gson2.toJson(map);

        System.out.println("---submit----" + AppHttpUrl.OrderCar + "/api/admin/orders/buy4SalesAssist" + json2);

        AsyncHttpClientUtil.post(AppHttpUrl.OrderCar + "/api/admin/orders/buy4SalesAssist", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------" + result);

                try {
                    Gson gson = new Gson();
                    GetOrderIdBean getOrderIdBean = gson.fromJson(result, GetOrderIdBean.class);
                    // If success is false or the id list is empty, nothing happens beyond closing
                    // the dialog below.
                    if (getOrderIdBean.isSuccess()) {
                        if (getOrderIdBean.getResult().getOrderIds() != null && getOrderIdBean.getResult().getOrderIds().size() > 0) {
                            String orderId = getOrderIdBean.getResult().getOrderIds().get(0);
                            showToast(getApplicationContext(), "下单成功");

                            MyActivityManager.getInstance().addActivity(NewSceneOrderCarActivity.this);

                            Intent intent = new Intent(getApplicationContext(), com.quatenor.chery.ui.activity.OrderDetailActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivityForResult(intent, 1);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the dialog closes even when parsing throws.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                dismissDialog();
                // Status 603 starts a fresh submit, which shows the dialog again and rebuilds the
                // body from the fields as they are now; any other status only closes the dialog.
                switch (statusCode) {
                    case 603:
                        //第二次请求
                        submit();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_ok, R.id.tv1, R.id.tv2, R.id.ly_jingro, R.id.ly_baoxian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_baoxian: {
                String[] insuranceItems = {"有", "无"};
                new SelectWheelPopW().showPopw(this, view, insuranceItems, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int num, String value) {
                        tv_baoxian.setText(value);
                        // Index 0 is "有", so picking it sets hasInsurance to 1 and "无" at index 1
                        // sets 0.
                        if (num == 0) {
                            hasInsurance = 1;
                        } else {
                            hasInsurance = 0;
                        }
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            }
            case R.id.ly_jingro: {
                String[] financeItems = {"有", "无"};
                new SelectWheelPopW().showPopw(this, view, financeItems, new SelectWheelPopWOnClick() {
                    @Override
                    public void sureOnClick(int num, String value) {
                        tv_jingro.setText(value);
                        // Same index mapping as the insurance picker, applied to hasFinance.
                        if (num == 0) {
                            hasFinance = 1;
                        } else {
                            hasFinance = 0;
                        }
                    }

                    @Override
                    public void cancleOnClick() {

                    }
                });
                break;
            }
            case R.id.tv1:
                // The personal tab shows lay01 and its underline view1, hides the company block
                // and highlights its own label; the company tab below does the reverse.
                orderType = 1;
                lay01.setVisibility(View.VISIBLE);
                lay02.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.dialev_btn_blue));
                tv2.setTextColor(getResources().getColor(R.color.gray_6));
                break;
            case R.id.tv2:
                orderType = 2;
                lay01.setVisibility(View.GONE);
                lay02.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.dialev_btn_blue));
                tv1.setTextColor(getResources().getColor(R.color.gray_6));
                break;
            case R.id.tv_ok:
                // Checks run in order and the first failure shows a toast and returns, so each tap
                // shows at most one message. Company orders need a name, tax number and contact
                // name free of emoji plus a valid mobile; personal orders need a name, an
                // emoji-free ID number that passes isIDCard, and a valid mobile.
                if (orderType == 2) {
                    if (edOrgName.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请填写单位名称");
                        return;
                    }
                    if (Tools.isEmoji(edOrgName.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                        return;
                    }

                    if (edOrgTaxNo.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请填写税务号");
                        return;
                    }
                    if (Tools.isEmoji(edOrgTaxNo.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                        return;
                    }

                    if (edOrgContactName.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请填写联系人名称");
                        return;
                    }
                    if (Tools.isEmoji(edOrgContactName.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                        return;
                    }

                    if (edOrgContactMobile.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请填写手机号");
                        return;
                    }
                    if (!Tools.isMobilePhone(edOrgContactMobile.getText().toString())) {
                        showToast(getApplicationContext(), "填写的手机号有误");
                        return;
                    }
                } else {
                    if (edName.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请填写车主姓名");
                        return;
                    }
                    if (edOwnerId.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请填写身份证号");
                        return;
                    }
                    if (Tools.isEmoji(edOwnerId.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_string_unlawful));
                        return;
                    }
                    if (!TestPhoneOrOthersUtils.isIDCard(edOwnerId.getText().toString())) {
                        Tools.showToast(getApplicationContext(), getString(R.string.common_id_card_fail));
                        return;
                    }
                    if (edOwnerMobile.getText().toString().equals("")) {
                        showToast(getApplicationContext(), "请填写手机号");
                        return;
                    }
                    if (!Tools.isMobilePhone(edOwnerMobile.getText().toString())) {
                        showToast(getApplicationContext(), "填写的手机号有误");
                        return;
                    }
                }

                // skuId is only filled once the server marks the configuration finished, so this
                // stops an order for a partly configured car.
                if (StringUtils.isNull(skuId)) {
                    showToast(getApplicationContext(), "当前车型配置未选择结束");
                    return;
                }

                getClient();
                break;
        }
    }


    /**
     * With isFrom set, the id lookup runs first and its callback getClientIdSuccess calls submit;
     * otherwise the order goes out at once with the intent's clientId.
     */
    private void getClient() {
        if (isFrom) {
            getClientIdController.getClientId(clientId,"");
        } else {
            submit();
        }
    }

    @Override
    public void getCarInfos(GetCarInfoBean bean) {
        // Clearing first means a reply with no groups leaves the list empty while the adapter
        // keeps showing its previous rows.
        carNewAttributes.clear();
        carAttributes = bean.getResult().getCarAttributes();
        if (carAttributes!=null && carAttributes.size()>0){
            for (int i = 0; i <carAttributes.size() ; i++) {
                List<GetCarInfoBean.DataBean.CarAttributesBean.CarAttributeListBean> carAttributeList = carAttributes.get(i).getCarAttributeList();
                if (carAttributeList!=null && carAttributeList.size()>0){
                    // Flattens every group's carAttributeList into one list, so adapter positions
                    // index carNewAttributes directly.
                    carNewAttributes.addAll(carAttributeList);
                }
            }
            carInfoAdapter.setDatas(carNewAttributes);
        }
        // Replaced on every reply, so it reflects the options left after the choices sent in the
        // last request.
        attributeAndSkuseskuses = bean.getResult().getAttributeAndSkuses();
        if (bean.getResult().getResult().isIsFinish()) {
            skuId = bean.getResult().getResult().getSkuWithPath().getSku().getId();
            int price = bean.getResult().getResult().getSkuWithPath().getSku().getPrice();
            // The price is divided by 100 and shown with two decimals, e.g. 1234500 becomes
            // "12345.00".
            tv_price.setText(new DecimalFormat("0.00").format(price*1.0/100));
        } else {
            // An unfinished configuration clears price and skuId, so tv_ok rejects the order until
            // the remaining rows are chosen.
            tv_price.setText("");
            skuId = "";
        }
    }

    /**
     * 展示车型配置的弹框
     */
    private void showCarInfoDialog(final TextView textView, int position) {

        // Rows past realPosition cannot be opened yet; e.g. with rows 0 and 1 confirmed
        // realPosition is 2, so row 2 opens but row 3 only shows the toast.
        if (position > realPosition){
            showToast(this,"请逐步选择");
            return;
        }
        // Re-opening a confirmed row restores the option JSON saved when it was confirmed, not the
        // one from the latest reply.
        if (carInfoMap.containsKey(position)){
            attributeAndSkuseskuses = carInfoMap.get(position);
        }
        sortMapByKey();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> valuesList = new ArrayList<>();
        try {
            if (carNewAttributes!=null && carNewAttributes.size()>0){
                String id = carNewAttributes.get(position).getId();
                // A row whose attribute id has no entry in the option JSON opens no picker.
                if (!StringUtils.isNull(attributeAndSkuseskuses.optString(id))){
                    JSONObject jsonObject = attributeAndSkuseskuses.optJSONObject(id);
                    JSONArray carAttributeVals = jsonObject.optJSONArray("carAttributeVals");
                    String[] stringdemo = new String[carAttributeVals.length()];
                    for (int i = 0; i < carAttributeVals.length(); i++) {
                        String carId = carAttributeVals.optJSONObject(i).optString("id");
                        stringdemo[i] = carAttributeVals.optJSONObject(i).optString("attrVal") ;
                        valuesList.add(stringdemo[i]);
                        ids.add(carId);
                    }
                    // Type 1 rows use the single-choice wheel and type 0 rows the multi-select
                    // bottom dialog; other types open nothing.
                    if (carNewAttributes.get(position).getType()==1){
                        toShowPop(stringdemo, textView, ids, position);
                    }else if (carNewAttributes.get(position).getType() ==0){
                        showConfigPop(valuesList, textView, ids, position);
                    }

                }
            }
        }catch (Exception e){
            // Any exception while reading the JSON is only logged, and no picker opens.
            e.printStackTrace();
            Log.d("toShowPop", "setResult: " + e);
        }
    }
    /**
     * Ids picked in the latest multi-select confirmation, in option order; cleared each time a
     * dialog is built.
     */
    private ArrayList<String> finishIds = new ArrayList<>();

    /**
     * Multi-select picker for a row. On confirm it writes the picked labels into the row, replaces
     * this row's and all later entries in infoIds and carInfoMap, unlocks the next row and
     * requests the configuration for normalIds plus the picked ids.
     */
    private void showConfigPop(final ArrayList<String> valuesList, final TextView textView, final ArrayList<String> ids, final int position) {
        finishIds.clear();
        BottomDialog bottomDialog = new BottomDialog(this, 1, ids, valuesList, carModule, new BottomDialogOnClick() {
            @Override
            public void sureOnClick(View view, ArrayList<String> array) {

                // An empty selection changes nothing, so the row keeps its earlier choice.
                if (array == null || array.size() == 0) {
                    return;
                }
                StringBuilder textname = new StringBuilder();
                // Walking ids rather than the returned array keeps labels and ids in option order;
                // e.g. options A, B, C with C and B picked show "B+C".
                for (int i = 0; i < ids.size(); i++) {
                    if (array.contains(ids.get(i))) {
                        finishIds.add(ids.get(i));
                        textname.append("+").append(valuesList.get(i));
                    }
                }
                String substring = textname.toString();
                if (substring.startsWith("+")) {//去掉开头的加号
                    substring = substring.substring(1);
                }
                textView.setText(substring);

                StringBuilder idsName = new StringBuilder();
                // The request string is normalIds followed by each picked id, e.g. normalIds "1,2"
                // with picks "7" and "9" gives "1,2,7,9".
                for (int i = 0; i < finishIds.size(); i++) {
                    if (i ==0){
                        idsName.append(normalIds).append(",").append(finishIds.get(i));
                    }else {
                        idsName.append(",").append(finishIds.get(i));
                    }
                }
                // Later choices are dropped before this row's entry is added, so infoIds and
                // carInfoMap stay lined up with row indexes.
                removeMapAndIds(position);
                infoIds.add(idsName.toString());
                carInfoMap.put(position,attributeAndSkuseskuses);
                sortMapByKey();
                realPosition = position + 1;
                getCarInfoController.getCarInfo(idsName.toString());
                carInfoAdapter.setPositionChanged(position);

            }

            @Override
            public void cancelOnClick(View view) {

            }
        });
        bottomDialog.show();
    }

    /**
     * Single-choice wheel for a row. On confirm it replaces this row's and all later entries,
     * unlocks the next row, rebuilds normalIds from every confirmed id and requests the matching
     * configuration.
     */
    private void toShowPop(final String[] stringdemo, final TextView textView, final List<String> ids, final int position) {

        SelectWheelPopW popW = new SelectWheelPopW();
        popW.showPopw(this, textView, stringdemo, new SelectWheelPopWOnClick() {
            @Override
            public void sureOnClick(int num, String value) {
                // Storing the 车型 value lets later multi-select dialogs receive it through
                // carModule.
                if ("车型".equals(carNewAttributes.get(position).getAttrKey())){
                    carModule = value;
                }
                carInfoAdapter.setPositionChanged(position);
                // num indexes ids in the same order as stringdemo, so it turns the picked label
                // into its option id.
                String id = ids.get(num);
                removeMapAndIds(position);
                infoIds.add(id);
                carInfoMap.put(position,attributeAndSkuseskuses);
                sortMapByKey();
                realPosition = position + 1;
                textView.setText(value);
                StringBuilder idsName2 = new StringBuilder();
                // Joins all confirmed ids with commas and no trailing comma, e.g. ["3","5","8"]
                // gives "3,5,8".
                for (int i = 0; i < infoIds.size(); i++) {
                    if (i == infoIds.size()-1){
                        idsName2.append(infoIds.get(i));
                    }else {
                        idsName2.append(infoIds.get(i)).append(",");
                    }

                }
                normalIds = idsName2.toString();
                getCarInfoController.getCarInfo(normalIds);
            }

            @Override
            public void cancleOnClick() {

            }
        });
    }
    /**
     * Flat list of configuration rows from the last reply; adapter positions and the position
     * arguments above index it.
     */
    private List<GetCarInfoBean.DataBean.CarAttributesBean.CarAttributeListBean> carNewAttributes = new ArrayList<>();

    /**
     * map集合按照升序排列
     */
    private void sortMapByKey() {
        // Copies the entries into a list, sorts them by integer key in ascending order, then
        // clears the map and puts them back in that order.
        Set<Map.Entry<Integer, JSONObject>> entrySet = carInfoMap.entrySet();
        System.out.println("Values and Keys before sorting ");
        List<Map.Entry<Integer, JSONObject>> entryList = new LinkedList<Map.Entry<Integer, JSONObject>>(entrySet);
        Collections.sort(entryList, new Comparator<Map.Entry<Integer, JSONObject>>() {
            @Override
            public int compare(Map.Entry<Integer, JSONObject> obj1, Map.Entry<Integer, JSONObject> obj2) {
                return obj1.getKey().compareTo(obj2.getKey());
            }
        });
        carInfoMap.clear();
        for (Map.Entry<Integer, JSONObject> entry : entryList) {
            carInfoMap.put(entry.getKey(),entry.getValue());
        }
    }


    /**
     * 重新选择时候移除已经选择好的数据
     */
    private void removeMapAndIds(int position) {

        // Removes the entry for position and for every later index, walking down from the last
        // one; e.g. keys 0, 1, 2 with position 1 removes key 2 then key 1 and infoIds indexes 2
        // then 1, leaving row 0. If position is past the last key, nothing is removed and the
        // caller just appends.
        if (carInfoMap.size()>0 && position <= carInfoMap.size()-1){
            for (int i = carInfoMap.size()-1;i >= position;i--){
                Iterator<Map.Entry<Integer, JSONObject>> iter = carInfoMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, JSONObject> entry = iter.next();
                    int key = entry.getKey();
                    if (key == i) {
                        iter.remove();
                    }
                }
                // remove(int) removes by index, so this matches the map only while infoIds holds
                // exactly one entry per key.
                infoIds.remove(i);
            }
        }
    }

    /**
     * A null result leaves clientId as it was and no order is submitted.
     */
    public void getClientIdSuccess(GetClientIdBean bean) {
        GetClientIdBean.ResultBean result = bean.getResult();
        if (result != null){
            clientId = result.getClientId();
            //获取客户id后下单
            submit();
        }
    }
}

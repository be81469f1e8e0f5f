/*
 * Shows one sales lead's details in read-only form to a manager, and can hand the lead to a
 * consultant. onCreate starts a chain: leadInputSelect loads the option lists, then calls
 * getLeadInfo. getLeadInfo resolves the lead's stored codes to display names using those lists. It
 * then builds test-drive rows and, when order ids are present, calls queryOrderDetails, which
 * renders order rows through addOrderItmes. When opened with type 1, the assign button launches
 * SalesActivity for a result; a RESULT_OK reply triggers managerAlloc, which posts the chosen
 * consultant and finishes this screen with RESULT_OK.
 */
package com.quatenor.chery.ui.manager.home.clue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.OrderListBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.SourceListBean;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.OrderDetailActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagerClueDetailActivity extends PageBaseActivity {
    @BindView(R.id.lay_mediaDesc)
    LinearLayout layMediaDesc;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.ed_aihao)
    TextView edAihao;
    @BindView(R.id.ed_content)
    TextView edContent;
    @BindView(R.id.ed_user)
    TextView edUser;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_car_series)
    TextView tvCarSeries;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_jingp)
    TextView tvJingp;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_mediaDesc)
    TextView tvMediaDesc;
    @BindView(R.id.tv_neishi)
    TextView tvNeishi;
    @BindView(R.id.ed_work)
    TextView edWork;
    @BindView(R.id.ed_yuanyin)
    TextView edYuanyin;
    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.ed_member)
    TextView edMember;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.ed_name)
    TextView edName;
    @BindView(R.id.tv_yongtu)
    TextView tvYongtu;
    @BindView(R.id.tv_qudao)
    TextView tvQudao;
    @BindView(R.id.tv_waixing)
    TextView tvWaixing;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lay_item1)
    LinearLayout lay_item1;
    @BindView(R.id.lay_item2)
    LinearLayout lay_item2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_peizhi)
    TextView tvPeizhi;
    @BindView(R.id.tv222)
    TextView tv222;

    /**
     * Both arrays are rebuilt from the server in leadInputSelect, keeping the order of the
     * server's JSON arrays.
     */
    String[] competingList;
    String[] profession;
    /**
     * Tracks whether the extra section lay1 is expanded; onClick flips it together with the
     * tv_more text.
     */
    boolean isMore = false;
    /**
     * Read from the launching intent, defaulting to 0; only the value 1 makes the assign button
     * visible.
     */
    int type = 0;
    /**
     * These lookup lists are replaced wholesale by Gson in leadInputSelect. getLeadInfo matches
     * lead codes against their getCode values; if a list is still empty, the matching label is
     * simply left unset.
     */
    List<SourceListBean> sourceList = new ArrayList<>();
    List<SourceListBean> purchasePurposeList = new ArrayList<>();
    List<SourceListBean> purchaseWayList = new ArrayList<>();
    List<SourceListBean> infoChannelList = new ArrayList<>();
    List<SourceListBean> careReasonList = new ArrayList<>();
    List<SourceListBean> vehicleUsersList = new ArrayList<>();
    /**
     * Filled from the leadUnique object once getLeadInfo succeeds.
     */
    String leadUniqueId ="";//线索的id

    //添加试驾 ， 订车 的集合数据
    int from = 0;
    /**
     * Both id lists are cleared and refilled each time privateData is parsed, so a repeated
     * getLeadInfo call does not duplicate entries.
     */
    List<Long> carList = new ArrayList<>();//试驾车的id集合
    List<Long> orderList = new ArrayList<>();//订车的id集合
    /**
     * Holds the fetched order details; each order row stores its index into this list as its view
     * tag.
     */
    List<OrderListBean.ResultBean> orderList2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_clue_detail);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        titleName.setText("线索详情");
        type = getIntent().getIntExtra("type",0);

        if(type==1){
            //未分配进来的
            tv_btn.setVisibility(View.VISIBLE);
        }else{
            tv_btn.setVisibility(View.GONE);
        }
        // Starts the loading chain; the lead itself is only requested after the option lists
        // arrive.
        leadInputSelect();
    }



    /**
     * Fetches the option lists needed to turn the lead's stored codes into names, then chains into
     * getLeadInfo.
     */
    void leadInputSelect(){
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "leadInputSelect", null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                System.out.print("----result" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The success flag is compared as text, so a response without the value "true"
                    // does nothing beyond dismissing the dialog.
                    if(jsonObject.getString("success").equals("true")){
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray competingList= result.getJSONArray("competingList");
                        // The outer field is named explicitly because the local JSONArray of the
                        // same name shadows it.
                        ManagerClueDetailActivity.this.competingList = new String[competingList.length()];
                        for (int i = 0;i < competingList.length();i++){
                            ManagerClueDetailActivity.this.competingList[i] = competingList.getString(i);
                        }
                        JSONArray profession= result.getJSONArray("profession");
                        ManagerClueDetailActivity.this.profession = new String[profession.length()];
                        for (int i = 0;i < profession.length();i++){
                            ManagerClueDetailActivity.this.profession[i] = profession.getString(i);
                        }
                        JSONObject leadSourceDto = result.getJSONObject("leadSourceDto");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<SourceListBean>>() {}.getType();
                        // appClientSources is nested inside leadSourceDto and read with optString,
                        // while the other lists come straight from result with getString. A
                        // missing key there throws, the catch below absorbs it, and getLeadInfo is
                        // then never called.
                        sourceList = gson.fromJson(leadSourceDto.optString("appClientSources"),listType);
                        purchasePurposeList = gson.fromJson(result.getString("purchasePurpose"),listType);
                        purchaseWayList = gson.fromJson(result.getString("purchaseWay"),listType);
                        infoChannelList = gson.fromJson(result.getString("infoChannel"),listType);
                        careReasonList = gson.fromJson(result.getString("careReason"),listType);
                        vehicleUsersList = gson.fromJson(result.getString("vehicleUsers"),listType);
                        // Called only after every list is parsed, so the code-to-name lookups in
                        // getLeadInfo have data to match against.
                        getLeadInfo();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs whether parsing succeeded or threw; getLeadInfo opens its own dialog for
                // the next request.
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                // On error code 603 the whole request is issued again from the start.
                if(errorNo==603){
                    leadInputSelect();
                }
            }
        });
    }
    /**
     * Loads the lead identified by the intent's id extra and fills every field. Optional values
     * arrive as JSON null, which getString returns as the text "null", so each such field is
     * skipped when it equals that text.
     */
    void getLeadInfo(){
        showDialog();
        RequestParams params = new RequestParams();
        params.add("leadUniqueId",getIntent().getStringExtra("id"));
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "query/getLeadInfo", params, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                System.out.print("----result" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("success").equals("true")){

                        // optJSONObject gives null when the key is absent; the following
                        // dereference would then throw and land in the catch block, leaving the
                        // screen unfilled.
                        JSONObject result = jsonObject.optJSONObject("result");

                        JSONObject leadUnique = result.optJSONObject("leadUnique");

                        leadUniqueId = leadUnique.optString("leadUniqueId");
                        edName.setText(leadUnique.optString("name"));
                        edPhone.setText(leadUnique.getString("cellPhone1"));

                        if(!leadUnique.getString("description").equals("null")){
                            edContent.setText(leadUnique.getString("description"));
                        }
                        if(!leadUnique.getString("homeAddress").equals("null")){
                            edAddress.setText(leadUnique.getString("homeAddress"));
                        }
                        if(!leadUnique.getString("interest").equals("null")){
                            edAihao.setText(leadUnique.getString("interest"));
                        }
                        if(!leadUnique.getString("workUnit").equals("null")){
                            edWork.setText(leadUnique.getString("workUnit"));
                        }
                        // Coded values look like "code:name" and only the part after the first
                        // colon is shown. For example, "12:Red" displays "Red", while "Red"
                        // displays as is. "12:" also displays unchanged, because split drops the
                        // trailing empty piece and leaves one element.
                        String outDate = leadUnique.optString("intentOutside");
                        if (!StringUtils.isNull(outDate)) {
                            if (!(outDate.indexOf(":") == -1)&&!(outDate.split(":").length<=1))
                            {
                                tvWaixing.setText(outDate.split(":")[1]);
                            }else {
                                tvWaixing.setText(outDate);
                            }

                        }else {
                            tvWaixing.setText("");
                        }

                        String intentTrim = leadUnique.optString("intentTrim");
                        if (!StringUtils.isNull(intentTrim)) {
                            if (!(intentTrim.indexOf(":") == -1)&&!(intentTrim.split(":").length<=1))
                            {
                                tvNeishi.setText(intentTrim.split(":")[1]);
                            }else {
                                tvNeishi.setText(intentTrim);
                            }

                        }else {
                            tvNeishi.setText("");
                        }

                        // Only the codes "0" and "1" map to fixed labels; any other code leaves
                        // tvYongtu untouched.
                        if(!leadUnique.getString("purchasePurpose").equals("null")){
                            if(leadUnique.getString("purchasePurpose").equals("0")){
                                tvYongtu.setText("日常家用");
                            }else if(leadUnique.getString("purchasePurpose").equals("1")){
                                tvYongtu.setText("办公专用");
                            }
                        }

                        if(!leadUnique.getString("competingType").equals("null")){
                            tvJingp.setText(leadUnique.getString("competingType"));
                        }

                        // Hidden by default and re-shown below only for the two source codes that
                        // carry a media description.
                        layMediaDesc.setVisibility(View.GONE);



                        if(!leadUnique.getString("appClientSource").equals("null")){

                            String appClientSource= leadUnique.getString("appClientSource");

                            // Takes the first source whose code matches, shows its name, then
                            // breaks. Only the codes dealer_activities and online_promotion reveal
                            // the description row.
                            for(int i=0;i<sourceList.size();i++){
                                if(sourceList.get(i).getCode().equals(leadUnique.getString("appClientSource"))){
                                    tvLaiyuan.setText(sourceList.get(i).getName());

                                    if(appClientSource.equals("dealer_activities")||
                                            appClientSource.equals("online_promotion"))
                                    {
                                        layMediaDesc.setVisibility(View.VISIBLE);

                                        // The label is set for the dealer case first and
                                        // overwritten only for online_promotion.
                                        tv222.setText("经销商活动名称");
                                        if(appClientSource.equals("online_promotion")){
                                            tv222.setText("推广媒体名称");
                                        }

                                        // Cleared before reading mediaDesc so that a null
                                        // description shows blank text rather than stale text.
                                        tvMediaDesc.setText("");
                                        if(!leadUnique.getString("mediaDesc").equals("null")){
                                            tvMediaDesc.setText(leadUnique.getString("mediaDesc"));
                                        }
                                    }else{
                                        layMediaDesc.setVisibility(View.GONE);
                                    }

                                    break;
                                }
                            }

                        }

                        if(!leadUnique.getString("infoChannel").equals("null")){
                            String infoChannel= leadUnique.getString("infoChannel");

                            for(SourceListBean bean:infoChannelList){
                                if(bean.getCode().equals(infoChannel)){
                                    tvQudao.setText(bean.getName());
                                    break;
                                }
                            }

                        }


                        if(!leadUnique.getString("careReason").equals("null")){
                            String careReason= leadUnique.getString("careReason");

                            for(SourceListBean bean:careReasonList){
                                if(bean.getCode().equals(careReason)){
                                    edYuanyin.setText(bean.getName());
                                    break;
                                }
                            }

                        }

                        if(!leadUnique.getString("familyMemberNum").equals("null")){
                            edMember.setText(leadUnique.getString("familyMemberNum"));
                        }

                        if(!leadUnique.getString("profession").equals("null")){
                            tvZhiye.setText(leadUnique.getString("profession"));
                        }

                        if(!leadUnique.getString("vehicleUsers").equals("null")){
                            String vehicleUsers= leadUnique.getString("vehicleUsers");

                            for(SourceListBean bean:vehicleUsersList){
                                if(bean.getCode().equals(vehicleUsers)){
                                    edUser.setText(bean.getName());
                                    break;
                                }
                            }

                        }

                        // intentTime holds codes "0" to "4", each mapped to a fixed deal-time
                        // label; the branches are not in numeric order, and any other code leaves
                        // tvTime unchanged.
                        if(!leadUnique.getString("intentTime").equals("null")){
                            String intentTime = leadUnique.getString("intentTime");
                            if(intentTime.equals("1")){
                                tvTime.setText("半个月内成交");
                            }else if(intentTime.equals("0")){
                                tvTime.setText("一周内成交");
                            }else if(intentTime.equals("2")){
                                tvTime.setText("3个月内成交");
                            }else if(intentTime.equals("3")){
                                tvTime.setText("3个月以上成交");
                            }else if(intentTime.equals("4")){
                                tvTime.setText("没有明确时间");
                            }
                        }

                        // Unlike the neighbouring fields, carIntent without a name part is not
                        // shown raw: "7:Name" shows "Name", but "7" shows an empty string.
                        String intentBrand = leadUnique.getString("carIntent");

                        String []tempStr = intentBrand.split(":");

                        if(tempStr.length>1){
                            tvCar.setText(tempStr[1]);
                        }else {
                            tvCar.setText("");
                        }

                        String strSeries = leadUnique.optString("intentSeries");
                        // Both an empty value and the text "null" leave the series and power views
                        // untouched.
                        if (!TextUtils.isEmpty(strSeries)&&!TextUtils.equals("null", strSeries))
                        {
                            if (strSeries.contains(":") && strSeries.split(":").length > 1){
                                tvCarSeries.setText(strSeries.split(":")[1]);
                            }else {
                                tvCarSeries.setText(strSeries);
                            }

                        }

                        String strPower = leadUnique.optString("intentPower");
                        if (!TextUtils.isEmpty(strPower)&&!TextUtils.equals("null", strPower))
                        {
                            if (strPower.contains(":") && strPower.split(":").length > 1){
                                tvPower.setText(strPower.split(":")[1]);
                            }else {
                                tvPower.setText(strPower);
                            }

                        }

                        // A value without any colon leaves tvPeizhi unchanged. "A:" splits into
                        // one piece, so the colon is stripped and "A" is shown; "A:B" shows "B".
                        if (!StringUtils.isNull(leadUnique.optString("intentConfig"))) {

                            if(leadUnique.optString("intentConfig").contains(":")){
                                String[] myStr = leadUnique.optString("intentConfig").split(":");
                                String str= "";
                                if(myStr.length>1){
                                    str = leadUnique.optString("intentConfig").split(":")[1];
                                    tvPeizhi.setText(str);
                                }else{
                                    str = leadUnique.optString("intentConfig").replace(":","");
                                    tvPeizhi.setText(str);
                                }
                            }
                        }else {
                            tvPeizhi.setText("");
                        }
                        //private 的 idLst （试驾，订车）
                        String privateDatas = leadUnique.getString("privateData");
                        // privateData is itself JSON text inside a string, so it is parsed a
                        // second time here.
                        if(privateDatas!=null&&!privateDatas.equals("null")){
                            carList.clear();
                            orderList.clear();

                            JSONObject jsonObject2 = new JSONObject(privateDatas);
                            JSONArray array = jsonObject2.getJSONArray("privateDataLst");

                            for(int i=0;i<array.length();i++){
                                JSONArray array1 = array.getJSONObject(i).getJSONArray("idLst");
                                List<Long> tempList = new ArrayList<>();

                                for(int j=0;j<array1.length();j++){
                                    tempList.add(array1.getLong(j));
                                }

                                // Only the entry whose name equals the test-drive label feeds
                                // carList; ids under every other name are treated as order ids.
                                if(array.getJSONObject(i).getString("name").equals("试乘试驾")){
                                    carList.addAll(tempList);
                                }else {
                                    orderList.addAll(tempList);
                                }
                            }



                            // The reservation rows come from result, not leadUnique, and are built
                            // only when privateData is present.
                            JSONArray array2 = result.optJSONArray("testDriverReservationDtos");

                            if(array2!=null){
                                addDriveItems(array2);
                            }
                            if(carList!=null){
                                carList.size();
                            }
                            if(orderList!=null){
                                // Orders are requested only when at least one order id was
                                // collected.
                                if(orderList.size()>0){
                                    queryOrderDetails();
                                }
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                dismissDialog();


            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if(errorNo==603){
                    getLeadInfo();
                }
            }
        });
    }



    /**
     * Assigns this lead to the given consultant. The access token, consultant id and lead id are
     * all sent in the query string, with a null body. On success the screen returns RESULT_OK to
     * its caller and finishes; otherwise the server's error text is shown as a toast.
     */
    private void managerAlloc(String consultantId){
        showDialog();
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "allot/managerAlloc?access_token=" + MySharedPreference.get("accessToken", "")
                + "&consultantId="+consultantId
                + "&leadUniqueId="+getIntent().getStringExtra("id"), null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                System.out.print("----result" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getString("success").equals("true")){
                        Tools.showToast(getApplicationContext(),"分配成功");

                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();

                    }else {
                        Tools.showToast(getApplicationContext(),jsonObject.getString("error"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissDialog();
                if(errorNo==603){
                    managerAlloc(consultantId);
                }
            }
        });
    }

    /**
     * 根据订单id列表获取订单详情
     */
    private void queryOrderDetails(){

        // The id list is serialized as a plain JSON array, so ids 101 and 102 post as "[101,102]".
        // The request goes to the OrderCar base URL and shows no progress dialog.
        Gson gson = new Gson();
        String params = gson.toJson(this.orderList);
        AsyncHttpClientUtil.postJson(AppHttpUrl.OrderCar + "/api/salesassist/orders/findOrderDetailInfo",
                params,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        System.out.print("----result" + response);
                        try {
                            OrderListBean bean = new Gson().fromJson(response, OrderListBean.class);
                            // Rows are rebuilt only for a non-empty result; an empty result keeps
                            // whatever rows were already shown.
                            orderList2 = bean.getResult();
                            if (orderList2 != null &&orderList2.size()>0){
                               addOrderItmes();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // A 603 error repeats the request with the same id list.
                        if(errorNo==603){
                            queryOrderDetails();
                        }
                    }
                }
        );

    }

    @OnClick({R.id.tv_more, R.id.tv_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Each tap alternates between showing lay1 with the collapse text and hiding it
                // with the expand text.
                if(!isMore){
                    isMore = true;
                    lay1.setVisibility(View.VISIBLE);
                    tvMore.setText("收起更多");
                }else{
                    isMore = false;
                    lay1.setVisibility(View.GONE);
                    tvMore.setText("展开更多");
                }
                break;
            case R.id.tv_btn:
                // The last argument, 1, is the request code that onActivityResult matches in order
                // to start the allocation.
                SalesActivity.startActivityForResult(this, "", edName.getText().toString(), 2, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The consultant picked in SalesActivity comes back as the "id" extra.
                    managerAlloc(data.getStringExtra("id"));
                }
                break;
        }
    }

    /**
     * Rebuilds the test-drive rows from the reservation array, clearing old rows first so repeated
     * loads do not stack. The inner catch keeps a row even if one of its fields fails to format.
     * The outer catch skips only an element that is not a JSON object.
     */
    void addDriveItems(JSONArray jsonArray){
        lay_item1.removeAllViews();
        for(int i=0;i<jsonArray.length();i++){
            try {
                JSONObject obj = jsonArray.getJSONObject(i);
                View v = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_clue_drive,null);

                TextView tv_yuyuePhone = v.findViewById(R.id.tv_yuyuePhone);
                TextView tv_yuyueName = v.findViewById(R.id.tv_yuyueName);
                TextView tv_yuyueTime = v.findViewById(R.id.tv_yuyueTime);
                try {
                    v.setTag(obj.optString("testId"));

                    // optLong yields 0 when reservationTime is missing, and that 0 is still passed
                    // to the formatter.
                    tv_yuyueTime.setText(DateUtils.getDateToString(obj.optLong("reservationTime"), "yyyy-MM-dd HH:mm"));
                    tv_yuyueName.setText(obj.optString("customerName"));
                    tv_yuyuePhone.setText(obj.optString("phoneNumber"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                lay_item1.addView(v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the order rows from orderList2. Only the first row (index 0) shows the section
     * title. Each row stores its list index as its tag, so a tap on the second row reads tag 1 and
     * opens orderList2.get(1).
     */
    void addOrderItmes(){
        lay_item2.removeAllViews();
        for(int i=0;i<orderList2.size();i++){

            View v = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.item_clue_order,null);
            v.setTag(i);
            RelativeLayout layout1 = v.findViewById(R.id.rl_order_title);
            if (i==0){
                layout1.setVisibility(View.VISIBLE);
            }else {
                layout1.setVisibility(View.GONE);
            }


            TextView tv_orderCar = v.findViewById(R.id.tv_orderCar);
            TextView tv_orderTime = v.findViewById(R.id.tv_orderTime);
            TextView tv_orderno = v.findViewById(R.id.tv_orderno);
            // createdAt is parsed with Long.valueOf before formatting, and only the first order
            // item's name is displayed for each order.
            tv_orderTime.setText(DateUtils.getDateToString(Long.valueOf(orderList2.get(i).getOrderInfo().getCreatedAt()), "yyyy年MM月dd日"));

            tv_orderCar.setText(orderList2.get(i).getOrderItemInfos().get(0).getItemName());
            tv_orderno.setText(orderList2.get(i).getOrderInfo().getId() +"");

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag set above is converted back to an index to find which order's id to
                    // open.
                    OrderDetailActivity.startActivity(ManagerClueDetailActivity.this,orderList2.get(Integer.valueOf(view.getTag().toString())).getOrderInfo().getId());
                }
            });

            lay_item2.addView(v);
        }
    }


    /**
     * Launches the detail screen for the lead id. Passing type 1 makes the assign button visible;
     * any other value hides it.
     */
    public static void startActivity(Activity context, String id,int type) {
        Intent intent = new Intent(context, ManagerClueDetailActivity.class);

        Bundle bundle = new Bundle();

        bundle.putString("id", id);
        bundle.putInt("type",type);

        intent.putExtras(bundle);

        context.startActivity(intent);
    }
}

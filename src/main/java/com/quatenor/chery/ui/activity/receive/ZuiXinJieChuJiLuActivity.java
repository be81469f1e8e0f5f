/*
 * Fetches one lead client's details with a single POST and shows them on one screen: follow-up
 * entries go into a RecyclerView with an inflated header, and car calculation records become
 * hand-built rows in a LinearLayout. onCreate binds the views and sets up the adapter before
 * calling getClientInfo, because the response callback writes into both the adapter and layitem.
 * getClientInfo parses the JSON and fills the two lists. addItems then turns dateList into rows,
 * and each row's header taps show or hide a fee and insurance breakdown. MyAdapter repeats the
 * same row binding as a BaseAdapter with view recycling.
 */
package com.quatenor.chery.ui.activity.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.ZuiXinJieChuAdapter;
import com.quatenor.chery.bean.CarCalculationRecordBean;
import com.quatenor.chery.bean.LeadClientFollowsBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MySharedPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for the latest contact records of one lead client. It uses showDialog, dismissDialog and
 * showToast, which are not defined here and so come from PageBaseActivity or its ancestors.
 */
public class ZuiXinJieChuJiLuActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Container that addItems clears and refills with one inflated row per calculation record; it
     * is separate from the RecyclerView.
     */
    @BindView(R.id.layitem)
    LinearLayout layitem;
    ZuiXinJieChuAdapter adapter;
    /**
     * Follow-up entries shown by the RecyclerView adapter; getClientInfo appends parsed entries
     * here and hands the list to the adapter again.
     */
    List<LeadClientFollowsBean> list = new ArrayList<>();
    /**
     * Calculation records behind the rows in layitem. The tap listeners look up entries here by
     * position and store each entry's expanded state in it.
     */
    List<CarCalculationRecordBean> dateList = new ArrayList<>();
    /**
     * Declared but never assigned or attached in the shown code.
     */
    MyAdapter myAdapter;


    /**
     * Starts this screen without adding any extras to the intent.
     */
    public static void launch(Context c) {
        c.startActivity(new Intent(c, ZuiXinJieChuJiLuActivity.class));
    }

    /**
     * Views must be bound and the adapter must have its header before the request starts, because
     * the asynchronous success callback uses adapter and layitem.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_zui_xin_jie_chu_ji_lu);
        ButterKnife.bind(this);
        titleName.setText("最新接触记录");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new ZuiXinJieChuAdapter(getApplicationContext());
        // The list is still empty here, so the RecyclerView first shows only the header until the
        // response arrives.
        adapter.setDatas(list);
        // The header is inflated with a null parent, so layout parameters from its root are not
        // applied against the RecyclerView.
        View view= LayoutInflater.from(getApplicationContext()).inflate(R.layout.l_addview_zuijinjiechu,null);
        adapter.setHeaderView(view);
        rv.setAdapter(adapter);
        getClientInfo();
    }

    /**
     * Shows the progress dialog and posts a request with no body; every outcome path dismisses the
     * dialog. A 603 failure calls this method again, which shows the dialog once more.
     */
    void getClientInfo() {
        showDialog();
        // The token comes from shared preferences, with a default of an empty string, and the
        // client id comes from the intent's "id" extra. Both are concatenated into the query
        // string as-is, so a missing extra becomes the text null.
        final String url = AppHttpUrl.URL + "getClientInfo?access_token=" + MySharedPreference.get("accessToken", "") + "&leadClientId=" + getIntent().getStringExtra("id");
        System.out.println("---getClientInfo----leadClientId=" + getIntent().getStringExtra("id"));
        AsyncHttpClientUtil.post(url, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // The success flag is read as a string and compared with "true". Any other
                    // value takes the error branch and shows the response's "error" text as a
                    // toast.
                    if (obj.getString("success").equals("true")) {
                        Gson gson = new Gson();
                        Type listType1 = new TypeToken<ArrayList<LeadClientFollowsBean>>() {
                        }.getType();
                        // result.leadClientFollows is read as a JSON string and then deserialized
                        // into a list through the TypeToken. The TypeToken is needed because Gson
                        // cannot see the generic element type of a plain List.class.
                        List<LeadClientFollowsBean> list1 = gson.fromJson(obj.getJSONObject("result").getString("leadClientFollows"), listType1);
                        if (list1.size() > 0) {
                            // Iterates from the last index down to 0 and appends to the field
                            // list, which is not cleared first. For example, a parsed [a, b, c] is
                            // appended as c, b, a.
                            for (int i = list1.size() - 1; i >= 0; i--) {
                                list.add(list1.get(i));
                            }
                        }
                        // The adapter is given the reversed list, so the last one received shows first.
                        adapter.setDatas(list);

                        Type listType = new TypeToken<ArrayList<CarCalculationRecordBean>>() {
                        }.getType();
                        // This replaces the dateList reference with a fresh Gson list taken from
                        // result.carCalculationRecords, so addItems must run after this assignment
                        // to see the new records.
                        dateList = gson.fromJson(obj.getJSONObject("result").getString("carCalculationRecords"), listType);
                        addItems();
                    } else {
                        showToast(getApplicationContext(),obj.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the dialog closes whether parsing succeeded or
                // threw.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                // Only status 603 triggers a retry, and it reissues the same URL. Every other
                // failure status just leaves the screen with whatever was already shown.
                if (statusCode == 603) {
                    getClientInfo();
                }
            }
        });
    }

    /**
     * Rebuilds layitem from dateList. Each row gets its index as a tag, a label built from
     * carIntent and carConfig, the date and three amounts, a payment-type label and the two
     * breakdown groups. The rows' tap state lives on the beans in dateList, but it is not read
     * back when rows are built, so a rebuilt row's detail section keeps whatever visibility the
     * item_new_reception layout gives lay2.
     */
    void addItems() {
        // Clears the existing rows first so that calling this again replaces the rows instead of
        // appending duplicates.
        layitem.removeAllViews();
        for (int i = 0; i < dateList.size(); i++) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_new_reception, null);
            // The tag stores the loop index, which the click listener below parses back to find
            // the matching record in dateList.
            view.setTag(i);
            final LinearLayout lay2 = (LinearLayout) view.findViewById(R.id.lay2);
            LinearLayout lay_item = (LinearLayout) view.findViewById(R.id.lay1);
            final ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
            // Toggles the detail section of the tapped record
            lay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is taken from the tag as a string and parsed to an Integer. It is
                    // the position in dateList at the time the row was built.
                    CarCalculationRecordBean element = dateList.get((Integer.valueOf(view.getTag().toString())));
                    // A null isShow is the state a freshly parsed record starts in, and it is
                    // treated like "0": the first tap expands the row. The states cycle null to
                    // "1", then "1" to "0", then "0" to "1", and the arrow icon and the visibility
                    // of lay2 switch along with them.
                    if (element.getIsShow() == null) {
                        lay2.setVisibility(View.VISIBLE);
                        element.setIsShow("1");
                        dateList.set((Integer.valueOf(view.getTag().toString())), element);
                        iv_right.setImageResource(R.mipmap.jiantou_xia_xiao);
                    } else if (element.getIsShow().equals("1")) {
                        iv_right.setImageResource(R.mipmap.jiantou_you_xiao);
                        lay2.setVisibility(View.GONE);
                        element.setIsShow("0");
                        dateList.set((Integer.valueOf(view.getTag().toString())), element);
                    } else {
                        iv_right.setImageResource(R.mipmap.jiantou_xia_xiao);
                        lay2.setVisibility(View.VISIBLE);
                        element.setIsShow("1");
                        dateList.set((Integer.valueOf(view.getTag().toString())), element);
                    }
                }
            });
            // Builds the car label from the part after the first colon of carIntent, followed by
            // the same part of carConfig. A value without a colon is used whole. For example,
            // "k:Alpha" and "m:Beta" give "AlphaBeta", while "Alpha" and a null config give
            // "Alpha".
            String co = "";
            TextView tv_car = (TextView) view.findViewById(R.id.tv_car);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TextView tv_cost = (TextView) view.findViewById(R.id.tv_cost);
            TextView tv_fee = (TextView) view.findViewById(R.id.tv_fee);
            TextView tv_comInsure = (TextView) view.findViewById(R.id.tv_comInsure);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);


            if (dateList.get(i).getCarIntent()!=null){
                String[] stringArray = dateList.get(i).getCarIntent().split(":");
                // split drops trailing empty strings, so "a:b:c" gives [a, b, c] and index 1 is
                // "b". Any text after a second colon is ignored.
                if (stringArray.length > 1) {
                    co=stringArray[1];
                }else {
                    co = stringArray[0];
                }
                if (dateList.get(i).getCarConfig()!=null) {
                    String[] stringArray1 = dateList.get(i).getCarConfig().split(":");
                    if (stringArray1.length > 1) {
                        co +=stringArray1[1];
                    }else {
                        co += stringArray1[0];
                    }
                }
            }else if (dateList.get(i).getCarConfig()!=null) {
                String[] stringArray1 = dateList.get(i).getCarConfig().split(":");
                if (stringArray1.length > 1) {
                    co += stringArray1[1];
                }else {
                    co += stringArray1[0];
                }
            }

            tv_car.setText(co);
            // createAt is a string that is parsed to a long here, then formatted by DateUtils with
            // the yyyy-MM-dd pattern.
            tv_time.setText(DateUtils.getDateToString(Long.valueOf(dateList.get(i).getCreateAt()), "yyyy-MM-dd"));
            // Each amount string is parsed as a float and divided by 100 before display. For
            // example, "12345" becomes 12345.0, then 123.45, and is shown as "¥ 123.45".
            tv_cost.setText("¥ " + Float.valueOf(dateList.get(i).getCost()) / 100);
            tv_fee.setText("¥ " + Float.valueOf(dateList.get(i).getTotalAmount()) / 100);
            tv_comInsure.setText("¥ " + Float.valueOf(dateList.get(i).getComInsure()) / 100);
            // A purchaseType of "1" selects the loan payment total label; any other non-null value
            // selects the full payment total label.
            if (dateList.get(i).getPurchaseType().equals("1")) {
                tv_pay.setText("贷款支付总金额:");
            } else {
                tv_pay.setText("全额支付总金额:");
            }

            LinearLayout lay_item2 = (LinearLayout) view.findViewById(R.id.lay_item);
            LinearLayout lay_item3 = (LinearLayout) view.findViewById(R.id.lay_item2);
            // Passes the row's two breakdown containers so the overload below can fill them for
            // index i.
            addItems(dateList, i, lay_item2, lay_item3);
            layitem.addView(view);
        }
    }

    /**
     * Fills two containers for record j with one item_records_pay view per non-null amount, each
     * showing a fixed title and the amount divided by 100. The first five fields
     * (vehicleCleanPrice, purchaseTax, onSignExp, vvulpt and clivia) go into lay_item, and the
     * nine fields from tpl to carBodyScratch go into lay_item2. Null fields are skipped, so a
     * container can end up empty. The parameter dateList shadows the field of the same name.
     */
    void addItems(List<CarCalculationRecordBean> dateList, int j, LinearLayout lay_item, LinearLayout lay_item2) {
        // Both containers are cleared first so that repeated calls for the same row never stack
        // duplicate entries.
        lay_item.removeAllViews();
        lay_item2.removeAllViews();
        if (dateList.get(j).getVehicleCleanPrice()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("购车金额");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getVehicleCleanPrice()) / 100);
            lay_item.addView(view);
        }

        if (dateList.get(j).getPurchaseTax()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("购置税");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getPurchaseTax()) / 100);
            lay_item.addView(view);
        }

        if (dateList.get(j).getOnSignExp()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("上牌费用");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getOnSignExp()) / 100);
            lay_item.addView(view);
        }

        if (dateList.get(j).getVvulpt()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("车船使用税");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getVvulpt()) / 100);
            lay_item.addView(view);
        }

        if (dateList.get(j).getClivia()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("交通事故责任强制保险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getClivia()) / 100);
            lay_item.addView(view);
        }

        // From here on, each entry goes into the second container, lay_item2, instead of lay_item.
        if (dateList.get(j).getTpl()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("第三者责任险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getTpl()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getDamageInsure()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("车辆损失险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getDamageInsure()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getTheftInsure()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("全车盗抢险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getTheftInsure()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getGlassCrushInsure()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("玻璃单独破碎险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getGlassCrushInsure()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getBurnInsure()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("自燃损失险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getBurnInsure()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getNonDeductibleSpecialInsure()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("不计免赔特约险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getNonDeductibleSpecialInsure()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getNoLiabilityInsure()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("无过责任险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getNoLiabilityInsure()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getCarPersonLiabilityInsure()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("车上人员责任险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getCarPersonLiabilityInsure()) / 100);
            lay_item2.addView(view);
        }

        if (dateList.get(j).getCarBodyScratch()!=null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            tv_title.setText("车身划痕险");
            tv_pay.setText("¥ " + Float.valueOf(dateList.get(j).getCarBodyScratch()) / 100);
            lay_item2.addView(view);
        }

    }

    /**
     * BaseAdapter over a list of calculation records, built with the list and a context. It binds
     * the same header fields and breakdown groups as the activity's addItems, but it does so into
     * recycled views tracked by a ViewHolder.
     */
    class MyAdapter extends BaseAdapter {
        List<CarCalculationRecordBean> list;
        Context mCntext;

        public MyAdapter(List<CarCalculationRecordBean> list2, Context mCntext) {
            this.list = list2;
            this.mCntext = mCntext;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the item id, so ids are stable only while the list
            // order does not change.
            return position;
        }

        /**
         * Inflates item_new_reception once per new view and caches its child views in a ViewHolder
         * stored as the tag. A recycled convertView reuses that holder, and all fields are then
         * rebound for the new position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mCntext).inflate(R.layout.item_new_reception, null);
                holder.lay_item = (LinearLayout) convertView.findViewById(R.id.lay_item);
                holder.lay_item2 = (LinearLayout) convertView.findViewById(R.id.lay_item2);
                holder.tv_car = (TextView) convertView.findViewById(R.id.tv_car);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_pay = (TextView) convertView.findViewById(R.id.tv_pay);
                holder.tv_fee = (TextView) convertView.findViewById(R.id.tv_fee);
                holder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
                holder.tv_comInsure = (TextView) convertView.findViewById(R.id.tv_comInsure);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Unlike the activity's version, this takes index 1 of both carIntent and carConfig
            // directly, with no null check and no fallback to the whole string.
            String[] stringArray = list.get(position).getCarIntent().split(":");
            String[] stringArray1 = list.get(position).getCarConfig().split(":");

            holder.tv_car.setText(stringArray[1] + stringArray1[1]);
            holder.tv_time.setText(DateUtils.getDateToString(Long.valueOf(list.get(position).getCreateAt()), "yyyy-MM-dd"));
            holder.tv_cost.setText("¥ " + Float.valueOf(list.get(position).getCost()) / 100);
            holder.tv_fee.setText("¥ " + Float.valueOf(list.get(position).getTotalAmount()) / 100);
            holder.tv_comInsure.setText("¥ " + Float.valueOf(list.get(position).getComInsure()) / 100);
            if (list.get(position).getPurchaseType().equals("1")) {
                holder.tv_pay.setText("贷款支付总金额:");
            } else {
                holder.tv_pay.setText("全额支付总金额:");
            }
            // Rebuilds the breakdown containers for this position. This is needed because a
            // recycled view still holds the entries from the position it showed before.
            addItems(position, holder);

            return convertView;
        }

        /**
         * Same grouping and null-skipping as the activity's addItems overload, but it reads from
         * this adapter's list and fills the holder's containers. The item views are inflated with
         * the activity's application context rather than mCntext.
         */
        void addItems(int position, ViewHolder holder) {
            // Clearing both containers drops entries left over from a recycled row before this
            // position's entries are added.
            holder.lay_item.removeAllViews();
            holder.lay_item2.removeAllViews();
            TextView tv_title;
            TextView tv_pay;
            if (list.get(position).getVehicleCleanPrice()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("购车金额");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getVehicleCleanPrice()) / 100);
                holder.lay_item.addView(view);
            }

            if (list.get(position).getPurchaseTax()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("购置税");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getPurchaseTax()) / 100);
                holder.lay_item.addView(view);
            }

            if (list.get(position).getOnSignExp()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("上牌费用");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getOnSignExp()) / 100);
                holder.lay_item.addView(view);
            }

            if (list.get(position).getVvulpt()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("车船使用税");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getVvulpt()) / 100);
                holder.lay_item.addView(view);
            }

            if (list.get(position).getClivia()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("交通事故责任强制保险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getClivia()) / 100);
                holder.lay_item.addView(view);
            }

            if (list.get(position).getTpl()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("第三者责任险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getTpl()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getDamageInsure()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("车辆损失险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getDamageInsure()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getTheftInsure()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("全车盗抢险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getTheftInsure()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getGlassCrushInsure()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("玻璃单独破碎险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getGlassCrushInsure()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getBurnInsure()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("自燃损失险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getBurnInsure()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getNonDeductibleSpecialInsure()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("不计免赔特约险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getNonDeductibleSpecialInsure()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getNoLiabilityInsure()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("无过责任险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getNoLiabilityInsure()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getCarPersonLiabilityInsure()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("车上人员责任险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getCarPersonLiabilityInsure()) / 100);
                holder.lay_item2.addView(view);
            }

            if (list.get(position).getCarBodyScratch()!=null) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_pay = (TextView) view.findViewById(R.id.tv_pay);
                tv_title.setText("车身划痕险");
                tv_pay.setText("¥ " + Float.valueOf(list.get(position).getCarBodyScratch()) / 100);
                holder.lay_item2.addView(view);
            }

        }

        /**
         * Caches the two breakdown containers and six text views of one item_new_reception row, so
         * recycled rows skip the findViewById lookups.
         */
        class ViewHolder {
            LinearLayout lay_item, lay_item2;
            TextView tv_car, tv_time, tv_pay, tv_cost, tv_fee, tv_comInsure;
        }
    }
}

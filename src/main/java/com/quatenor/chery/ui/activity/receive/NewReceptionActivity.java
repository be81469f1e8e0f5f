/*
 * Shows the reception in progress. Each resume fetches the current visit from homePageExhibition,
 * stores leadExhibitionId and clientId, fills the visitor count and arrival time, and parses the
 * visit's car price calculations into dateList. That list feeds both the ListView adapter and the
 * expandable cards that addItems builds by hand inside layitem, and the four-argument addItems
 * adds each card's optional cost rows. Click handlers read the two ids to open the client-data,
 * test-drive and calculator screens. The leave button posts modifyExhibitionVisitorInfo, which
 * closes the screen on success. Each of the three requests shows a dialog first, dismisses it in
 * both callbacks, and sends itself again on a 603 failure status.
 */
package com.quatenor.chery.ui.activity.receive;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.Dialoglib.MyDialog;
import com.quatenor.chery.Dialoglib.MyDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.CarCalculationRecordBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.RequestPer;
import com.quatenor.chery.ui.activity.home.task.ApplyTestDriveActivity;
import com.quatenor.chery.ui.activity.home.task.BuyCarCalculatorActivity;
import com.quatenor.chery.ui.activity.home.task.ReceptionTaskActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MySharedPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//新的接待
public class NewReceptionActivity extends PageBaseActivity {


    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * Holds the hand-built record cards. addItems clears it before adding, so repeated refreshes
     * replace the cards instead of stacking duplicates.
     */
    @BindView(R.id.layitem)
    LinearLayout layitem;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Shows the visitor count, capped at a single over-five label by homePageExhibition.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * One Intent field shared by every click branch and by the dialog and permission callbacks.
     * Each branch assigns a fresh Intent before adding extras, so no extras carry over from an
     * earlier click.
     */
    Intent it;

    /**
     * Empty until homePageExhibition succeeds, and overwritten again by getClientByExhibitionId.
     * The test-drive branches treat null, empty or the literal text "null" as no client yet, since
     * getString can hand back a JSON null as that text.
     */
    String clientId = "";
    /**
     * Server id of the current visit. It goes as an extra to every screen opened here and as the
     * id query parameter when the visitor leaves.
     */
    String leadExhibitionId = "";
    MyAdapter adapter;
    /**
     * Each successful refresh replaces this list rather than clearing it. The adapter keeps the
     * list object it was built with, while the card click handlers read this field at click time.
     */
    List<CarCalculationRecordBean> dateList = new ArrayList<>();

    /**
     * name and phone are written only by getClientByExhibitionId.
     */
    String name = "";
    String phone = "";

    /**
     * Binding must follow setContentView, because ButterKnife finds the annotated views in the
     * inflated layout. Data loading is left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_reception);
        ButterKnife.bind(this);

        titleName.setText("新的接待");

    }

    /**
     * Refreshes on every resume, so ids and records are fetched again after returning from any
     * screen this one opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        homePageExhibition();
    }

    /**
     * One handler for five views, chosen by id. Every branch that opens a screen passes
     * leadExhibitionId, so that screen works on the same visit.
     */
    @OnClick({R.id.btn_next, R.id.lay_ziliao, R.id.lay_2, R.id.lay1, R.id.lay3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                //确认客户离店
                modifyExhibitionVisitorInfo();
                break;
            case R.id.lay_ziliao:
                //填写客户资料
                it = new Intent(getApplicationContext(), ReceptionTaskActivity.class);
                // clientId may still be empty here. The client-data screen receives it as the id
                // extra either way.
                it.putExtra("leadExhibitionId", leadExhibitionId);
                it.putExtra("id", clientId);
                startActivity(it);
                break;
            case R.id.lay_2:
                //申请试驾
                if (clientId != null
                        && !clientId.equals("")
                        && !clientId.equals("null")
                ) {
                    // Reached only with a usable client id. Both fine and coarse location
                    // permission are requested before the test-drive screen can open.
                    String[] subPermissions = {
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    };

                    // The callback is registered before RequestPermission is called. Only a true
                    // result opens ApplyTestDriveActivity, with from set to 1 and both ids as
                    // extras; a false result leaves the screen as it is.
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean per) {
                            if (per) {
                                it = new Intent(getApplicationContext(), ApplyTestDriveActivity.class);
                                it.putExtra("id", clientId);
                                it.putExtra("from", 1);
                                it.putExtra("leadExhibitionId", leadExhibitionId);
                                startActivity(it);


                            }
                        }
                    });
                    RequestPermission(subPermissions);
                } else {

                    // With no client id, a prompt asks the user to complete the client data first.
                    // Confirming opens the same client-data screen as lay_ziliao with the same
                    // extras, and cancelling does nothing.
                    new MyDialog(NewReceptionActivity.this, 1, "提示",
                            "请先完善资料后再申请试驾", null, "确定", "取消",
                            18, 16, "#666666", "#999999",
                            "#156de3", "#999999",
                            new MyDialogOnClick() {
                                @Override
                                public void sureOnClick(View view) {

                                    it = new Intent(getApplicationContext(), ReceptionTaskActivity.class);
                                    it.putExtra("leadExhibitionId", leadExhibitionId);
                                    it.putExtra("id", clientId);
                                    startActivity(it);

                                }

                                @Override
                                public void cancleOnClick(View view) {

                                }
                            }).show();
                }


                break;
            case R.id.lay1:
                //选车算价
                it = new Intent(getApplicationContext(), BuyCarCalculatorActivity.class);
                // Only the visit id is passed; the calculator screen gets no clientId extra.
                it.putExtra("leadExhibitionId", leadExhibitionId);
                startActivity(it);
                break;
            case R.id.lay3:
                // only prompts while the client data is still missing
                if (clientId == null
                        || clientId.equals("")
                        || clientId.equals("null")) {
                    // Built with the same arguments and callbacks as the test-drive prompt above,
                    // so both entries lead the user to the client-data screen.
                    new MyDialog(NewReceptionActivity.this, 1, "提示",
                            "请先完善资料后再申请试驾", null, "确定", "取消",
                            18, 16, "#666666", "#999999",
                            "#156de3", "#999999",
                            new MyDialogOnClick() {
                                @Override
                                public void sureOnClick(View view) {

                                    it = new Intent(getApplicationContext(), ReceptionTaskActivity.class);
                                    it.putExtra("leadExhibitionId", leadExhibitionId);
                                    it.putExtra("id", clientId);
                                    startActivity(it);

                                }

                                @Override
                                public void cancleOnClick(View view) {

                                }
                            }).show();
                }


                break;
            default:
                break;
        }

    }


    /**
     * Marks the visitor as having left by posting with no body parameters; the access token and
     * leadExhibitionId travel in the query string. A response whose success field is the text
     * "true" shows a toast and finishes the activity. Any other value, or a body that fails to
     * parse, leaves the screen open with nothing shown beyond the dismissed dialog.
     */
    void modifyExhibitionVisitorInfo() {
        showDialog();
        // With leadExhibitionId "42", the URL ends in "&id=42". The token is read from
        // MySharedPreference with an empty default, so a missing token is sent as an empty
        // access_token value. An empty id is still sent, as an empty parameter.
        final String MY_URL = AppHttpUrl.URL + "modifyExhibitionVisitorInfo?access_token="
                + MySharedPreference.get("accessToken", "") + "&id=" + leadExhibitionId;
        System.out.println("---modifyExhibitionVisitorInfo----" + leadExhibitionId);
        AsyncHttpClientUtil.post(MY_URL, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------" + result);

                try {
                    JSONObject json = new JSONObject(result);
                    // getString throws when success is absent, which lands in the catch below.
                    // Only the exact text "true" counts as success.
                    if (json.getString("success").equals("true")) {
                        showToast(getApplicationContext(), "客户离店");
                        finish();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs after finish as well as after a parse failure, so the dialog shown on entry
                // is dismissed on every success-callback path.
                dismissDialog();
            }


            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                // A 603 status sends the same post again. Each retry calls showDialog anew and is
                // matched by its own dismiss, and nothing limits how many retries follow.
                if (statusCode == 603) {
                    modifyExhibitionVisitorInfo();
                }
            }

        });
    }


    /**
     * Loads the current reception state with a GET that has no parameters. When success is "true"
     * and isReception is "true", it stores both ids, updates the header, rebuilds dateList from
     * the carCalculationRecords field and sets a fresh adapter. It then starts
     * getClientByExhibitionId and rebuilds the cards. Any exception along the way, such as a
     * missing key or an unparsable number, is caught and printed, and the steps after it are
     * skipped.
     */
    void homePageExhibition() {
        showDialog();
        final String MY_URL = AppHttpUrl.URL + "homePageExhibition";
        AsyncHttpClientUtil.get(MY_URL, null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("--------result-------" + result);

                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        JSONObject result1 = json.getJSONObject("result");

                        if (result1.getString("isReception") != null) {
                            // Only the exact text "true" loads the visit. Any other value leaves
                            // the earlier ids, labels and records as they were.
                            if (result1.getString("isReception").equals("true")) {

                                leadExhibitionId = result1.getString("leadExhibitionId");
                                clientId = result1.getString("clientId");

                                // Counts above five collapse into one label. A num of 7 shows the
                                // over-five text, while 3 shows "3人".
                                if (result1.getInt("num") > 5) {
                                    tv_num.setText("5人以上");
                                } else {
                                    tv_num.setText(result1.getInt("num") + "人");
                                }
                                // inStoreTime arrives as a string, is parsed with Long.valueOf and
                                // formatted by DateUtils as HH:mm. A non-numeric value throws into
                                // the catch, so the records below are never loaded.
                                tv_time.setText(DateUtils.getDateToString(Long.valueOf(result1.getString("inStoreTime")), "HH:mm"));


                                //客户算价列表
                                Gson gson = new Gson();
                                // The TypeToken subclass captures the generic ArrayList type, so
                                // Gson builds CarCalculationRecordBean elements. getString yields
                                // the field as JSON text, and Gson parses that text.
                                Type userListType = new TypeToken<ArrayList<CarCalculationRecordBean>>() {
                                }.getType();
                                dateList = gson.fromJson(result1.getString("carCalculationRecords"), userListType);

                                adapter = new MyAdapter(dateList, getApplicationContext());
                                listview.setAdapter(adapter);

                                // Started before addItems, so the client lookup is in flight while
                                // the cards are built. Its result only updates clientId, name and
                                // phone.
                                getClientByExhibitionId();

                                addItems();

                            }
                        } else {
                            leadExhibitionId = "";
                            clientId = "";
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                // A 603 failure repeats the whole load, which also re-runs the chained client
                // lookup and card rebuild once it succeeds.
                if (statusCode == 603) {
                    homePageExhibition();
                }
            }
        });

    }


    /**
     * Fetches the client of the current visit with a GET that carries no parameters, then
     * overwrites clientId, name and phone from result's clientId, name and cellphone1. If success
     * is not "true", all three fields keep their values. A missing key throws partway through, so
     * clientId can already be updated while name and phone are not.
     */
    private void getClientByExhibitionId() {


        showDialog();
        String URL_module = AppHttpUrl.URL + "query/getClientByExhibitionId";
        AsyncHttpClientUtil.get(URL_module, null, new RequestCallBack() {
            @Override
            public void onFailure(int statusCode, String error) {

                dismissDialog();
                if (statusCode == 603) {
                    // Retries on 603 the same way as the other two requests, each retry with its
                    // own dialog.
                    getClientByExhibitionId();
                }

            }

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);

                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getString("success").equals("true")) {
                        JSONObject result1 = json.getJSONObject("result");

                        clientId = result1.getString("clientId");

                        name = result1.getString("name");
                        phone = result1.getString("cellphone1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }
        });


    }


    /**
     * Rebuilds one expandable card per dateList record inside layitem, each from an inflated
     * item_new_reception tagged with its index. A card shows the car label, creation date, cost,
     * total amount, comInsure amount and a pay-type caption, then passes its detail containers to
     * the four-argument overload for the optional rows.
     */
    void addItems() {
        layitem.removeAllViews();

        for (int i = 0; i < dateList.size(); i++) {

            View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_new_reception, null);
            // The index tag lets the click handler find this card's record in dateList when the
            // header is tapped.
            view1.setTag(i);
            final LinearLayout lay2 = view1.findViewById(R.id.lay2);
            LinearLayout lay1 = view1.findViewById(R.id.lay1);
            final ImageView iv_right = view1.findViewById(R.id.iv_right);
            // Tapping the header toggles the detail panel lay2 and keeps the state on the bean's
            // isShow field. A null value expands and sets "1", "1" collapses and sets "0", and any
            // other value expands and sets "1". The arrow icon changes together with the panel.
            lay1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarCalculationRecordBean item = dateList.get(Integer.valueOf(view1.getTag().toString()));

                    if (item.getIsShow() == null) {
                        lay2.setVisibility(View.VISIBLE);
                        item.setIsShow("1");
                        dateList.set(Integer.valueOf(view1.getTag().toString()), item);

                        iv_right.setImageResource(R.mipmap.jiantou_xia_xiao);
                    } else if (item.getIsShow().equals("1")) {
                        iv_right.setImageResource(R.mipmap.jiantou_you_xiao);
                        lay2.setVisibility(View.GONE);
                        item.setIsShow("0");
                        dateList.set(Integer.valueOf(view1.getTag().toString()), item);

                    } else {
                        iv_right.setImageResource(R.mipmap.jiantou_xia_xiao);
                        lay2.setVisibility(View.VISIBLE);
                        item.setIsShow("1");
                        dateList.set(Integer.valueOf(view1.getTag().toString()), item);

                    }
                }
            });


            TextView tv_car = view1.findViewById(R.id.tv_car);
            TextView tv_time = view1.findViewById(R.id.tv_time);
            TextView tv_cost = view1.findViewById(R.id.tv_cost);
            TextView tv_fee = view1.findViewById(R.id.tv_fee);
            TextView tv_comInsure = view1.findViewById(R.id.tv_comInsure);
            TextView tv_pay = view1.findViewById(R.id.tv_pay);

            // carIntent and carConfig each add the text between the first and second colon, or the
            // whole string when it has no colon. "A:Sedan" with "B:Standard" gives
            // "SedanStandard", "a:b:c" contributes only "b", and "Sedan" with a null config gives
            // "Sedan".
            String s = "";
            if (dateList.get(i).getCarIntent() != null) {
                String[] split = dateList.get(i).getCarIntent().split(":");
                if (split.length > 1) {
                    s = split[1];
                } else {
                    s = split[0];
                }

                if (dateList.get(i).getCarConfig() != null) {
                    String[] split1 = dateList.get(i).getCarConfig().split(":");
                    if (split1.length > 1) {
                        s = s + split1[1];
                    } else {
                        s = s + split1[0];
                    }
                }

            } else {
                if (dateList.get(i).getCarConfig() != null) {

                    String[] split1 = dateList.get(i).getCarConfig().split(":");
                    if (split1.length > 1) {
                        s = s + split1[1];
                    } else {
                        s = s + split1[0];
                    }

                }
            }


            tv_car.setText(s);
            // createAt must be a numeric string; it is parsed with Long.valueOf and formatted as
            // yyyy-MM-dd.
            tv_time.setText(DateUtils.getDateToString(Long.valueOf(dateList.get(i).getCreateAt()), "yyyy-MM-dd"));
            // Amounts are numeric strings divided by 100 for display, so "123450" shows "¥
            // 1234.5". cost, totalAmount, comInsure and purchaseType are read without null checks.
            // A missing one throws out of addItems, and the cards after it are not added.
            tv_cost.setText("¥ " + Float.valueOf(dateList.get(i).getCost()) / 100);
            tv_fee.setText("¥ " + Float.valueOf(dateList.get(i).getTotalAmount()) / 100);
            tv_comInsure.setText("¥ " + Float.valueOf(dateList.get(i).getComInsure()) / 100);

            // purchaseType "1" selects the loan-payment caption. Any other value selects the
            // full-payment caption.
            if (dateList.get(i).getPurchaseType().equals("1")) {
                tv_pay.setText("贷款支付总金额:");
            } else {
                tv_pay.setText("全额支付总金额:");
            }


            LinearLayout lay_item = view1.findViewById(R.id.lay_item);
            LinearLayout lay_item2 = view1.findViewById(R.id.lay_item2);

            // Detail rows go into this card's own lay_item and lay_item2 before the card is added
            // to layitem.
            addItems(dateList, i, lay_item, lay_item2);


            layitem.addView(view1);
        }


    }


    /**
     * Fills one card's detail panel with one item_records_pay row for each non-null cost field of
     * record i, in a fixed order. The purchase price, taxes, plate fee and compulsory traffic
     * insurance go into lay_item, and the other insurance lines go into lay_item2. Both containers
     * are cleared first, so calling it again on the same card does not duplicate rows.
     */
    void addItems(List<CarCalculationRecordBean> dateList, int i, LinearLayout lay_item, LinearLayout lay_item2) {
        lay_item.removeAllViews();
        lay_item2.removeAllViews();

        // Null fields are skipped. A non-null value must still parse as a float, or Float.valueOf
        // throws and ends the whole rebuild.
        if (dateList.get(i).getVehicleCleanPrice() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("购车金额");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getVehicleCleanPrice()) / 100);
            // Only the purchase price row is recolored; the other rows keep the layout's text
            // color.
            tv_pay1.setTextColor(Color.parseColor("#fb8247"));
            lay_item.addView(view2);
        }

        if (dateList.get(i).getPurchaseTax() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("购置税");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getPurchaseTax()) / 100);
            lay_item.addView(view2);
        }

        if (dateList.get(i).getOnSignExp() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("上牌费用");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getOnSignExp()) / 100);
            lay_item.addView(view2);
        }

        if (dateList.get(i).getVvulpt() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("车船使用税");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getVvulpt()) / 100);
            lay_item.addView(view2);
        }

        if (dateList.get(i).getClivia() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("交通事故责任强制保险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getClivia()) / 100);
            lay_item.addView(view2);
        }

        // From third-party liability onward, rows go into the second container.
        if (dateList.get(i).getTpl() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("第三者责任险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getTpl()) / 100);
            lay_item2.addView(view2);
        }

        if (dateList.get(i).getDamageInsure() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("车辆损失险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getDamageInsure()) / 100);
            lay_item2.addView(view2);
        }

        if (dateList.get(i).getTheftInsure() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("全车盗抢险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getTheftInsure()) / 100);
            lay_item2.addView(view2);
        }

        if (dateList.get(i).getGlassCrushInsure() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("玻璃单独破碎险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getGlassCrushInsure()) / 100);
            lay_item2.addView(view2);
        }

        if (dateList.get(i).getBurnInsure() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("自燃损失险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getBurnInsure()) / 100);
            lay_item2.addView(view2);
        }

        if (dateList.get(i).getNonDeductibleSpecialInsure() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("不计免赔特约险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getNonDeductibleSpecialInsure()) / 100);
            lay_item2.addView(view2);
        }

        if (dateList.get(i).getNoLiabilityInsure() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("无过责任险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getNoLiabilityInsure()) / 100);
            lay_item2.addView(view2);
        }

        if (dateList.get(i).getCarPersonLiabilityInsure() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("车上人员责任险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getCarPersonLiabilityInsure()) / 100);
            lay_item2.addView(view2);
        }

        // Each row divides by 100 like the card totals, so "250000" shows "¥ 2500.0".
        if (dateList.get(i).getCarBodyScratch() != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_records_pay, null);
            TextView tv_title1 = view2.findViewById(R.id.tv_title);
            TextView tv_pay1 = view2.findViewById(R.id.tv_pay);
            tv_title1.setText("车身划痕险");
            tv_pay1.setText("¥ " + Float.valueOf(dateList.get(i).getCarBodyScratch()) / 100);
            lay_item2.addView(view2);
        }
    }


    /**
     * Binds each record to item_new_reception, the same layout addItems inflates by hand. getView
     * builds the car label the same way addItems does.
     */
    class MyAdapter extends BaseAdapter {

        Context mCntext;
        List<CarCalculationRecordBean> list;

        ViewHolder viewHolder = null;

        /**
         * Keeps the given list object, not a copy, so the rows reflect that object's contents.
         */
        public MyAdapter(List<CarCalculationRecordBean> list, Context mCntext) {
            this.list = list;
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

        /**
         * Row ids are positions, so the same record gets a new id if the list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Inflates item_new_reception only when no recycled view is given, stores the looked-up
         * children in a ViewHolder kept as the view's tag, and reuses that holder on later calls.
         * Date, amounts and pay caption are set the same way addItems sets them. Unlike addItems,
         * this fills no detail rows and attaches no click listener.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewholder;
            if (convertView == null) {
                viewholder = new ViewHolder();
                convertView = LayoutInflater.from(mCntext).inflate(R.layout.item_new_reception, null);

                viewholder.lay1 = convertView.findViewById(R.id.lay1);
                viewholder.lay2 = convertView.findViewById(R.id.lay2);
                viewholder.lay_item = convertView.findViewById(R.id.lay_item);
                viewholder.lay_item2 = convertView.findViewById(R.id.lay_item2);
                viewholder.tv_car = convertView.findViewById(R.id.tv_car);
                viewholder.tv_time = convertView.findViewById(R.id.tv_time);
                viewholder.tv_pay = convertView.findViewById(R.id.tv_pay);
                viewholder.tv_fee = convertView.findViewById(R.id.tv_fee);
                //购车成本
                viewholder.tv_cost = convertView.findViewById(R.id.tv_cost);
                viewholder.tv_comInsure = convertView.findViewById(R.id.tv_comInsure);
                viewholder.iv_right = convertView.findViewById(R.id.iv_right);
                convertView.setTag(viewholder);

            } else {

                // The cast holds because every convertView here was created above, with a
                // ViewHolder as its tag.
                viewholder = (ViewHolder) convertView.getTag();
            }

            String s = "";
            if (list.get(position).getCarIntent() != null) {
                String[] split = list.get(position).getCarIntent().split(":");
                s = split.length > 1 ? split[1] : split[0];
            }
            if (list.get(position).getCarConfig() != null) {
                String[] split1 = list.get(position).getCarConfig().split(":");
                s = s + (split1.length > 1 ? split1[1] : split1[0]);
            }
            viewholder.tv_car.setText(s);
            viewholder.tv_time.setText(DateUtils.getDateToString(Long.valueOf(list.get(position).getCreateAt()), "yyyy-MM-dd"));
            // Same scaling as the cards, so "9900" shows "¥ 99.0".
            viewholder.tv_cost.setText("¥ " + Float.valueOf(list.get(position).getCost()) / 100);
            viewholder.tv_fee.setText("¥ " + Float.valueOf(list.get(position).getTotalAmount()) / 100);
            viewholder.tv_comInsure.setText("¥ " + Float.valueOf(list.get(position).getComInsure()) / 100);

            if (list.get(position).getPurchaseType().equals("1")) {
                viewholder.tv_pay.setText("贷款支付总金额:");
            } else {
                viewholder.tv_pay.setText("全额支付总金额:");
            }


            return convertView;
        }

        /**
         * Caches the child views of one inflated row so recycled rows skip findViewById. getView
         * looks up lay1, lay2, lay_item, lay_item2 and iv_right but never writes to them.
         */
        class ViewHolder {
            LinearLayout lay1;
            LinearLayout lay_item;
            LinearLayout lay_item2;
            LinearLayout lay2;
            TextView tv_car;
            TextView tv_time;
            TextView tv_cost;
            TextView tv_fee;
            TextView tv_comInsure;
            TextView tv_pay;
            ImageView iv_right;

        }

    }
}

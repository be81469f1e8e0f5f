/*
 * Runs the sales manager's home screen. It binds the counters, rate labels, shortcut rows and a
 * short message list, and wires each shortcut to open its screen. Every time the fragment resumes
 * or is shown again, it sends four independent requests that fill those views and the unread
 * badge. All navigation handlers share the sliding menu returned by
 * ManagerMainActivity.getSlidingMenu(): if it is open, a tap only closes it. findViews must run
 * before configViews, because configViews registers a listener on the adapter that
 * initMessageRecycler creates.
 */
package com.quatenor.chery.ui.manager.home;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.BaseRecyclerAdapter;
import com.quatenor.chery.adapter.HomeMessageAdapter;
import com.quatenor.chery.bean.MessageBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.ClueManageActivity;
import com.quatenor.chery.ui.activity.CustomerManagerActivity;
import com.quatenor.chery.ui.activity.MessageActivity;
import com.quatenor.chery.ui.activity.MyApplication;
import com.quatenor.chery.ui.activity.OrderManagerActivity;
import com.quatenor.chery.ui.activity.TestDriverManagerActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.HomeMessageController;
import com.quatenor.chery.ui.controller.ManagerHomeServiceController;
import com.quatenor.chery.ui.manager.ManagerMainActivity;
import com.quatenor.chery.ui.manager.home.defeat.DefeatActivity;
import com.quatenor.chery.ui.manager.home.follow.FollowManagerActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagerHomeFragment extends BaseFragment {
    TextView tv_message;
    RelativeLayout ll_open;
    /**
     * Daily counters and rate labels. getHomeIndex and getManagerIndex overwrite them on every
     * refresh, falling back to "0" or "0%" when a value is absent.
     */
    TextView tvAddCustomer, tvAddCar, tvAddOrder, tvClueCreate, tvShopOrder, tvZhantingCreate, tvTestDriverRate, tvOfflineOrder;
    /**
     * Pending counts for clue distribution and defeat audit. Unlike the other counters, they are
     * left blank rather than set to "0" when the server sends no value.
     */
    TextView tvClueDistribute, tvDefeatAudit;
    RecyclerView recyclerViewMsg;
    TextView mEmptyMsg;
    HomeMessageAdapter mMessageAdapter;
    /**
     * Detail panels and tag images that dealWithTodayIndex switches between, so that one panel at
     * most is visible at a time.
     */
    LinearLayout llAddCustomerItem, llAddOrderItem, llOtherItem;
    ImageView ivCustomerTag, ivOrderTag, ivCarTag, ivDriverTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_home_fragment;
    }

    /**
     * Looks up every view, then builds the message list. Both must be done before configViews and
     * the network callbacks touch these fields, or those calls hit null references.
     */
    protected void findViews() {
        tv_message = (TextView) findById(R.id.tv_message);
        ll_open = (RelativeLayout) findById(R.id.ll_open);
        tvAddCustomer = (TextView) findById(R.id.tv_add_customer);
        tvAddCar = (TextView) findById(R.id.tv_add_car);
        tvAddOrder = (TextView) findById(R.id.tv_add_order);
        tvClueCreate = (TextView) findById(R.id.tv_clue_create);//新增线索
        tvShopOrder = (TextView) findById(R.id.tv_shop_order);
        tvZhantingCreate = (TextView) findById(R.id.tv_zhanting_create);//新增展厅
        tvTestDriverRate = (TextView) findById(R.id.tv_test_drive_rate);
        tvOfflineOrder = (TextView) findById(R.id.tv_offline_order);

        tvClueDistribute = (TextView) findById(R.id.tv_clue_distribute);
        tvDefeatAudit = (TextView) findById(R.id.tv_defeat_audit);
        recyclerViewMsg = (RecyclerView) findById(R.id.recycler_view_msg);
        mEmptyMsg = (TextView) findById(R.id.tv_empty_msg);
        llAddCustomerItem = (LinearLayout) findById(R.id.ll_add_customer_item);
        llAddOrderItem = (LinearLayout) findById(R.id.ll_add_order_item);
        llOtherItem = (LinearLayout) findById(R.id.ll_other_item);
        ivCustomerTag = (ImageView) findById(R.id.iv_customer_tag);
        ivOrderTag = (ImageView) findById(R.id.iv_order_tag);
        ivCarTag = (ImageView) findById(R.id.iv_car_tag);
        ivDriverTag = (ImageView) findById(R.id.iv_driver_tag);

        initMessageRecycler();
    }

    /**
     * Creates mMessageAdapter, which configViews later uses for the item click listener and
     * requestMessage fills with data.
     */
    private void initMessageRecycler() {
        // the message list itself never scrolls vertically
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };;
        recyclerViewMsg.setLayoutManager(layoutManager);
        mMessageAdapter = new HomeMessageAdapter(getContext());
        recyclerViewMsg.setAdapter(mMessageAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void configViews() {
        // consume all touches on the sliding menu
        ManagerMainActivity.getSlidingMenu().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        ll_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    ManagerMainActivity.getSlidingMenu().toggle();
                }
            }
        });

        // Every navigation handler from here on follows the same pattern. A null menu makes the
        // tap do nothing, an open menu is closed without navigating, and only a tap with the menu
        // closed starts the target screen.
        findById(R.id.rl_clue_distribute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        WaitDistributionActivity.startActivity(getActivity());
                    }
                }
            }
        });

        findById(R.id.rl_defeat_audit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        DefeatActivity.startActivity(getActivity());
                    }
                }
            }
        });

        // 线索管理
        findById(R.id.lay_xiansou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        ClueManageActivity.startActivity(getActivity());
                    }
                }
            }
        });


        // 试驾管理
        findById(R.id.lay_shijia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        TestDriverManagerActivity.startActivity(getActivity());
                    }
                }
            }
        });

        // 订单管理
        findById(R.id.lay_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        OrderManagerActivity.startActivity(getActivity());
                    }
                }
            }
        });

        // 客户跟进
        findById(R.id.lay_customer_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        FollowManagerActivity.startActivity(getActivity());
                    }
                }
            }
        });

        // 客户管理
        findById(R.id.lay_customer_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        CustomerManagerActivity.startActivity(getActivity());
                    }
                }
            }
        });


        // 消息中心
        findById(R.id.ll_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        Intent intent = new Intent(getContext(), MessageActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        // The tapped position and item are ignored, so any message row opens the full message
        // list, exactly like the message header rows.
        mMessageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        Intent intent = new Intent(getContext(), MessageActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        findById(R.id.rl_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ManagerMainActivity.getSlidingMenu() != null) {
                    if (ManagerMainActivity.getSlidingMenu().isOpen) {
                        ManagerMainActivity.getSlidingMenu().toggle();
                    } else {
                        Intent intent = new Intent(getContext(), MessageActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        // The "add customer" and "add order" cells switch the detail area below them, using signs
        // 1 and 2 of dealWithTodayIndex.
        findById(R.id.ll_add_custoemr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealWithTodayIndex(1);
            }
        });

        findById(R.id.ll_add_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealWithTodayIndex(2);
            }
        });

        findById(R.id.ll_add_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findById(R.id.ll_test_driver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Hides all three panels and the car and driver tags first, then reveals only what sign
     * selects. A sign outside 1–4 therefore leaves everything hidden. Only signs 1 and 2 swap the
     * customer and order tag drawables between selected and normal; signs 3 and 4 leave those two
     * tags unchanged.
     */
    private void dealWithTodayIndex(int sign) {
        llAddCustomerItem.setVisibility(View.GONE);
        llAddOrderItem.setVisibility(View.GONE);
        llOtherItem.setVisibility(View.GONE);
        ivCarTag.setVisibility(View.GONE);
        ivDriverTag.setVisibility(View.GONE);

        switch (sign) {
            case 1:
                llAddCustomerItem.setVisibility(View.VISIBLE);
                ivCustomerTag.setImageResource(R.drawable.manager_home_index_select);
                ivOrderTag.setImageResource(R.drawable.manager_home_index_normal);
                break;
            case 2:
                llAddOrderItem.setVisibility(View.VISIBLE);
                ivCustomerTag.setImageResource(R.drawable.manager_home_index_normal);
                ivOrderTag.setImageResource(R.drawable.manager_home_index_select);
                break;
            case 3:
                llOtherItem.setVisibility(View.VISIBLE);
                ivCarTag.setVisibility(View.VISIBLE);
                break;
            case 4:
                llOtherItem.setVisibility(View.VISIBLE);
                ivDriverTag.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Resets the application-wide index to 0 before refreshing the data.
            MyApplication.getInstance().setIndex(0);
            requestService();
        }
    }

    @Override
    public void onResume() {
        // Refreshes on every resume, so returning from any of the screens opened above reloads all
        // the counters and the badge.
        super.onResume();
        requestService();
    }

    /**
     * Starts the four requests back to back. Each callback writes only its own views, so their
     * completion order does not matter. Only count shows and dismisses the progress dialog.
     */
    private void requestService() {
        count();
        getHomeIndex();
        requestMessage();
        getManagerIndex();
    }

    /**
     * Fills the delivery-car count, the order count and the two order-rate labels from the
     * "result" array. Each element overwrites the same four labels, so when the array has several
     * entries the last one wins.
     */
    private void getManagerIndex() {
        AsyncHttpClientUtil.get(AppHttpUrl.OrderCar + "/api/salesassist/orders/getDeliveryCarNum", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("result");
                    // An empty array resets all four labels to zero, so values from an earlier
                    // refresh do not linger.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String addCar = obj.getString("deliveryCarNum");
                            String addOrder = obj.getString("orderNum");
                            String shopOrder = obj.optString("mallOrderRate");//网店订单
                            String offlineOrder = obj.optString("appOrderRate");//App订单
                            if (!StringUtils.isNull(addCar)) {
                                tvAddCar.setText(addCar);
                            } else {
                                tvAddCar.setText("0");
                            }

                            if (!StringUtils.isNull(addOrder)) {
                                tvAddOrder.setText(addOrder);
                            } else {
                                tvAddOrder.setText("0");
                            }

                            if (StringUtils.isNull(shopOrder)) {
                                tvShopOrder.setText("0%");
                            } else {
                                // A rate arrives as a fraction and is scaled and truncated, not
                                // rounded. For example "0.356" gives 35.6, which becomes 35 and is
                                // shown as "35%".
                                float shopOrderRate = Float.parseFloat(shopOrder);
                                tvShopOrder.setText((int) (shopOrderRate * 100) + "%");
                            }

                            if (StringUtils.isNull(offlineOrder)) {
                                tvOfflineOrder.setText("0%");
                            } else {
                                float offlineOrderRate = Float.parseFloat(offlineOrder);
                                tvOfflineOrder.setText((int) (offlineOrderRate * 100) + "%");
                            }
                        }
                    } else {
                        tvAddCar.setText("0");
                        tvAddOrder.setText("0");
                        tvShopOrder.setText("0%");
                        tvOfflineOrder.setText("0%");
                    }
                } catch (Exception e) {
                    // Any parse failure, including a rate that is not a number, stops processing
                    // of the current and later elements. Labels not yet reached keep their
                    // previous text.
                    Log.d("getManagerIndex", "error: " + e);
                }
            }

            @Override
            public void onFailure(int statusCode, String result) {
                // A 603 status makes the request run again with a new callback. Any other failure
                // leaves the labels as they were.
                if (statusCode == 603) {
                    getManagerIndex();
                }
            }
        });
    }

    /**
     * Sends two independent requests: one for the daily new-customer, clue, showroom and
     * test-drive figures, and one for the pending distribution and defeat-audit counts.
     */
    private void getHomeIndex() {
        ManagerHomeServiceController.getHomeIndex(new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.println(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // getJSONObject throws when "result" is absent or not an object.
                    JSONObject object = obj.getJSONObject("result");
                    String clientNum = object.optString("clientNum");
                    if (!StringUtils.isNull(clientNum)) {
                        // Each count is read twice with optString. The first read only decides
                        // between showing the server value and showing "0".
                        tvAddCustomer.setText(object.optString("clientNum"));
                    } else {
                        tvAddCustomer.setText("0");
                    }

                    String clueCreate = object.optString("leadRecordNum");
                    if (!StringUtils.isNull(clueCreate)) {
                        tvClueCreate.setText(object.optString("leadRecordNum"));
                    } else {
                        tvClueCreate.setText("0");
                    }

                    String zhantingCrete = object.optString("exhibitionRecordNum");
                    if (!StringUtils.isNull(zhantingCrete)) {
                        tvZhantingCreate.setText(object.optString("exhibitionRecordNum"));
                    } else {
                        tvZhantingCreate.setText("0");
                    }

                    String testDriverRate = object.optString("vehicleRate");
                    if (!StringUtils.isNull(testDriverRate)) {
                        float vehicleRate = Float.parseFloat(testDriverRate);
                        // Same fraction-to-percent truncation as the order rates. For example
                        // "0.5" gives 50.0, which is shown as "50%".
                        tvTestDriverRate.setText((int) (vehicleRate * 100) + "%");
                    } else {
                        tvTestDriverRate.setText("0%");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String result) {
                if (statusCode == 603) {
                    getHomeIndex();
                }
            }
        });

        ManagerHomeServiceController.getPageNum(new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.println(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONObject object = obj.getJSONObject("result");
                    String waitAllotNum = object.optString("waitAllotNum");
                    tvClueDistribute.setText(StringUtils.isNull(waitAllotNum) ? "" : waitAllotNum);
                    String defeatNum = object.optString("defeatNum");
                    tvDefeatAudit.setText(StringUtils.isNull(defeatNum) ? "" : defeatNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String result) {
                if (statusCode == 603) {
                    // This retry passes the same anonymous callback back in, rather than building
                    // a new one as the other retries do.
                    ManagerHomeServiceController.getPageNum(this);
                }
            }
        });
    }

    /**
     * The first argument is passed to the controller unchanged. A successful load replaces the
     * adapter's data and shows the list in place of the empty-message label; a failure shows the
     * label and hides the list.
     */
    private void requestMessage() {
        HomeMessageController.getMessageList(1, new HomeMessageController.CallBack() {
            @Override
            public void onSuccess(int num, ArrayList<MessageBean> list) {
                mMessageAdapter.setDatas(list);
                mEmptyMsg.setVisibility(View.GONE);
                recyclerViewMsg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, String result) {
                mEmptyMsg.setVisibility(View.VISIBLE);
                recyclerViewMsg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches the unread-message count for the badge on tv_message. This is the only request that
     * shows the progress dialog, and both callback paths dismiss it.
     */
    private void count() {
        showDialog();
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_MESSAGE + "/mc/message/countMsg", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                JSONObject object = null;
                try {
                    // The badge is hidden before parsing. A zero count, or any parse error,
                    // therefore leaves it hidden, and it reappears only for a non-zero count such
                    // as 3, shown as "3".
                    tv_message.setVisibility(View.INVISIBLE);
                    object = new JSONObject(result);
                    object = object.getJSONObject("result");
                    int mess = object.getInt("unread");
                    if (mess != 0) {
                        tv_message.setVisibility(View.VISIBLE);
                        tv_message.setText(mess + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dismissal sits after the try block, so the dialog closes even when parsing
                // throws.
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String result) {
                // The dialog is dismissed before a possible retry. The retried count() shows it
                // again, which keeps the show and dismiss calls paired.
                dismissDialog();
                if (statusCode == 603) {
                    count();
                }
            }
        });
    }
}

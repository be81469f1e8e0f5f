/*
 * On every resume, sends eight independent HTTP requests and writes each JSON reply into the home
 * screen's views: sales target and completed count, rank, unread messages, follow-up tasks, lead
 * total, customers needing details, showroom state and the message list. Every callback writes to
 * fields bound in findViews, so binding must come before onResume. homePageExhibition picks the
 * reception or invitation face of the showroom card and fills it without opening anything. Taps go
 * through checkHomePage, which re-queries that state and opens the reception screen in a given
 * mode or the invitation list. leadExhibitionId, name, cellphone, description and isShow carry
 * showroom state between callbacks.
 */
package com.quatenor.chery.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.HomeMessageAdapter;
import com.quatenor.chery.bean.MessageBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.ReceptionTaskActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.ui.controller.HomeMessageController;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Home extends BaseFragment {

	TextView tv_num4;
	TextView tv_message;
	RelativeLayout lay_huifang,lay_zhanting,lay_zhanting2;

	TextView tv_rank,tv_completedNum,tv_saleTarget;

	LinearLayout ll_toggle,llzhanting2Item,llMessage;

	//消息数据视图
	RecyclerView mRecyclerMsg;
	TextView mEmptyMsg;
	HomeMessageAdapter mMessageAdapter;
	//展厅邀约数量
	TextView tvzhantingNum;

	TextView tvzhantingTestDriver;

	TextView tvzhantingCompleteInfo;

	TextView tvzhantingInfo;
	/**
	 * Id of the showroom lead being received, set by getInExhibit and passed to the reception
	 * screens; reset to empty whenever a state query reports no reception.
	 */
	String leadExhibitionId="";

	TextView tvzhantingTextCalculate;

	TextView tvzhantingOrderAchieve;

	//完善客户信息数量
	RelativeLayout layCustomerInfoPerfection;
	TextView tvCustomerInfoPerfectioNum;
	//展厅接待客户进店时间
	TextView tv_time;
	//待跟进任务数量
	TextView tv_genjin;
	RelativeLayout lay_genjin;
	TextView lay_xiansou;
	TextView lay_xiansougenjin;
	TextView lay_shijia;
	TextView lay_order;
	RelativeLayout ll_open;
	RelativeLayout lay_search;

	/**
	 * These three are filled by getInExhibit from the current reception and forwarded unchanged to
	 * the reception screens.
	 */
	private String name = "";
	private String cellphone = "";
	private String description = "";
	/**
	 * Gate for opening the invitation list: false until one getOutExhibit response has arrived,
	 * and cleared again whenever a tap finds a reception in progress, so the first invitation load
	 * after that only refreshes the count.
	 */
	private boolean isShow = false;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void findViews() {
		mRecyclerMsg = (RecyclerView) findById(R.id.recycler_view_msg);
		mEmptyMsg = (TextView) findById(R.id.tv_empty_msg);

		tv_num4 = (TextView) findById(R.id.tv_num4);

		tv_message = (TextView) findById(R.id.tv_message);

		lay_huifang = (RelativeLayout) findById(R.id.lay_huifang);

		tv_rank = (TextView) findById(R.id.tv_rank);
		tv_completedNum = (TextView) findById(R.id.tv_completedNum);
		tv_saleTarget = (TextView) findById(R.id.tv_saleTarget);

		ll_toggle = (LinearLayout) findById(R.id.ll_toggle);
		ll_open = (RelativeLayout) findById(R.id.ll_open);

		lay_search = (RelativeLayout) findById(R.id.lay_search);

		lay_order =  (TextView) findById(R.id.lay_order);



		lay_zhanting2 = (RelativeLayout) findById(R.id.lay_zhanting2);
		llzhanting2Item = (LinearLayout) findById(R.id.ll_zhanting2_item);




		tvzhantingInfo = (TextView) findById(R.id.tv_zhanting_info);
		tvzhantingTestDriver = (TextView) findById(R.id.tv_zhanting_test_driver);
		tvzhantingTextCalculate = (TextView) findById(R.id.tv_zhanting_test_calculate);
		tvzhantingOrderAchieve = (TextView) findById(R.id.tv_zhanting_order_achieve);
		tvzhantingCompleteInfo = (TextView) findById(R.id.tv_zhanting_complete_info);

		layCustomerInfoPerfection = (RelativeLayout) findById(R.id.lay_customer_info_perfection);
		tvCustomerInfoPerfectioNum = (TextView) findById(R.id.tv_customer_info_perfection_num);


		lay_zhanting = (RelativeLayout) findById(R.id.lay_zhanting);
		tvzhantingNum = (TextView) findById(R.id.tv_zhanting_num);


		tv_time = (TextView) findById(R.id.tv_time);
		tv_genjin = (TextView) findById(R.id.tv_genjin);
		lay_genjin = (RelativeLayout) findById(R.id.lay_genjin);
		lay_xiansou = (TextView) findById(R.id.lay_xiansou);
		lay_xiansougenjin = (TextView) findById(R.id.lay_xiansougenjin);
		lay_shijia = (TextView) findById(R.id.lay_shijia);

		llMessage = (LinearLayout) findById(R.id.ll_message);

		// Called last, because it needs mRecyclerMsg already bound.
		initMessageRecycler();

	}

	private void initMessageRecycler(){
		// The list's own layout manager refuses vertical scrolling, so the message rows never
		// scroll inside the RecyclerView itself.
		LinearLayoutManager manager = new LinearLayoutManager(getContext()){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		mRecyclerMsg.setLayoutManager(manager);
		mMessageAdapter = new HomeMessageAdapter(getContext());
		mRecyclerMsg.setAdapter(mMessageAdapter);
	}


	@Override
	protected void configViews() {

		ll_toggle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

			}
		});

		// 展厅试驾/计算/订单/信息 open the reception in modes 1 to 4; the invited card passes 1.
		View.OnClickListener exhibitionClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Views are matched by identity; tvzhantingTestDriver and lay_zhanting both reach
				// the else branch.
				if (v == tvzhantingTextCalculate) {
					checkHomePage(2);
				} else if (v == tvzhantingOrderAchieve) {
					checkHomePage(3);
				} else if (v == tvzhantingCompleteInfo) {
					checkHomePage(4);
				} else {
					checkHomePage(1);
				}
			}
		};
		tvzhantingTestDriver.setOnClickListener(exhibitionClick);
		tvzhantingTextCalculate.setOnClickListener(exhibitionClick);
		tvzhantingOrderAchieve.setOnClickListener(exhibitionClick);
		tvzhantingCompleteInfo.setOnClickListener(exhibitionClick);
		lay_zhanting.setOnClickListener(exhibitionClick);

	}


	@Override
	public void onResume() {
		super.onResume();
		// Every resume re-fetches all home figures, so values changed on other screens show up
		// when the user returns.
		requestService();
	}

	private void requestService(){
		// The calls do not wait on each other, so their callbacks can arrive in any order. Each
		// writes only its own views, except the showroom pair, which also share leadExhibitionId
		// and isShow.
		leadSaleTarget();
		homePageExhibition();
		count();
		getLeads();
		inviteToShop();
		getFollowTaskNum();
		getTopIndex();
		requestMessage();
	}

	//获取首页的排名数据
	private void getTopIndex(){
		// Reads result.top into tv_rank and shows "0" when StringUtils.isNull reports it; a parse
		// error is logged and leaves the previous rank on screen.
		AsyncHttpClientUtil.get(AppHttpUrl.OrderCar + "/api/salesassist/orders/getSalesAssistTop", null, new RequestCallBack() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject obj = new JSONObject(result);
					JSONObject data = obj.getJSONObject("result");
					if (data != null) {
						String top = data.getString("top");
						if (!StringUtils.isNull(top)) {
							tv_rank.setText(top);
						} else {
							tv_rank.setText("0");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d("getTopIndex","error: " + e);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				// A 603 failure sends the same request again at once; any other failure code
				// leaves the views as they were.
				if (code == 603) {
					getTopIndex();
				}
			}
		});
	}

	/**
	 * Loads the invitation count into tvzhantingNum. With from 0 this only refreshes the count;
	 * any other value also opens InvitedToStoreActivity, but only if isShow was already true.
	 * Trace: the first resume calls this with 0, which sets isShow; a later tap on the card passes
	 * 1 and opens the list.
	 */
	private void getOutExhibit(final int from) {

		AsyncHttpClientUtil.get(AppHttpUrl.URL +"query/outExhibit", null, new RequestCallBack() {
			
			@Override
			public void onSuccess(String result) {
				System.out.println(result);
				try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("result");
			            String inviting = data.optString("invitingNum");
			            tvzhantingNum.setText(inviting);

					if (isShow && from != 0) {
						InvitedToStoreActivity.startActivity(getActivity());
					}
					// Set after the check, so the call that first makes isShow true never opens
					// the list itself.
					isShow =true;
			        
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void onFailure(int code, String msg) {
				if (code == 603) {
					getOutExhibit(from);
				}
			}
		});
	}

	/**
	 * Loads the reception in progress, stores name, cellphone, description and id in fields, fills
	 * the reception card and the entry time, then routes by from. Values 1 to 3 start
	 * ReceptionTaskActivity in that mode, 4 starts ReceptionLogActivity, and 0, passed by
	 * homePageExhibition, only refreshes the card.
	 */
	private void getInExhibit(final int from) {

		AsyncHttpClientUtil.get(AppHttpUrl.URL +"query/getLeadExhibition", null, new RequestCallBack() {

			@Override
			public void onSuccess(String result) {
				System.out.println(result);
				try {
					JSONObject object = new JSONObject(result);
					JSONObject data = object.getJSONObject("result");
					name = data.optString("name");
					cellphone = data.optString("cellphone");
					description = data.optString("description");
					String number = data.optString("number");
					boolean isRecord = data.optBoolean("isRecord");
					String count;
					// The head count is capped for display: "3" stays "3", "7" becomes "5+", and a
					// number reported empty by StringUtils.isNull gives an empty count.
					if (StringUtils.isNull(number)) {
						count = "";
					}else {
						int ccount = Integer.parseInt(number);
						if (ccount > 5) {
							count = "5+";
						}else {
							count = number;
						}
					}

					// Card text is name, space, cellphone, space, count and 人. When
					// StringUtils.isNull reports name or phone, that part is empty but its space
					// stays, so a count of 2 with neither shows "  2人".
					tvzhantingInfo.setText(""+
                            (StringUtils.isNull(data.optString("name"))?"":data.optString("name"))
                            +" "+(StringUtils.isNull(data.optString("cellphone"))?"":data.optString("cellphone"))
                            +" " +count+"人");
					// optLong yields 0 when inStoreTime is absent; the value is formatted by
					// DateUtils with pattern HH:mm and followed by 进店.
					tv_time.setText(DateUtils.getDateToString(data.optLong("inStoreTime"),"HH:mm")+"进店");


					leadExhibitionId = data.optString("id");

					if (from == 1){
						ReceptionTaskActivity.startActivity(getActivity(),leadExhibitionId,name,cellphone,description,1,isRecord);
					}else if (from == 2){
						ReceptionTaskActivity.startActivity(getActivity(),leadExhibitionId,name,cellphone,description,2,isRecord);
					}else if(from == 3){
						ReceptionTaskActivity.startActivity(getActivity(),leadExhibitionId,name,cellphone,description,3,isRecord);
					}else if(from == 4){
						ReceptionLogActivity.startActivity(getActivity(), leadExhibitionId, name, cellphone, description, isRecord);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int code, String msg) {
				if (code == 603) {
					getInExhibit(from);
				}
			}
		});
	}

	/**
	 * Fetches page 1 of messages through HomeMessageController. Success hides the empty text and
	 * hands the rows to the adapter; any failure hides the list and shows the empty text instead.
	 */
	private void requestMessage(){
		HomeMessageController.getMessageList(1, new HomeMessageController.CallBack() {
			@Override
			public void onSuccess(int totalCount, ArrayList<MessageBean> datas) {
				mEmptyMsg.setVisibility(View.GONE);
				mRecyclerMsg.setVisibility(View.VISIBLE);
				mMessageAdapter.setDatas(datas);
			}

			@Override
			public void onFailure(int code, String msg) {
				mEmptyMsg.setVisibility(View.VISIBLE);
				mRecyclerMsg.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Shows the follow-up task count from result only when success is the text "true", with "0"
	 * when StringUtils.isNull reports it. Both callbacks end in dismissDialog, pairing the
	 * showDialog made here.
	 */
	private void getFollowTaskNum() {
		showDialog();
		AsyncHttpClientUtil.get(AppHttpUrl.URL+"query/getFollowTaskNum", null, new RequestCallBack() {

			@Override
			public void onSuccess(String result) {
				System.out.print("----result"+result);

				try {
					JSONObject object = new JSONObject(result);
					String success = object.getString("success");
					if (success.equals("true")) {
						if (!StringUtils.isNull(object.optString("result"))) {
							tv_genjin.setText(object.optString("result"));
						} else {
							tv_genjin.setText("0");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				dismissDialog();
			}

			@Override
			public void onFailure(int code, String msg) {

				// Dismissing before the 603 retry keeps calls paired, since the retry shows its
				// own dialog again.
				dismissDialog();
				if (code == 603) {
					getFollowTaskNum();
				}
			}
		});
	}

	/**
	 * 待阅未读数量
	 */
	private void count() {
		showDialog();
		AsyncHttpClientUtil.get(AppHttpUrl.CHERY_MESSAGE+"/mc/message/countMsg", null, new RequestCallBack() {
			
			@Override
			public void onSuccess(String result) {
				System.out.print("----result"+result);
				
				try {
					// The badge is hidden before parsing, so a failed parse or an unread count of
					// 0 leaves it hidden; only a non-zero result.unread shows it, e.g. 3 shows
					// "3".
					tv_message.setVisibility(View.INVISIBLE);
					JSONObject obj = new JSONObject(result);
					int data = obj.getJSONObject("result").getInt("unread");
						if (data != 0) {
							tv_message.setVisibility(View.VISIBLE);
							tv_message.setText(data+"");
						}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				dismissDialog();
			}
			
			@Override
			public void onFailure(int code, String msg) {
				
				dismissDialog();
				if (code == 603) {
					count();
				}
			}
		});
	}
	
	/**
	 * 待完善客户信息数量
	 */
	void inviteToShop() {
		// Requests the first page of two records but uses only result.total, shown in
		// tvCustomerInfoPerfectioNum with "0" as the fallback. Unlike most calls here, it shows no
		// loading dialog.
		AsyncHttpClientUtil.get(AppHttpUrl.URL +"getPerfected?pageNo=1&pageSize=2", null, new RequestCallBack() {
			
			@Override
			public void onSuccess(String result) {
				System.out.println(result);
				
				try {
					JSONObject object = new JSONObject(result);
					if (!StringUtils.isNull(object.getJSONObject("result").optString("total"))) {
						tvCustomerInfoPerfectioNum.setText(object.optJSONObject("result").optString("total"));
					} else {
						tvCustomerInfoPerfectioNum.setText("0");
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			@Override
			public void onFailure(int code, String msg) {
				if (code == 603) {
					inviteToShop();
				}
			}
		});
	}

	void getLeads() {
		showDialog();
		// Posts page 1, page size 10 and status 12, and uses only result.total from a reply whose
		// success is "true"; tv_num4 shows that total as a number, 0 included.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pageNo", "1");
		params.put("pageSize", "10");
		params.put("status", "12");
		AsyncHttpClientUtil.post(AppHttpUrl.URL+"query/getLeads", params, new RequestCallBack() {

			@Override
			public void onSuccess(String result) {
				System.out.print("----result"+result);

				try {
					JSONObject object = new JSONObject(result);
					String success = object.getString("success");
					if (success.equals("true")) {
						JSONObject obj = object.getJSONObject("result");
						int total = obj.getInt("total");
						if (total != 0) {
							tv_num4.setText(total+"");
						} else {
							tv_num4.setText("0");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				dismissDialog();
			}

			@Override
			public void onFailure(int code, String msg) {

				dismissDialog();
				if (code == 603) {
					getLeads();
				}
			}
		});
	}
	
	/**
	 * 获取销售目标及已完成数量
	 */
	void leadSaleTarget() {
		showDialog();
		AsyncHttpClientUtil.get(AppHttpUrl.URL +"leadSaleTarget", null, new RequestCallBack() {
			
			@Override
			public void onSuccess(String result) {
				System.out.print("--------result-------"+result);
				
				try {
					JSONObject obj = new JSONObject(result);
					if (obj.getString("success").equals("true")) {

						JSONObject data = obj.getJSONObject("result");
						// Both a Java null and the text "null" show "0"; the completed count below
						// follows the same rule.
						String saleTarget = data.optString("saleTarget");
						if (saleTarget == null || saleTarget.equals("null")) {

							tv_saleTarget.setText("0");

						} else {
							tv_saleTarget.setText(saleTarget);
						}

						String completedNum = data.optString("completedNum");
						if (completedNum == null || completedNum.equals("null")) {

							tv_completedNum.setText("0");

						} else {
							tv_completedNum.setText(completedNum);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				dismissDialog();
			}
			
			@Override
			public void onFailure(int code, String msg) {
				
				dismissDialog();
				if (code == 603) {
					leadSaleTarget();
				}
			}
		});
	}

	/**
	 * 查询当前是否有接待中的展厅线索，并切换展厅接待/展厅邀约视图
	 */
	void homePageExhibition() {
		// Asks whether a showroom reception is in progress. If result.isReception is the text
		// "true", the reception card replaces the invitation card and getInExhibit(0) fills it.
		// Otherwise the stored lead id is cleared, the invitation card is shown and
		// getOutExhibit(0) loads its count. Passing 0 means neither follow-up opens a screen.
		showDialog();
		AsyncHttpClientUtil.get(AppHttpUrl.URL +"homePageExhibition", null, new RequestCallBack() {

			@Override
			public void onSuccess(String result) {
				System.out.print("--------result-------"+result);

				try {
					JSONObject obj = new JSONObject(result);
					if (obj.getString("success").equals("true")) {

						JSONObject data = obj.getJSONObject("result");
						if (data.optString("isReception").equals("true")) {
							lay_zhanting2.setVisibility(View.VISIBLE);
							lay_zhanting.setVisibility(View.GONE);
							getInExhibit(0);
						} else {
							leadExhibitionId = "";
							lay_zhanting2.setVisibility(View.GONE);
							lay_zhanting.setVisibility(View.VISIBLE);
							getOutExhibit(0);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				dismissDialog();
			}

			@Override
			public void onFailure(int code, String msg) {

				dismissDialog();
				if (code == 603) {
					homePageExhibition();
				}
			}
		});
	}

	/**
	 * Re-queries the state on each tap rather than trusting the cards on screen, so a reception
	 * that started or ended since the last resume is routed by the server's answer. With a
	 * reception, the tap's mode goes to getInExhibit. Without one, getOutExhibit(1) runs whatever
	 * the mode, so any card tap opens the invitation list once isShow allows it.
	 */
	void checkHomePage(final int from) {
		AsyncHttpClientUtil.get(AppHttpUrl.URL +"homePageExhibition", null, new RequestCallBack() {

			@Override
			public void onSuccess(String result) {
				System.out.print("--------result-------"+result);

				try {
					JSONObject obj = new JSONObject(result);
					if (obj.getString("success").equals("true")) {

						JSONObject data = obj.getJSONObject("result");
						if (data.optString("isReception").equals("true")) {
							// Cleared here so that the first getOutExhibit(1) after this reception
							// ends only refreshes the count without opening the list.
							isShow = false;
							lay_zhanting2.setVisibility(View.VISIBLE);
							lay_zhanting.setVisibility(View.GONE);
							getInExhibit(from);
						} else {
							leadExhibitionId = "";
							lay_zhanting2.setVisibility(View.GONE);
							lay_zhanting.setVisibility(View.VISIBLE);
							getOutExhibit(1);

						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int code, String msg) {

				// This call showed no dialog, so a failure only retries on 603.
				if (code == 603) {
					checkHomePage(from);
				}
			}
		});
	}

}

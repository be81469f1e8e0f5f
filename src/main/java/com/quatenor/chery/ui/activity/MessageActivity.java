/*
 * Shows the user's paged message list with pull-to-refresh and load-more, an edit mode for picking
 * and deleting messages, and tap-to-open that marks a message read and then opens a screen chosen
 * from its title. queryMessage appends each fetched page to dateList, which the inner adapter
 * shares by reference, and turns the empty view and load-more on or off by comparing the list size
 * with the server's total. In edit mode, taps fill selectList and positionList together; delete
 * posts the picked ids and, once the server reports success, removes rows at the stored positions
 * from highest to lowest. Outside edit mode, a tap posts a read request, and only after it
 * succeeds does dealMessageIntent choose a destination, using the content captured at tap time for
 * customer messages. onResume always leaves edit mode and clears any selection.
 */
package com.quatenor.chery.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.MessageBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.home.task.DriveListActivity;
import com.quatenor.chery.ui.activity.home.task.FollowClueActivity;
import com.quatenor.chery.ui.activity.home.task.NewFollowTaskActivity;
import com.quatenor.chery.ui.activity.home.task.OrderListActivity;
import com.quatenor.chery.ui.activity.home.task.PerfectDataActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.HomeMessageController;
import com.quatenor.chery.ui.controller.MessageGetClientIdController;
import com.quatenor.chery.ui.manager.home.WaitDistributionActivity;
import com.quatenor.chery.ui.manager.home.defeat.DefeatActivity;
import com.quatenor.chery.ui.manager.home.follow.ManagerFollowCustomerListActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.ButtonUtils;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.MessageCompareUtils;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MessageActivity extends PageBaseActivity implements PullToRefreshLayout.OnPullListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.lay_all)
    LinearLayout layAll;
    @BindView(R.id.message_list_rl_empty)
    RelativeLayout messaegLsitRlEmpty;

    private ListView listview;
    @BindView(R.id.img_sc)
    ImageView imageEdit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    MyAdapter adapter;
    /**
     * Page number of the next request. It starts at 1, goes back to 1 on pull-down refresh and
     * when a delete empties the list, rises on load-more, and drops again if that load fails.
     */
    int page = 1;
    int total = 0;
    /**
     * Every loaded message in display order. The adapter holds this same list object, so changes
     * made here appear after notifyDataSetChanged.
     */
    List<MessageBean> dateList = new ArrayList<>();
    /**
     * Messages picked in edit mode. It is kept in step with positionList, which holds the row
     * index of each picked message for delete.
     */
    List<MessageBean> selectList = new ArrayList<>();
    /**
     * Row indices of the picked messages, added and removed in the same steps as selectList. The
     * delete callback uses these indices against dateList as it stands when the server answers.
     */
    List<Integer> positionList = new ArrayList<>();
    /**
     * True while the selection icons show and taps pick rows instead of opening them.
     */
    boolean isEdit = false;
    private MessageGetClientIdController messageGetClientIdController;
    /**
     * Content of the last tapped message. It is kept until the read request succeeds, so a
     * customer message can take the cellphone from it.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        titleName.setText("消息中心");
        layRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imageEdit.setImageResource(R.drawable.message_edit_black);

        refreahview.setPullDownEnable(true);
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);
        // The list view sits inside the refresh layout, so it is taken from that layout rather
        // than bound by id.
        listview = ((ListView) refreahview.getPullableView());

        messageGetClientIdController = new MessageGetClientIdController(this);
        // The adapter gets dateList itself, so every later change to dateList drives what it
        // shows.
        adapter = new MyAdapter(dateList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap toggles the row. A tap on a row that is already picked
                // removes it from both lists; Integer.valueOf makes positionList drop that value
                // rather than the element at that index.
                if (isEdit) {
                    if (selectList != null && selectList.size() > 0) {
                        if (selectList.contains(dateList.get(position))) {
                            selectList.remove(dateList.get(position));
                            positionList.remove(Integer.valueOf(position));
                        } else {
                            selectList.add(dateList.get(position));
                            positionList.add(position);
                        }
                    } else {
                        selectList.add(dateList.get(position));
                        positionList.add(position);
                    }
                    // The select-all icon shows as on only when every loaded row is picked, and
                    // never when the list is empty.
                    if (dateList.size() != 0 && selectList.size() == dateList.size()) {
                        ivAll.setImageResource(R.drawable.message_icon_select);
                    } else {
                        ivAll.setImageResource(R.drawable.message_icon_no_select);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode the row is marked read locally at once, while the server
                    // reply in read decides whether any screen opens.
                    read(dateList.get(position).getId(),dateList.get(position).getTitle());
                    content = dateList.get(position).getContent();
                    dateList.get(position).setRead(true);
                    adapter.notifyDataSetChanged();
                }

            }
        });
        queryMessage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectList.clear();
        positionList.clear();
        imageEdit.setImageResource(R.drawable.message_edit_black);
        layAll.setVisibility(View.GONE);
        ivAll.setImageResource(R.drawable.message_icon_no_select);
        isEdit = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests the current page and appends its items. It never clears dateList, so a caller that
     * wants a fresh list must clear it first, as onRefresh does.
     */
    private void queryMessage() {
        showDialog();
        HomeMessageController.getMessageList(page, new HomeMessageController.CallBack() {
            @Override
            public void onSuccess(int total1, ArrayList<MessageBean> messageBeanArrayList) {
                try {
                    messaegLsitRlEmpty.setVisibility(View.GONE);
                    refreahview.setVisibility(View.VISIBLE);
                    // Only an empty first page shows the empty view; an empty later page leaves
                    // the earlier rows visible.
                    if (page == 1 && messageBeanArrayList.size() == 0) {
                        messaegLsitRlEmpty.setVisibility(View.VISIBLE);
                        refreahview.setVisibility(View.GONE);
                    }

                    dateList.addAll(messageBeanArrayList);
                    // Load-more stays on while fewer rows are loaded than the server's total. For
                    // example, 20 of 45 loaded turns it on, and 45 of 45 turns it off.
                    if (dateList.size() < total1) {
                        refreahview.setPullUpEnable(true);
                    } else {
                        refreahview.setPullUpEnable(false);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both finish calls run for either kind of pull, so whichever spinner is active
                // stops.
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A failure shows the empty view only when nothing has been loaded yet.
                if (dateList.size() == 0) {
                    messaegLsitRlEmpty.setVisibility(View.VISIBLE);
                    refreahview.setVisibility(View.GONE);
                }
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
                dismissDialog();
                // Code 603 sends the same page again. Any other failure on a later page steps page
                // back so the next load-more asks for that page again; a failed page 3, for
                // example, leaves page at 2.
                if (errorCode == 603) {
                    queryMessage();
                } else if (page > 1) {
                    page--;
                }
            }
        });

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resets paging and drops all rows and picks before loading page 1, because queryMessage
        // only appends.
        page = 1;
        dateList.clear();
        selectList.clear();
        positionList.clear();
        adapter.notifyDataSetChanged();
        queryMessage();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page++;
        queryMessage();
    }

    @OnClick({R.id.lay_right, R.id.lay_select, R.id.tv_del})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.lay_right) {
            // Leaving or entering edit mode keeps any current picks; only onResume, refresh,
            // select-all and a successful delete clear them.
            isEdit = !isEdit;
            if (isEdit) {
                imageEdit.setImageResource(R.drawable.message_edit_cancel);
                layAll.setVisibility(View.VISIBLE);
            } else {
                imageEdit.setImageResource(R.drawable.message_edit_black);
                layAll.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        } else if (i == R.id.lay_select) {
            // Select-all works as a toggle. If every row is already picked, or there are no rows,
            // it clears both lists; otherwise it rebuilds them with every row in order.
            if (dateList.size() == 0 || selectList.size() == dateList.size()) {
                ivAll.setImageResource(R.drawable.message_icon_no_select);
                selectList.clear();
                positionList.clear();
            } else {
                selectList.clear();
                positionList.clear();
                ivAll.setImageResource(R.drawable.message_icon_select);
                for (int i1 = 0; i1 < dateList.size(); i1++) {
                    selectList.add(dateList.get(i1));
                    positionList.add(i1);
                }
            }
            adapter.notifyDataSetChanged();

        } else if (i == R.id.tv_del) {
            // Taps that ButtonUtils reports as a fast double click are ignored, so one tap posts
            // one delete.
            if (ButtonUtils.isFastDoubleClick(this)) return;
            if (selectList == null || selectList.size() == 0) {
                Tools.showToast(getApplicationContext(), "请选择要删除的消息");
                return;
            }
            delete();

        }
    }

    /**
     * Sorts the positions in descending order so removals don't shift later indices.
     */
    private void sortPositionList(List<Integer> positionList) {
        // The comparator puts larger values first, so [2, 7, 4] becomes [7, 4, 2].
        Collections.sort(positionList, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                if (o1 < o2) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Posts the chosen messages' ids to the server and removes them from the list once it reports
     * success.
     */
    private void delete() {
        showDialog();
        HashMap<String, Object> httpMap = new HashMap<String, Object>();
        // Sorting before the request puts the highest index first, so the removals in the success
        // handler do not shift rows that are still to be removed.
        sortPositionList(positionList);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            list.add(selectList.get(i).getId());
        }
        httpMap.put("midList", list);
        // The user is identified by the openId saved in shared preferences, or an empty string
        // when none is stored.
        httpMap.put("userId", MySharedPreference.get("openId", ""));
        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_MESSAGE + "/mc/message/deleteMessage", httpMap, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("success")) {
                        // With positions sorted descending, for example [5, 2, 0], row 5 goes
                        // first and rows 2 and 0 keep their indices. Each removal is by the object
                        // found at that index.
                        for (int i = 0; i < positionList.size(); i++) {
                            dateList.remove(dateList.get(positionList.get(i)));
                        }
                        selectList.clear();
                        positionList.clear();
                        adapter.notifyDataSetChanged();
                        ivAll.setImageResource(R.drawable.message_icon_no_select);
                        // Once the list is emptied, page 1 is requested again so the screen
                        // refills or shows the empty view.
                        if (dateList.size() == 0) {
                            page = 1;
                            queryMessage();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissDialog();
                // Only code 603 repeats the delete. Any other failure leaves the picks in place,
                // so the user can try again.
                if (errorCode == 603) {
                    delete();
                }
            }
        });
    }

    /**
     * Marks one message read on the server. The list icon was already switched by the caller, and
     * navigation follows only if the reply reports success.
     */
    private void read(String id, String messageTitle) {
        showDialog();
        HashMap<String, Object> httpMap = new HashMap<String, Object>();
        List<String> list = new ArrayList<>();
        list.add(id);
        httpMap.put("midList", list);
        httpMap.put("read", true);
        httpMap.put("userId", MySharedPreference.get("openId", ""));

        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_MESSAGE + "/mc/message/operateMessage", httpMap, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getBoolean("success")) {
                        dealMessageIntent(messageTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissDialog();
                if (errorCode == 603) {
                    read(id,messageTitle);
                }
            }
        });

    }

    private void dealMessageIntent(String messageTitle) {
        // MessageCompareUtils.compare turns the title into a case number. A number with no case
        // here opens nothing beyond the read request already sent.
        switch (MessageCompareUtils.compare(messageTitle)) {
            case 1:
                FollowClueActivity.startActivity(this);
                break;
            case 2:
                InvitedToStoreActivity.startActivity(this);
                break;
            case 3:
                OrderListActivity.startActivity(this, "", "", "", 1);
                break;
            case 4:
                WaitDistributionActivity.startActivity(this);
                break;
            case 5:
                NewFollowTaskActivity.startActivity(this, 2);
                break;
            case 6:
                DefeatActivity.startActivity(this);
                break;
            // Case 7 opens no screen. It stores the is_customer flag and closes this screen,
            // returning to whatever lies behind it.
            case 7:
                MySharedPreference.save("is_customer", "true");
                this.finish();
                break;
            case 8:
                ManagerFollowCustomerListActivity.startActivity(this, "", "today", 0);
                break;
            case 9:
                DriveListActivity.startActivity(this, 1, "ALL", "", "");
                break;
            case 10:
                PerfectDataActivity.startActivity(this);
                break;
            case 11:
                NewFollowTaskActivity.startActivity(this, 1);
                break;
            case 12:
                // Uses the content field, which was set when the row was tapped.
                dealCustomerDetailsMessage(content);
                break;
        }
    }

    /**
     * Takes the client's cellphone from the first parenthesised part of the text once HTML is
     * stripped, and asks for the client id. Text without "(" requests nothing.
     */
    private void dealCustomerDetailsMessage(String content) {
        String deleteHtml = Tools.deleteHtml(content);
        String cellphone = "";
        if (deleteHtml.contains("(")) {
            // Takes the text between the first "(" and the next ")". For example, "abc(123)def"
            // gives "123".
            cellphone = deleteHtml.split("\\(")[1].split("\\)")[0];
            messageGetClientIdController.getClientId(cellphone);
        }
    }

    /**
     * Opens the customer detail screen for the given client id, with mode 1.
     */
    public void dealData(String id) {
        CustomerDetailActivity.startActivity(this, id, 1);
    }

    /**
     * Renders each message row. It reads the activity's isEdit and selectList directly, so each
     * notifyDataSetChanged redraws read state, selection icons and picks together.
     */
    class MyAdapter extends BaseAdapter {
        private List<MessageBean> dateList = new ArrayList<>();

        /**
         * Keeps the passed list reference, which the activity goes on filling and emptying.
         */
        public MyAdapter(List<MessageBean> dateList) {
            this.dateList = dateList;
        }

        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the message.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            final HoldView hv;
            // Each row is inflated once and then reused. The holder kept in the view's tag spares
            // repeated findViewById calls.
            if (convertView == null) {
                hv = new HoldView();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(
                        R.layout.item_message, null);
                hv.iv = (ImageView) convertView.findViewById(R.id.iv);
                hv.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                hv.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                hv.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                hv.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);

                convertView.setTag(hv);
            } else {
                hv = (HoldView) convertView.getTag();
            }
            // Read rows use the read icon and gray_9 text; unread rows use the unread icon and
            // gray_3 text.
            if (dateList.get(i).isRead()) {
                hv.iv.setImageResource(R.drawable.message_icon_read);
                hv.tv_time.setTextColor(getResources().getColor(R.color.gray_9));
                hv.tv_content.setTextColor(getResources().getColor(R.color.gray_9));
            } else {
                hv.iv.setImageResource(R.drawable.message_icon_no_read);
                hv.tv_time.setTextColor(getResources().getColor(R.color.gray_3));
                hv.tv_content.setTextColor(getResources().getColor(R.color.gray_3));
            }
            hv.tv_title.setText(dateList.get(i).getTitle());
            hv.tv_content.setText(Tools.deleteHtml(dateList.get(i).getContent()));
            // createdAt is converted to a Long and formatted as year-month-day hour:minute.
            hv.tv_time.setText(DateUtils.getDateToString(
                    Long.valueOf(dateList.get(i).getCreatedAt()),
                    "yyyy-MM-dd HH:mm"));
            if (isEdit) {
                hv.iv_select.setVisibility(View.VISIBLE);
            } else {
                hv.iv_select.setVisibility(View.GONE);
            }

            // The pick icon is set on every row even while edit mode hides it, so a reused row
            // never keeps an old pick state.
            if (selectList != null && selectList.size() > 0) {
                if (selectList.contains(this.dateList.get(i))) {
                    hv.iv_select.setImageResource(R.drawable.message_icon_select);
                } else {
                    hv.iv_select.setImageResource(R.drawable.message_icon_no_select);
                }
            } else {
                hv.iv_select.setImageResource(R.drawable.message_icon_no_select);
            }

            return convertView;
        }

        class HoldView {
            ImageView iv;
            ImageView iv_select;
            TextView tv_title, tv_content, tv_time;
        }
    }
}

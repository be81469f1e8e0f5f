/*
 * Shows the messages of one notification topic as a paged list, and opens a message's target once
 * it has been marked read. onResume triggers an auto refresh, whose listener asks the list
 * controller for page 1 of the topicId taken from the launching Intent. dealData then replaces or
 * appends rows depending on pageNo, and dealErrorData steps pageNo back after a failed load-more.
 * Tapping a row stores that row's jump targets in fields and sends a read request; dealReadData
 * uses those fields once the read result arrives, so the fields carry state between the two calls.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.NotificationCenterDetailAdapter;
import com.quatenor.chery.chery.bean.MessageReadBean;
import com.quatenor.chery.chery.bean.NotificationCenterGetDetailListBean;
import com.quatenor.chery.chery.controller.NotificationCenterGetDetailListController;
import com.quatenor.chery.chery.controller.NotificationCenterMessageReadController;
import com.quatenor.chery.chery.decoration.NotificationCenterTimeDecoration;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.chery.util.NotifyUtil;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description : 消息详情
 */

public class NotificationCenterDetailActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.notification_center_detail_rv_list)
    RecyclerView notificationCenterDetailRvList;
    @BindView(R.id.notification_center_detail_srl_list)
    SmartRefreshLayout notificationCenterDetailSrlList;
    private NotificationCenterDetailAdapter notificationCenterDetailAdapter;
    private NotificationCenterGetDetailListController notificationCenterGetDetailListController;
    private NotificationCenterMessageReadController notificationCenterMessageReadController;
    /**
     * Page currently requested: 1 means the next result replaces the list, and higher values
     * append to it. Shared by both listeners, dealData and dealErrorData.
     */
    private int pageNo = 1;
    private String topicId;
    /**
     * Total from the latest response, passed to the load-more check.
     */
    private int total;
    /**
     * Jump targets and params of the last tapped row, held until dealReadData runs after the read
     * request returns.
     */
    private String jumpUrl;
    private String jumpPage;
    private String cnsmrSeqNo;
    private String feedbackId;

    /**
     * Launches this screen; title is optional, and topicId selects the topic that every list
     * request fetches.
     */
    public static void startActivity(Activity activity, String title,String topicId) {
        Intent intent = new Intent(activity, NotificationCenterDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("topicId", topicId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center_detail);
        ButterKnife.bind(this);
        // The loading dialog opened here is closed by dealData or dealErrorData.
        showDialog();
        String title = getIntent().getStringExtra("title");
        topicId = getIntent().getStringExtra("topicId");
        if (!StringUtils.isNull(title)) {
            titleName.setText(title);
        }
        notificationCenterDetailRvList.setLayoutManager(new LinearLayoutManager(this));
        notificationCenterDetailRvList.addItemDecoration(new NotificationCenterTimeDecoration(this));
        notificationCenterDetailAdapter = new NotificationCenterDetailAdapter(this);
        notificationCenterDetailRvList.setAdapter(notificationCenterDetailAdapter);

        // Inflated with the list as parent but not attached, so the adapter can show it when there
        // are no messages.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_message, notificationCenterDetailRvList, false);
        notificationCenterDetailAdapter.setEmptyView(emptyView);

        notificationCenterGetDetailListController = new NotificationCenterGetDetailListController(this);
        notificationCenterMessageReadController = new NotificationCenterMessageReadController(this);

        // A pull to refresh, or the auto refresh from onResume, restarts at page 1 so that
        // dealData replaces the rows.
        notificationCenterDetailSrlList.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            notificationCenterGetDetailListController.getMessageList(pageNo, topicId);
            // The refresh indicator is closed after a 2000 ms delay, whenever the response
            // actually arrives.
            notificationCenterDetailSrlList.finishRefresh(2000);
        });

        notificationCenterDetailSrlList.setOnLoadMoreListener(refreshLayout -> {
            pageNo = pageNo + 1;
            // pageNo is raised before the check, so when it goes from 2 to 3 the check decides,
            // using total, whether page 3 is requested; if not, pageNo stays raised until a
            // refresh sets it back to 1.
            if (CommonUtils.canLoadMore(total, pageNo)) {
                notificationCenterGetDetailListController.getMessageList(pageNo, topicId);
                notificationCenterDetailSrlList.finishLoadMore(1000);
            } else {
                notificationCenterDetailSrlList.setNoMoreData(true);
            }
        });

        notificationCenterDetailAdapter.setOnItemClick(dataBean -> {
            // 已读传true
            List<String> idList = new ArrayList<>();
            idList.add(dataBean.getId());
            jumpUrl = dataBean.getJumpUrl();
            jumpPage = dataBean.getJumpPage();
            HashMap<String, String> params=dataBean.getParams();
            // Cleared first so that params from an earlier tapped row don't reach dealJumpPage
            // when this row has none.
            cnsmrSeqNo = null;
            feedbackId = null;
            if (params!=null&&params.size()>0){
                cnsmrSeqNo=params.get("cnsmrSeqNo");
                feedbackId=params.get("id");
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            // Only this one message id is marked as read.
            hashMap.put("midList", idList);
            hashMap.put("read", true);
            notificationCenterMessageReadController.setMessageRead(hashMap);
        });
    }

    /**
     * 已读
     *
     * @param messageReadBean
     */
    public void dealReadData(MessageReadBean messageReadBean) {
        // A null result opens nothing; when both jumpPage and jumpUrl are set, both handlers run,
        // page first.
        if (messageReadBean != null) {
            if (!StringUtils.isNull(jumpPage)) {
                NotifyUtil.dealJumpPage(this, jumpPage,cnsmrSeqNo,feedbackId);
            }
            if(!StringUtils.isNull(jumpUrl)){
                NotifyUtil.dealJumpUrl(this, jumpUrl);
            }
        }
    }

    /**
     * 获取消息列表
     *
     * @param notificationCenterGetDetailListBean
     */
    public void dealData(NotificationCenterGetDetailListBean notificationCenterGetDetailListBean) {
        NotificationCenterGetDetailListBean.DataBean data = notificationCenterGetDetailListBean.getResult();
        if (data != null) {
            // total is updated on each response, even when messages is null.
            total = data.getTotal();
            List<NotificationCenterGetDetailListBean.DataBean.MessagesBean> messages = data.getMessages();
            if (messages != null) {
                // Example: after a refresh pageNo is 1 and the rows are replaced; after one
                // load-more pageNo is 2 and the new rows are appended below the old ones.
                if (pageNo == 1) {
                    notificationCenterDetailAdapter.setDatas(messages);
                } else {
                    notificationCenterDetailAdapter.addDatas(messages);
                }
            }
        }
        // Runs whether or not data was present, closing the dialog opened in onCreate.
        dismissDialog();
    }

    /**
     * On failure the loading dialog is closed, the list keeps what it had, and a page that did
     * not load is asked for again on the next load-more.
     */
    public void dealErrorData() {
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground the refresh listener runs and reloads
        // page 1, so this is also the first load after onCreate.
        notificationCenterDetailSrlList.autoRefresh();
    }
}

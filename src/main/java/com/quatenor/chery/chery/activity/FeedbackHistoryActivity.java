/*
 * Lists past feedback entries and, when opened with an id, scrolls the entry with that id into
 * view. onCreate sets up the list, shows a loading dialog and asks FeedbackHistoryListController
 * for data. dealHistory and dealErrorHistory handle the outcome, and both dismiss the dialog.
 * smoothMoveToPosition scrolls in up to two steps. When the target lies below the visible rows, it
 * scrolls the row into view and records mToPosition and mShouldScroll. The scroll listener then
 * calls it once more to align the row.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.FeedbackHistoryAdapter;
import com.quatenor.chery.chery.bean.FeedbackHistoryBean;
import com.quatenor.chery.chery.controller.FeedbackHistoryListController;
import com.quatenor.chery.chery.decoration.RvDecoration;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;

import java.util.List;

/**
 * 我的-意见反馈历史列表
 */
public class FeedbackHistoryActivity extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.feedback_history_rv)
    RecyclerView feedbackHistoryRv;

    private FeedbackHistoryAdapter feedbackHistoryAdapter;
    /**
     * Read from the intent extra "id"; getStringExtra gives null when the extra is absent.
     */
    private String id;
    /**
     * Set only by the third case of smoothMoveToPosition and cleared by the scroll listener before
     * it makes the second call.
     */
    private boolean mShouldScroll;
    /**
     * Target adapter position saved for that second call.
     */
    private int mToPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_history);
        ButterKnife.bind(this);

        //开始弹加载层
        showDialog();

        titleName.setText(getString(R.string.feedback_history));
        id = getIntent().getStringExtra("id");

        //设置RecyclerView管理器
        feedbackHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        //设置Adapter
        feedbackHistoryAdapter = new FeedbackHistoryAdapter(this);
        //设置item线
        feedbackHistoryRv.addItemDecoration(new RvDecoration(this,
                0, 0, 10, getResources().getColor(R.color.chery_common_bg)));
        // The adapter is attached before any data arrives; dealHistory fills it.
        feedbackHistoryRv.setAdapter(feedbackHistoryAdapter);
        //设置空界面
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_content_gary, feedbackHistoryRv, false);
        // The adapter shows this view when the history list holds no rows.
        feedbackHistoryAdapter.setEmptyView(emptyView);

        FeedbackHistoryListController feedbackHistoryListController = new FeedbackHistoryListController(this);
        //目标位置在可见项之后时，滚动停止后再次定位
        feedbackHistoryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This check runs on every scroll-state change. Clearing the flag before the call
                // keeps it to one extra call, unless that call sets the flag again.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(feedbackHistoryRv, mToPosition);
                }
            }
        });

        //执行请求
        feedbackHistoryListController.getHistory();
    }

    /**
     * Callers pass the id of the entry to scroll to.
     */
    public static void startActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, FeedbackHistoryActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    //处理解析结果
    public void dealHistory(FeedbackHistoryBean bean) {
        // A null result leaves the adapter untouched; the dialog is still dismissed.
        List<FeedbackHistoryBean.ResultBean> result = bean.getResult();
        if (result != null) {
            // The rows are set before the search below, so the positions found match adapter
            // positions.
            feedbackHistoryAdapter.setDatas(result);
            if (result.size() != 0) {
                for (int i = 0; i < result.size(); i++) {
                    //定位到传入id对应的位置
                    if (!StringUtils.isNull(id) && id.equals(result.get(i).getId())) {
                        smoothMoveToPosition(feedbackHistoryRv, i);
                    }
                }
            }
        }
        //数据请求完成，停止加载层
        dismissDialog();
    }

    /**
     * Compares the target with the first and last visible layout positions. For example, with rows
     * 3 to 7 visible, target 1 or target 12 uses smoothScrollToPosition, and target 12 also arms
     * the follow-up scroll. Target 5 scrolls by the top offset of child 2.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // When scrolling up, smoothScrollToPosition brings the row in at the top edge, so one step
        // is enough.
        if (position < firstItem) {// 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {// 第二种可能:跳转位置在可见范围内
            // Child views are indexed from the first visible row, so subtracting firstItem turns
            // the adapter position into a child index.
            int movePosition = position - firstItem;// movePosition是要移动的位置相对于屏幕的可见项的第一个位置的偏移量
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                // Scrolling by the child's top offset moves that row to the top of the list.
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {// 第三种可能:跳转位置在最后可见项之后
            // Scrolling down brings the row in only at the bottom edge, so the position and flag
            // are saved for the listener's second call, which then falls into the visible-range
            // case.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }

    }

    //处理请求失败
    public void dealErrorHistory() {
        //数据请求完成，停止加载层
        dismissDialog();
    }

}

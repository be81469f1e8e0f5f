/*
 * Lists notification categories in a vertical RecyclerView. onCreate shows a loading dialog, sets
 * up the list with a divider, an adapter and an empty-state view, then creates the controller.
 * onResume requests the category list each time the screen returns, and dealData or dealErrorData
 * receive the outcome. Both of them dismiss the dialog.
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
import com.quatenor.chery.chery.adapter.NotificationCenterAdapter;
import com.quatenor.chery.chery.bean.NotificationCenterGetTypeListBean;
import com.quatenor.chery.chery.controller.NotificationCenterGetTypeListController;
import com.quatenor.chery.chery.decoration.CommonLineDecoration;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

import java.util.List;

public class NotificationCenterActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.notification_center_rv_list)
    RecyclerView notificationCenterRvList;
    private NotificationCenterAdapter notificationCenterAdapter;
    private NotificationCenterGetTypeListController notificationCenterGetTypeListController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        ButterKnife.bind(this);
        // The dialog is shown only here, but a fetch runs on every resume. Later refreshes
        // therefore run without it, and the dismiss calls in dealData and dealErrorData cover the
        // first one.
        showDialog();
        titleName.setText(getString(R.string.notification_center_title));
        notificationCenterRvList.setLayoutManager(new LinearLayoutManager(this));
        notificationCenterRvList.addItemDecoration(new CommonLineDecoration(this, 14, 0, getResources().getColor(R.color.chery_clue_et_bg)));
        notificationCenterAdapter = new NotificationCenterAdapter(this);
        notificationCenterRvList.setAdapter(notificationCenterAdapter);
        // Inflated against the list for its layout parameters but not attached (false), then
        // handed to the adapter as its empty view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_content_gary, notificationCenterRvList, false);
        notificationCenterAdapter.setEmptyView(inflate);
        // Created last, after the adapter exists, because the onResume fetch that follows feeds
        // results into that adapter through dealData.
        notificationCenterGetTypeListController = new NotificationCenterGetTypeListController(this);
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationCenterActivity.class));
    }

    public void dealData(NotificationCenterGetTypeListBean data) {
        List<NotificationCenterGetTypeListBean.DataBean> result = data.getResult();
        // A null result leaves the current list unchanged, and the dialog is still dismissed
        // below.
        if (result != null) {
            notificationCenterAdapter.setDatas(result);
        }
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        notificationCenterGetTypeListController.getMessageTypeList();
    }

    /**
     * The error path only ends the loading state; the list keeps its earlier content.
     */
    public void dealErrorData() {
        dismissDialog();
    }
}

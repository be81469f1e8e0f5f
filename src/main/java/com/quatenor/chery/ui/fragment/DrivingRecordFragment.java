/*
 * Shows the test drive records of one lead client in a list. On setup it reads the client id from
 * the host activity, fills a non-scrolling list and requests the records from the server. Each
 * response either replaces the list's data or, when the result is empty, swaps the list for an
 * empty-state view. After the fragment has been paused once, each later resume repeats the
 * request.
 */
package com.quatenor.chery.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.DrivingRecordAdapter;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.bean.TestDriverBean;
import com.quatenor.chery.chery.manager.CustomLinearLayoutManager;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.activity.CustomerDetailActivity;
import com.quatenor.chery.ui.base.activity.BaseFragment;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DividerItemDecoration;
import com.quatenor.chery.util.Tools;

public class DrivingRecordFragment extends BaseFragment {
    RecyclerView recyclerView;
    DrivingRecordAdapter mAdapter;
    private RelativeLayout fgDriveListRlEmpty;
    /**
     * Empty until findViews runs. It is sent as the only request parameter.
     */
    private String leadClientId = "";
    /**
     * Set on the first pause and never cleared, so every resume after that first pause reloads the
     * list.
     */
    private boolean isRefresh = false;

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findById(R.id.recycler_view);
        fgDriveListRlEmpty = (RelativeLayout) findById(R.id.fg_drive_list_rl_empty);
        // The customer detail's client id, or the "id" extra of another host (the contact records).
        leadClientId = getActivity() instanceof CustomerDetailActivity ? ((CustomerDetailActivity) getActivity()).clientId
                : getActivity().getIntent().getStringExtra("id");

    }

    @Override
    protected void configViews() {
        mAdapter = new DrivingRecordAdapter(getActivity(), recyclerView);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling of the list itself is switched off through the custom layout manager.
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // The divider size is 10 dp converted to pixels for the current screen, drawn in the line
        // color.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, Tools.dip2px(getContext(),10),getResources().getColor(R.color.line)));
        recyclerView.setAdapter(mAdapter);

        // The request starts only after the adapter is attached, because the callback writes into
        // mAdapter and the views.
        requestService();
    }

    private void requestService() {
        RequestParams params = new RequestParams();
        params.put("leadClientId", leadClientId);

        AsyncHttpClientUtil.get(AppHttpUrl.DriveUrl+"/api/common/drive/getTestDrive?", params, new RequestCallBack() {
            @Override
            public void onSuccess(String s) {
                System.out.println(s);
                TestDriverBean testDriverBean = new Gson().fromJson(s,TestDriverBean.class);
                // Visibility is reset to the list first so an earlier empty state does not stick;
                // it flips back only for an empty result. A null result leaves the list visible
                // and the adapter's data unchanged.
                recyclerView.setVisibility(View.VISIBLE);
                fgDriveListRlEmpty.setVisibility(View.GONE);
                if (testDriverBean.getResult() != null) {
                    if (testDriverBean.getResult().size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        fgDriveListRlEmpty.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setDatas(testDriverBean.getResult());
                }
            }

            @Override
            public void onFailure(int code, String result) {
                // Only code 603 sends the same request again from inside the callback. Other
                // failures leave the screen as it was.
                if(code == 603) {
                    requestService();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag is false on the first resume, so the initial load comes only from configViews.
        if(isRefresh){
            requestService();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_record;
    }

}

/*
 * RecyclerView screen for picking a customer to relate, with swipe refresh, load-more paging and a
 * search box that can be toggled. Refresh, load-more, each edit of the search text and closing the
 * search all set pageNo and pass it with keyword to relatedCustomerController.getCustomer.
 * dealData takes one page of results and, depending on pageNo, either replaces or appends the
 * adapter's rows, switching to an empty view when page 1 is empty. A tap on a row's text sends its
 * id to relatedInfoController.getRelatedInfo, and dealInfoData hands a relate response back to the
 * caller.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.RelatedCustomerAdapter;
import com.quatenor.chery.adapter.dao.OnLoadMore;
import com.quatenor.chery.bean.RelatedBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.controller.RelatedCustomerController;
import com.quatenor.chery.ui.controller.RelatedInfoController;

import java.util.ArrayList;
import java.util.List;

public class RelatedCustomerActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.icon_search_right)
    ImageView iconSearchRight;
    @BindView(R.id.et_customer_search)
    EditText etCustomerSearch;
    @BindView(R.id.related_customer_list_rl_empty)
    RelativeLayout relatedCustomerListRlEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private RelatedCustomerAdapter relatedCustomerAdapter;
    /**
     * 1-based page. Refresh, text edits and closing the search reset it, load-more raises it, and
     * dealData reads it to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Stays null until the first text change, so the first request in onCreate passes null.
     */
    private String keyword;

    /**
     * Empty starting list for the adapter; later pages go to the adapter directly, not into this
     * field.
     */
    private List<RelatedBean.ResultBean.DataBean> dateList = new ArrayList<>();
    private RelatedCustomerController relatedCustomerController;
    private RelatedInfoController relatedInfoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_customer_new);
        ButterKnife.bind(this);
        relatedCustomerAdapter = new RelatedCustomerAdapter(this);
        relatedCustomerAdapter.setDatas(dateList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(relatedCustomerAdapter);
        relatedCustomerAdapter.setOnLoadMoreListener(new OnLoadMore() {
            @Override
            public void onLoadMore(int lastPosition) {
                // pageNo is raised before the next page is requested; the lastPosition argument is
                // not used.
                pageNo++;
                relatedCustomerController.getCustomer(pageNo, keyword);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                relatedCustomerController.getCustomer(pageNo, keyword);
            }
        });
        etCustomerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the box, restarts at page 1 with the untrimmed
                // text as keyword.
                keyword = s.toString();
                pageNo = 1;
                relatedCustomerController.getCustomer(pageNo, keyword);
            }
        });

        // The listeners registered above read this field only when they fire; it is created here,
        // before the first request.
        relatedCustomerController = new RelatedCustomerController(this);
        relatedCustomerController.getCustomer(pageNo, keyword);

        relatedInfoController = new RelatedInfoController(this);
        // The adapter reports only an id; the relate request and its result go through
        // relatedInfoController.
        relatedCustomerAdapter.setOnClickMyTextView(new RelatedCustomerAdapter.OnMyClick() {
            @Override
            public void myClick(String id) {
                relatedInfoController.getRelatedInfo(id);
            }
        });
    }


    /**
     * Shows the list and hides the empty view first. For page 1 it replaces the rows and switches
     * to the empty view if none came back; for later pages it appends. A null data list changes no
     * rows, and both loading indicators are stopped afterwards.
     */
    public void dealData(RelatedBean relatedBean) {
        List<RelatedBean.ResultBean.DataBean> dataList = relatedBean.getResult().getData();
        swipeRefresh.setVisibility(View.VISIBLE);
        relatedCustomerListRlEmpty.setVisibility(View.GONE);
        if (dataList != null) {
            // pageNo is read when the reply is handled. After one load-more it is 2, so the rows
            // are appended.
            if (pageNo == 1) {
                if (dataList.size() == 0) {
                    swipeRefresh.setVisibility(View.GONE);
                    relatedCustomerListRlEmpty.setVisibility(View.VISIBLE);
                }
                relatedCustomerAdapter.setDatas(dataList);
            } else {
                relatedCustomerAdapter.addDatas(dataList);
            }
        }
        swipeRefresh.setRefreshing(false);
        relatedCustomerAdapter.setLoadingMore(false);
    }

    /**
     * Returns info under the same "json" key that RelatedCustomer uses, sets RESULT_OK and closes
     * the screen.
     */
    public void dealInfoData(String info) {
        showToast(getApplicationContext(), "关联成功");
        Intent data=new Intent();
        data.putExtra("json",info);
        setResult(RESULT_OK,data);
        finish();
    }


    @OnClick({R.id.related_icon_left, R.id.icon_search_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.related_icon_left:
                finish();
                break;
            case R.id.icon_search_right:
                // While the box is showing, a tap closes it, restores the title and icon, and
                // reloads page 1 without a keyword. setText("") also fires the text watcher, which
                // sends its own page-1 request.
                if (etCustomerSearch.isShown()) {
                    etCustomerSearch.setVisibility(View.GONE);
                    titleName.setVisibility(View.VISIBLE);
                    iconSearchRight.setImageResource(R.drawable.customer_search_black);
                    keyword = "";
                    etCustomerSearch.setText("");
                    pageNo = 1;
                    relatedCustomerController.getCustomer(pageNo, keyword);
                } else {
                    // Opening the box sends nothing; requests start once the text changes.
                    etCustomerSearch.setVisibility(View.VISIBLE);
                    titleName.setVisibility(View.GONE);
                    iconSearchRight.setImageResource(R.drawable.message_edit_cancel);
                }
                break;
        }
    }
}

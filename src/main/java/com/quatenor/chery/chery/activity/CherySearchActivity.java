/*
 * Searches cars by name and shows the results in a paged list. A refresh starts on opening, on a
 * pull, on the keyboard search action and on the delete icon, and scrolling to the end loads the
 * next page. Requests go through CherySearchCarController, which is created before the first
 * auto-refresh. dealData and dealErrorData take the replies: they replace or append rows depending
 * on pageNo and close the loading dialog opened in onCreate. name follows the edit box, while
 * searchedName fixes the query at each refresh so later pages keep using it.
 */
package com.quatenor.chery.chery.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.SearchCarAdapter;
import com.quatenor.chery.chery.bean.SearchCarBean;
import com.quatenor.chery.chery.controller.CherySearchCarController;
import com.quatenor.chery.chery.decoration.RvDecoration;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CherySearchActivity extends PageBaseActivity {
    @BindView(R.id.search_et_car)
    EditText searchEtCar;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;
    @BindView(R.id.search_rv_car)
    RecyclerView searchRvCar;
    @BindView(R.id.search_srl)
    SmartRefreshLayout searchSrl;

    /**
     * One-based page counter: a refresh resets it to 1, each load-more raises it before asking,
     * and dealErrorData takes it back by one.
     */
    private int pageNo = 1;
    /**
     * Total from the last successful reply, compared with pageNo by CommonUtils.canLoadMore to
     * decide whether another page is requested.
     */
    private int total;
    private SearchCarAdapter searchCarAdapter;
    /**
     * Updated on every edit, but only sent to the controller by a refresh (the search action or
     * the delete click).
     */
    private String name = "";
    /**
     * The name of the last refresh, so later pages stay on the same search.
     */
    private String searchedName = "";
    private CherySearchCarController cherySearchCarController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chery_search);
        // Must follow setContentView and come before the init calls, which use the bound views.
        ButterKnife.bind(this);
        showDialog();
        // The refresh listener set in initRvCar calls the controller, so the controller must exist
        // before autoRefresh below fires it.
        initData();
        initRvCar();
        initEvent();
        // The first search runs with an empty name.
        searchSrl.autoRefresh();
    }

    private void initEvent() {
        searchEtCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon is only shown here; it is hidden again in onViewClicked when the
                // delete icon is tapped.
                name = editable.toString();
                if (name.length() > 0) {
                    searchIvDelete.setVisibility(View.VISIBLE);
                }

            }
        });

        searchEtCar.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchSrl.autoRefresh();
                hideKeyboard(searchEtCar);
                // Returning true consumes the search action; other actions fall through to the
                // default handling.
                return true;
            }
            return false;
        });
    }


    @Override
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void initRvCar() {
        searchRvCar.setLayoutManager(new LinearLayoutManager(this));
        searchRvCar.addItemDecoration(new RvDecoration(this, 0, 0, 10, getResources().getColor(R.color.chery_common_bg)));
        searchCarAdapter = new SearchCarAdapter(this);
        searchRvCar.setAdapter(searchCarAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_car, searchRvCar, false);
        // The adapter shows this layout when it has no rows.
        searchCarAdapter.setEmptyView(emptyView);

        searchSrl.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes dealData replace the list instead of appending to it.
            pageNo = 1;
            searchedName = name;
            cherySearchCarController.getSearchCar(8, pageNo, searchedName);
            // Ends the header animation after 2000 ms, whether or not the reply has arrived.
            searchSrl.finishRefresh(2000);
        });
        searchSrl.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves before the check: after page 1, pageNo becomes 2 and page 2 of 8
            // rows is requested with searchedName; if that request fails, dealErrorData returns
            // pageNo to 1.
            pageNo += 1;
            if (CommonUtils.canLoadMore(total, pageNo)) {
                cherySearchCarController.getSearchCar(8, pageNo, searchedName);
                searchSrl.finishLoadMore(1000);
            } else {
                searchSrl.setNoMoreData(true);
            }
        });
    }

    private void initData() {
        cherySearchCarController = new CherySearchCarController(this);
    }

    @OnClick({R.id.search_back, R.id.search_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_iv_delete:
                // Clearing the text fires afterTextChanged, so name is already empty when the
                // refresh below copies it into searchedName.
                searchEtCar.setText("");
                searchIvDelete.setVisibility(View.GONE);
                searchSrl.autoRefresh();
                break;
        }
    }

    public void dealData(SearchCarBean bean) {
        SearchCarBean.DataBean dataBean = bean.getResult();
        // A reply without a result leaves the list and total as they were, but the dialog is still
        // dismissed.
        if (dataBean != null) {
            total = dataBean.getTotal();
            List<SearchCarBean.DataBean.NewDataBean> searchCarBeanList = dataBean.getData();
            if (searchCarBeanList != null) {
                // Page 1 replaces the rows, so an earlier search's results disappear; later pages
                // are appended.
                if (pageNo == 1) {
                    searchCarAdapter.setDatas(searchCarBeanList);
                } else {
                    searchCarAdapter.addDatas(searchCarBeanList);
                }
            }
        }
        dismissDialog();
    }

    public void dealErrorData() {
        // Rolls back the page that failed, so the next load-more asks for it again; pageNo never
        // drops below 1.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        dismissDialog();
    }
}

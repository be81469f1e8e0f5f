/*
 * Keyword search over the same paged list as ClueCommissionPayActivity, using the same adapter and
 * controller but always sending an empty time value. Text typed into searchEtCar is copied into
 * keyWord on every change. A request starts only when the refresh listener fires, from the
 * keyboard search action, the delete button or the initial autoRefresh. The refresh copies keyWord
 * into searchedKeyWord and load-more reuses that copy, so edits made after a search do not change
 * its later pages. dealData and dealErrorData handle responses as the list screen does, keyed on
 * pageNo.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.quatenor.chery.chery.adapter.ClueCommissionPayAdapter;
import com.quatenor.chery.chery.bean.ClueCommissionPayBean;
import com.quatenor.chery.chery.controller.ClueCommissionPayController;
import com.quatenor.chery.chery.util.CommonUtils;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ClueCommissionPaySearchActivity extends PageBaseActivity {
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;
    @BindView(R.id.item_et_search)
    EditText searchEtCar;
    @BindView(R.id.search_rv)
    RecyclerView searchRvCar;
    @BindView(R.id.search_srl)
    SmartRefreshLayout searchSrl;
    private ClueCommissionPayAdapter clueCommissionPayAdapter;
    private ClueCommissionPayController clueCommissionPayController;
    private int pageNo = 1;
    private String keyWord = "";
    /**
     * The keyword of the last refresh, so later pages stay on the same query.
     */
    private String searchedKeyWord = "";
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_commission_pay_search);
        ButterKnife.bind(this);
        showDialog();
        // initData creates the controller that the refresh listener calls, so it must run before
        // autoRefresh fires that listener at the end.
        initData();
        initRvCar();
        initEvent();
        searchSrl.autoRefresh();
    }

    private void initEvent() {
        searchEtCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the field is updated here; nothing is requested until a search is started.
                keyWord = s.toString();
                // The delete icon appears as soon as text exists; this watcher never hides it,
                // only the delete button does.
                if (keyWord.length() > 0) {
                    searchIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEtCar.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false leaves other editor actions to
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchSrl.autoRefresh();
                hideKeyboard(searchEtCar);
                return true;
            }
            return false;
        });
    }


    /**
     * 隐藏软键盘
     */
    @Override
    public void hideKeyboard(View v) {
        // getSystemService may return null, hence the check; hiding uses the edited view's window
        // token with no flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void initRvCar() {
        searchRvCar.setLayoutManager(new LinearLayoutManager(this));
        clueCommissionPayAdapter = new ClueCommissionPayAdapter(this);
        searchRvCar.setAdapter(clueCommissionPayAdapter);
        View emptyView = LayoutInflater.from(ClueCommissionPaySearchActivity.this).inflate(R.layout.empty_invite_record, searchRvCar, false);
        clueCommissionPayAdapter.setEmptyView(emptyView);
        searchSrl.setOnRefreshListener(refreshlayout -> {
            // Page 1 together with a fresh copy of keyWord starts a new query; the empty second
            // argument sends no time value.
            pageNo = 1;
            searchedKeyWord = keyWord;
            clueCommissionPayController.getClueCommissionPay(pageNo, "", searchedKeyWord);
            searchSrl.finishRefresh(2000);
        });
        searchSrl.setOnLoadMoreListener(refreshlayout -> {
            // As on the list screen, the candidate page is advanced first and checked against
            // total; load-more keeps searchedKeyWord, e.g. typing "ab" after searching "a" still
            // loads page 2 of "a".
            pageNo += 1;
            if (CommonUtils.canLoadMore(total, pageNo)) {
                clueCommissionPayController.getClueCommissionPay(pageNo, "", searchedKeyWord);
                searchSrl.finishLoadMore(1000);
            } else {
                searchSrl.setNoMoreData(true);
            }
        });
    }

    private void initData() {
        clueCommissionPayController = new ClueCommissionPayController(ClueCommissionPaySearchActivity.this);
    }

    @OnClick({R.id.search_iv_delete, R.id.search_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_iv_back:
                finish();
                break;
            case R.id.search_iv_delete:
                // Setting empty text also empties keyWord through the watcher, so the refresh that
                // follows searches with an empty keyword.
                searchEtCar.setText("");
                searchIvDelete.setVisibility(View.GONE);
                searchSrl.autoRefresh();
                break;
        }
    }

    /**
     * Page 1 replaces the rows and later pages are appended; a null result or data list leaves the
     * rows alone, and the dialog is dismissed either way.
     */
    public void dealData(ClueCommissionPayBean clueCommissionPayBean) {
        ClueCommissionPayBean.ResultBean resultBean = clueCommissionPayBean.getResult();
        if (resultBean != null) {
            total = resultBean.getTotal();
            List<ClueCommissionPayBean.ResultBean.DataBean> dataBeans = resultBean.getData();
            if (dataBeans != null) {
                if (pageNo == 1) {
                    clueCommissionPayAdapter.setDatas(dataBeans);
                } else {
                    clueCommissionPayAdapter.addDatas(dataBeans);
                }
            }
        }
        dismissDialog();
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ClueCommissionPaySearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Steps back a failed load-more, e.g. page 2 becomes 1 so the next attempt requests 2 again;
     * pageNo never drops below 1.
     */
    public void dealErrorData() {
        if (pageNo > 1) {
            pageNo -= 1;
        }
        dismissDialog();
    }
}

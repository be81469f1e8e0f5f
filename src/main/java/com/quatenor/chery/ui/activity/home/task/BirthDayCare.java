/*
 * Loads customers from getBirthdayClients, ten per page, and accumulates them in list. Each
 * customer gets an uppercase pinyin initial, or "#", and the whole list is sorted with
 * PinyinComparator after each page. MyAdapter shows a letter header on the first row of each
 * initial, and the side bar jumps to that row. Checkboxes add and remove beans in selected, which
 * drives the select-all toggle and the SMS button. page and total are shared between the pull
 * callbacks and getClients: pull-down resets to page 1, pull-up moves forward, and failures step
 * back.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RelatedCustomerBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.IntentUtils;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.view.sortlistview.CharacterParser;
import com.quatenor.chery.view.sortlistview.PinyinComparator;
import com.quatenor.chery.view.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 生日关怀：今天过生日的客户，按拼音排序，勾选后发短信祝福
 */
public class BirthDayCare extends PageBaseActivity implements PullToRefreshLayout.OnPullListener {

    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;

    private ListView listview;
    private MyAdapter adapter;
    private List<RelatedCustomerBean> list = new ArrayList<>();
    private List<RelatedCustomerBean> selected = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * 1-based page number. onLoadMore increments it before requesting, and the failure paths
     * decrement it again.
     */
    private int page = 1;
    private int total = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_care);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_name)).setText("生日关怀");
        findViewById(R.id.lay_back).setOnClickListener(v -> finish());
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        refreahview.setPullDownEnable(true);
        // Load-more stays off until a response shows that more pages exist.
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);
        listview = (ListView) refreahview.getPullableView();
        adapter = new MyAdapter();
        listview.setAdapter(adapter);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // The first character of the touched letter is looked up in the sorted list; -1 means
            // no customer has that initial, and the list does not move.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                listview.setSelection(position);
            }
        });
        getClients();
    }

    void getClients() {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "getBirthdayClients", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result).getJSONObject("result");
                    total = data.getInt("total");
                    List<RelatedCustomerBean> beans = new Gson().fromJson(data.getString("data"), new TypeToken<ArrayList<RelatedCustomerBean>>() {
                    }.getType());
                    // A first-page load replaces the data. The selection is cleared too, because
                    // it holds beans from the discarded list.
                    if (page == 1) {
                        list.clear();
                        selected.clear();
                    }
                    for (RelatedCustomerBean bean : beans) {
                        bean.setSortLetters(getLetters(bean.getName()));
                        list.add(bean);
                    }
                    // Sorting the whole list after appending merges a new page's customers into
                    // their letter groups, rather than leaving them at the end.
                    Collections.sort(list, pinyinComparator);
                    adapter.notifyDataSetChanged();
                    // More pages exist while total exceeds the rows requested so far. With total
                    // 23, page 2 gives 23 > 20 and load-more stays on; page 3 gives 23 > 30 and it
                    // turns off.
                    refreahview.setPullUpEnable(total > page * 10);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rolling the page back makes the next pull-up request the same page again.
                    if (page > 1) {
                        page--;
                    }
                }
                // Runs after both the parsed and failed branches, so the dialog and both pull
                // indicators always end.
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
                // Code 603 retries with the same page number; other codes roll back a load-more
                // page.
                if (code == 603) {
                    getClients();
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    //姓名拼音首字母，非字母归入 #
    private String getLetters(String name) {
        // Takes the first letter of the pinyin, uppercased. "zhang" gives "Z", while an empty
        // result or a non-letter first character gives "#".
        String pinyin = characterParser.getSelling(name);
        String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    @OnClick({R.id.lay_right, R.id.lay_duanxin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_right:
                //全选 / 取消全选
                if (selected.size() == list.size()) {
                    selected.clear();
                } else {
                    selected.clear();
                    selected.addAll(list);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.lay_duanxin:
                // Numbers of selected customers are joined with ";" and empty numbers are skipped;
                // two customers give "a;b".
                StringBuilder phones = new StringBuilder();
                for (RelatedCustomerBean bean : selected) {
                    if (!StringUtils.isNull(bean.getCellphone1())) {
                        if (phones.length() > 0) {
                            phones.append(";");
                        }
                        phones.append(bean.getCellphone1());
                    }
                }
                // Shows the toast when nothing is selected, and also when every selected customer
                // lacks a number.
                if (phones.length() == 0) {
                    showToast(getApplicationContext(), "请选择客户");
                    return;
                }
                IntentUtils.sendSms(this, phones.toString());
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        getClients();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page++;
        getClients();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(BirthDayCare.this).inflate(R.layout.item_birthday_care_customer, parent, false);
            }
            RelatedCustomerBean bean = list.get(position);
            TextView catalog = convertView.findViewById(R.id.catalog);
            // 每个字母的第一行显示字母标题
            if (position == getPositionForSection(bean.getSortLetters().charAt(0))) {
                catalog.setVisibility(View.VISIBLE);
                catalog.setText(bean.getSortLetters());
            } else {
                catalog.setVisibility(View.GONE);
            }
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
            ((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getCellphone1());
            CheckBox cbSelect = convertView.findViewById(R.id.cb_select);
            // The checked state is set from selected on every bind, so a recycled row does not
            // keep the state of the bean it showed before.
            cbSelect.setChecked(selected.contains(bean));
            // The listener is replaced on every bind and captures this row's bean. contains and
            // remove rely on the bean's equals.
            cbSelect.setOnClickListener(v -> {
                if (selected.contains(bean)) {
                    selected.remove(bean);
                } else {
                    selected.add(bean);
                }
            });
            return convertView;
        }

        /**
         * 该字母第一次出现的位置，没有时为 -1
         */
        int getPositionForSection(int section) {
            for (int i = 0; i < list.size(); i++) {
                // Linear scan from the top, so the first match is the group's first row once the
                // list is sorted.
                if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
            return -1;
        }
    }
}

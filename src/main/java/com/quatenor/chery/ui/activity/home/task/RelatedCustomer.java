/*
 * Lists customers fetched page by page from the getClients endpoint, grouped under first-letter
 * headers and indexed by a SideBar, and lets the user relate one of them. getClients posts the
 * page number, a page size of 10 and the current search text. Its callback clears the shared list
 * on page 1, appends the parsed beans with their sort letters, switches pull-up loading on or off
 * from the server total, and calls initViews, which sorts the list and builds a new MyAdapter over
 * it. Search, pull-down and pull-up only change page before calling getClients. Tapping a row's
 * relate view either returns the client id (when opened with from 1) or calls relateClient, which
 * returns the server response.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RelatedCustomerBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.sortlistview.CharacterParser;
import com.quatenor.chery.view.sortlistview.PinyinComparator;
import com.quatenor.chery.view.sortlistview.SideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RelatedCustomer extends PageBaseActivity implements PullToRefreshLayout.OnPullListener {
    private ListView listview;
    /**
     * Letter index strip; onCreate passes it the dialog TextView, and initViews sets its touch
     * listener.
     */
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    /**
     * A new instance replaces this on every initViews call; the SideBar listener reads this field
     * when touched, so it uses the newest adapter.
     */
    MyAdapter adapter;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Count reported by the server in result.total. Pull-up loading is enabled only while total >
     * page * 10.
     */
    int total = 0;
    /**
     * All customers loaded so far across pages. The adapter is built on this same list object, so
     * sorting or appending here changes what the adapter shows.
     */
    List<RelatedCustomerBean> list = new ArrayList<>();
    /**
     * Filtered subset produced by updateList; getClients and initViews do not read it.
     */
    List<RelatedCustomerBean> listshow = new ArrayList<>();
    /**
     * 1-based page sent as pageNo. onRefresh and a search reset it to 1 and onLoadMore raises it
     * by one. getClients reads it both when building the request and again when the response
     * arrives.
     */
    int page = 1;
    /**
     * Mode supplied by the caller through the "from" intent extra, default 0; a value of 1 makes
     * the relate tap hand back the client id without calling the server.
     */
    int from = 0;

    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_related_customer);
        // Fills the @BindView fields and the lay_search click handler through
        // RelatedCustomer_ViewBinding; it has to follow setContentView so that the ids resolve.
        ButterKnife.bind(this);
        from = getIntent().getIntExtra("from", 0);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        refreahview.setPullDownEnable(true);
        // Pull-up stays off until a response reports more rows than the pages loaded so far.
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);

        // The list is not bound by id; it is the scrollable child inside the refresh layout.
        listview = (ListView) refreahview.getPullableView();

        // The error path in getClients calls adapter.notifyDataSetChanged, so the adapter has to
        // exist before the first response arrives.
        initViews();
        getClients();
        // All three callbacks are empty, so typing neither filters nor fetches; results change
        // only on search, refresh or load-more.
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @OnClick({R.id.lay_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_search:
                // Only plain spaces are removed, so " a b " becomes "ab". A blank entry shows a
                // toast and sends nothing.
                content = edContent.getText().toString().replace(" ", "");
                if (content.equals("")) {
                    showToast(getApplicationContext(), "请输入搜索内容");
                    return;
                }
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it. getClients reads the keyword from the text box again, not from content.
                page = 1;
                getClients();
        }
    }

    private String content;

    /**
     * Builds a new list of the customers whose name contains keyword (for example, "abc" keeps
     * "xabcy" and drops "xyz") and points the adapter at that list instead of list.
     */
    void updateList(String keyword) {
        ArrayList<RelatedCustomerBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RelatedCustomerBean rcb = list.get(i);
            if (rcb.getName().contains(keyword)) {
                list1.add(rcb);
            }
        }
        listshow = list1;
        adapter.updateListView(listshow);
    }

    /**
     * Sends one page request; every path that changes page or the search ends by calling this. The
     * keyword is added only when the text box holds something besides spaces, so an empty box
     * fetches the unfiltered list.
     */
    void getClients(){
        showDialog();
        HashMap<String,String> map=new HashMap<>();
        map.put("pageNo",page+"");
        map.put("pageSize","10");
        if(!edContent.getText().toString().replace(" ", "").equals("")){
            map.put("keyword",edContent.getText().toString().replace(" ", ""));
        }
        AsyncHttpClientUtil.post(AppHttpUrl.URL+"getClients", map, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result"+result);
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    // Page 1 is cleared before success is checked, so a page-1 reply whose success
                    // is not "true" ends with an empty list; later pages only append.
                    if (page==1){
                        list.clear();
                    }
                    if(jsonObject1.getString("success").equals("true")){
                        JSONObject jsonObject11 = jsonObject1.getJSONObject("result");
                        // total drives the pull-up toggle below and is left unchanged when success
                        // is not "true".
                        total = jsonObject11.getInt("total");

                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<RelatedCustomerBean>>() {
                        }.getType();

                        // The data array is parsed into beans. Each bean gets its sort letter from
                        // getLetters before it is added, so initViews can group the rows.
                        ArrayList<RelatedCustomerBean> beans = gson.fromJson(jsonObject1.getJSONObject("result").getString("data"), type);
                        for (RelatedCustomerBean bean:beans) {
                            // Despite the variable name, this holds the raw name; getLetters does
                            // the conversion.
                            String pinyin = bean.getName();
                            String sortString = getLetters(pinyin);
                            bean.setSortLetters(sortString);
                            list.add(bean);
                        }

                    }
                    // With total 25: page 2 gives 25 > 20, so pull-up stays on; page 3 gives 25 <
                    // 30, so it turns off.
                    if(total==0||total<=page*10) {
                        refreahview.setPullUpEnable(false);
                    }else{
                        refreahview.setPullUpEnable(true);
                    }
                    // Re-sorts the whole list and swaps in a fresh adapter after each reply, so
                    // appended pages are merged into the sorted order rather than left at the end.
                    initViews();
                } catch (Exception e) {
                    // Any JSON or parse error lands here. The list keeps whatever was cleared or
                    // appended before the failure, and the existing adapter is redrawn.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
                // Reached after both the normal path and the exception path, so the progress
                // dialog and both pull gestures are finished once a reply comes back.
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
            }
            public void onFailure(int arg0, String message) {
                dismissDialog();
                refreahview.refreshFinish(0);
                refreahview.loadmoreFinish(0);
                // A 603 code repeats the request with the current page and text; any other code
                // only ends the indicators.
                if(arg0==603){
                    getClients();

                }
            }
        });
    }

    /**
     * Returns the uppercase first letter of characterParser.getSelling(name) when it is A–Z,
     * otherwise "#". A null or empty name gives "#", a spelling starting with "w" gives "W", and
     * one starting with a digit gives "#". substring needs getSelling to return at least one
     * character.
     */
    public String getLetters(String name) {
        String letter = "#";
        if (name != null && !name.equals("")) {
            letter = characterParser.getSelling(name).substring(0, 1);
            letter = letter.toUpperCase();
        }
        // 正则表达式，判断首字母是否是英文字母
        if (letter.matches("[A-Z]")) {
            return letter.toUpperCase();
        } else {
            return "#";
        }
    }

    /**
     * Called once from onCreate while the list is empty and again after each reply. getView shows
     * a header only on the first row of each sort letter, so rows that share a letter need to be
     * adjacent after this sort.
     */
    void initViews() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // s.charAt(0) is compared as a char code with each row's first sort letter. A
                // result of -1 means no row has that letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }
            }
        });
        Collections.sort(list, pinyinComparator);
        // Built with the application context and the shared list object, not a copy.
        adapter = new MyAdapter(getApplicationContext(), list);

        adapter.notifyDataSetChanged();
        listview.setAdapter(adapter);
    }

    /**
     * Binds beans to rows and shows the sort letter as a header above the first row of each letter
     * group; its list field shadows the activity's list and starts as the same object.
     */
    class MyAdapter extends BaseAdapter {
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        private String keyword;
        /**
         * Overwritten in getView with the section char code of the row being bound.
         */
        public int selectedPosition = -1;
        private Context mContext = null;
        private List<RelatedCustomerBean> list = null;

        public void setList(List<RelatedCustomerBean> list) {
            this.list = list;
        }

        public MyAdapter(Context mContext, List<RelatedCustomerBean> list) {
            super();
            this.mContext = mContext;
            this.list = list;
        }

        /**
         * Swaps the backing list and redraws; the activity's list is left unchanged.
         */
        public void updateListView(List<RelatedCustomerBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.list.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so the holder
            // exists only for this binding and the click listener attached below.
            final RelatedCustomerBean mContent = list.get(position);
            ViewHolder viewHolder = new ViewHolder();
            View myView;
            myView = LayoutInflater.from(mContext).inflate(R.layout.new_custome_item, null);

            viewHolder.tvLetter = (TextView) myView.findViewById(R.id.catalog);
            viewHolder.staffname = (TextView) myView.findViewById(R.id.tv_name);
            viewHolder.iv_logo = (ImageView) myView.findViewById(R.id.iv_level);
            viewHolder.tv_guanlian = (TextView) myView.findViewById(R.id.tv_guanlian);
            viewHolder.tv_content = (TextView) myView.findViewById(R.id.tv_content);
            viewHolder.tv_phone = (TextView) myView.findViewById(R.id.tv_phone);



            // Header rule for the sorted letters A, B, B, C: position 2 has section 'B' (66),
            // whose first row is 1, so its header is hidden, while position 1 shows "B".
            int section = getSectionForPosition(position);

            selectedPosition = section;

            int sel = getPositionForSection(section);
            if (position == sel) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }

            // Shows the text after the first colon: "x:y" shows y, and "x:y:z" also shows y. "x:"
            // splits into a single element, so the whole value is shown.
            if (!StringUtils.isNull(list.get(position).getCarIntent())&&list.get(position).getCarIntent().contains(":")) {
                String[] ss = list.get(position).getCarIntent().split(":");
                if (ss!=null&&ss.length>1){
                    viewHolder.tv_content.setText("意向车型：" + ss[1]);
                }else{
                    viewHolder.tv_content.setText("意向车型：" + list.get(position).getCarIntent());
                }

            } else {
                // A null value, or a value with no colon, shows only the label.
                viewHolder.tv_content.setText("意向车型：");
            }

            viewHolder.tv_phone.setText(list.get(position).getCellphone1());

            // The level icon is a bitmap from Tools.getLevel, with the activity as context.
            viewHolder.iv_logo.setImageBitmap(Tools.getLevel(list.get(position).getLevel(),RelatedCustomer.this));

            viewHolder.staffname.setText(list.get(position).getName());

            // Attaches the relate handler together with this row's position.
            addList(viewHolder, position);
            return myView;
        }
        private void addList(ViewHolder holder,int position) {
            holder.tv_guanlian.setOnClickListener(new MyOnClick(holder, position));
        }

        /**
         * Keeps the position from bind time and looks up the bean in the adapter's list when
         * clicked.
         */
        class MyOnClick implements View.OnClickListener {
            int position;
            ViewHolder viewHolder;
            public MyOnClick(ViewHolder viewHolder, int position) {
                this.position = position;
                this.viewHolder = viewHolder;
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_guanlian:
                        // With from 1, the caller gets the client id under "id" and no request is
                        // made; otherwise relateClient sends the relation to the server and
                        // returns its response.
                        if (from==1){

                            Intent intent1 = new Intent();
                            intent1.putExtra("id",list.get(position).getClientId());
                            setResult(RESULT_OK,intent1);
                            finish();
                        }else {
                            relateClient(position);

                        }
                        break;
                }
            }
        }

        /**
         * Returns the char code of the row's first sort letter, for example 65 for "A" and 35 for
         * "#".
         */
        public int getSectionForPosition(int position) {
            return list.get(position).getSortLetters().charAt(0);
        }

        /**
         * Linear scan that returns the first row whose uppercased first sort letter equals
         * section, or -1 if there is none; getView calls it for every row it binds.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Trims, takes the first character and uppercases it: " bob" gives "B" and "3x" gives "#".
         * A blank string makes substring throw.
         */
        private String getAlpha(String str) {
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }

        public Object[] getSections() { return null; }

        /**
         * Plain holder for one row's child views, filled in getView.
         */
        class ViewHolder {
            TextView tvLetter;
            TextView staffname;
            TextView tv_guanlian;
            TextView tv_content;
            TextView tv_phone;

            ImageView iv_logo;
        }
    }

    /**
     * Page 1 makes the reply replace the list.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
        getClients();
    }

    /**
     * page is raised before the request, and only onRefresh or a search sets it back to 1.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page++;
        getClients();
    }

    /**
     * Sends a GET with the clientId of the row at position in the activity's list. When success is
     * "true" it shows a toast, returns the whole response under "json" with RESULT_OK and
     * finishes; otherwise it toasts the server's error text.
     */
    void relateClient(final int position){
        showDialog();
        RequestParams params=new RequestParams();
        params.add("clientId",list.get(position).getClientId());
        AsyncHttpClientUtil.get(AppHttpUrl.URL+"relateClient", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result"+result);
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    if(jsonObject1.getString("success").equals("true")){
                        showToast(getApplicationContext(), "关联成功");
                        Intent data=new Intent();
                        data.putExtra("json",result);
                        setResult(RESULT_OK,data);
                        finish();
                    }else{
                        showToast(getApplicationContext(), jsonObject1.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after a success, an error reply or a parse error alike.
                dismissDialog();
            }
            public void onFailure(int arg0, String message) {
                dismissDialog();
                // A 603 code repeats the request for the same position.
                if(arg0==603){
                    relateClient(position);
                }
            }
        });
    }
}

/*
 * Shows the consultants returned by the server, grouped under the first letter of each name's
 * spelling, with a side letter bar that jumps to the first row for that letter. A caller opens it
 * through startActivityForResult with an item id, a customer name and a mode. Tapping a row opens
 * a confirmation dialog whose text depends on the mode. Choosing yes returns the item id and the
 * consultant's account id and name with RESULT_OK. getConsultants tags each bean with a sort
 * letter and fills list, then initViews sorts that list and attaches a new adapter over it. The
 * fetch runs in onCreate and again on each resume that follows a pause.
 */
package com.quatenor.chery.ui.manager.home.clue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.Dialoglib.NormalDialog;
import com.quatenor.chery.Dialoglib.NormalDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.ConsultantsBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.sortlistview.CharacterParser;
import com.quatenor.chery.view.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Registers itself as the pull listener, but onCreate turns off both pull directions.
 */
public class SalesActivity extends PageBaseActivity implements PullToRefreshLayout.OnPullListener {
    int total = 0;
    /**
     * One list instance is shared by the fetch callback, the sort and the adapter, so clearing it
     * during a refetch also changes what the current adapter shows.
     */
    List<ConsultantsBean> list = new ArrayList<>();
    List<ConsultantsBean> listshow = new ArrayList<>();
    /**
     * Changed only by the pull callbacks and onResume.
     */
    int page = 1;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    MyAdapter adapter;
    private CharacterParser characterParser;
    private ListView listview;
    private String name;
    /**
     * Passed back unchanged in the result intent; becomes null if the starting intent lacks the
     * extra.
     */
    private String item_id = "";
    /**
     * 1 and 2 select the two dialog wordings; any other value leaves the dialog title empty.
     */
    private int from = 0;
    /**
     * Stays false until the first onPause, so the first onResume does not repeat the fetch that
     * onCreate starts.
     */
    private boolean isRefresh =false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales);
        ButterKnife.bind(this);
        item_id = getIntent().getStringExtra("item_id");
        titleName.setText("顾问列表");


        characterParser = CharacterParser.getInstance();


        // The side bar shows the letter being touched in this text view.
        sideBar.setTextView(dialog);
        name = getIntent().getStringExtra("name");
        from = getIntent().getIntExtra("from", 0);
        refreahview.setPullDownEnable(false);
        refreahview.setPullUpEnable(false);
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);
        // The cast requires the pull layout's content view to be a ListView.
        listview = (ListView) refreahview.getPullableView();
        getConsultants();
    }


    /**
     * 获取顾问列表
     */
    private void getConsultants() {
        // The progress dialog is dismissed in both callbacks, so every path that reaches the
        // network closes it again.
        showDialog();
        // Expects a JSON object whose "success" field is "true" with the array under "result";
        // otherwise the "error" text is shown.
        AsyncHttpClientUtil.get(AppHttpUrl.URL + "allot/getConsultants", null, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);

                    // getString converts a boolean true to the text "true", so both a string and a
                    // boolean success value pass this check.
                    if (json.getString("success").equals("true")) {
                        // The list is cleared only on success, so a failed fetch keeps the rows
                        // already shown.
                        list.clear();
                        Gson gson = new Gson();

                        ArrayList<ConsultantsBean> date = gson.fromJson(json.getString("result"), new TypeToken<ArrayList<ConsultantsBean>>() {
                        }.getType());
                        // Tags each bean with its section letter. For example, a name whose
                        // spelling starts with "z" gets "Z", and a null or empty name gets "#".
                        for (int i = 0; i < date.size(); i++) {
                            ConsultantsBean bean = date.get(i);
                            String nam = date.get(i).getName();
                            String pinyin = getLetters(nam);
                            bean.setSortLetters(pinyin);
                            date.set(i, bean);
                        }
                        list.addAll(date);
                        //刷新
                        initViews();
                    } else {
                        showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

                //关闭对话框
                dismissDialog();
                // Error 603 repeats the whole request, and the retry shows the dialog again.
                if (errorNo == 603) {
                    getConsultants();
                }

            }
        });
    }


    /**
     * Returns "#" for null or empty input. Otherwise it takes the first character of
     * CharacterParser's spelling, upper-cased, and keeps it only if it is A to Z. For example, a
     * spelling of "li" gives "L" and one of "8" gives "#".
     */
    public String getLetters(String pingyin) {
        String pinyin = "#";
        if (pingyin == null || pingyin.equals("")) {
            return pinyin;
        } else {
            pinyin = characterParser.getSelling(pingyin).substring(0, 1).toUpperCase();
        }

        //正则表达式，判断首字母是否是英文字母
        if (pinyin.matches("[A-Z]")) {
            return pinyin.toUpperCase();
        } else {
            return "#";
        }
    }

    /**
     * Must run after list is filled; the side bar listener reads the adapter field, which this
     * method creates.
     */
    void initViews() {
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }

            }
        });

        // 根据a-z进行排序源数据
        Collections.sort(list, new Comparator<ConsultantsBean>() {

            public int compare(ConsultantsBean ent, ConsultantsBean ent2) {
                if (ent.getSortLetters().equals(ent2.getSortLetters())) {
                    return 0;
                } else if (ent.getSortLetters().equals("@")
                        || ent2.getSortLetters().equals("#")) {
                    return -1;
                } else if (ent.getSortLetters().equals("#")
                        || ent2.getSortLetters().equals("@")) {
                    return 1;
                } else {
                    return ent.getSortLetters().compareTo(
                            ent2.getSortLetters());
                }
            }
        });


        // The adapter receives the same list object rather than a copy.
        adapter = new MyAdapter(getApplicationContext(), list);

        adapter.notifyDataSetChanged();
        listview.setAdapter(adapter);
    }

    /**
     * The caller receives the chosen consultant in onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity mActivity, String item_id, String name,
                                              int from, int requestCode) {
        Intent intent = new Intent(mActivity, SalesActivity.class);
        intent.putExtra("item_id", item_id);
        intent.putExtra("name", name);
        intent.putExtra("from", from);
        mActivity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The pull callbacks change only the page counter.
        page = 1;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page += 1;
    }


    /**
     * Builds one row per consultant and shows a letter header on the first row of each letter
     * group.
     */
    class MyAdapter extends BaseAdapter {
        private List<ConsultantsBean> list = null;
        private boolean flag;
        private String keyword;
        private Context mContext;
        public int selectedPosition = -1;

        public MyAdapter(Context mContext, List<ConsultantsBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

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

        public void setList(List<ConsultantsBean> list) {
            this.list = list;
        }


        /**
         * Unlike setList, this also redraws the list view.
         */
        public void updateListView(List<ConsultantsBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates a new row; the recycled view passed in is not used.
         */
        public View getView(final int position, View view, ViewGroup arg2) {
            final ConsultantsBean keeperBean = this.list.get(position);
            ViewHolder viewHolder = new ViewHolder();
            final View v = LayoutInflater.from(mContext).inflate(R.layout.new_sale_item, null);
            viewHolder.tvLetter = (TextView) v.findViewById(R.id.catalog);
            viewHolder.staffname = (TextView) v.findViewById(R.id.tv_name);
            viewHolder.iv_logo = (ImageView) v.findViewById(R.id.iv_level);
            viewHolder.tv_phone = (TextView) v.findViewById(R.id.tv_phone);
            // The header appears only when this row is the first with its letter. For sorted
            // letters A, A, B, rows 0 and 2 show headers.
            int section = getSectionForPosition(position);
            selectedPosition = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(keeperBean.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            viewHolder.tv_phone.setText(list.get(position).getMobile());


            Tools.ImageLoaderShow(SalesActivity.this, list.get(position).getImageUrl(), viewHolder.iv_logo);
            viewHolder.staffname.setText(list.get(position).getName());

            // The click handler captures position and reads the row from the adapter's list when
            // the click happens.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String title = "";
                    // The name and consultant are wrapped in font color tags inside the title
                    // text.
                    if (from == 1) {
                        title = "将客户<font color='#00C7B2'>" + name + "</font>转移给顾问<font color='#00C7B2'>" +
                                list.get(position).getName() + "</font>跟进?";
                    } else if (from == 2) {
                        title = "将客户<font color='#00C7B2'>" + name + "</font>分配给顾问<font color='#00C7B2'>" +
                                list.get(position).getName() + "</font>跟进?";
                    }
                    new NormalDialog(SalesActivity.this, 2, "", title, "是", "否", false, true, new NormalDialogOnClick() {
                        @Override
                        public void sureOnClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("item_id", item_id);
                            intent.putExtra("id", list.get(position).getAccountId());
                            intent.putExtra("name", list.get(position).getName());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void cancelOnClick(View v) {

                        }
                    }).show();

                }
            });


            return v;

        }


        /**
         * Returns the character code of the sort letter, so "B" gives 66; that code is what
         * getPositionForSection searches for.
         */
        public int getSectionForPosition(int position) {
            return list.get(position).getSortLetters().charAt(0);
        }


        /**
         * Scans linearly for the first row whose letter code matches and returns -1 if none
         * matches; getView calls it once per row.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters().toUpperCase();
                int firstChar = sortStr.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }


        /**
         * Works like getLetters but on the text directly, without CharacterParser: it trims, takes
         * the first character, upper-cases it and falls back to "#".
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


        class ViewHolder {
            TextView tvLetter;
            TextView staffname;
            ImageView iv_logo;
            TextView tv_phone;
        }

        public Object[] getSections() {
            return null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return after the activity has been paused, for example after another
        // screen covered it.
        if (isRefresh == true){
            page = 1;
            getConsultants();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }
}

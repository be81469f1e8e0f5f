/*
 * Shows a customer list sorted by pinyin initial in a pull-to-refresh ListView, with a side letter
 * bar that jumps to the first row for a touched letter. onCreate binds the views, allows pull-down
 * only, takes the inner ListView and then calls initViews, which needs sideBar and listview to be
 * set already. initViews sorts the activity's list with PinyinComparator and gives that same list
 * object to the inner adapter, so both work on one list. The adapter draws a letter header only on
 * the first row of each letter group, which it finds by scanning for the first row whose sort
 * letter matches. The refresh callbacks only reset or advance the page counter.
 */
package com.quatenor.chery.ui.activity.home.task;

import android.content.Context;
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
import butterknife.OnClick;

import com.hykj.myviewlib.pullableview.PullToRefreshLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.RelatedCustomerBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.sortlistview.CharacterParser;
import com.quatenor.chery.view.sortlistview.PinyinComparator;
import com.quatenor.chery.view.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCustomer extends PageBaseActivity implements
        PullToRefreshLayout.OnPullListener {

    int total = 0;
    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;
    /**
     * Backing data for the rows. The adapter keeps this same reference, so sorting it before the
     * adapter is built decides the row order.
     */
    List<RelatedCustomerBean> list = new ArrayList<>();
    List<RelatedCustomerBean> listshow = new ArrayList<>();
    MyAdapter adapter;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    /**
     * Page counter: onRefresh sets it back to 1 and onLoadMore adds one.
     */
    int page = 1;
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_customer);
        ButterKnife.bind(this);

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        refreahview.setPullDownEnable(true);
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);
        // The ListView sits inside the refresh layout. It is fetched here because initViews and
        // the side-bar listener both need it.
        listview = (ListView) refreahview.getPullableView();
        initViews();
    }



    @OnClick({R.id.lay_left, R.id.lay_right})
    public void onClick(View v) {
        v.getId();
    }
    /**
     * 汉字转换成拼音
     *
     * @param str
     * @return
     */
    public String getLetters(String str) {
        // Empty and null input both fall back to "#". Otherwise characterParser converts the text
        // to pinyin and only its first character is kept, upper-cased. Example: if getSelling
        // returns "zhang", firstLetter is "Z", which matches [A-Z], so "Z" is returned; a first
        // character outside A-Z gives "#".
        String pinyin;
        String defaultPinyin = "#";
        String firstLetter;
        if ("".equals(str)) {
            pinyin = defaultPinyin;
            return pinyin;
        }
        if (str != null) {
            pinyin = characterParser.getSelling(str);
            firstLetter = pinyin.substring(0, 1).toUpperCase();
        } else {
            return defaultPinyin;
        }
        if (firstLetter.matches("[A-Z]")) {
            return firstLetter.toUpperCase();
        } else {
            return defaultPinyin;
        }

    }

    /**
     * Must run after listview and sideBar are set, because it attaches the letter listener and the
     * adapter to them.
     */
    void initViews() {
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row starts with the touched letter, and
                // the list then stays where it is.
                if (position != -1) {
                    listview.setSelection(position);
                }

            }
        });
        // The list is sorted in place before the adapter is created, so the adapter, which holds
        // the same reference, sees the sorted order.
        Collections.sort(list, pinyinComparator);
        adapter = new MyAdapter(getApplicationContext(), list);
        adapter.notifyDataSetChanged();
        listview.setAdapter(adapter);
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        page = 1;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        page++;
    }

    /**
     * Renders each RelatedCustomerBean as a row with its name, a level image from Tools.getLevel
     * and an optional letter header.
     */
    class MyAdapter extends BaseAdapter {
        /**
         * Starts as the list object passed to the constructor. setList and updateListView both
         * replace it, but only updateListView also calls notifyDataSetChanged.
         */
        private List<RelatedCustomerBean> list = null;
        private Context mContext;
        /**
         * getView overwrites this on every call with the char code of the current row's sort
         * letter.
         */
        public int selectedPosition = -1;
        private boolean flag;
        private String keyword;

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

        public MyAdapter(Context mContext, List<RelatedCustomerBean> list) {
            this.mContext = mContext;
            this.list = list;
        }
        public void setList(List<RelatedCustomerBean> list) {
            this.list = list;
        }
        // 当ListView数据发生变化时,调用此方法来更新ListView
        public void updateListView(List<RelatedCustomerBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }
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
            // Row ids are just positions, so they change when the list is reordered.
            return position;
        }
        class ViewHolder {
            TextView tvLetter,staffname;
            ImageView iv_select,iv_logo;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            final RelatedCustomerBean mContent = list.get(position);
            viewHolder=new ViewHolder();
            // A new row view and holder are built on every call, and the convertView passed in is
            // replaced rather than reused.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_select_custome_item, null);
            viewHolder.tvLetter = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.staffname = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_level);
            viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            //根据position获取分类的首字母的Char ascii值
            selectedPosition = getSectionForPosition(position);
            // i is the first row whose sort letter matches this row's, and only that row shows the
            // header. Example: sort letters A, A, B give headers on rows 0 and 2, while row 1
            // hides its header.
            int i = getPositionForSection(selectedPosition);
            if(position == i){
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            }else{
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
            // The level image and the name come from the same bean as mContent.
            viewHolder.iv_logo.setImageBitmap(Tools.getLevel(list.get(position).getLevel(),SelectCustomer.this));
            viewHolder.staffname.setText(list.get(position).getName());
            // Attaches a MyOnClick to the select icon that carries this row's holder and position.
            addList(viewHolder,position);
            return convertView;

        }

        private void addList(ViewHolder mHandler, final int position) {
            mHandler.iv_select.setOnClickListener(new MyOnClick(mHandler,position));
        }
        /**
         * Keeps the row's holder and position for the select icon. Its onClick only reads the
         * clicked view's id.
         */
        class MyOnClick implements View.OnClickListener{
            ViewHolder viewHolder;
            int position;
            public  MyOnClick(ViewHolder holder,int position){
                this.position = position;
                viewHolder = holder;
            }
            @Override
            public void onClick(View v) {
                v.getId();
            }
        }



        public int getSectionForPosition(int position) {
            // Returns the first character of the row's sort letters as an int char code, the value
            // getPositionForSection compares against. An empty sort string makes charAt throw.
            return list.get(position).getSortLetters().charAt(0);
        }

        public Object[] getSections() {
            // No section array is supplied; the lookups here go through char codes instead.
            return null;
        }
        public int getPositionForSection(int sectionIndex) {
            // Scans from the top, comparing each row's upper-cased first sort letter with
            // sectionIndex as a char code; -1 means no row starts with that letter. Example: for
            // 'B' (66) and sort letters A, B, B it returns 1.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * 提取英文的首字母，非英文字母用#代替。
         *
         * @param str
         * @return
         */
        private String getAlpha(String str) {
            // Trims the string, takes its first character and upper-cases it: " bob" gives "B" and
            // "3x" gives "#". An empty or all-space string makes substring throw.
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }

    }
}

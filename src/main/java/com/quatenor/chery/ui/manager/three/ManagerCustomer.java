/*
 * Shows a list of related customers grouped under letter headers, with a side bar for jumping to a
 * letter. onCreate binds the views, builds three fixed RelatedCustomerBean entries whose sort
 * letters come from getLetters, and fills list with them. initViews then sorts that list with the
 * comparator and hands the same list object to MyAdapter. MyAdapter draws each row and shows a
 * letter header above the first row of each sort letter. The side bar listener asks the adapter
 * for that first row and scrolls to it. Pulling down only resets the page counter.
 */
package com.quatenor.chery.ui.manager.three;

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

public class ManagerCustomer extends PageBaseActivity implements PullToRefreshLayout.OnPullListener{

    @BindView(R.id.title_name)
    TextView titleName;//标题
    @BindView(R.id.refreahview)
    PullToRefreshLayout refreahview;//下拉刷新
    private ListView listview;
    @BindView(R.id.dialog)
    TextView dialog;

    @BindView(R.id.sidrbar)
    SideBar sideBar;

    //汉字转换成拼音的类
    private CharacterParser characterParser;

    //根据拼音来排列ListView里面的数据类
    private PinyinComparator pinyinComparator;

    /**
     * Assigned in initViews; the side bar listener reads it only when touched, after initViews has
     * run.
     */
    MyAdapter adapter;

    int total=0;
    /**
     * Sorted in place by initViews and then held by the adapter by reference, not copied, so any
     * change to it shows after notifyDataSetChanged.
     */
    List<RelatedCustomerBean> list = new ArrayList<>();
    List<RelatedCustomerBean> listshow = new ArrayList<>();
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_customer);
        ButterKnife.bind(this);
        titleName.setText("销售列表");

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);

        refreahview.setPullDownEnable(true);
        refreahview.setPullUpEnable(false);
        refreahview.setOnPullListener(this);
        // The list view is the pullable child of the refresh layout, so it can only be fetched
        // after binding and must exist before initViews attaches the adapter.
        listview = (ListView) refreahview.getPullableView();

        RelatedCustomerBean date1 = new RelatedCustomerBean();
        date1.setLevel("1");
        date1.setName("宝宝");
        date1.setSortLetters(getLetters("宝宝"));
        date1.setCellphone1("12346468568598");

        RelatedCustomerBean date2 = new RelatedCustomerBean();
        date2.setLevel("2");
        date2.setName("啊宝");
        date2.setSortLetters(getLetters("啊宝"));
        date2.setCellphone1("12346468568598");

        RelatedCustomerBean date3 = new RelatedCustomerBean();
        date3.setLevel("3");
        date3.setName("陈");
        date3.setSortLetters(getLetters("陈"));
        date3.setCellphone1("12346468568598");

        list.add(date1);
        list.add(date2);
        list.add(date3);

        initViews();
    }

    /**
     * Maps a name to its group letter: null or empty gives "#", otherwise the first character of
     * the parser's getSelling result, upper-cased, or "#" when that character is not A–Z.
     */
    public String getLetters(String name) {
        String pinyin = "";
        if (name == null || name.equals("")) {
            pinyin = "#";
        } else {
            // For example, a getSelling result starting with "b" yields "B".
            pinyin = characterParser.getSelling(name).substring(0, 1).toUpperCase();
        }
        // 正则表达式，判断首字母是否是英文字母
        if (pinyin.matches("[A-Z]")) {
            return pinyin.toUpperCase();
        } else {
            // Digits, symbols and other non-Latin first characters all share the "#" group.
            return "#";
        }
    }

    /**
     * Must run after list is filled, because the sort and the adapter both work on its contents at
     * this point.
     */
    void initViews(){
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

        // The header logic in getView treats the first row with a given letter as its group start,
        // so entries with equal sort letters need to sit next to each other before the adapter
        // shows them.
        Collections.sort(list, pinyinComparator);

        // The adapter keeps this very list, so later sorting or edits of list change what it
        // shows.
        adapter = new MyAdapter(getApplicationContext(), list);
        adapter.notifyDataSetChanged();
        listview.setAdapter(adapter);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullLayout) {
        page = 1;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullLayout) {
        page = page + 1;
    }

    /**
     * listview的适配器
     */
    class MyAdapter extends BaseAdapter {

        // 对listview有更新需求的话用List<T> date1类型的参数
        private List<RelatedCustomerBean> list = null;
        private Context mContext;
        /**
         * Overwritten by every getView call with the section char of the row being drawn; starts
         * at -1.
         */
        public int selectedPosition = -1;
        private String keyword;
        //记录是否是搜索结果
        private boolean flag;

        public MyAdapter(Context mContext, List<RelatedCustomerBean> list) {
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

        public void setList(List<RelatedCustomerBean> list) {
            this.list = list;
        }

        /**
         * 更新或刷新listview
         *
         * @param list
         */
        public void updateListView(List<RelatedCustomerBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public int getCount() {
            // Counts the adapter's own list reference, which setList and updateListView can
            // replace.
            return this.list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds each row from a freshly inflated layout, fills name, phone and level image, and
         * decides whether the row carries the letter header.
         */
        public View getView(final int position, View view, ViewGroup arg2) {
            final RelatedCustomerBean date1 = list.get(position);
            ViewHolder viewHolder = new ViewHolder();
            // 实例化一个LayoutInflater布局加载器
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.new_sale_item, null);// 通过LayoutInflater的inflate()方法加载item的布局文件
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.staffname = (TextView) view
                    .findViewById(R.id.tv_name);
            viewHolder.iv_logo = (ImageView) view.findViewById(R.id.iv_level);
            viewHolder.tv_phone = (TextView)view.findViewById(R.id.tv_phone);
            // 根据position获取首字母的char值
            selectedPosition = getSectionForPosition(position);

            // 该位置是此首字母第一次出现的位置
            if (position == getPositionForSection(selectedPosition)) {

                // 显示首子母
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                // The header text is the row's sort letter, e.g. "B" above the first row of the B
                // group.
                viewHolder.tvLetter.setText(date1.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);// 隐藏
            }
             viewHolder.tv_phone.setText(list.get(position).getCellphone1());
             // The level string is turned into a bitmap by Tools.getLevel with this activity as
             // context.
             viewHolder.iv_logo.setImageBitmap(Tools.getLevel(list.get(position).getLevel(),ManagerCustomer.this));
            viewHolder.staffname.setText(list.get(position).getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return view;

        }

        public Object[] getSections() {
            return null;
        }

        public int getSectionForPosition(int position) {
            // Returns the first sort character as its char code, e.g. 'B' gives 66, which
            // getPositionForSection compares as an int.
            return list.get(position).getSortLetters().charAt(0);
        }

        public int getPositionForSection(int section) {
            // Linear scan from the top, so the first matching index wins and the result is the
            // start of that letter's group in a sorted list.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();
                // Upper-cased here so a lower-case stored letter still matches an upper-case
                // section char.
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 提取英文的首字母，非英文用#代替。
         *
         * @param str
         * @return
         */
        private String getAlpha(String str) {
            // Trims, takes the first character and upper-cases it; for example " abc" gives "A",
            // while "9x" gives "#".
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }


        class ViewHolder {
            ImageView iv_logo;
            TextView tvLetter;
            TextView staffname;
            TextView tv_phone;
        }

    }
}

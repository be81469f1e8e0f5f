/*
 * Shows a fixed list of 19 sample entries in a ViewPager, eight per page, with a row of bar
 * indicators below it. onCreate builds the data first. It then counts the pages and draws the
 * indicators in dealSize(), and only then creates a TestPagerAdapter with that count. The adapter
 * needs num, so this order matters. onPageSelected moves the selected state to the indicator of
 * the page now showing.
 */
package com.quatenor.chery.chery.test;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.bean.TestBean;
import com.quatenor.chery.chery.view.MyViewPager;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends PageBaseActivity implements ViewPager.OnPageChangeListener {

    private List<TestBean> testList;
    private LinearLayout llContains;
    /**
     * Number of pages, each holding up to eight entries; the adapter, the indicator row and
     * onPageSelected all use it.
     */
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        MyViewPager viewPager = (MyViewPager) findViewById(R.id.viewpager);
        llContains = (LinearLayout)findViewById(R.id.ll_contains);
        initData();
        //处理按钮数量
        dealSize();
        TestPagerAdapter adapter = new TestPagerAdapter(getSupportFragmentManager(),testList,num);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);

    }

    /**
     * 处理指示器数量
     */
    private void dealSize() {
        int size = testList.size();
        // Rounds up: 19 entries give 19/8 = 2 with remainder 3, so num becomes 3 and the last page
        // holds three.
        num = size / 8;
        if(size % 8 != 0){
            num++;
        }
        // Indicators are drawn only for two or more pages; each is an 18dp by 2dp bar whose
        // selector drawable shows the selected state, and the first one starts selected.
        if(num > 1){
            for (int i = 0; i < num; i++) {
                View view = new View(this);
                view.setLayoutParams(new LinearLayout.LayoutParams(Tools.dip2px(this, 18), Tools.dip2px(this, 2)));
                view.setBackground(getResources().getDrawable(R.drawable.selector_home_work));
                if (i == 0) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
                llContains.addView(view);
            }
        }else {
            // With one page or none, the indicator row is emptied instead.
            llContains.removeAllViews();
        }

    }

    private void initData() {
        testList = new ArrayList<>();
        for (int i = 0; i < 19; i++) {
            TestBean bean = new TestBean("选车", R.drawable.test_icon);
            testList.add(bean);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Relies on one indicator child per page, which dealSize() adds when num is greater than
        // 1.
        for (int i = 0; i < num; i++) {
            if (position == i) {
                llContains.getChildAt(i).setSelected(true);
            } else {
                llContains.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

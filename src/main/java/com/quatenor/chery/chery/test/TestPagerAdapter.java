/*
 * Splits a TestBean list into pages of eight and makes a TestFragment for each one. The caller
 * supplies the page count num, which must equal size divided by 8, rounded up. A larger num makes
 * subList throw on a middle page, and a smaller one puts more than eight entries on the last page.
 */
package com.quatenor.chery.chery.test;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatenor.chery.chery.bean.TestBean;

import java.util.ArrayList;
import java.util.List;

public class TestPagerAdapter extends FragmentPagerAdapter {

    private List<TestBean> testBeanList;
    private int num;

    public TestPagerAdapter(@NonNull FragmentManager fm, List<TestBean> list, int num) {
        super(fm);
        testBeanList = list;
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {
        List<TestBean> testList;
        int size = testBeanList.size();
        // The last page takes whatever remains: with 19 entries and num 3, the pages get indices
        // 0–8, 8–16 and 16–19.
        if(position == num -1){
            // Copying into an ArrayList turns the subList view into a serializable list that
            // TestFragment.newInstance can store.
            testList = new ArrayList<>(testBeanList.subList(position * 8, size));
        }else{
            testList = new ArrayList<>(testBeanList.subList(position * 8,(position + 1)*8));
        }
        return TestFragment.newInstance(testList);
    }


    @Override
    public int getCount() {
        return num;
    }
}

/*
 * Splits one list of work items into ViewPager pages of eight, and each page is shown by a
 * HomePagerFragment built from its own slice.
 */
package com.quatenor.chery.chery.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quatenor.chery.chery.bean.HomeWorkBean;
import com.quatenor.chery.chery.fragment.HomePagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : ViewPager+Fragment适配器
 *</pre>
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private List<HomeWorkBean.DataBean> list;

    /**
     * The page count comes from the caller, and getItem relies on it matching the list. For
     * example, 19 items need num 3, which gives slices 0–8, 8–16 and 16–19.
     */
    private int num;

    public HomePagerAdapter(@NonNull FragmentManager fm, List<HomeWorkBean.DataBean> list, int num) {
        super(fm);
        this.list = list;
        this.num = num;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        int size = list.size();

        List<HomeWorkBean.DataBean> child;

        // 8 items per page; the last page takes the rest
        if (position == num - 1) {
            child = list.subList(position * 8, size);
        } else {
            child = list.subList(position * 8, (position + 1) * 8);
        }

        // The slice is copied because subList is only a view over the shared list.
        return HomePagerFragment.newInstance(new ArrayList<>(child));            //fragment实例中给其赋予数据
    }

    @Override
    public int getCount() {
        return num;
    }
}

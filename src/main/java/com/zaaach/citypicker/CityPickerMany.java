/*
 * Collects picker settings through chained setters, and then show opens a
 * CityPickerManyDialogFragment under the tag "CityPicker" with the animation, preselected map and
 * listener passed to it. Each factory records the FragmentManager that will host the dialog: a
 * fragment's child manager or an activity's support manager. Settings take effect only when show
 * runs, so the setters must be called before it.
 */
package com.zaaach.citypicker;

import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaaach.citypicker.adapter.OnPickManyListener;
import com.zaaach.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 城市选择器构造类
 */
public class CityPickerMany {
    /**
     * Used both to find a picker already shown and to register the new one, so an earlier picker
     * with this tag is removed before the next is added.
     */
    private static final String TAG = "CityPicker";

    private WeakReference<FragmentActivity> mContext;
    private WeakReference<Fragment> mFragment;
    /**
     * This is the reference show reads. It is set by the one-argument constructors after the
     * shared constructor has run.
     */
    private WeakReference<FragmentManager> mFragmentManager;

    private LocatedCity mLocation;
    /**
     * Stays 0 unless setAnimationStyle is called. The dialog treats 0 as "keep my default style".
     */
    private int mAnimStyle;
    private boolean enableAnim;
    private OnPickManyListener onPickManyListener;
    private HashMap<String, String> dataMap;

    private CityPickerMany() {

    }

    private CityPickerMany(Fragment fragment) {
        // The activity comes from the fragment, but the dialog is hosted by the fragment's child
        // manager.
        this(fragment.getActivity(), fragment);
        mFragmentManager = new WeakReference<>(fragment.getChildFragmentManager());
    }

    private CityPickerMany(FragmentActivity activity) {
        this(activity, null);
        // An activity host uses its support manager, and the stored fragment reference is empty.
        mFragmentManager = new WeakReference<>(activity.getSupportFragmentManager());
    }

    private CityPickerMany(FragmentActivity activity, Fragment fragment) {
        mContext = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    /**
     * 创建实例
     * @param fragment
     * @return
     */
    public static CityPickerMany from(Fragment fragment) {
        return new CityPickerMany(fragment);
    }

    /**
     * 创建实例
     * @param activity
     * @return
     */
    public static CityPickerMany from(FragmentActivity activity) {
        return new CityPickerMany(activity);
    }

    /**
     * 设置选择器弹出动画
     * @param animStyle 动画资源id
     * @return
     */
    public CityPickerMany setAnimationStyle(@StyleRes int animStyle) {
        this.mAnimStyle = animStyle;
        return this;
    }

    /**
     * 是否启用动画
     * @param enable true or false
     * @return
     */
    public CityPickerMany enableAnimation(boolean enable){
        this.enableAnim = enable;
        return this;
    }

    /**
     * 设置Picker选择监听
     */
    public CityPickerMany setOnPickListener(OnPickManyListener listener){
        this.onPickManyListener = listener;
        return this;
    }

    /**
     * 设置已选择数据
     */
    public CityPickerMany setDateMap(HashMap<String, String> dataMap){
        this.dataMap = dataMap;
        return this;
    }

    /**
     * 展示选择器
     */
    public void show(){
        FragmentTransaction ft = mFragmentManager.get().beginTransaction();
        Fragment fragment = mFragmentManager.get().findFragmentByTag(TAG);
        // A previous picker is removed in its own committed transaction. A fresh transaction is
        // then begun because the first one has already been committed and cannot be reused.
        if(fragment != null){
            ft.remove(fragment).commit();
            ft = mFragmentManager.get().beginTransaction();
        }
        // The back stack entry lets the back key pop the dialog's transaction.
        ft.addToBackStack(null);

        // Only the animation flag travels in the fragment arguments. The style, map and listener
        // are handed over through setters.
        CityPickerManyDialogFragment dialogFragment = CityPickerManyDialogFragment.newInstance(enableAnim);
        dialogFragment.setAnimationStyle(mAnimStyle);
        dialogFragment.setDates(dataMap);
        dialogFragment.setOnPickListener(onPickManyListener);
        dialogFragment.show(ft, TAG);

    }

}

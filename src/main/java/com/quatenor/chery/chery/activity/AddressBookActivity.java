/*
 * Shows a phone-book screen whose single RecyclerView switches between a flat contact list and a
 * grouped list with sticky headers. Which one appears depends on the brand type read from shared
 * preferences and on the tab the user taps. getChery and getGroups send query strings through two
 * controllers, which report back through dealCheryData, dealGroupsData or the error methods; each
 * of those closes the loading dialog opened in onCreate. The category code, the comma-joined city
 * codes and the picker's selection map are shared state that tabs and the city picker update
 * before each grouped reload.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.AddressBookNormalAdapter;
import com.quatenor.chery.chery.adapter.GroupedListAdapter;
import com.quatenor.chery.chery.bean.AddressBookGroupsBean;
import com.quatenor.chery.chery.bean.AddressBookNormalBean;
import com.quatenor.chery.chery.controller.AddressBookCheryController;
import com.quatenor.chery.chery.controller.AddressBookGroupsController;
import com.quatenor.chery.chery.decoration.GroupsDecoration;
import com.quatenor.chery.chery.dialog.CallDialog;
import com.quatenor.chery.chery.dialog.UpgradeDialogOnClick;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.MySharedPreference;
import com.quatenor.chery.util.Tools;
import com.zaaach.citypicker.CityPickerMany;
import com.zaaach.citypicker.adapter.OnPickManyListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddressBookActivity extends PageBaseActivity {
    @BindView(R.id.address_book_tv_chery)
    TextView addressBookTvChery;
    @BindView(R.id.address_book_tv_org)
    TextView addressBookTvOrg;
    @BindView(R.id.address_book_tv_urban)
    TextView addressBookTvUrban;
    @BindView(R.id.address_book_ll_tab)
    LinearLayout addressBookLlTab;
    @BindView(R.id.address_book_rv)
    RecyclerView addressBookRv;
    @BindView(R.id.address_book_v_chery)
    View addressBookVChery;
    @BindView(R.id.address_book_v_org)
    View addressBookVOrg;
    @BindView(R.id.address_book_v_city)
    View addressBookVCity;
    @BindView(R.id.address_book_tv_city)
    TextView addressBookTvCity;
    @BindView(R.id.address_book_iv_city)
    ImageView addressBookIvCity;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.address_book_sticky_layout)
    StickyHeaderLayout addressBookStickyLayout;
    @BindView(R.id.address_book_rl_empty)
    RelativeLayout addressBookRlEmpty;
    @BindView(R.id.address_book_ll_city)
    LinearLayout addressBookLlCity;
    @BindView(R.id.address_book_rl_urban)
    RelativeLayout addressBookRlUrban;

    /**
     * Comma-joined keys of the picked cities, built by dealMaps; empty means no city filter. It
     * survives tab switches, so the org and urban tabs both reuse the last pick.
     */
    private String cityCodes = "";
    /**
     * Category code sent with the grouped query. The brand switch and the tab clicks set it to
     * "0805" or "0808", and the flat tab clears it, although the flat query never sends it.
     */
    private String category = "";
    private String brandType;
    /**
     * Groups last shown by the grouped adapter; null until the first non-empty grouped result
     * arrives. The child click listener indexes into it by group and child position.
     */
    private List<AddressBookGroupsBean.ResultBean> mGroups;
    private AddressBookNormalAdapter addressBookNormalAdapter;
    private GroupedListAdapter groupedListAdapter;
    /**
     * City selection handed to the picker so it reopens with the previous pick; replaced by
     * whatever map the picker confirms.
     */
    private HashMap<String, String> dateMaps;
    private AddressBookCheryController addressBookCheryController;
    private AddressBookGroupsController addressBookGroupsController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);

        // Only the data and error callbacks close this loading dialog, except for the default
        // brand branch, which starts no load and closes it directly.
        showDialog();

        titleName.setText(getString(R.string.address_book_title));
        layRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        imgSc.setImageResource(R.drawable.address_book_search_black);

        dateMaps = new HashMap<>();
        addressBookRv.setLayoutManager(new LinearLayoutManager(this));
        addressBookRv.addItemDecoration(new GroupsDecoration(this, 0,
                0, 10, getResources().getColor(R.color.chery_common_bg)
        ));

        addressBookNormalAdapter = new AddressBookNormalAdapter(this);
        groupedListAdapter = new GroupedListAdapter(this, mGroups);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_address_book, addressBookRv, false);
        // The flat adapter shows this view itself when it has no rows; the grouped list relies
        // instead on the separate empty layout toggled in dealGroupsData.
        addressBookNormalAdapter.setEmptyView(emptyView);

        addressBookNormalAdapter.setOnItemClick(phone -> {
            initCall(phone);
        });
        groupedListAdapter.setOnItemClick(phone -> {
            initCall(phone);
        });

        groupedListAdapter.setOnChildClickListener((baseGroupedRecyclerViewAdapter, baseViewHolder, groupPosition, childPosition) -> {
            AddressBookGroupsBean.ResultBean groupsBean = mGroups.get(groupPosition);
            AddressBookGroupsBean.ResultBean.ListBean listBean = groupsBean.getList().get(childPosition);

            List<String> listAddress = listBean.getAddress();
            StringBuilder sbAddress = new StringBuilder();

            // Joins the address parts with a 、 separator and none after the last, e.g. [A, B, C]
            // gives "A、B、C"; a null or empty list leaves an empty string.
            if (listAddress != null && listAddress.size() > 0) {
                int size = listAddress.size();
                for (int i = 0; i < size; i++) {
                    int length = size - 1;
                    if (i != length) {
                        sbAddress.append(listAddress.get(i)).append("、");
                    } else {
                        sbAddress.append(listAddress.get(i));
                    }
                }
            }

            // Packs the group's org name and the tapped child's fields under string keys for the
            // detail screen's start helper.
            Bundle bundle = new Bundle();
            bundle.putString("org", groupsBean.getOrgName());
            bundle.putString("name", listBean.getName());
            bundle.putString("post", listBean.getPositionName());
            bundle.putString("address", sbAddress.toString());
            bundle.putString("postDescription", listBean.getPositionDesc());// 岗位描述
            bundle.putString("mobile",listBean.getMobile());

            AddressBookDetailActivity.startActivity(AddressBookActivity.this,bundle);


        });

        addressBookCheryController = new AddressBookCheryController(this);
        addressBookGroupsController = new AddressBookGroupsController(this);

        //获取品牌
        brandType = MySharedPreference.get("brand_type", "");
        // "1" and "2" hide the tab row and open the grouped list with category "0805". "3" and "5"
        // hide the urban tab, while "4" keeps it; all three start on the flat list. Any other
        // value, including the empty default, loads nothing and just closes the dialog.
        switch (brandType) {
            case "1":
            case "2":
                addressBookLlTab.setVisibility(View.GONE);
                category = "0805";
                setGroupsAdapter();
                break;
            case "3":
            case "4":
            case "5":
                if ("3".equals(brandType) || "5".equals(brandType)) {
                    addressBookRlUrban.setVisibility(View.GONE);
                    setNormalAdapter();
                } else {
                    setNormalAdapter();
                }
                break;
            default:
                dismissDialog();
                break;
        }

        layRight.setOnClickListener(view -> {
            AddressBookSearchActivity.startActivity(AddressBookActivity.this);
        });

    }

    //通讯录
    private void getChery() {
        // The flat list always queries with an empty keyword.
        String params = "keyword=" + "";
        addressBookCheryController.getCheryData(params);
    }

    //通讯录 城区、分组
    private void getGroups() {
        // Produces a string such as cityCodes=A,B&category=0808&keyword= using the current shared
        // state.
        String params = "cityCodes=" + cityCodes + "&category=" + category + "&keyword=";
        addressBookGroupsController.getGroups(params);
    }

    /**
     * Asks for confirmation before dialing; only the confirm button goes on to call, and cancel
     * does nothing.
     */
    private void initCall(String phone) {
        CallDialog callDialog = new CallDialog(this,
                phone,
                getString(R.string.chery_search_cancel),
                getString(R.string.address_book_call),
                new UpgradeDialogOnClick() {
                    @Override
                    public void sureOnClick(View view) {
                        call(phone);
                    }

                    @Override
                    public void cancelOnClick(View view) {
                    }
                });
        callDialog.show();
    }

    private void call(String phone) {
        // From API 23 the call permission is requested at run time: the grant callback is set
        // before the request and dials only when granted. Older versions dial directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            setRequestPer(granted -> {
                if (granted) {
                    Tools.callPhone(this, phone);
                }
            });
            RequestPermission(permissions);
        } else {
            Tools.callPhone(this, phone);
        }
    }

    @OnClick({R.id.address_book_tv_chery, R.id.address_book_tv_org, R.id.address_book_tv_urban,
            R.id.address_book_ll_city})
    public void onViewClicked(View view) {
        // Each tab marks itself selected, clears the other two, sets the category and swaps
        // adapters; swapping also starts a fresh load.
        switch (view.getId()) {
            case R.id.address_book_tv_chery://通讯录
                addressBookLlCity.setVisibility(View.GONE);
                category = "";
                setSelected(addressBookTvChery, addressBookVChery);
                setNoSelected(addressBookTvOrg, addressBookVOrg);
                setNoSelected(addressBookTvUrban, addressBookVCity);
                setNormalAdapter();
                break;
            case R.id.address_book_tv_org://组织结构
                addressBookLlCity.setVisibility(View.GONE);
                // The city picker row is hidden first and shown again only for brands "4" or "5"
                // on this tab, and only for "4" on the urban tab.
                if ("4".equals(brandType) || "5".equals(brandType)) {
                    addressBookLlCity.setVisibility(View.VISIBLE);
                }
                category = "0808";
                setSelected(addressBookTvOrg, addressBookVOrg);
                setNoSelected(addressBookTvChery, addressBookVChery);
                setNoSelected(addressBookTvUrban, addressBookVCity);
                setGroupsAdapter();
                break;
            case R.id.address_book_tv_urban://城区
                addressBookLlCity.setVisibility(View.GONE);
                if ("4".equals(brandType)) {
                    addressBookLlCity.setVisibility(View.VISIBLE);
                }
                category = "0805";
                setSelected(addressBookTvUrban, addressBookVCity);
                setNoSelected(addressBookTvChery, addressBookVChery);
                setNoSelected(addressBookTvOrg, addressBookVOrg);
                setGroupsAdapter();
                break;
            case R.id.address_book_ll_city://城市
                // Opens a multi-select city picker seeded with the current map. Confirming stores
                // the new map and applies it through dealMaps; cancel leaves the filter unchanged.
                CityPickerMany
                        .from(this)
                        .setDateMap(dateMaps)
                        .enableAnimation(true)
                        .setOnPickListener(new OnPickManyListener() {
                            @Override
                            public void onConfirm(HashMap<String, String> dateMap) {
                                dateMaps = dateMap;
                                if (dateMap != null) {
                                    dealMaps(dateMap);
                                }
                            }

                            @Override
                            public void onCancel() {
                                Log.d("CityPickerMany", "dateMaps: " + dateMaps.size());
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 城区 分组 列表
     */
    private void setGroupsAdapter() {
        // Sticky headers are on only for the grouped adapter; the empty layout is left for
        // dealGroupsData to set once the load returns.
        addressBookRv.setAdapter(groupedListAdapter);
        addressBookStickyLayout.setSticky(true);
        getGroups();
    }

    /**
     * 通讯录 列表
     */
    private void setNormalAdapter() {
        // Makes the sticky layout visible and hides the empty layout, since an earlier empty
        // grouped result may have swapped them.
        addressBookRv.setAdapter(addressBookNormalAdapter);
        addressBookStickyLayout.setSticky(false);
        addressBookStickyLayout.setVisibility(View.VISIBLE);
        addressBookRlEmpty.setVisibility(View.GONE);
        getChery();
    }

    private void dealMaps(HashMap<String, String> dateMap) {

        // An empty pick means no filter: the label reverts to the country-wide text and normal
        // styling, and cityCodes is cleared before reloading.
        if (dateMap.size() == 0) {
            addressBookTvCity.setText(getString(R.string.address_book_country));
            addressBookTvCity.setTextColor(getResources().getColor(R.color.chery_home_normal));
            addressBookIvCity.setImageResource(R.drawable.address_book_city_normal);
            cityCodes = "";

            getGroups();
        } else {
            addressBookTvCity.setTextColor(getResources().getColor(R.color.chery_home_select));
            addressBookIvCity.setImageResource(R.drawable.address_book_city_selected);

            // Names and codes come from the same map, so both follow its iteration order, not the
            // picking order. The map is non-empty here, so at least one trailing comma exists for
            // the substring to drop, e.g. codes A and B give "A,B".
            Collection<String> values = dateMap.values();
            StringBuilder sbName = new StringBuilder();
            for (String value : values) {
                sbName.append(value).append(",");
            }

            String sbNameString = sbName.toString();
            String strName = sbNameString.substring(0, sbNameString.length() - 1);

            addressBookTvCity.setText(strName);

            StringBuilder sbCode = new StringBuilder();
            Iterator iterator = dateMap.keySet().iterator();
            while (iterator.hasNext()) {
                sbCode.append(iterator.next()).append(",");
            }
            String sbCodeString = sbCode.toString();
            cityCodes = sbCodeString.substring(0, sbCodeString.length() - 1);

            getGroups();


        }

    }

    //用于设置 TextView 选中状态的下划线，字体，颜色
    private void setSelected(@NonNull TextView tv, @NonNull View view) {
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.chery_home_normal));
    }

    //用于设置 TextView 没选中状态的下划线，字体，颜色
    private void setNoSelected(@NonNull TextView tv, @NonNull View view) {
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view.setVisibility(View.GONE);
        tv.setTextColor(getResources().getColor(R.color.gray_9));
    }


    /**
     * Needs no extras: everything the screen uses is read from preferences or loaded.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AddressBookActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles a grouped result. A null list changes no views. An empty list shows the empty layout
     * but leaves mGroups and the adapter holding the previous groups. A non-empty list replaces
     * both. The dialog closes in every case.
     */
    public void dealGroupsData(AddressBookGroupsBean groupsBean) {
        List<AddressBookGroupsBean.ResultBean> result = groupsBean.getResult();
        if (result != null) {
            addressBookStickyLayout.setVisibility(View.VISIBLE);
            addressBookRlEmpty.setVisibility(View.GONE);
            if (result.size() > 0) {
                mGroups = result;
                groupedListAdapter.setmGroups(mGroups);
            } else {
                addressBookStickyLayout.setVisibility(View.GONE);
                addressBookRlEmpty.setVisibility(View.VISIBLE);
            }
        }
        dismissDialog();
    }

    /**
     * Replaces the flat adapter's rows only when the result is non-empty; otherwise the previous
     * rows stay. The dialog closes either way.
     */
    public void dealCheryData(AddressBookNormalBean groupsBean) {
        List<AddressBookNormalBean.ResultBean> resultBeans = groupsBean.getResult();
        if (resultBeans != null && resultBeans.size() > 0) {
            addressBookNormalAdapter.setDatas(resultBeans);
        }

        dismissDialog();
    }

    /**
     * A failure only closes the loading dialog; the list keeps what it last showed.
     */
    public void dealErrorCheryData() {
        dismissDialog();
    }

    public void dealErrorGroupsData() {
        dismissDialog();
    }
}

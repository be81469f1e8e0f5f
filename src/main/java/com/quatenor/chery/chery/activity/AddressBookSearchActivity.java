/*
 * Searches the address book and shows results either as a flat list or as grouped lists with
 * sticky headers, depending on the stored brand type and the selected tab. onCreate wires the two
 * adapters, the search box and the two controllers, then picks a starting mode from the
 * "brand_type" preference. Every mode change goes through setNormalAdapter or setGroupsAdapter,
 * which attach an adapter and send the matching request at once. Requests are built from the
 * shared fields keyword, category and cityCodes; an empty category selects the flat request and
 * any other value the grouped one. The controllers answer through dealCheryData, dealGroupsData
 * and the two error methods, which fill or empty the list and close the loading dialog.
 */
package com.quatenor.chery.chery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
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
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;
import com.zaaach.citypicker.CityPickerMany;
import com.zaaach.citypicker.adapter.OnPickManyListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * ButterKnife.bind in onCreate fills the view fields below, so none of them may be touched before
 * that call.
 */
public class AddressBookSearchActivity extends PageBaseActivity {
    @BindView(R.id.address_book_search_et_car)
    EditText addressBookSearchEtCar;//搜索框
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;//删除小图标
    @BindView(R.id.address_book_tv_chery)
    TextView addressBookTvChery;//品牌通讯录
    @BindView(R.id.address_book_v_chery)
    View addressBookVChery;//选中下划线
    @BindView(R.id.address_book_tv_org)
    TextView addressBookTvOrg;//机构通讯录
    @BindView(R.id.address_book_v_org)
    View addressBookVOrg;//选中下划线
    @BindView(R.id.address_book_tv_urban)
    TextView addressBookTvUrban;//城区通讯录
    @BindView(R.id.address_book_v_city)
    View addressBookVCity;//选中下划线
    @BindView(R.id.address_book_tv_city)
    TextView addressBookTvCity;//全国显示
    @BindView(R.id.address_book_iv_city)
    ImageView addressBookIvCity;//往下小图标
    @BindView(R.id.address_book_ll_city)
    LinearLayout addressBookLlCity;//城区通讯录选项
    @BindView(R.id.address_book_ll_tab)
    LinearLayout addressBookLlTab;//标签布局
    @BindView(R.id.address_book_rv)
    RecyclerView addressBookRv;
    @BindView(R.id.address_book_sticky_layout)
    StickyHeaderLayout addressBookStickyLayout;
    @BindView(R.id.address_book_detail_rl_empty)
    RelativeLayout addressBookDetailRlEmpty;
    @BindView(R.id.address_book_rl_urban)
    RelativeLayout addressBookRlUrban;//城区大布局
    @BindView(R.id.address_book_detail_iv_empty)
    ImageView addressBookDetailIvEmpty;
    @BindView(R.id.address_book_detail_tv_empty)
    TextView addressBookDetailTvEmpty;

    /**
     * Read once in onCreate; "1" to "5" choose the visible tabs and the starting mode, and
     * onViewClicked checks "4" and "5" again to decide whether the city row is shown.
     */
    private String brandType;//汽车type
    private AddressBookCheryController addressBookCheryController;
    private AddressBookGroupsController addressBookGroupsController;
    private AddressBookNormalAdapter addressBookNormalAdapter;
    private GroupedListAdapter groupedListAdapter;

    /**
     * Updated on every edit but sent only when the IME search action fires or a tab or city change
     * re-requests; setEmptyLayout also reads it to choose between the two empty messages.
     */
    private String keyword = "";//搜索值
    /**
     * City picker selection keyed by code, with display names as values; it is handed back to the
     * picker so it reopens with the last choice, and each confirm replaces it whole.
     */
    private HashMap<String, String> dateMaps;//城区
    /**
     * Comma-joined keys of dateMaps, empty for the whole country; only getGroups sends it.
     */
    private String cityCodes = "";//城区code
    /**
     * Empty selects the flat-list request; "0805" or "0808" is sent as the category of the grouped
     * request.
     */
    private String category = "";//category

    /**
     * Starts null and is assigned only in dealGroupsData when a non-empty result arrives.
     */
    private List<AddressBookGroupsBean.ResultBean> mGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book_search);
        ButterKnife.bind(this);

        // The loading dialog is opened once here. It is closed by the dealX/dealErrorX callbacks,
        // so every request path must end in one of them, or at once when no request is sent.
        showDialog();

        // Starts empty so the first picker open receives a map rather than null.
        dateMaps = new HashMap<>();
        //使用线性布局
        addressBookRv.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        addressBookRv.addItemDecoration(new GroupsDecoration(this, 0, 0, 10
                , getResources().getColor(R.color.chery_common_bg)));
        addressBookNormalAdapter = new AddressBookNormalAdapter(this);
        // Both adapters are built once and kept; switching tabs only swaps which one the
        // RecyclerView holds, so each keeps its last data.
        groupedListAdapter = new GroupedListAdapter(this, mGroups);

        //普通通讯录点击拨打电话
        addressBookNormalAdapter.setOnItemClick(mobile -> initCall(mobile));
        //分组点击拨打电话
        groupedListAdapter.setOnItemClick(mobile -> initCall(mobile));
        //分组条目点击
        groupedListAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition,
                                     int childPosition) {
                // The tapped entry's addresses are joined with "、", e.g. ["A","B","C"] gives
                // "A、B、C"; a single address gets no separator and an empty list yields an empty
                // string.
                AddressBookGroupsBean.ResultBean resultBean = mGroups.get(groupPosition);
                AddressBookGroupsBean.ResultBean.ListBean listBean = resultBean.getList().get(childPosition);
                List<String> addressList = listBean.getAddress();
                int length = addressList.size();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < length; i ++) {
                    if (i != length - 1) {
                        stringBuilder.append(addressList.get(i));
                        stringBuilder.append("、");
                    } else {
                        stringBuilder.append(addressList.get(i));
                    }
                }

                // All six values travel as strings in one Bundle handed to
                // AddressBookDetailActivity.startActivity.
                Bundle bundle = new Bundle();
                bundle.putString("org", resultBean.getOrgName());
                bundle.putString("name", listBean.getName());
                bundle.putString("post", listBean.getPositionName());
                bundle.putString("address", stringBuilder.toString());
                bundle.putString("postDescription", listBean.getPositionDesc());
                bundle.putString("mobile", listBean.getMobile());
                AddressBookDetailActivity.startActivity(AddressBookSearchActivity.this, bundle);
            }
        });

        //搜索框
        addressBookSearchEtCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text, so typing never sends a request. The delete icon is shown
                // once text exists, but only its own click hides it again; erasing the text by
                // hand leaves it visible.
                keyword = s.toString();
                if (keyword.length() > 0) {
                    searchIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        //搜索按钮监听
        addressBookSearchEtCar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key sends the request that fits the current mode: an empty
                // category means the flat list, otherwise the grouped list with the current
                // cityCodes. Returning true consumes the action, while any other action falls
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isNull(category)) {
                        getChery();
                    } else {
                        getGroups();
                    }
                    hideKeyboard(addressBookSearchEtCar);
                    return true;
                }

                return false;
            }
        });

        //初始化控制器
        addressBookCheryController = new AddressBookCheryController(this);
        addressBookGroupsController = new AddressBookGroupsController(this);

        //根据品牌加载数据
        brandType = MySharedPreference.get("brand_type", "");
        // Brands "1" and "2" hide the tab row and open on grouped data with category "0805"; "3"
        // and "5" hide the urban block and open on the flat list; "4" keeps everything and opens
        // on the flat list. Any other value, including the empty default, sends no request, so the
        // dialog is closed here.
        switch (brandType) {
            case "1":
            case "2":
                addressBookLlTab.setVisibility(View.GONE);
                //品牌显示城区数据
                category = "0805";
                setGroupsAdapter();
                break;
            case "3":
                addressBookRlUrban.setVisibility(View.GONE);
                setNormalAdapter();
                break;
            case "4":
                setNormalAdapter();
                break;
            case "5":
                addressBookRlUrban.setVisibility(View.GONE);
                setNormalAdapter();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    //请求通讯录
    private void getChery() {
        // E.g. keyword "li" yields "keyword=li"; an empty keyword is sent as "keyword=".
        String params = "keyword=" + keyword;
        addressBookCheryController.getCheryData(params);
    }

    //请求分组
    private void getGroups() {
        // E.g. cityCodes "a,b", category "0808" and an empty keyword give
        // "cityCodes=a,b&category=0808&keyword="; an empty cityCodes is sent as an empty value.
        String params = "cityCodes=" + cityCodes + "&category="  + category
                + "&keyword=" + keyword;
        addressBookGroupsController.getGroups(params);
    }

    //拨打电话
    private void initCall(final String phone) {
        // Asks for confirmation first; only the confirm button dials, and cancel just closes the
        // dialog.
        CallDialog callDialog = new CallDialog(this, phone, getString(R.string.chery_search_cancel),
                getString(R.string.address_book_call), new UpgradeDialogOnClick() {
            @Override
            public void sureOnClick(View v) {
                call(phone);
            }

            @Override
            public void cancelOnClick(View v) {

            }
        });
        callDialog.show();
    }

    //打电话
    private void call(final String phone) {
        // From API 23 CALL_PHONE is a runtime permission: the callback is registered before
        // RequestPermission runs and dials only when it reports the permission granted. Older
        // versions dial directly.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[]{
                    Manifest.permission.CALL_PHONE,
                    };
            setRequestPer(isOn -> {
                if (isOn) {
                    Tools.callPhone(AddressBookSearchActivity.this, phone);
                }
            });
            RequestPermission(permissions);
        } else {
            Tools.callPhone(AddressBookSearchActivity.this, phone);
        }
    }

    @OnClick({R.id.search_iv_delete, R.id.address_book_tv_chery, R.id.address_book_tv_org, R.id.address_book_tv_urban,
            R.id.address_book_ll_city, R.id.address_book_ll_search_back})
    public void onViewClicked(View view) {
        // Tab taps reset category and the city row, restyle all three tabs and swap the adapter,
        // which re-requests with the current keyword and cityCodes.
        switch (view.getId()) {
            case R.id.address_book_ll_search_back://返回
                finish();
                break;
            case R.id.search_iv_delete://删除小图标
                // Setting empty text runs afterTextChanged, which clears keyword, but no search is
                // re-run, so the list keeps its last results.
                addressBookSearchEtCar.setText("");
                searchIvDelete.setVisibility(View.GONE);
                break;
            case R.id.address_book_tv_chery://品牌通讯录
                addressBookLlCity.setVisibility(View.GONE);
                category = "";
                setSelected(addressBookTvChery, addressBookVChery);
                setNoSelected(addressBookTvOrg, addressBookVOrg);
                setNoSelected(addressBookTvUrban, addressBookVCity);
                setNormalAdapter();
                break;
            case R.id.address_book_tv_org://机构通讯录
                addressBookLlCity.setVisibility(View.GONE);
                // The city row shows on the organisation tab only for brands "4" and "5", and on
                // the urban tab only for "4"; otherwise it stays hidden.
                if ("4".equals(brandType) || "5".equals(brandType)) {
                    addressBookLlCity.setVisibility(View.VISIBLE);
                }
                category = "0808";
                setSelected(addressBookTvOrg, addressBookVOrg);
                setNoSelected(addressBookTvChery, addressBookVChery);
                setNoSelected(addressBookTvUrban, addressBookVCity);
                setGroupsAdapter();
                break;
            case R.id.address_book_tv_urban://城区通讯录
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
            case R.id.address_book_ll_city://选择城市
                // The picker opens with the current selection. A confirmed map replaces dateMaps
                // and is applied through dealMaps; a null confirm sets dateMaps to null without a
                // request, and cancel changes nothing.
                CityPickerMany.from(this)
                        .setDateMap(dateMaps)
                        .enableAnimation(true)
                        .setOnPickListener(new OnPickManyListener() {
                            @Override
                            public void onConfirm(HashMap<String, String> dateMap) {
                                dateMaps = dateMap;
                                if (dateMaps != null) {
                                    dealMaps(dateMaps);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;
        }
    }

    //处理选择的城市
    private void dealMaps(HashMap<String, String> dateMap) {
        // An empty selection means the whole country: label and icon return to the normal style
        // and cityCodes is cleared before the grouped request is sent again.
        if (dateMap.size() == 0) {
            addressBookTvCity.setText(getString(R.string.address_book_country));
            addressBookTvCity.setTextColor(getResources().getColor(R.color.chery_home_normal));
            addressBookIvCity.setImageResource(R.drawable.address_book_city_normal);
            cityCodes = "";
            getGroups();
        } else {
            addressBookTvCity.setTextColor(getResources().getColor(R.color.chery_home_select));
            addressBookIvCity.setImageResource(R.drawable.address_book_city_selected);
            //拼接
            StringBuilder stringBuilder = new StringBuilder();
            Collection<String> cities = dateMap.values();
            Iterator<String> iterator = cities.iterator();
            while(iterator.hasNext()) {
                stringBuilder.append(iterator.next());
                stringBuilder.append(",");
            }
            String content = stringBuilder.toString();
            content = content.substring(0, content.length() - 1);
            addressBookTvCity.setText(content);

            //拼接code
            StringBuilder stringBuilderCode = new StringBuilder();
            Set<String> codesSet = dateMap.keySet();
            Iterator<String> iteratorCode = codesSet.iterator();
            while(iteratorCode.hasNext()) {
                stringBuilderCode.append(iteratorCode.next());
                stringBuilderCode.append(",");
            }
            String contentCode = stringBuilderCode.toString();
            contentCode = contentCode.substring(0, contentCode.length() - 1);

            cityCodes = contentCode;
            getGroups();
        }
    }

    //设置选中下划线
    private void setSelected(@NonNull TextView textView, @NonNull View view) {
        // Selected means bold, underline visible and normal colour; setNoSelected reverses all
        // three, so every tab change calls one or the other for each of the three tabs.
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.chery_home_normal));
    }

    //设置非选中下划线
    private void setNoSelected(@NonNull TextView textView, @NonNull View view) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view.setVisibility(View.GONE);
        textView.setTextColor(getResources().getColor(R.color.gray_9));
    }

    //设置分组数据
    private void setGroupsAdapter() {
        // Sticky headers are on only for grouped data; the request goes out after the swap so the
        // response reaches the adapter now attached.
        addressBookRv.setAdapter(groupedListAdapter);
        addressBookStickyLayout.setSticky(true);
        getGroups();
    }

    //设置正常数据
    private void setNormalAdapter() {
        // Flat data has no group headers, so stickiness is turned off before the flat request is
        // sent.
        addressBookRv.setAdapter(addressBookNormalAdapter);
        addressBookStickyLayout.setSticky(false);
        getChery();
    }

    /**
     * Starts the screen with no extras; all search state comes from the stored brand type and user
     * input.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AddressBookSearchActivity.class);
        activity.startActivity(intent);
    }

    //处理成功的分组数据
    public void dealGroupsData(AddressBookGroupsBean data) {
        // mGroups changes only with the list handed to the adapter, so the child-click handler
        // reads the same list the adapter shows. A null result leaves the current views unchanged.
        List<AddressBookGroupsBean.ResultBean> result = data.getResult();
        // A non-null result first reveals the list; an empty one then swaps to the empty layout,
        // leaving the adapter's previous groups behind it.
        if (result != null) {
            addressBookStickyLayout.setVisibility(View.VISIBLE);
            addressBookDetailRlEmpty.setVisibility(View.GONE);
            if (result.size() > 0) {
                mGroups = result;
                groupedListAdapter.setmGroups(mGroups);
            } else {
                addressBookStickyLayout.setVisibility(View.GONE);
                addressBookDetailRlEmpty.setVisibility(View.VISIBLE);
                setEmptyLayout();
            }
        }
        dismissDialog();
    }

    //处理成功的正常数据
    public void dealCheryData(AddressBookNormalBean data) {
        // Same flow as dealGroupsData for the flat list: null keeps the current views, empty shows
        // the empty layout, and otherwise the adapter receives the list.
        List<AddressBookNormalBean.ResultBean> result = data.getResult();
        if (result != null) {
            addressBookStickyLayout.setVisibility(View.VISIBLE);
            addressBookDetailRlEmpty.setVisibility(View.GONE);
            if (result.size() > 0) {
                addressBookNormalAdapter.setDatas(result);
            } else {
                addressBookStickyLayout.setVisibility(View.GONE);
                addressBookDetailRlEmpty.setVisibility(View.VISIBLE);
                setEmptyLayout();
            }
        }
        dismissDialog();
    }

    //设置空布局
    public void setEmptyLayout() {
        // Chosen by the keyword at response time: a non-empty keyword shows the search-empty image
        // and text, otherwise the empty address-book ones.
        if (!StringUtils.isNull(keyword)) {
            addressBookDetailIvEmpty.setImageResource(R.drawable.search_empty);
            addressBookDetailTvEmpty.setText(getString(R.string.chery_search_no_content));
        } else {
            addressBookDetailIvEmpty.setImageResource(R.drawable.address_book_empty);
            addressBookDetailTvEmpty.setText(getString(R.string.address_book_page_empty));
        }
    }

    //失败分组
    public void dealErrorGroupsData() {
        // Failures only close the dialog; the list and the empty layout keep whatever the previous
        // response left.
        dismissDialog();
    }

    //失败正常
    public void dealErrorCheryData() {
        dismissDialog();
    }
}

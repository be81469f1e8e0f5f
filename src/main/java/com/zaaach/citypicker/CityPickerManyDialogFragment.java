/*
 * Shows a full-width bottom dialog that lists every city from DBManager, lets the user tick
 * several of them, and confirms them as a map. The lifecycle order drives it: onCreate sets the
 * dialog theme, onViewCreated loads the cities and the selected map before building the list,
 * index bar and buttons, and onStart sizes and places the window. The selection lives in
 * CityListManyAdapter, which reports a count that is shown in the confirm label. Confirming reads
 * the adapter's map and hands it to the OnPickManyListener, while the cancel button and the back
 * key report onCancel instead.
 */
package com.zaaach.citypicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.adapter.CityListManyAdapter;
import com.zaaach.citypicker.adapter.OnConfirmListener;
import com.zaaach.citypicker.adapter.OnPickManyListener;
import com.zaaach.citypicker.adapter.decoration.DividerItemManyDecoration;
import com.zaaach.citypicker.adapter.decoration.SectionItemDecoration;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.util.ScreenUtil;
import com.zaaach.citypicker.view.SideIndexBarMany;

import java.util.HashMap;
import java.util.List;

/**
 * 城市选择对话框实现类
 */
public class CityPickerManyDialogFragment extends DialogFragment implements View.OnClickListener,SideIndexBarMany.OnIndexTouchedChangedListener {

    /**
     * Holds the working selection while the dialog is open. dataMap is refreshed from it only on
     * confirm.
     */
    private CityListManyAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SideIndexBarMany mIndexBar;
    private TextView mOverlayTextView;
    private ImageView mCancelBtn;
    private TextView mCpReset;
    private TextView mCpConfirm;

    private List<City> mAllCities;
    private OnPickManyListener mOnPickListener;
    /**
     * Map supplied by the builder. A null value means nothing is preselected, and initData
     * replaces null with an empty map.
     */
    private HashMap<String, String> dataMap;

    private View mContentView;
    /**
     * Display size filled in by measure during onStart and used to size the window.
     */
    private int height;
    private int width;
    private boolean enableAnim = false;
    /**
     * The default is kept unless setAnimationStyle receives a positive id. The style is applied
     * only when enableAnim is true.
     */
    private int mAnimStyle = R.style.DefaultCityPickerAnimation;

    /**
     * 构建实例
     * @param enable 是否启用动画
     * @return
     */
    public static CityPickerManyDialogFragment newInstance(boolean enable){
        CityPickerManyDialogFragment fragment = new CityPickerManyDialogFragment();
        Bundle bundle = new Bundle();
        // The flag goes into the arguments so it is restored if the system recreates the fragment,
        // unlike the values passed through setters.
        bundle.putBoolean("cp_enable_anim", enable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CityPickerStyle);
    }

    /**
     * 设置动画
     * @param style
     */
    @SuppressLint("ResourceType")
    public void setAnimationStyle(@StyleRes int style) {
        // Zero or negative ids keep the current style. For example, the builder passes 0 when its
        // setAnimationStyle was never called, so DefaultCityPickerAnimation stays in place.
        this.mAnimStyle = style > 0 ? style : mAnimStyle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.cp_dialog_city_picker_many, container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first, because initViews passes mAllCities to the section decoration
        // and the adapter and calls dataMap.size(), which would fail on a null map.
        initData();
        initViews();
    }

    private void initViews() {

        //RecyclerView
        mRecyclerView = mContentView.findViewById(R.id.cp_city_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SectionItemDecoration(getActivity(), mAllCities, getActivity().getResources().getColor(R.color.cp_color_bg_gray)), 0);
        mRecyclerView.addItemDecoration(new DividerItemManyDecoration(getActivity()), 1);
        mAdapter = new CityListManyAdapter(getActivity(), mAllCities, dataMap);
        mAdapter.setLayoutManager(layoutManager);
        // The adapter reports a selected count here, and the confirm label is reformatted with
        // that number.
        mAdapter.setConfirmNum(new OnConfirmListener() {
            @Override
            public void onConfirm(int size) {
                mCpConfirm.setText(String.format(getString(R.string.cp_many_conform), size));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Location item refresh is requested only once scrolling settles, not on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }
        });

        //IndexBar
        mOverlayTextView = (TextView) mContentView.findViewById(R.id.cp_overlay);
        mIndexBar = (SideIndexBarMany) mContentView.findViewById(R.id.cp_side_index_bar);
        mIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(getActivity()));
        mIndexBar.setOverlayTextView(mOverlayTextView)
                .setOnIndexChangedListener(this);

        mCancelBtn = (ImageView) mContentView.findViewById(R.id.cp_cancel);
        mCancelBtn.setOnClickListener(this);
        mCpReset = (TextView) mContentView.findViewById(R.id.cp_reset);
        mCpConfirm = (TextView) mContentView.findViewById(R.id.cp_confirm);

        mCpReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset asks the adapter to empty its selection. dataMap itself is replaced only
                // on confirm.
                mAdapter.setEmpty();
            }
        });

        mCpConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataMap = mAdapter.getDateMap();
                // With no listener, a click only updates the field: the dialog stays open and
                // nothing is reported.
                if (mOnPickListener != null) {
                    // dismiss is requested before onConfirm, so the listener runs while the dialog
                    // is already closing.
                    dismiss();
                    mOnPickListener.onConfirm(dataMap);
                }
            }
        });
        // Sets the first label from the map passed in, or from an empty one when the dialog was
        // recreated without its setters.
        mCpConfirm.setText(String.format(getString(R.string.cp_many_conform), dataMap.size()));
    }

    private void initData() {
        //enable animation
        Bundle bundle = getArguments();
        // Arguments are null when the fragment was built without newInstance, and animation then
        // stays off.
        if (bundle != null)
            enableAnim = bundle.getBoolean("cp_enable_anim");
        //load data set
        DBManager dbManager = new DBManager(getActivity());
        // Cities are reloaded from DBManager every time the view is created, including after
        // recreation.
        mAllCities = dbManager.getAllCities();
        if (dataMap == null)
            dataMap = new HashMap<>();

    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // The dialog exists by onStart, so the key listener can be attached here. Returning false
        // leaves the back key to close the dialog. The listener hears of a back press once, when
        // the key is let go.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (null != mOnPickListener) {
                        mOnPickListener.onCancel();
                    }
                }
                return false;
            }
        });
        // measure must run before setLayout, which reads width and height.
        measure();
        Window window = dialog.getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.BOTTOM);
            // The window height is the full display minus the status bar. For example, a
            // 2340-pixel display with an 80-pixel status bar gives a 2260-pixel window anchored to
            // the bottom.
            window.setLayout(width, height - ScreenUtil.getStatusBarHeight(getActivity()));
            if (enableAnim)
                window.setWindowAnimations(this.mAnimStyle);
        }
    }

    private void measure() {
        // From API 19, getRealMetrics gives the whole display including system bar areas. Older
        // versions fall back to the resource display metrics.
        if (Build.VERSION.SDK_INT >= 19) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
            this.height = outMetrics.heightPixels;
            this.width = outMetrics.widthPixels;
        } else {
            DisplayMetrics outMetrics = getResources().getDisplayMetrics();
            this.height = outMetrics.heightPixels;
            this.width = outMetrics.widthPixels;
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.cp_cancel) {
            // Cancel always dismisses, and a set listener is told onCancel afterwards.
            dismiss();
            if (null != mOnPickListener) {
                mOnPickListener.onCancel();
            }
        }
    }

    @Override
    public void onIndexChanged(String section, int position) {
        // Only the section label is passed on, and the position argument is not used.
        mAdapter.scrollToSection(section);
    }

    /**
     * 设置选择监听
     * @param listener
     */
    public void setOnPickListener(OnPickManyListener listener) {
        this.mOnPickListener = listener;
    }

    /**
     * 设置已选择数据
     * @param dataMap
     */
    public void setDates(HashMap<String, String> dataMap) {
        // Takes effect only if called before the view is created, since initData and initViews
        // read the field then. The same map object is kept, not a copy.
        this.dataMap = dataMap;
    }

}

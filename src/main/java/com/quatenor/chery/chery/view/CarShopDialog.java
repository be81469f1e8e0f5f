/*
 * Shows a full-screen, bottom-anchored dialog that lists configuration entries in a RecyclerView
 * and closes only through its close icon. The six-argument constructor pairs each name with the
 * attribute at the same index into SelectConfigBean items. onCreate then sets the layout, sizes
 * the window, and runs initView before initListener. initView hands the items and carModule to
 * SelectConfigAdapter, whose item callback stores the latest selection in mySelectList. Closing
 * dismisses the dialog and then reports the click to the BottomDialogOnClick callback.
 */
package com.quatenor.chery.chery.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.Dialoglib.BottomDialogOnClick;
import com.quatenor.chery.R;
import com.quatenor.chery.adapter.SelectConfigAdapter;
import com.quatenor.chery.bean.SelectConfigBean;

import java.util.ArrayList;
import java.util.List;

public class CarShopDialog extends Dialog{
    private Activity activity;

    private TextView dialogCarShopProvince;
    private LinearLayout dialogLlCarShopProvince;
    private ImageView dialogCarShopProvinceLine;

    private TextView dialogCarShopCity;
    private LinearLayout dialogLlCarShopCity;
    private ImageView dialogCarShopCityLine;

    private TextView dialogCarShopOperator;
    private LinearLayout dialogLlCarShopOperator;
    private ImageView dialogCarShopOperatorLine;
    private ImageView dialogIvClose;
    private RecyclerView dialogRvShop;
    private int type;
    /**
     * This is the only type value for which onCreate sets the dialog_car_shop layout; any other
     * type, including the 0 left by the one-argument constructor, leaves the dialog without that
     * content view.
     */
    public static final int DIALOG_SELECT_CONFIG =1;
    public CarShopDialog(Context context) {
        super(context);
    }
    private ArrayList<String> nameList=new ArrayList<>();
    public CarShopDialog(Context context, int type){
        super(context, R.style.myPopupWindow);
        this.type = type;
    }
    private SelectConfigAdapter selectConfigAdapter;
    private ArrayList<String> mySelectList;
    private String carModule="";
    private BottomDialogOnClick bottomDialogOnClick;
    /**
     * Filled once in the six-argument constructor and handed to the adapter in initView; it stays
     * empty when another constructor is used.
     */
    private List<SelectConfigBean> configLists=new ArrayList<>();


    public CarShopDialog(Activity context, int type, ArrayList<String> nameList, ArrayList<String> attrList, String carModule, BottomDialogOnClick bottomDialogOnClick) {
        super(context, R.style.myPopupWindow);
        this.type = type;
        this.activity = context;
        this.bottomDialogOnClick = bottomDialogOnClick;
        this.carModule=carModule;
        // Entries are paired by index, so attrList needs at least as many items as nameList. For
        // example, names [A, B] with attributes [x, y] give the beans (id A, key x) and (id B, key
        // y).
        if (nameList.size() > 0) {
            for (int i = 0; i < nameList.size(); i++) {
                SelectConfigBean selectConfigBean = new SelectConfigBean();
                selectConfigBean.setAttrKey(attrList.get(i));
                selectConfigBean.setId(nameList.get(i));
                configLists.add(selectConfigBean);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog, which leaves the close icon
        // wired in initListener as the way out.
        setCancelable(false);
        if (type == DIALOG_SELECT_CONFIG) {
            setContentView(R.layout.dialog_car_shop);
        }
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        // initView has to run first because initListener calls a method on dialogIvClose, and
        // initView is what looks that view up.
        initView();
        initListener();
    }

    private void initListener() {
        dialogIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, and only then is the callback told which view was
                // clicked.
                CarShopDialog.this.dismiss();
                bottomDialogOnClick.cancelOnClick(view);
            }
        });
    }
    private void initView() {
        dialogCarShopProvince = (TextView) findViewById(R.id.dialog_car_shop_province);
        dialogLlCarShopProvince=(LinearLayout)findViewById(R.id.dialog_ll_car_shop_province);
        dialogCarShopProvinceLine=(ImageView) findViewById(R.id.dialog_car_shop_province_line);

        dialogCarShopCity = (TextView) findViewById(R.id.dialog_car_shop_city);
        dialogLlCarShopCity=(LinearLayout)findViewById(R.id.dialog_ll_car_shop_city);
        dialogCarShopCityLine=(ImageView)findViewById(R.id.dialog_car_shop_city_line);

        dialogCarShopOperator = (TextView) findViewById(R.id.dialog_car_shop_operator);
        dialogLlCarShopOperator=(LinearLayout) findViewById(R.id.dialog_ll_car_shop_operator);
        dialogCarShopOperatorLine = (ImageView) findViewById(R.id.dialog_car_shop_operator_line);
        dialogIvClose = (ImageView) findViewById(R.id.dialog_iv_close);

        dialogRvShop = (RecyclerView) findViewById(R.id.dialog_rv_shop);
        // Both the layout manager and the adapter use activity, which only the six-argument
        // constructor assigns.
        dialogRvShop.setLayoutManager(new LinearLayoutManager(activity));

        selectConfigAdapter=new SelectConfigAdapter(activity,carModule);
        selectConfigAdapter.setDatas(configLists);
        dialogRvShop.setAdapter(selectConfigAdapter);
        selectConfigAdapter.setOnItemClick(new SelectConfigAdapter.OnItemClick() {
            @Override
            public void onItemClick(ArrayList<String> list) {
                mySelectList = list;
            }
        });

    }

}

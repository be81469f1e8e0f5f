/*
 * Shows a full-window, non-cancelable dialog at the bottom of the screen that lists selectable
 * configurations and reports the user's choice through a BottomDialogOnClick. The main constructor
 * pairs the configId and attrKey lists by index into SelectConfigBean objects. onCreate hands
 * those objects to a SelectConfigAdapter inside a RecyclerView. The adapter pushes each selection
 * change back into mySelectList, and the confirm button dismisses the dialog and then passes that
 * list to the callback.
 */
package com.quatenor.chery.Dialoglib;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenor.chery.R;
import com.quatenor.chery.adapter.SelectConfigAdapter;
import com.quatenor.chery.bean.SelectConfigBean;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {

    /**
     * Type value that makes onCreate inflate the configuration-select layout; other type values
     * set no layout.
     */
    public static final int DIALOG_SELECT_CONFIG = 1;
    private int type;
    private Activity activity;

    private TextView dialogConfigTvCancel;
    private TextView dialogConfigTvSure;
    private RecyclerView dialogConfigRv;
    private SelectConfigAdapter selectConfigAdapter;
    /**
     * Holds the last list reported by the adapter. It stays null until the adapter calls back, so
     * the confirm callback can receive null if nothing was picked.
     */
    private ArrayList<String> mySelectList;
    private BottomDialogOnClick bottomDialogOnClick;

    private String carModule = "";
    private List<SelectConfigBean> configLists = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();

    public BottomDialog(Activity activity, int type, ArrayList<String> configId, ArrayList<String> attrKey, String carModule, BottomDialogOnClick bottomDialogOnClick) {
        super(activity, R.style.myPopupWindow);
        this.type = type;
        this.activity = activity;
        this.bottomDialogOnClick = bottomDialogOnClick;
        this.carModule = carModule;
        // attrKey must hold at least as many entries as configId, because each index i reads both
        // lists. For example, ids [a, b] with keys [x, y] build two beans, (a, x) and (b, y).
        if (configId.size() > 0){
            for (int i = 0; i < configId.size(); i++) {
                SelectConfigBean config = new SelectConfigBean();
                config.setAttrKey(attrKey.get(i));
                config.setId(configId.get(i));
                configLists.add(config);
            }
        }
    }

    public BottomDialog(Context context) {
        super(context);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable off, neither the back key nor an outside tap closes the dialog, so only
        // the two buttons can dismiss it.
        setCancelable(false);
        if(type == DIALOG_SELECT_CONFIG) setContentView(R.layout.dialog_config_select);

        Window window = getWindow();
        // The window fills the screen, and its content sits against the bottom edge.
        window.setLayout(MATCH_PARENT, MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);

        // initView must run first, because initListener attaches click handlers to the buttons
        // that initView looks up.
        initView();
        initListener();
    }

    private void initListener() {
        dialogConfigTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both button handlers dismiss the dialog before the callback runs.
                dismiss();
                bottomDialogOnClick.sureOnClick(v, mySelectList);
            }
        });
        dialogConfigTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                bottomDialogOnClick.cancelOnClick(v);
            }
        });
    }

    private void initView() {
        dialogConfigTvCancel = (TextView) findViewById(R.id.dialog_config_tv_cancel);
        dialogConfigTvSure = (TextView) findViewById(R.id.dialog_config_tv_sure);

        dialogConfigRv = (RecyclerView) findViewById(R.id.dialog_config_rv);
        // The adapter receives the configLists and carModule that were built at construction time.
        dialogConfigRv.setLayoutManager(new LinearLayoutManager(activity));
        selectConfigAdapter = new SelectConfigAdapter(activity, carModule);
        selectConfigAdapter.setDatas(configLists);
        dialogConfigRv.setAdapter(selectConfigAdapter);
        selectConfigAdapter.setOnItemClick(new SelectConfigAdapter.OnItemClick() {
            @Override
            public void onItemClick(ArrayList<String> mySelectList) {
                // Stores the adapter's current selection so that the confirm button can forward it
                // to the callback.
                BottomDialog.this.mySelectList = mySelectList;
            }
        });

    }

}

/*
 * Full-screen, non-cancelable dialog whose layout is chosen by a type code: one-option, two-option
 * or a third special layout, each with a dialog_sure button. onCreate picks the layout and then
 * calls initView, which both looks up the buttons and attaches their listeners to the
 * UpgradeDialogOnClick. Only the two-option type wires a cancel button.
 */
package com.quatenor.chery.chery.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenor.chery.R;

public class UpgradeDialog extends Dialog {
    /**
     * The valid values for type; onCreate selects a layout only for these three.
     */
    public static final int DIALOG_ONE_OPTION = 1;

    public static final int DIALOG_TWO_OPTION = 2;

    public static final int DIALOG_SPE_OPTION = 3;

    private UpgradeDialogOnClick upgradeDialogOnClick;
    /**
     * Zero when a short constructor is used, which matches none of the layouts.
     */
    private int type;
    private TextView dialogSure,dialogCancel;
    private ImageView dialogDoubt;

    public UpgradeDialog(Context context) {
        super(context);
    }

    public UpgradeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpgradeDialog(Context context,int type, UpgradeDialogOnClick upgradeDialogOnClick){
        super(context, R.style.myPopupWindow);
        this.type = type;
        this.upgradeDialogOnClick = upgradeDialogOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCancelable(false);
        // type must be one of the three constants before the dialog is shown, because initView
        // needs dialog_sure from the chosen layout.
        if(type==DIALOG_ONE_OPTION){
            this.setContentView(R.layout.dialog_upgrade_one_option);
        }else if(type==DIALOG_TWO_OPTION){
            this.setContentView(R.layout.dialog_upgrade_two_option);

        }else if (type == DIALOG_SPE_OPTION){
            this.setContentView(R.layout.dialog_upgrade_spe_option);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView(){
        dialogSure = (TextView) this.findViewById(R.id.dialog_sure);
        // Types 1 and 3 look up no cancel view, so the user can leave them only through the sure
        // button.
        if(type==DIALOG_TWO_OPTION){
            dialogCancel = (TextView) this.findViewById(R.id.dialog_cancel);
            dialogCancel.setOnClickListener(v -> {
                if (upgradeDialogOnClick!=null){
                    upgradeDialogOnClick.cancelOnClick(v);
                    dismiss();
                }
            });
        }
        dialogSure.setOnClickListener(v -> {
            if (upgradeDialogOnClick!=null){
                upgradeDialogOnClick.sureOnClick(v);
                dismiss();
            }
        });

    }
}

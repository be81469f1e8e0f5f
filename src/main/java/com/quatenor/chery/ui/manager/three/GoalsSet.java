/*
 * Edits a sales target. onCreate shows the "num" extra in the input and sets the toggle image from
 * the "isBusy" extra. Tapping iv_open flips isBusy and swaps between the green and gray images.
 * The btn handler accepts only whole numbers from 0 to 10000, then calls updateSaleTarget.
 * updateSaleTarget posts the text as typed, the id, objectId and objectName extras, and isBusy to
 * manager/updateSaleTarget. On success the activity returns RESULT_OK and closes.
 */
package com.quatenor.chery.ui.manager.three;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.Tools;

import java.util.HashMap;

import org.json.JSONObject;

public class GoalsSet extends PageBaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.iv_open)
    ImageView iv_open;

    /**
     * Toggle state sent with the request; it starts from the intent (default false) and flips on
     * each iv_open tap.
     */
    boolean isBusy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goals_set);
        ButterKnife.bind(this);
        titleName.setText("设置");
        edNum.setText(getIntent().getStringExtra("num"));
        isBusy = getIntent().getBooleanExtra("isBusy", false);
        if (isBusy) {
            iv_open.setImageResource(R.drawable.return_record_or_green);
        } else {
            iv_open.setImageResource(R.drawable.return_record_or_gray);
        }
    }


    @OnClick(R.id.btn)
    public void onClick() {

        // Empty input is refused before parsing; whitespace-only text is not empty here and falls
        // through to the parse failure below.
        if (edNum.getText().toString().equals("")) {
            Tools.showToast(getApplicationContext(), "请输入销售目标");
            return;
        }
        int num;
        // Integer.valueOf also fails on text beyond int range, such as 3000000000, so that input
        // gets the same over-limit toast as 10001; any other unparsable text does too.
        try {
            num = Integer.valueOf(edNum.getText().toString());
        } catch (NumberFormatException e) {
            Tools.showToast(getApplicationContext(), "输入的最大销售目标为10000，请重输");
            return;
        }
        // Both bounds are inclusive: 0 and 10000 pass, while -1 and 10001 are refused.
        if (num < 0) {
            Tools.showToast(getApplicationContext(), "输入的销售目标不能为负数，请重输");
            return;
        }
        if (num > 10000) {
            Tools.showToast(getApplicationContext(), "输入的最大销售目标为10000，请重输");
            return;
        }
        // The request carries the text as typed, not num, so "0050" passes the checks as 50 but is
        // sent as "0050".
        updateSaleTarget();
    }

    @OnClick(R.id.iv_open)
    void Open(View view) {
        isBusy = !isBusy;
        if (isBusy) {
            iv_open.setImageResource(R.drawable.return_record_or_green);
        } else {
            iv_open.setImageResource(R.drawable.return_record_or_gray);
        }
    }


    private void updateSaleTarget() {
        // Both callbacks dismiss the dialog. On success this happens after finish, and also when
        // reading the reply throws.
        showDialog();
        //post请求要传递的参数
        HashMap<String, Object> hash = new HashMap<String, Object>();
        // Prefixing with an empty string turns a missing id extra into the text null, while
        // objectId and objectName go in unchanged.
        hash.put("id", "" + getIntent().getStringExtra("id"));
        hash.put("salesTargetNum", edNum.getText().toString());
        hash.put("objectId", getIntent().getStringExtra("objectId"));
        hash.put("objectName", getIntent().getStringExtra("objectName"));
        hash.put("isBusy", isBusy);

        AsyncHttpClientUtil.post(AppHttpUrl.URL + "manager/updateSaleTarget", hash, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // The success field is compared as text, so a true value, whether string or
                    // boolean, passes. A reply with no such field throws, is caught below and
                    // shows no toast.
                    if (json.getString("success").equals("true")) {
                        Tools.showToast(getApplicationContext(), "设置成功");
                        Intent intent = new Intent();
                        // The starting activity receives RESULT_OK with an empty intent.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Tools.showToast(getApplicationContext(), json.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String error) {
                dismissDialog();
                // Status 603 sends the request again through updateSaleTarget, which shows the
                // dialog again and re-reads the current input and extras; any other failure only
                // closes the dialog.
                if (statusCode == 603) {
                    updateSaleTarget();
                }
            }
        });

    }
}

/*
 * Searches clients by a typed keyword, lists the matches and opens a client's detail screen on
 * tap. The search click clears the shared list and calls pagingClientInfo. That method posts the
 * keyword, appends the parsed rows to the same ArrayList that MyAdapter reads, and then refreshes
 * the adapter. MyAdapter draws each row with a level avatar, name, phone, car text and a strip of
 * mark icons. The footer row and the cancel button both close the screen.
 */
package com.quatenor.chery.ui.manager.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.FollowTaskBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.manager.home.follow.ManagerCustomerDetail;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.Tools;
import com.quatenor.chery.view.RoundImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ManagerSearch extends PageBaseActivity {

    @BindView(R.id.listview)
    ListView listview;

    MyAdapter adapter;
    /**
     * Shared with MyAdapter by reference, so rows added here appear after notifyDataSetChanged.
     */
    ArrayList<FollowTaskBean.ResultBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    /**
     * Read from the "from" extra, default 0; the footer click finishes the activity whatever value
     * it holds.
     */
    int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_search);
        ButterKnife.bind(this);
        from = getIntent().getIntExtra("from", 0);
        adapter = new MyAdapter(list);
        listview.setAdapter(adapter);

        // The footer is inflated once and stays below the results of every search.
        View convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_search_bottom, null);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from == 0) {
                    finish();
                } else {
                    finish();
                }
            }
        });
        listview.addFooterView(convertView);
    }

    @OnClick({R.id.lay_search, R.id.tv_cancel})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.lay_search:
                // Empty input shows a toast and sends no request.
                if (!ed_phone.getText().toString().equals("")){
                    // Cleared before the request, so a new search replaces the previous results
                    // rather than adding to them.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    pagingClientInfo();
                } else {
                    showToast(getApplicationContext(), "请输入手机号");
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    class MyAdapter extends BaseAdapter {
        ArrayList<FollowTaskBean.ResultBean.DataBean> list;

        public MyAdapter(ArrayList<FollowTaskBean.ResultBean.DataBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the row object.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            HoldView holdView;
            // Recycled rows reuse the HoldView stored in the tag, so every field below is set
            // again for each position.
            if (view == null) {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_customer_list, null);
                holdView = new HoldView();
                holdView.lay_tubiao = (LinearLayout) view.findViewById(R.id.lay_tubiao);
                holdView.lay = (LinearLayout) view.findViewById(R.id.lay);
                holdView.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holdView.iv_head = (RoundImageView) view.findViewById(R.id.iv_head);
                holdView.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holdView.tv_phone = (TextView) view.findViewById(R.id.tv_phone);

                holdView.tv_car = (TextView) view.findViewById(R.id.tv_car);
                view.setTag(holdView);
            } else {
                holdView = (MyAdapter.HoldView) view.getTag();
            }
            holdView.tv_phone.setText(list.get(i).getCellphone());
            holdView.iv_head.setImageBitmap(Tools.getLevel(list.get(i).getLevel(), ManagerSearch.this));
            holdView.tv_name.setText(list.get(i).getClientName());
            String s = list.get(i).getCarIntent();
            // Keeps the text after the first colon: "A:B" shows "B", "A:B:C" also shows "B", and
            // text with no colon is shown whole.
            String[] split = s.split(":");
            if (split != null && split.length > 1) {
                holdView.tv_car.setText(split[1].replace(":", ""));
            } else {
                holdView.tv_car.setText(list.get(i).getCarIntent());
            }

            holdView.tv_time.setVisibility(View.GONE);
            addItems(holdView, i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ManagerCustomerDetail.class);
                    // The row's clientId is passed as the "id" extra; i is final so the listener
                    // keeps its own position.
                    intent.putExtra("id", list.get(i).getClientId());
                    startActivity(intent);
                }
            });
            return view;
        }

        void addItems(HoldView holdView, int m) {
            // Cleared first, because a recycled row still holds the icons of its previous
            // position.
            holdView.lay_tubiao.removeAllViews();
            // The local list shadows the field, and this.list is the adapter's rows. One icon view
            // is inflated for each bitmap and tagged with its index.
            List<Bitmap> list = Tools.getMarkList(this.list.get(m).getMark(), ManagerSearch.this);
            for (int i = 0; i < list.size(); i++) {
                View convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tubiao, null);
                ImageView iv_1 = (ImageView) convertView.findViewById(R.id.iv_1);
                iv_1.setImageBitmap(list.get(i));
                convertView.setTag(i);
                holdView.lay_tubiao.addView(convertView);
            }
        }

        class HoldView {
            LinearLayout lay_tubiao;
            LinearLayout lay;
            RoundImageView iv_head;
            TextView tv_name;
            TextView tv_phone;
            TextView tv_time;
            TextView tv_car;
        }
    }

    void pagingClientInfo() {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Only page 1 with size 10 is requested, so a search shows at most what that one page
        // returns.
        params.put("pageNo", "1");
        params.put("pageSize", "10");
        params.put("keyword", ed_phone.getText().toString());
        AsyncHttpClientUtil.post(AppHttpUrl.URL + "pagingClientInfo", params, new RequestCallBack() {
            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // org.json getString also turns a boolean true into "true", so either JSON
                    // form passes.
                    if (object.getString("success").equals("true")) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<FollowTaskBean.ResultBean.DataBean>>() {
                        }.getType();
                        // The "data" field is read as a string and parsed by Gson into row
                        // objects. The local list shadows the field, hence
                        // ManagerSearch.this.list.
                        ArrayList<FollowTaskBean.ResultBean.DataBean> list = gson.fromJson(object.getJSONObject("result").getString("data"), type);
                        ManagerSearch.this.list.addAll(list);
                    }
                    // Called even when success is not "true", which leaves the just-cleared list
                    // empty.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                dismissDialog();
                // Error code 603 sends the same request again, which shows the dialog again. Any
                // other failure only closes the dialog.
                if (errorCode == 603) {
                    pagingClientInfo();
                }
            }
        });
    }
}

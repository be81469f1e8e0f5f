/*
 * Shows one message's title, time and HTML-stripped content for the id passed in the intent, and
 * tells the server that the message was read. onCreate starts the detail query and the read
 * request back to back without waiting, and each shows and dismisses the loading dialog on its
 * own. A response with code 603 sends the same request again. The views are filled only from a
 * successful detail reply, and the read reply changes nothing on screen.
 */
package com.quatenor.chery.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.DateUtils;
import com.quatenor.chery.util.Tools;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MessageDetail extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_title1)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail2);
        ButterKnife.bind(this);
        titleName.setText("消息详情");

        // Both requests start at once, so the read mark does not wait for the detail to load.
        queryMessageDetail();
        read();
    }


    private void read() {
        showDialog();
        HashMap<String, Object> httpMap = new HashMap<String, Object>();
        List<String> list=new ArrayList<>();
        list.add(getIntent().getStringExtra("id"));
        // The id goes as a one-element list under msgIds.
        httpMap.put("msgIds", list);

        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_MESSAGE + "/message/read", httpMap, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    new JSONObject(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissDialog();
                if (errorCode == 603) {
                    read();
                }
            }
        });
    }

    private void queryMessageDetail() {

        showDialog();
        HashMap<String, Object> httpMap = new HashMap<String, Object>();
        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // value.
        httpMap.put("id", ""+getIntent().getStringExtra("id"));

        AsyncHttpClientUtil.post(AppHttpUrl.CHERY_MESSAGE + "/message/queryDetail", httpMap, new RequestCallBack() {

            @Override
            public void onSuccess(String result) {
                System.out.print("----result" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    // The fields are filled only on success. Anything else leaves the views as they
                    // are.
                    if(json.getBoolean("success")){
                     // The message fields sit under result; optString gives an empty string for a
                     // missing field.
                     JSONObject data=   json.getJSONObject("result");
                        String title=data.optString("title");
                        tv_title.setText(title);
                        tvTime.setText(DateUtils.getDateToString(Long.
                                valueOf(data.optString("createdAt"))
                                , "yyyy-MM-dd HH:mm"));
                        tvContent.setText(Tools.deleteHtml(data.optString("content")));
                        // isRead only picks the text colour: gray_9 for read, gray_3 for unread.
                        if(data.getBoolean("isRead")){
                            tvTime.setTextColor(getResources().getColor(R.color.gray_9));
                            tvContent.setTextColor(getResources().getColor(R.color.gray_9));
                        }else{
                            tvTime.setTextColor(getResources().getColor(R.color.gray_3));
                            tvContent.setTextColor(getResources().getColor(R.color.gray_3));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                dismissDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                dismissDialog();
                if (errorCode == 603) {
                    queryMessageDetail();
                }
            }
        });
    }






    /**
     * Loads an image for HTML from its source URL by reading the stream on the calling thread, and
     * gives the drawable its own intrinsic size.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            // A null or empty source produces no drawable, and neither does any failure while
            // opening or reading the stream.
            if (source != null && !source.equals("")) {
                InputStream in = null;
                try {
                    URL url = new URL(source);
                    in = url.openStream();
                    drawable = Drawable.createFromStream(in, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            if (drawable == null) {
                return null;
            }
            // Bounds must be set, or the drawable has no size to draw at; a 40 by 20 image, for
            // example, gets bounds (0, 0, 40, 20).
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        }
    };
}

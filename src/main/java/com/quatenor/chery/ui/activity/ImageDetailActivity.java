/*
 * Displays the images attached to a follow-up record in a swipeable pager. onCreate reads the
 * record as JSON from the "data" extra and a start index from "position". getDownLoadUrls then
 * sends the record's getTonghuajietu IDs as one comma-separated fileIds parameter. A successful
 * reply's result list of URLs becomes the pager's pages, each a PhotoView loaded through
 * Tools.ImageLoaderShow, and the pager jumps to the start index.
 */
package com.quatenor.chery.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.GenJinBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.photoview.HackyViewPager;
import com.quatenor.chery.photoview.PhotoView;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageDetailActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.pager)
    HackyViewPager pager;

    ArrayList<String> images = new ArrayList<>();

    /**
     * Index of the page to show first; it is applied only once the URL list has arrived and the
     * adapter is set.
     */
    int pagerPosition = 0;
    GenJinBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);
        titleName.setText("");

        pagerPosition = getIntent().getIntExtra("position", 0);

        // A malformed or missing data extra ends here with only a stack trace, and no request is
        // sent unless parsing and ID collection succeed.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<GenJinBean>() {
            }.getType();
            bean = gson.fromJson(getIntent().getStringExtra("data"), type);
            getDownLoadUrls(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getDownLoadUrls(final GenJinBean data) {
        showDialog();
        RequestParams params = new RequestParams();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < data.getTonghuajietu().size(); i++) {
            ids.add(data.getTonghuajietu().get(i));
        }
        // Joins the IDs with commas: a, b, c gives "a,b,c", one ID gives itself, and none gives an
        // empty string.
        String idsStr = "";
        if (ids.size() > 0) {
            idsStr = ids.get(0);
        }
        for (int i = 1; i < ids.size(); i++) {
            idsStr = idsStr + "," + ids.get(i);
        }
        params.add("fileIds", idsStr);

        AsyncHttpClientUtil.get(AppHttpUrl.URL + "getDownLoadUrls", params, new RequestCallBack() {
            @Override
            public void onSuccess(String checkResult) {
                System.out.print("----result"+ checkResult);
                try {
                    JSONObject jsonObject = new JSONObject(checkResult);
                    // success is compared as the string "true", so the field must be present or
                    // getString throws into the catch below.
                    if (jsonObject.getString("success").equals("true")) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        images = gson.fromJson(jsonObject.getString("result"), type);
                        pager.setAdapter(new ImagePagerAdapter(images, ImageDetailActivity.this));
                        pager.setOnPageChangeListener(new ImagePageChangeListener());
                        // Set after the adapter so the pager has pages to move to; ViewPager
                        // clamps an index past the last page.
                        pager.setCurrentItem(pagerPosition);
                    } else {
                        showToast(getApplicationContext(), jsonObject.getString("error"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the dialog closes alike on success, on an error
                // reply and on a parsing exception.
                dismissDialog();
            }

            @Override
            public void onFailure(int activeStatus, String warnMess) {
                dismissDialog();
                // Status 603 reissues the same request with the same record; any other failure
                // only closes the dialog.
                if (activeStatus == 603) {
                    getDownLoadUrls(data);
                }
            }
        });
    }

    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * Holds the URLs passed in; getCount and instantiateItem read this list.
         */
        ArrayList<String> Images = new ArrayList<>();
        private ArrayList<String> images;
        private LayoutInflater inflater;
        private Context mContext;

        ImagePagerAdapter(ArrayList<String> images, Context mContext) {
            this.Images = images;
            this.mContext = mContext;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return Images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, then added at index 0 and returned, so the layout itself
            // is the page key that isViewFromObject compares and destroyItem removes.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            PhotoView imageView = imageLayout.findViewById(R.id.image);
            Tools.ImageLoaderShow(ImageDetailActivity.this, Images.get(position), imageView);
            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    private class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {

        }

    }

}

package com.quatenor.chery.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quatenor.chery.R;
import com.quatenor.chery.photoview.HackyViewPager;
import com.quatenor.chery.photoview.PhotoView;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

import java.util.ArrayList;

/**
 * Pages through the images in the "list" extra, starting at "position". The title shows the
 * 1-based page over the total.
 */
public class ShowPhotoViewActivity extends PageBaseActivity {

    @BindView(R.id.show_photo)
    HackyViewPager showPhoto;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.lay_right)
    LinearLayout layRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    private int position = -1;
    private int mIndex = -1;
    private ArrayList<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        ButterKnife.bind(this);
        // The intent must be read first, because init needs mList and position for the adapter and
        // start page.
        initGetIntent();
        init();
    }

    private void init() {
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(mList, this);
        showPhoto.setAdapter(mAdapter);
        // onPageSelected does not fire for the initial item, so initGetIntent sets the first
        // title.
        showPhoto.setOnPageChangeListener(new ImagePageChangeListener());
        // ViewPager clamps an out-of-range index, so the default -1 opens the first page.
        showPhoto.setCurrentItem(position);
        imgSc.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        layRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setTextColor(getResources().getColor(R.color.black));
        // Saving needs storage and phone-state permissions plus a ready SIM, whose operator
        // code is then known. Null or empty means no SIM.
        tvRight.setOnClickListener(view -> {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            };
            setRequestPer(aBoolean -> {
                if (aBoolean) {
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    String simOperator = tm.getSimOperator();
                    if (simOperator == null || simOperator.equals("")) {
                        showToast(getApplicationContext(), getString(R.string.common_no_sim));
                    } else {
                        saveToGallery();
                    }
                }
            });
            RequestPermission(permissions);
        });
    }

    private void saveToGallery() {
    }

    /**
     * Page views are inflated on demand and removed in destroyItem. The page count comes from the
     * list passed in.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private Context mContext;
        ArrayList<String> Images = new ArrayList<>();
        private ArrayList<String> images;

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
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            final PhotoView imageView = (PhotoView) imageLayout
                    .findViewById(R.id.image);
            Glide.with(ShowPhotoViewActivity.this).load(Images.get(position)).into(imageView);
            // Index 0 places the new page first among the container's children.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity with the object is enough.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null means the adapter keeps no page state across recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    private class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * This method will be invoked when the current page is scrolled
         *
         * @param position             Position index of the first page currently being displayed.
         *                             Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int position) {
            // mIndex is 0-based and the title is 1-based, e.g. position 2 of 5 images shows "3/5".
            mIndex = position;
            titleName.setText((position + 1) + "/" + mList.size());
        }

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when the pager is automatically settling to the current page,
         * or when it is fully stopped/idle.
         *
         * @param state The new scroll state.
         * @see ViewPager#SCROLL_STATE_IDLE
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    private void initGetIntent() {
        // The "list" extra is required, because mList.size() is read straight away.
        mList = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position", -1);
        mIndex = position;
        titleName.setText((position + 1) + "/" + mList.size());
    }

    /**
     * The extra keys must match those read in initGetIntent.
     */
    public static void startActivity(Activity activity, ArrayList<String> list, int position) {
        Intent intent = new Intent(activity, ShowPhotoViewActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}

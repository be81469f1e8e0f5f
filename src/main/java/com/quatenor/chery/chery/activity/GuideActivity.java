/*
 * A three-page image introduction shown before the main screen. The pager steps through the three
 * guide drawables, and the "experience" button appears only on the last page. Both the skip and
 * experience buttons open MainActivity with the "args" bundle received on launch, then close this
 * screen.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.chery.adapter.GuideAdapter;
import com.quatenor.chery.ui.activity.MainActivity;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends PageBaseActivity {

    @BindView(R.id.group_vp)
    ViewPager groupVp;
    @BindView(R.id.group_tv_jump)
    TextView groupTvJump;
    @BindView(R.id.group_tv_experience)
    TextView groupTvExperience;
    /**
     * Bundle received from the launcher and passed on unchanged to MainActivity.
     */
    private Bundle args;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        args = getIntent().getBundleExtra("args");
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.guide_one);
        list.add(R.drawable.guide_two);
        list.add(R.drawable.guide_three);
        GuideAdapter guideAdapter = new GuideAdapter(this, list);
        groupVp.setAdapter(guideAdapter);
        groupVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last index is 2; this runs only on page changes, so the
                // button keeps its layout visibility until the first swipe.
                if (position == list.size() - 1) {
                    groupTvExperience.setVisibility(View.VISIBLE);
                } else {
                    groupTvExperience.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.group_tv_jump, R.id.group_tv_experience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_tv_jump:
                jumpMain();
                break;
            case R.id.group_tv_experience:
                jumpMain();
                break;
        }
    }

    /**
     * The calling activity is finished right after the launch, so back from the guide does not
     * return to it.
     */
    public static void startActivity(Activity activity, Bundle args) {
        Intent intent = new Intent(activity, GuideActivity.class);
        intent.putExtra("args", args);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * finish() follows the launch so back from MainActivity does not reopen the guide.
     */
    private void jumpMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("args", args);
        startActivity(intent);
        finish();
    }

    /**
     * Bound to the whole root view; its body is empty.
     */
    @OnClick
    public void onViewClicked() {
    }
}

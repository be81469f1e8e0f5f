/*
 * Shows a title and three tabs over one container, placing the follow-up records fragment first
 * and swapping in the trial or driving record fragment when the matching tab is tapped. onCreate
 * sets the layout, binds the annotated fields through ButterKnife and then calls initDate, which
 * creates the first fragment and the FragmentManager that the tab handler needs. Each tab switch
 * runs in one transaction: it restyles the tab row, hides the other fragments, then adds the
 * chosen one on first use or shows it afterwards.
 */
package com.quatenor.chery.ui.activity.receive;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.ui.fragment.DrivingRecordFragment;
import com.quatenor.chery.ui.fragment.FollowUpRecordsFragment;
import com.quatenor.chery.ui.fragment.TrialRecordFragment;

public class NewContactRecordsActivity extends PageBaseActivity {

    @BindView(R.id.tab_text_one)
    TextView tabTextOne;
    @BindView(R.id.tab_indicator_one)
    View tabIndicatorOne;
    @BindView(R.id.tab_one)
    LinearLayout tabOne;
    @BindView(R.id.tab_text_two)
    TextView tabTextTwo;
    @BindView(R.id.tab_indicator_two)
    View tabIndicatorTwo;
    @BindView(R.id.tab_two)
    LinearLayout tabTwo;
    @BindView(R.id.tab_text_three)
    TextView tabTextThree;
    @BindView(R.id.tab_indicator_three)
    View tabIndicatorThree;
    @BindView(R.id.tab_three)
    LinearLayout tabThree;
    @BindView(R.id.contact_records_contains)
    FrameLayout contactRecordsContains;
    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * Read from the launching intent's "id" extra; it stays null when the intent carries no such
     * extra.
     */
    private String id;
    /**
     * Each fragment field stays null until its tab first creates it and is never reset, so each
     * fragment is added to the container at most once and keeps its state while hidden.
     */
    private FollowUpRecordsFragment followUpRecordsFragment;
    private TrialRecordFragment trialRecordFragment;
    private DrivingRecordFragment drivingRecordFragment;
    /**
     * Set in initDate; onViewClicked relies on it, so a tab click before initDate runs would fail.
     */
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated ids
        // up in the window and throws if any is missing.
        setContentView(R.layout.activity_new_contact_records);
        ButterKnife.bind(this);
        initDate();
    }

    private void initDate() {
        id = getIntent().getStringExtra("id");
        titleName.setText(getString(R.string.new_contact_records));
        followUpRecordsFragment = new FollowUpRecordsFragment();
        fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // This first fragment goes in with replace rather than add; later tab switches use add,
        // show and hide, so fragments added after it sit alongside it in the container.
        fragmentTransaction.replace(R.id.contact_records_contains, followUpRecordsFragment);
        fragmentTransaction.commit();
    }

    /**
     * All three tabs share this handler, and the switch picks the branch by the clicked view's id.
     */
    @OnClick({R.id.tab_one, R.id.tab_two, R.id.tab_three})
    public void onViewClicked(View view) {
        FragmentTransaction fmTransaction = fm.beginTransaction();

        // Each branch colors the chosen tab's text gray_3 and the others gray_9, shows only the
        // chosen indicator, hides the other two fragments and then adds or shows its own.
        switch (view.getId()) {
            case R.id.tab_one:
                tabTextOne.setTextColor(getResources().getColor(R.color.gray_3));
                tabTextTwo.setTextColor(getResources().getColor(R.color.gray_9));
                tabTextThree.setTextColor(getResources().getColor(R.color.gray_9));
                tabIndicatorOne.setVisibility(View.VISIBLE);
                tabIndicatorTwo.setVisibility(View.INVISIBLE);
                tabIndicatorThree.setVisibility(View.INVISIBLE);
                hideFragment(trialRecordFragment, fmTransaction);
                hideFragment(drivingRecordFragment, fmTransaction);
                // initDate has already set this field, so tapping the first tab takes the show
                // branch.
                if (followUpRecordsFragment == null) {
                    followUpRecordsFragment = new FollowUpRecordsFragment();
                    fmTransaction.add(R.id.contact_records_contains, followUpRecordsFragment);
                }else {
                    fmTransaction.show(followUpRecordsFragment);
                }
                break;
            // The third tab's branch comes before the second's; the order has no effect because
            // each case ends in break.
            case R.id.tab_three:
                tabTextOne.setTextColor(getResources().getColor(R.color.gray_9));
                tabTextTwo.setTextColor(getResources().getColor(R.color.gray_9));
                tabTextThree.setTextColor(getResources().getColor(R.color.gray_3));
                tabIndicatorOne.setVisibility(View.INVISIBLE);
                tabIndicatorTwo.setVisibility(View.INVISIBLE);
                tabIndicatorThree.setVisibility(View.VISIBLE);
                hideFragment(followUpRecordsFragment, fmTransaction);
                hideFragment(trialRecordFragment, fmTransaction);
                if (drivingRecordFragment == null) {
                    drivingRecordFragment = new DrivingRecordFragment();
                    fmTransaction.add(R.id.contact_records_contains, drivingRecordFragment);
                }else {
                    fmTransaction.show(drivingRecordFragment);
                }
                break;
            case R.id.tab_two:
                tabTextOne.setTextColor(getResources().getColor(R.color.gray_9));
                tabTextTwo.setTextColor(getResources().getColor(R.color.gray_3));
                tabTextThree.setTextColor(getResources().getColor(R.color.gray_9));
                tabIndicatorOne.setVisibility(View.INVISIBLE);
                tabIndicatorTwo.setVisibility(View.VISIBLE);
                tabIndicatorThree.setVisibility(View.INVISIBLE);
                hideFragment(followUpRecordsFragment, fmTransaction);
                hideFragment(drivingRecordFragment, fmTransaction);
                if (trialRecordFragment == null) {
                    trialRecordFragment = new TrialRecordFragment();
                    fmTransaction.add(R.id.contact_records_contains, trialRecordFragment);
                }else {
                    fmTransaction.show(trialRecordFragment);
                }
                break;
        }
        // One commit applies the hides and the add or show together; the switch has no default, so
        // a click from any other id commits an empty transaction.
        fmTransaction.commit();
    }
    /**
     * A tab whose fragment has not been created yet has nothing to hide, so a null fragment is
     * skipped.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction fmTransaction) {
        if (fragment!=null){
            fmTransaction.hide(fragment);
        }
    }
}

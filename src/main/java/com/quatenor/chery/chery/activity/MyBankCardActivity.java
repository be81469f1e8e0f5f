/*
 * Lists the user's bank cards and lets the user add a card or, when opened for a result, pick one.
 * Each onResume asks three controllers for the card list, bank logos and backgrounds, and ID-card
 * audit status; the public deal methods store the replies in the adapter, bindAuthType and
 * idCardStatus. The add button reads those fields to choose between an ID-upload prompt and the
 * personal or public account screen. startActivity decides whether the screen returns a card to
 * its caller. The loading dialog shown in onCreate is dismissed only by dealData or
 * dealErrorCardData.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.R;
import com.quatenor.chery.bean.BankInfoBean;
import com.quatenor.chery.chery.adapter.BankCardAdapter;
import com.quatenor.chery.chery.bean.BankCardBean;
import com.quatenor.chery.chery.bean.BankLogoAndBgBean;
import com.quatenor.chery.chery.bean.GetIdCardStatusBean;
import com.quatenor.chery.chery.controller.BindBankCardController;
import com.quatenor.chery.chery.controller.GetIdCardAuthStatusController;
import com.quatenor.chery.chery.controller.SearchBankLogoByNameController;
import com.quatenor.chery.chery.decoration.BankCardDecoration;
import com.quatenor.chery.chery.dialog.BankAccountTypeDialog;
import com.quatenor.chery.chery.dialog.BankAccountTypeDialogOnClick;
import com.quatenor.chery.chery.dialog.CommonDialogOnClick;
import com.quatenor.chery.chery.dialog.IdCardAuthDialog;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.List;

//我的银行卡
public class MyBankCardActivity extends PageBaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.img_sc)
    ImageView imgSc;
    @BindView(R.id.my_bank_card_rv)
    RecyclerView myBankCardRv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lay_right)
    LinearLayout layRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        ButterKnife.bind(this);
        // Shown once here; later onResume reloads run without it.
        showDialog();
        titleName.setText(getString(R.string.bank_card_title));
        layRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imgSc.setBackgroundResource(R.drawable.bank_card_add);
        initRv();
        bindBankCardController = new BindBankCardController(this);
        searchBankLogoByNameController = new SearchBankLogoByNameController(this);
        getIdCardAuthStatusController = new GetIdCardAuthStatusController(this);
        // A missing "from" extra gives 0, which startActivity would open for a result, but tapping
        // a card then does nothing.
        from = getIntent().getIntExtra("from", 0);
        isAgent = getIntent().getBooleanExtra("isAgent",false);
    }

    private BankCardAdapter bankCardAdapter;

    private void initRv() {
        myBankCardRv.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new BankCardAdapter(this);
        myBankCardRv.addItemDecoration(new BankCardDecoration(this));
        myBankCardRv.setAdapter(bankCardAdapter);

        // Inflated without attaching, so the adapter can show it when the card list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_bank_card, myBankCardRv, false);
        bankCardAdapter.setEmptyView(view);

        bankCardAdapter.setOnItemClick(new BankCardAdapter.OnItemClick() {
            @Override
            public void onItemClick(BankCardBean.DataBean dataBean) {
                // Only the from == 2 caller gets a card back; for any other value, tapping a card
                // does nothing.
                if (from == 2) {
                    // A card with status "0" is refused with a toast and no result is set; a null
                    // or any other status can be picked.
                    if (!StringUtils.isNull(dataBean.getStatus()) && "0".equals(dataBean.getStatus())) {
                        Tools.showToast(MyBankCardActivity.this, getString(R.string.bank_card_can_not));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("bankName", dataBean.getBankName());
                    intent.putExtra("memberAcctNo", dataBean.getMemberAcctNo());
                    intent.putExtra("mobile", dataBean.getMobile());
                    intent.putExtra("memberGlobalId", dataBean.getMemberGlobalId());
                    intent.putExtra("memberGlobalType", dataBean.getMemberGlobalType());
                    intent.putExtra("memberName", dataBean.getMemberName());
                    // takeCashAcctNo carries the same value as memberAcctNo.
                    intent.putExtra("takeCashAcctNo", dataBean.getMemberAcctNo());
                    intent.putExtra("bindAuthType", dataBean.getBindAuthType());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onItemStatusClick(BankCardBean.DataBean dataBean) {
                BankInfoBean bankInfoBean = new BankInfoBean();
                bankInfoBean.setAcctOpenBranchName(dataBean.getAcctOpenBranchName());
                bankInfoBean.setBankName(dataBean.getBankName());
                // bankType and memberGlobalType must be decimal integer strings, since
                // Integer.parseInt throws NumberFormatException otherwise.
                bankInfoBean.setBankType(Integer.parseInt(dataBean.getBankType()));
                bankInfoBean.setCnapsBranchId(dataBean.getCnapsBranchId());
                bankInfoBean.setEiconBankBranchId(dataBean.getEiconBankBranchId());
                bankInfoBean.setMemberAcctNo(dataBean.getMemberAcctNo());
                bankInfoBean.setMemberName(dataBean.getMemberName());
                bankInfoBean.setMobile(dataBean.getMobile());
                bankInfoBean.setMemberGlobalId(dataBean.getMemberGlobalId());
                bankInfoBean.setMemberGlobalType(Integer.parseInt(dataBean.getMemberGlobalType()));
                BankPublicAccountGetCodeActivity.startActivity(MyBankCardActivity.this, bankInfoBean, 2);
            }
        });
    }

    private BindBankCardController bindBankCardController;

    @OnClick({R.id.img_sc})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_sc) {
            // idCardStatus starts at 0, so a tap before the audit reply arrives also shows the ID
            // prompt.
            if (idCardStatus == 0) {
                new IdCardAuthDialog(this, new CommonDialogOnClick() {
                    @Override
                    public void sureOnClick(View view) {
                        // entrance is 1 for agents and 2 otherwise; the first two arguments are
                        // fixed.
                        int entrance = 2;
                        if (isAgent){
                            entrance = 1;
                        }
                        UploadIdCardActivity.startActivity(MyBankCardActivity.this, 1,1,entrance);
                    }

                    @Override
                    public void cancelOnClick(View view) {
                    }
                }).show();
            } else {
                // Agents always go to the personal account screen, whatever bindAuthType is.
                if (isAgent){
                    BankPersonAccountActivity.startActivity(this, 1,true);
                }else {
                    // Null or empty means no card is bound yet, so the user chooses the type:
                    // personal opens with 1, public with 2.
                    if (StringUtils.isNull(bindAuthType)) {
                        new BankAccountTypeDialog(this, new BankAccountTypeDialogOnClick() {
                            @Override
                            public void closeOnClick(View view) {
                            }

                            @Override
                            public void personOnClick(View view) {
                                BankPersonAccountActivity.startActivity(MyBankCardActivity.this, 1, false);
                            }

                            @Override
                            public void publicOnClick(View view) {
                                BankPersonAccountActivity.startActivity(MyBankCardActivity.this, 2, false);
                            }
                        }).show();
                    } else {
                        // Only "1" means personal; any other non-empty value opens the public
                        // screen with 2.
                        if ("1".equals(bindAuthType)) {
                            BankPersonAccountActivity.startActivity(this, 1, false);
                        } else {
                            BankPersonAccountActivity.startActivity(this, 2, false);
                        }
                    }
                }
            }
        }
    }

    private int from;
    private boolean isAgent;

    private String bindAuthType;

    public static void startActivity(Activity activity, int from, boolean isAgent) {
        Intent intent = new Intent(activity, MyBankCardActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("isAgent", isAgent);
        // Only from == 1 starts plainly. Any other value uses request code 10000, so the caller's
        // onActivityResult must check for it.
        if (from == 1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, 10000);
        }
    }

    public void dealData(BankCardBean bankCardBean) {
        // A null list leaves bindAuthType and the adapter as they were. An empty list clears
        // bindAuthType and the adapter's earlier cards.
        List<BankCardBean.DataBean> result = bankCardBean.getResult();
        if (result != null) {
            if (result.size() == 0) {
                bindAuthType = "";
                bankCardAdapter.setDatas(result);
            } else {
                // Only the first card's bindAuthType is kept, e.g. a list whose first card has "1"
                // sends the add button to the personal screen.
                bindAuthType = result.get(0).getBindAuthType();
                bankCardAdapter.setDatas(result);
            }
        }
        dismissDialog();
    }

    private SearchBankLogoByNameController searchBankLogoByNameController;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add-card or upload
        // screens.
        bindBankCardController.getCardList();
        searchBankLogoByNameController.getBankInfo();
        getIdCardAuthStatusController.getIdCardAuthStatus();
    }

    public void dealLogoAndBgData(BankLogoAndBgBean bankLogoAndBgBean) {
        List<BankLogoAndBgBean.DataBean> result = bankLogoAndBgBean.getResult();
        // A null or empty reply keeps the adapter's previous logos and backgrounds.
        if (result != null && result.size() > 0) {
            bankCardAdapter.setBankLogoAndBg(result);
        }
    }

    /**
     * Filled by dealAuthStatus and read by the add button; 0 triggers the ID upload prompt.
     */
    private int idCardStatus;
    private int licenseStatus;
    private GetIdCardAuthStatusController getIdCardAuthStatusController;

    public void dealAuthStatus(GetIdCardStatusBean getIdCardStatusBean) {
        List<GetIdCardStatusBean.DataBean> result = getIdCardStatusBean.getResult();
        if (result != null && result.size() > 0) {
            // auditType 1 sets idCardStatus and 2 sets licenseStatus. Other types are skipped, a
            // later entry of the same type overwrites an earlier one, and an empty or null list
            // keeps the old values.
            for (int i = 0; i < result.size(); i++) {
                int auditType = result.get(i).getAuditType();
                if (auditType == 1) {
                    idCardStatus = result.get(i).getStatus();
                } else if (auditType == 2) {
                    licenseStatus = result.get(i).getStatus();
                }
            }
        }
    }

    /**
     * Card-list failures only close the loading dialog; the adapter keeps whatever it showed
     * before.
     */
    public void dealErrorCardData() {
        dismissDialog();
    }
}

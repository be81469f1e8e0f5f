/*
 * Collects bank account details for a personal account (accountType 1, the default) or a public
 * account (any other value), then checks the branch before moving on. Two getMessage requests fill
 * in the owner's ID and business-license data. Text watchers drive card-number lookups, suggestion
 * lists and the Next button state. Results come back through the public deal methods, which update
 * the shared fields bankName, personId/personName and entId/entNameCh. Pressing Next verifies the
 * branch name, and dealData then builds a BankInfoBean and opens the matching code-entry screen.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quatenor.chery.BuildConfig;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.BankInfoBean;
import com.quatenor.chery.bean.RequestCallBack;
import com.quatenor.chery.chery.adapter.OpeningBankAdapter;
import com.quatenor.chery.chery.adapter.OpeningBankNameAdapter;
import com.quatenor.chery.chery.bean.BankLogoAndBgBean;
import com.quatenor.chery.chery.bean.CardBean;
import com.quatenor.chery.chery.bean.LicenseBean;
import com.quatenor.chery.chery.bean.OpeningBankBean;
import com.quatenor.chery.chery.bean.SearchBankInfoBean;
import com.quatenor.chery.chery.bean.VerifySubbranchBean;
import com.quatenor.chery.chery.controller.OpeningBankController;
import com.quatenor.chery.chery.controller.OpeningBankNameController;
import com.quatenor.chery.chery.controller.SearchBankInfoByCardController;
import com.quatenor.chery.chery.controller.SearchBankLogoByNameController;
import com.quatenor.chery.chery.controller.VerifySubbranchController;
import com.quatenor.chery.chery.dialog.CommonOneButtonDialog;
import com.quatenor.chery.chery.dialog.OneButtonDialogOnClick;
import com.quatenor.chery.chery.util.BankUtil;
import com.quatenor.chery.config.AppHttpUrl;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.AsyncHttpClientUtil;
import com.quatenor.chery.util.StringUtils;
import com.quatenor.chery.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class BankPersonAccountActivity extends PageBaseActivity {

    @BindView(R.id.bank_account_iv_problem)
    ImageView bankAccountIvProblem;
    @BindView(R.id.bank_account_et_num)
    EditText bankAccountEtNum;
    @BindView(R.id.bank_account_et_bank_name)
    EditText bankAccountEtBankName;
    @BindView(R.id.bank_account_ll_bank_name)
    LinearLayout bankAccountLlBankName;
    @BindView(R.id.bank_account_tv_bank)
    TextView bankAccountTvBank;
    @BindView(R.id.bank_account_iv_bank)
    ImageView bankAccountIvBank;
    @BindView(R.id.bank_account_ll_bank)
    LinearLayout bankAccountLlBank;
    @BindView(R.id.bank_account_et_name_detail)
    EditText bankAccountEtNameDetail;
    @BindView(R.id.bank_account_rv)
    RecyclerView bankAccountRv;
    @BindView(R.id.bank_account_tv_name)
    TextView bankAccountTvName;
    @BindView(R.id.bank_account_et_phone)
    EditText bankAccountEtPhone;
    @BindView(R.id.bank_account_ll_phone)
    LinearLayout bankAccountLlPhone;
    @BindView(R.id.bank_account_tv_next)
    TextView bankAccountTvNext;
    @BindView(R.id.bank_account_name_rv)
    RecyclerView bankAccountNameRv;
    @BindView(R.id.bank_account_tv_account)
    TextView bankAccountTvAccount;

    /**
     * 1 means personal. Any other value is treated as public; the load checks for 2 only to show
     * the enterprise name.
     */
    private int accountType;
    @BindView(R.id.title_name)
    TextView titleName;

    private SearchBankInfoByCardController searchBankInfoByCardController;
    private SearchBankLogoByNameController searchBankLogoByNameController;
    private VerifySubbranchController verifySubbranchController;
    /**
     * Filled asynchronously by the getMessage responses. They stay null if a request fails,
     * returns no data or has not finished, and dealData passes them on as they are.
     */
    private String personId, personName, entId, entNameCh;
    private OpeningBankAdapter openingBankAdapter;
    private OpeningBankController openingBankController;
    /**
     * Set only by dealInfoData and cleared on every card-number edit. It is the bank name
     * submitted for personal accounts.
     */
    private String bankName;
    private OpeningBankNameAdapter openingBankNameAdapter;
    private OpeningBankNameController openingBankNameController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_person_account);
        ButterKnife.bind(this);
        accountType = getIntent().getIntExtra("accountType", 1);
        // Personal accounts hide the phone and bank-name inputs and show the help icon. Public
        // accounts show those inputs and hide the icon.
        if (accountType == 1) {
            bankAccountLlPhone.setVisibility(View.GONE);
            bankAccountLlBankName.setVisibility(View.GONE);
            titleName.setText(getString(R.string.bank_account_person_title));
            bankAccountTvAccount.setText(getString(R.string.bank_account_person_owner));
            bankAccountIvProblem.setVisibility(View.VISIBLE);
        } else {
            bankAccountLlBankName.setVisibility(View.VISIBLE);
            bankAccountLlPhone.setVisibility(View.VISIBLE);
            titleName.setText(getString(R.string.bank_card_public));
            bankAccountTvAccount.setText(getString(R.string.bank_account_name));
            bankAccountIvProblem.setVisibility(View.GONE);
        }

        bankAccountEtNameDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs checkEnable first so the button follows every edit. Non-empty text then
                // requests branch suggestions, and empty text hides the list.
                checkEnable();
                String openBank = s.toString();
                if (openBank.length() > 0) {
                    bankAccountRv.setVisibility(View.VISIBLE);
                    openingBankController.getOpeningBankList(openBank);
                } else {
                    bankAccountRv.setVisibility(View.GONE);
                }
            }
        });
        bankAccountEtBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the branch field. This input is only visible for public
                // accounts.
                checkEnable();
                String bankName = s.toString();
                if (bankName.length() > 0) {
                    bankAccountNameRv.setVisibility(View.VISIBLE);
                    openingBankNameController.getOpeningBankNameList(bankName);
                } else {
                    bankAccountNameRv.setVisibility(View.GONE);
                }
            }
        });
        bankAccountEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hidden on every edit and shown again only by dealInfoData. The label text and the
                // looked-up bank name are cleared too, so a previous lookup cannot be submitted.
                bankAccountLlBank.setVisibility(View.GONE);
                bankAccountTvBank.setText("");
                bankName = null;
                // The card lookup runs only for personal accounts with at least 16 characters. For
                // example, 15 digits send no request, the bank label stays empty and Next stays
                // disabled.
                if (accountType == 1) {
                    if (s.length() >= 16) {
                        String accountNum = s.toString();
                        searchBankInfoByCardController.getBankInfo(accountNum);
                    }
                }
                // Runs after the bank label is cleared, so an earlier lookup cannot keep Next
                // enabled.
                checkEnable();
            }
        });
        bankAccountEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnable();
            }
        });

        // The watchers above call these controllers, so editing text before this point would fail.
        searchBankInfoByCardController = new SearchBankInfoByCardController(this);
        searchBankLogoByNameController = new SearchBankLogoByNameController(this);
        verifySubbranchController = new VerifySubbranchController(this);

        boolean isAgent = getIntent().getBooleanExtra("isAgent", false);
        // Fetches ID-card data (type=1). Failures are ignored. A parse error, or a response
        // without a front section, is caught and printed, which leaves personId and personName
        // null.
        AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/getMessage?type=1", null, new RequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    CardBean cardBean = gson.fromJson(response, CardBean.class);
                    if (cardBean != null) {
                        CardBean.DataBean dataBean = cardBean.getResult();
                        if (dataBean != null) {
                            //处理身份证数据
                            if (!StringUtils.isNull(dataBean.getIdCardFornt().getPersonId())) {
                                personId = dataBean.getIdCardFornt().getPersonId();
                                personName = dataBean.getIdCardFornt().getPersonName();
                                // The person's name is the account holder only for personal
                                // accounts.
                                if (accountType == 1)
                                    bankAccountTvName.setText(personName);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

            }
        });

        //非代理商时获取营业执照信息
        if (!isAgent) {
            // License data (type=2) is requested only for non-agents. For agents, entId and
            // entNameCh stay null.
            AsyncHttpClientUtil.get(AppHttpUrl.CHERY_CHANNEL + "/api/v1/audit/getMessage?type=2", null, new RequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        Gson gson = new Gson();
                        LicenseBean licenseBean = gson.fromJson(response, LicenseBean.class);
                        if (licenseBean != null) {
                            LicenseBean.DataBean dataBean = licenseBean.getResult();
                            if (dataBean != null) {
                                //处理营业执照数据
                                if (!StringUtils.isNull(dataBean.getEntId())) {
                                    entId = dataBean.getEntId();
                                }
                                if (!StringUtils.isNull(dataBean.getEntNameCh())) {
                                    entNameCh = dataBean.getEntNameCh();
                                    // The enterprise name is the account holder only when
                                    // accountType is exactly 2.
                                    if (accountType == 2)
                                        bankAccountTvName.setText(entNameCh);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {

                }
            });
        }
        bankAccountRv.setLayoutManager(new LinearLayoutManager(this));
        openingBankAdapter = new OpeningBankAdapter(this);
        bankAccountRv.setAdapter(openingBankAdapter);
        openingBankController = new OpeningBankController(this);
        openingBankNameController = new OpeningBankNameController(this);

        // setText fires the branch watcher, which requests suggestions and shows the list again.
        // Hiding the list after setText keeps it closed.
        openingBankAdapter.setOnItemClick(value -> {
            bankAccountEtNameDetail.setText(value);
            bankAccountEtNameDetail.setSelection(value.length());
            bankAccountRv.setVisibility(View.GONE);
        });

        bankAccountNameRv.setLayoutManager(new LinearLayoutManager(this));
        openingBankNameAdapter = new OpeningBankNameAdapter(this);
        bankAccountNameRv.setAdapter(openingBankNameAdapter);
        // Same ordering as the branch picker: the list is hidden after setText, because the
        // watcher reshows it.
        openingBankNameAdapter.setOnItemClick(value -> {
            bankAccountEtBankName.setText(value);
            bankAccountEtBankName.setSelection(value.length());
            bankAccountNameRv.setVisibility(View.GONE);
        });
    }

    @OnClick({R.id.bank_account_iv_problem, R.id.bank_account_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_account_iv_problem:
                // Explains the personal-account field. Closing the dialog does nothing else.
                new CommonOneButtonDialog(this, getString(R.string.bank_account_person_dialog_title),
                        getString(R.string.bank_account_person_dialog_content),
                        getString(R.string.bank_account_person_dialog_sure),
                        new OneButtonDialogOnClick() {
                            @Override
                            public void closeOnClick(View view) {

                            }
                        }).show();
                break;
            case R.id.bank_account_tv_next:
                //如果是对公情况下，校验手机号是否正确
                if (accountType == 2) {
                    // Public accounts must have a valid mobile number, unless
                    // BuildConfig.EnvironmentSwitcher is true, which skips the format check. An
                    // invalid number shows a toast and stops before verification.
                    if (!BuildConfig.EnvironmentSwitcher && !Tools.isMobilePhone(bankAccountEtPhone.getText().toString())) {
                        showToast(getApplicationContext(), getString(R.string.common_phone_fail));
                        return;
                    }
                }
                // Verifies the typed branch name. When the result is handled by dealData, it moves
                // on to the next screen.
                verifySubbranchController.verifySubbranch(bankAccountEtNameDetail.getText().toString());
                break;
        }
    }

    /**
     * Enables Next when the card number and branch are non-empty, and also the looked-up bank
     * label for personal accounts, or both the bank name and the phone for public accounts.
     */
    private void checkEnable() {
        String num = bankAccountEtNum.getText().toString();
        String bank = bankAccountTvBank.getText().toString();
        String detail = bankAccountEtNameDetail.getText().toString();

        // && binds tighter than ||, so the last clause reads accountType==1 || (bank name &&
        // phone). For example, a public account with an empty phone stays disabled even when every
        // other field is filled.
        if (!StringUtils.isNull(num) && (accountType == 2 || !StringUtils.isNull(bank)) && !StringUtils.isNull(detail)
                && (accountType == 1 || !StringUtils.isNull(bankAccountEtBankName.getText().toString())
                && !StringUtils.isNull(bankAccountEtPhone.getText().toString()))) {
            bankAccountTvNext.setEnabled(true);
        } else {
            bankAccountTvNext.setEnabled(false);
        }
    }

    /**
     * Unlike the ad screen, this does not finish the caller, so Back returns to it.
     */
    public static void startActivity(Activity activity, int accountType, boolean isAgent) {
        Intent intent = new Intent(activity, BankPersonAccountActivity.class);
        intent.putExtra("accountType", accountType);
        intent.putExtra("isAgent", isAgent);
        activity.startActivity(intent);
    }

    /**
     * The bank row is shown only for a non-empty bank name. Then the logo lookup starts. A null
     * result or an empty name leaves the row hidden and Next disabled for personal accounts.
     */
    public void dealInfoData(SearchBankInfoBean bean) {
        SearchBankInfoBean.ResultBean resultBean = bean.getResult();
        if (resultBean != null) {
            bankName = resultBean.getBankName();
            if (!StringUtils.isNull(bankName)) {
                bankAccountLlBank.setVisibility(View.VISIBLE);
                bankAccountTvBank.setText(bankName);
                checkEnable();
                searchBankLogoByNameController.getBankInfo();
            }
        }
    }

    /**
     * Matches the displayed bank name against the returned list through BankUtil and loads that
     * entry's logo. An empty or null list leaves the icon unchanged.
     */
    public void dealLogoAndBgData(BankLogoAndBgBean bean) {
        List<BankLogoAndBgBean.DataBean> list = bean.getResult();
        if (list != null && list.size() > 0) {
            String name = bankAccountTvBank.getText().toString();
            BankLogoAndBgBean.DataBean dataBean = BankUtil.searchBankLogoByName(name, list);
            String logo = dataBean.getLogo();
            Glide.with(this).load(logo).into(bankAccountIvBank);
        }
    }

    /**
     * Proceeds only when at least one of the two bank codes is present. Otherwise it silently does
     * nothing and the user stays on this screen.
     */
    public void dealData(VerifySubbranchBean bean) {
        VerifySubbranchBean.ResultBean resultBean = bean.getResult();
        if (resultBean != null) {
            String code = resultBean.getBankCode();
            String superCode = resultBean.getSuperBankCode();
            if (!StringUtils.isNull(code) || !StringUtils.isNull(superCode)) {
                BankInfoBean bankInfoBean = new BankInfoBean();
                bankInfoBean.setAcctOpenBranchName(bankAccountEtNameDetail.getText().toString());
                bankInfoBean.setCnapsBranchId(code);
                bankInfoBean.setEiconBankBranchId(superCode);
                bankInfoBean.setMemberAcctNo(bankAccountEtNum.getText().toString());
                // Personal accounts use the name found by the card lookup. Public accounts use the
                // typed bank name.
                String name;
                if (accountType == 1) {
                    name = bankName;
                } else {
                    name = bankAccountEtBankName.getText().toString();
                }
                // Bank type is 1 when the name exactly equals this fixed literal, and 2 for
                // anything else, including a null name.
                bankInfoBean.setBankType("平安银行".equals(name) ? 1 : 2);
                if (accountType == 1) {
                    bankInfoBean.setBankName(name);
                    bankInfoBean.setMemberName(personName);
                    // Personal accounts send ID-card data with global type 1. This screen stays
                    // open under the next one.
                    bankInfoBean.setMemberGlobalType(1);
                    bankInfoBean.setMemberGlobalId(personId);
                    BankPersonAccountGetCodeActivity.startActivity(this, bankInfoBean);
                } else {
                    bankInfoBean.setBankName(name);
                    bankInfoBean.setMemberName(entNameCh);
                    bankInfoBean.setMemberGlobalId(entId);
                    // Public accounts send license data with global type 68 plus the phone. Only
                    // this path finishes the current screen.
                    bankInfoBean.setMemberGlobalType(68);
                    bankInfoBean.setMobile(bankAccountEtPhone.getText().toString());
                    BankPublicAccountGetCodeActivity.startActivity(this, bankInfoBean, 1);
                    finish();
                }
            }
        }
    }

    //获取开户行列表
    public void dealOpeningListData(OpeningBankBean bean) {
        // A null list keeps the previous suggestions. The current branch text is passed to the
        // adapter along with the new data.
        List<String> list = bean.getResult();
        if (list != null) {
            openingBankAdapter.setDatas(list);
            openingBankAdapter.setRedText(bankAccountEtNameDetail.getText().toString());
        }
    }

    public void dealOpeningListError() {
        // On error the list is emptied and hidden, so stale suggestions do not stay on screen.
        ArrayList<String> errordatas = new ArrayList<>();
        openingBankAdapter.setDatas(errordatas);
        bankAccountRv.setVisibility(View.GONE);
    }

    public void dealOpeningNameListError() {
        // Same reset as dealOpeningListError, applied to the bank-name suggestion list.
        ArrayList<String> errordatas = new ArrayList<>();
        openingBankNameAdapter.setDatas(errordatas);
        bankAccountNameRv.setVisibility(View.GONE);
    }

    //获取开户银行列表
    public void dealOpeningNameListData(OpeningBankBean bean) {
        // A null list keeps the previous suggestions. The current bank-name text is passed to the
        // adapter.
        List<String> list = bean.getResult();
        if (list != null) {
            openingBankNameAdapter.setDatas(list);
            openingBankNameAdapter.setRedText(bankAccountEtBankName.getText().toString());
        }
    }
}

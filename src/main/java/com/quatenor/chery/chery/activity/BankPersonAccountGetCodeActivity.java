/*
 * Collects the phone number for personal bank account binding. The button stays disabled until the
 * field has text, and a click validates the number, stores it in the BankInfoBean received from
 * the previous screen and moves on to BankPersonAccountSetCodeActivity. The bean travels between
 * screens as the Serializable extra "bankInfoBean". Each startActivity helper finishes its caller,
 * so these screens replace one another rather than stacking.
 */
package com.quatenor.chery.chery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenor.chery.BuildConfig;
import com.quatenor.chery.R;
import com.quatenor.chery.bean.BankInfoBean;
import com.quatenor.chery.ui.base.activity.PageBaseActivity;
import com.quatenor.chery.util.Tools;

public class BankPersonAccountGetCodeActivity extends PageBaseActivity {

  @BindView(R.id.title_name)
    TextView titleName;
  @BindView(R.id.bank_person_account_et_mobile)
    EditText bankPersonAccountEtMobile;
  @BindView(R.id.bank_person_account_tv_btn)
    TextView bankPersonAccountTvBtn;


  private BankInfoBean bankInfoBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_person_account_get_code);
    // Must follow setContentView, because the binding requires every annotated view to exist in
    // the inflated layout.
    ButterKnife.bind(this);

    titleName.setText(getString(R.string.bank_card_person));

    bankPersonAccountEtMobile.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only emptiness is checked here; the format is validated on click.
        if (editable.length() > 0) {
          bankPersonAccountTvBtn.setEnabled(true);
        } else {
          bankPersonAccountTvBtn.setEnabled(false);
        }
      }
    });

    bankInfoBean = (BankInfoBean) getIntent().getSerializableExtra("bankInfoBean");
  }

  @OnClick({R.id.bank_person_account_tv_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.bank_person_account_tv_btn:
        // When the EnvironmentSwitcher build flag is true, the phone format check is skipped and
        // any non-empty text is accepted.
        if (!BuildConfig.EnvironmentSwitcher) {
          if (!Tools.isMobilePhone(bankPersonAccountEtMobile.getText().toString())) {
            showToast(this.getApplicationContext(), getString(R.string.common_phone_fail));
            return;
          }
        }
        bankInfoBean.setMobile(bankPersonAccountEtMobile.getText().toString());
        BankPersonAccountSetCodeActivity.startActivity(BankPersonAccountGetCodeActivity.this, bankInfoBean);
        break;
    }
  }

  /**
   * Finishing the caller means Back from the new screen does not return to it.
   */
  public static void startActivity(Activity context, BankInfoBean bankInfoBean) {
    Intent intent = new Intent(context, BankPersonAccountGetCodeActivity.class);
    intent.putExtra("bankInfoBean", bankInfoBean);

    context.startActivity(intent);
    context.finish();
  }
}

/*
 * Exercises the wallet, withdrawal and withdrawal-progress screens against the stub server,
 * reading balances and withdrawal rows straight from the server's store to confirm what the
 * screens report. A withdrawal runs through the wallet, the withdraw form, the verification-code
 * dialog and the progress screen, with runner.settle() after each step so posted work and dialogs
 * finish. The tests cover a successful withdrawal, the amount and code checks plus a balance spent
 * elsewhere, and an account whose withdraw and add-card actions stop at the ID authentication
 * dialog.
 */
package com.quatenor.chery.chery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatenor.chery.AppRunner;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.IdCardAuthDialog;
import com.quatenor.chery.ui.activity.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs C23 (open my wallet), C24 (withdraw to a bank card) and C25 (track the withdrawal). */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    private AppRunner runner;
    /**
     * Kept as a field so a test can return to the Mine screen after the wallet screens and open
     * the wallet again.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.settle(); // lets ButterKnife's click debounce re-enable itself before the next test
        runner.stop();
    }

    /**
     * Package-private so the other screen tests in this package can reuse it.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shop manager's wallet, from Mine's organisation account card. */
    private Activity shopWallet() throws Exception {
        // Logs in as the shop manager; the wallet opened from the organisation account card
        // belongs to account 10003, which the two store helpers below read.
        main = runner.mine("13800000003", "abc12345");
        main.findViewById(R.id.person_organization_ll_account).performClick();
        return runner.follow();
    }

    private List<JsonObject> withdrawals() {
        // Tests count these rows to prove that a request did or did not create a withdrawal on the
        // server.
        return runner.server.store().findAll("withdrawals", "accountId", "10003");
    }

    private String balance() {
        // The balance as the server stores it: a two-decimal string such as "560.00".
        return runner.server.store().accountById("10003").get("balance").getAsString();
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsItsProgress() throws Exception {
        Activity wallet = shopWallet();
        assertEquals(MyWalletActivity.class, wallet.getClass());
        // 560.00 is the withdrawable amount that the later amount checks measure against.
        assertEquals("560.00", text(wallet, R.id.wallet_tv_withdraw_price));

        wallet.findViewById(R.id.wallet_tv_withdraw).performClick();
        Activity withdraw = runner.follow();
        assertEquals("招商银行", text(withdraw, R.id.withdraw_tv_bank_card_company));
        assertEquals("尾号5678", text(withdraw, R.id.withdraw_tv_bank_card_num));
        ((EditText) withdraw.findViewById(R.id.wallet_et_price)).setText("100");
        withdraw.findViewById(R.id.wallet_tv_btn).performClick();
        // Settling lets the click's work finish, so the code dialog exists before getLatestDialog
        // reads it.
        runner.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows what reaches the card: 100 minus the 0.30 fee that the progress screen
        // shows later gives 99.70.
        assertEquals("99.70", ((TextView) dialog.findViewById(R.id.dialog_send_code_money)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialog_send_code_msg)).setText(runner.server.store().smsCode("13800000003"));
        runner.settle();

        Activity schedule = runner.follow();
        assertEquals(WithdrawScheduleActivity.class, schedule.getClass());
        assertEquals("¥100.00", text(schedule, R.id.schedule_tv_price));
        assertEquals("¥0.30", text(schedule, R.id.schedule_tv_service_charge));
        assertEquals("招商银行（尾号5678）", text(schedule, R.id.schedule_tv_bank_card));
        assertEquals(1, withdrawals().size());
        // The serial number on screen must equal the server row's cnsmrSeqNo, which ties the
        // screen to this exact withdrawal.
        assertEquals(withdrawals().get(0).get("cnsmrSeqNo").getAsString(), text(schedule, R.id.schedule_tv_serial_number));
        assertEquals("100.00", withdrawals().get(0).get("cashAmt").getAsString());
        // 560.00 − 100.00 = 460.00: the whole entered amount, fee included, leaves the balance.
        assertEquals("460.00", balance());

        // A new wallet screen is opened from Mine, so its balance is read after the withdrawal.
        main.findViewById(R.id.person_organization_ll_account).performClick();
        wallet = runner.follow();
        assertEquals("460.00", text(wallet, R.id.wallet_tv_withdraw_price));
        wallet.findViewById(R.id.wallet_rl_withdraw_record).performClick();
        Activity records = runner.follow();
        // Half a second lets the record list load before its first row is read.
        runner.advance(Duration.ofMillis(500));
        View first = ((RecyclerView) records.findViewById(R.id.withdraw_record_rv)).findViewHolderForAdapterPosition(0).itemView;
        // The record list shows the amount without decimals, unlike the "¥100.00" on the progress
        // screen.
        assertEquals("¥100", ((TextView) first.findViewById(R.id.withdraw_record_tv_money)).getText().toString());
        assertEquals("处理中", ((TextView) first.findViewById(R.id.withdraw_record_tv_status)).getText().toString());
        runner.settle();
        wallet.findViewById(R.id.wallet_rl_expenditure_detail).performClick();
        // The newest expense entry is the withdrawal, shown as a negative amount.
        assertEquals("-100.00", ExpenditureDetailActivityTest.amounts(runner.follow()).get(0));
    }

    @Test
    public void amountOutsideTheRulesAWrongCodeAndASpentBalanceAreRefused() throws Exception {
        shopWallet().findViewById(R.id.wallet_tv_withdraw).performClick();
        Activity withdraw = runner.follow();
        EditText amount = withdraw.findViewById(R.id.wallet_et_price);
        // 560.01 is one cent above the 560.00 available, so the hint switches to the over-limit
        // message and submit stays disabled.
        amount.setText("560.01");
        assertEquals("输入金额超过可提现金额", text(withdraw, R.id.wallet_tv_can_withdraw_price));
        assertFalse(withdraw.findViewById(R.id.wallet_tv_btn).isEnabled());
        // 0.3 equals the 0.30 fee and is refused too, so an amount must be above the fee.
        amount.setText("0.3");
        assertEquals("提现金额不能低于手续费", text(withdraw, R.id.wallet_tv_can_withdraw_price));
        assertFalse(withdraw.findViewById(R.id.wallet_tv_btn).isEnabled());
        // Neither an empty field nor a lone decimal point counts as an amount that enables submit.
        amount.setText("");
        assertFalse(withdraw.findViewById(R.id.wallet_tv_btn).isEnabled());
        amount.setText("."); // a decimal point typed first
        assertFalse(withdraw.findViewById(R.id.wallet_tv_btn).isEnabled());
        // The all button fills in the whole balance, 560.00, which passes both checks.
        withdraw.findViewById(R.id.wallet_tv_all).performClick();
        runner.settle();
        assertEquals("560.00", amount.getText().toString());
        assertTrue(withdraw.findViewById(R.id.wallet_tv_btn).isEnabled());

        withdraw.findViewById(R.id.wallet_tv_btn).performClick();
        runner.settle();
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_send_code_msg);
        String sent = runner.server.store().smsCode("13800000003");
        // Picks a code that surely differs from the sent one: "111111" if the server sent
        // "000000", otherwise "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        runner.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused code left no withdrawal row on the server.
        assertEquals(0, withdrawals().size());

        // the balance was spent elsewhere after the screen opened: the server refuses
        runner.server.store().accountById("10003").addProperty("balance", "50.00");
        // The correct code now reaches the server, which checks the stored 50.00 against the
        // 560.00 requested.
        code.setText(sent);
        runner.settle();
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        // No progress screen opens, so follow gives null, and neither the withdrawal rows nor the
        // balance change.
        assertNull(runner.follow());
        assertEquals(0, withdrawals().size());
        assertEquals("50.00", balance());
    }

    @Test
    public void withdrawAsksForIdAuthenticationFirst() throws Exception {
        // Another account, reached from the personal wallet figure; its withdraw tap is answered
        // by the ID authentication dialog instead of the withdraw form.
        main = runner.mine("13800000001", "abc12345");
        main.findViewById(R.id.person_wallet_ll_price).performClick();
        Activity wallet = runner.follow();
        assertEquals("1,288.50", text(wallet, R.id.wallet_tv_withdraw_price));
        wallet.findViewById(R.id.wallet_tv_withdraw).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IdCardAuthDialog);
        // null shows that no screen started behind the dialog.
        assertNull(runner.follow());
        dialog.findViewById(R.id.dialog_id_card_auth_close).performClick();
        // Closing and settling clears the dialog before the bank card path is tried.
        runner.settle();

        // adding a bank card asks for it as well, and leads to the ID card upload
        wallet.findViewById(R.id.wallet_rl_bank_card).performClick();
        Activity cards = runner.follow();
        cards.findViewById(R.id.img_sc).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IdCardAuthDialog);
        dialog.findViewById(R.id.dialog_id_card_auth_btn).performClick();
        // The dialog's button starts the ID card upload screen; the intent is read from the card
        // screen's shadow rather than launched.
        assertEquals(UploadIdCardActivity.class.getName(),
                shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Covers the bank card screens reached from the wallet: listing cards, binding a personal card
 * with an SMS code, binding a corporate account by confirming a small transfer amount, and
 * choosing a bound card on the withdraw screen. cards logs in once and keeps the wallet in a
 * field, so later calls reopen the card list from that same wallet. The card picker is started by
 * hand from the intent the withdraw screen requested, and its result is fed back with
 * receiveResult. The server store is read to check each card's status, which is 0 while pending
 * and 1 once bound.
 */
package com.quatenor.chery.chery.activity;

import static com.quatenor.chery.chery.activity.MyWalletActivityTest.text;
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
import com.quatenor.chery.Dialoglib.InterfaceLoading;
import com.quatenor.chery.R;
import com.quatenor.chery.chery.dialog.BankAccountTypeDialog;
import com.quatenor.chery.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs C28 (my bank cards), C29 (bind a personal card by SMS) and C30 (bind a corporate account by petty cash). */
@RunWith(RobolectricTestRunner.class)
public class MyBankCardActivityTest {
    private AppRunner runner;
    /**
     * Set by the first cards call and reused by later calls in the same test. JUnit creates a new
     * instance for each test, so it starts null each time.
     */
    private Activity wallet;

    @Before
    public void setUp() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void tearDown() {
        runner.settle();
        runner.stop();
    }

    /** The shop manager (ID card and licence certified) opens the bank cards from the wallet. */
    private Activity cards() throws Exception {
        // Only the first call logs in; later calls reuse the wallet, which is why one test can
        // call cards several times.
        if (wallet == null) {
            MainActivity main = runner.mine("13800000003", "abc12345");
            main.findViewById(R.id.person_organization_ll_account).performClick();
            wallet = runner.follow();
        }
        // The settle comes before the tap because later calls return to the wallet from other
        // screens.
        runner.settle();
        wallet.findViewById(R.id.wallet_rl_bank_card).performClick();
        Activity cards = runner.follow();
        // Half a second lets the list load before its rows are read.
        runner.advance(Duration.ofMillis(500));
        return cards;
    }

    private static View row(Activity a, int listId, int position) {
        // The holder is read by adapter position, so the row must already be laid out.
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity a, int listId, int position, int id) {
        return ((TextView) row(a, listId, position).findViewById(id)).getText().toString();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Half a second passes after each change of text so work that depends on it can finish,
        // such as filling the bank for a card number or listing branches.
        runner.advance(Duration.ofMillis(500));
    }

    private JsonObject card(String acctNo) {
        return runner.server.store().find("cards", "memberAcctNo", acctNo);
    }

    private void click(View v) {
        v.performClick();
        runner.settle();
    }

    @Test
    public void personalCardBindsAfterAWrongCodeAndCanBePickedForAWithdrawal() throws Exception {
        Activity cards = cards();
        // The manager starts with one bound card.
        assertEquals(1, ((RecyclerView) cards.findViewById(R.id.my_bank_card_rv)).getAdapter().getItemCount());
        assertEquals("招商银行", rowText(cards, R.id.my_bank_card_rv, 0, R.id.item_bank_card_tv_company));
        click(cards.findViewById(R.id.img_sc));

        Activity account = runner.follow();
        // With a card already bound, the add button opens the personal form directly; the
        // corporate test, which has no cards, gets a type dialog first.
        assertEquals(BankPersonAccountActivity.class, account.getClass());
        assertEquals("王五", text(account, R.id.bank_account_tv_name));
        type(account, R.id.bank_account_et_num, "6222020000001111");
        // Typing the card number fills in the bank.
        assertEquals("工商银行", text(account, R.id.bank_account_tv_bank));
        type(account, R.id.bank_account_et_name_detail, "工商");
        // Typing part of a branch name lists matching branches, and picking one hides the list.
        assertEquals("工商银行芜湖鸠江支行", rowText(account, R.id.bank_account_rv, 0, R.id.item_opening_name));
        click(row(account, R.id.bank_account_rv, 0));
        assertEquals(View.GONE, account.findViewById(R.id.bank_account_rv).getVisibility());
        // a number no bank is found for leaves no bank to submit
        type(account, R.id.bank_account_et_num, "9999990000001111");
        assertFalse(account.findViewById(R.id.bank_account_tv_next).isEnabled());
        type(account, R.id.bank_account_et_num, "6222020000001111");
        click(account.findViewById(R.id.bank_account_tv_next));

        Activity mobile = runner.follow();
        // A ten-digit number fails the format check, while the eleven-digit one passes.
        type(mobile, R.id.bank_person_account_et_mobile, "1380000000");
        click(mobile.findViewById(R.id.bank_person_account_tv_btn));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(mobile, R.id.bank_person_account_et_mobile, "13800000003");
        click(mobile.findViewById(R.id.bank_person_account_tv_btn));

        Activity code = runner.follow();
        assertEquals(BankPersonAccountSetCodeActivity.class, code.getClass());
        // The card record exists with status 0 as soon as the code screen opens.
        assertEquals("0", card("6222020000001111").get("status").getAsString());
        String sent = runner.server.store().smsCode("13800000003");
        // The wrong code is built to differ from the real one: if the sent code is 000000, 111111
        // is typed; otherwise 000000 is typed.
        type(code, R.id.bank_person_account_set_et_code, sent.equals("000000") ? "111111" : "000000");
        click(code.findViewById(R.id.bank_person_account_set_tv_btn));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the card pending.
        assertEquals("0", card("6222020000001111").get("status").getAsString());
        type(code, R.id.bank_person_account_set_et_code, sent);
        click(code.findViewById(R.id.bank_person_account_set_tv_btn));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFinishing());
        // After the right code the card is bound, and the bank and holder name are recorded.
        assertEquals("1", card("6222020000001111").get("status").getAsString());
        assertEquals("工商银行", card("6222020000001111").get("bankName").getAsString());
        assertEquals("王五", card("6222020000001111").get("memberName").getAsString());

        // the withdraw screen's card row picks it
        click(wallet.findViewById(R.id.wallet_tv_withdraw));
        Activity withdraw = runner.follow();
        click(withdraw.findViewById(R.id.withdraw_rl_bank_card_info));
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        // The picker is started from the exact intent the withdraw screen requested, so it behaves
        // as a picker: tapping a row finishes it.
        Activity picker = runner.start(MyBankCardActivity.class, pick.intent);
        runner.advance(Duration.ofMillis(500));
        // Two cards are listed now, with the new one first, shown by its last four digits.
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.my_bank_card_rv)).getAdapter().getItemCount());
        assertEquals("1111", rowText(picker, R.id.my_bank_card_rv, 0, R.id.item_bank_card_tv_num_see));
        click(row(picker, R.id.my_bank_card_rv, 0));
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the withdraw screen by hand.
        shadowOf(withdraw).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        runner.settle();
        assertEquals("工商银行", text(withdraw, R.id.withdraw_tv_bank_card_company));
        assertEquals("尾号1111", text(withdraw, R.id.withdraw_tv_bank_card_num));
    }

    @Test
    public void aCardUnboundElsewhereLeavesTheListAndOnePickedLaterEnablesTheWithdrawal() throws Exception {
        Activity cards = cards();
        // The bound cards are copied before the table is cleared so they can be restored later.
        java.util.List<JsonObject> bound = new java.util.ArrayList<>(runner.server.store().table("cards"));
        runner.server.store().table("cards").clear();
        // Returning to the list after the cards vanish must drop them. The first row then has no
        // company field, so it is not a card row.
        runner.back(cards);
        runner.advance(Duration.ofMillis(500));
        assertNull(row(cards, R.id.my_bank_card_rv, 0).findViewById(R.id.item_bank_card_tv_company));

        click(wallet.findViewById(R.id.wallet_tv_withdraw));
        Activity withdraw = runner.follow();
        runner.server.store().table("cards").addAll(bound); // bound again from the card screen
        // With no card shown, the withdraw screen offers an add-card row, which opens the same
        // picker.
        click(withdraw.findViewById(R.id.withdraw_rl_add_card));
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        Activity picker = runner.start(MyBankCardActivity.class, pick.intent);
        runner.advance(Duration.ofMillis(500));
        click(row(picker, R.id.my_bank_card_rv, 0));
        shadowOf(withdraw).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        runner.settle();
        type(withdraw, R.id.wallet_et_price, "100");
        // With a card chosen and an amount of 100, the withdraw button is enabled.
        assertTrue(withdraw.findViewById(R.id.wallet_tv_btn).isEnabled());
    }

    @Test
    public void aBranchTypedWithATrailingSpaceIsStillOffered() throws Exception {
        click(cards().findViewById(R.id.img_sc));
        Activity account = runner.follow();
        // The trailing space is ignored when branches are matched.
        type(account, R.id.bank_account_et_name_detail, "工商银行芜湖鸠江支行 ");
        assertEquals("工商银行芜湖鸠江支行", rowText(account, R.id.bank_account_rv, 0, R.id.item_opening_name));
    }

    @Test
    public void corporateAccountBindsByThePettyCashAmountAfterAWrongOne() throws Exception {
        // With no cards, the add button shows the account type dialog.
        runner.server.store().table("cards").clear();
        Activity cards = cards();
        click(cards.findViewById(R.id.img_sc));
        Dialog type = ShadowDialog.getLatestDialog();
        assertTrue(type instanceof BankAccountTypeDialog);
        click(type.findViewById(R.id.dialog_ll_bank_account_type_public));

        Activity account = runner.follow();
        assertEquals("芜湖鸠江汽车销售服务有限公司", text(account, R.id.bank_account_tv_name));
        type(account, R.id.bank_account_et_num, "308362000014001");
        // Corporate accounts enter the bank by searching for its name and picking it from a second
        // list.
        type(account, R.id.bank_account_et_bank_name, "招商");
        click(row(account, R.id.bank_account_name_rv, 0));
        assertEquals("招商银行", text(account, R.id.bank_account_et_bank_name));
        type(account, R.id.bank_account_et_name_detail, "招商银行芜湖");
        click(row(account, R.id.bank_account_rv, 0));
        type(account, R.id.bank_account_et_phone, "13800000003");
        click(account.findViewById(R.id.bank_account_tv_next));

        Activity amount = runner.follow();
        assertEquals(BankPublicAccountGetCodeActivity.class, amount.getClass());
        JsonObject pending = card("308362000014001");
        // The pending account has status 0 and memberGlobalType 68.
        assertEquals("0", pending.get("status").getAsString());
        assertEquals("68", pending.get("memberGlobalType").getAsString());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof InterfaceLoading);
        // The loading dialog exists but is already hidden once the amount screen is open.
        assertFalse(loading.isShowing());
        // The amount screen is closed so that it can be reached again later from the list.
        amount.finish();

        // later: the pending account in the list leads back to the amount, with the wait shown
        cards = cards();
        // The pending row shows its status text. Its status area leads back to the amount screen,
        // which shows the 24-hour wait before a new transfer can be requested.
        assertEquals("解绑认证中", rowText(cards, R.id.my_bank_card_rv, 0, R.id.item_bank_card_tv_status));
        click(row(cards, R.id.my_bank_card_rv, 0).findViewById(R.id.item_bank_card_ll_status));
        amount = runner.follow();
        assertEquals("24小时后可重新获取", text(amount, R.id.bank_public_account_get_tv_get));
        type(amount, R.id.bank_public_account_get_et_code, "0.01");
        click(amount.findViewById(R.id.bank_public_account_get_tv_btn));
        // The amount 0.01 is rejected here, and the account stays pending.
        assertEquals("打款金额错误", ShadowToast.getTextOfLatestToast());
        assertEquals("0", card("308362000014001").get("status").getAsString());
        // authAmt in the store is the amount that was sent, so typing it binds the account.
        type(amount, R.id.bank_public_account_get_et_code, pending.get("authAmt").getAsString());
        click(amount.findViewById(R.id.bank_public_account_get_tv_btn));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", card("308362000014001").get("status").getAsString());

        cards = cards();
        // Bound accounts hide the status area.
        assertEquals(View.GONE, row(cards, R.id.my_bank_card_rv, 0).findViewById(R.id.item_bank_card_ll_status).getVisibility());
        click(wallet.findViewById(R.id.wallet_tv_withdraw));
        Activity withdraw = runner.follow();
        // The withdraw screen now preselects the corporate account and shows it by the last four
        // digits of its number, 4001.
        assertEquals("招商银行", text(withdraw, R.id.withdraw_tv_bank_card_company));
        assertEquals("尾号4001", text(withdraw, R.id.withdraw_tv_bank_card_num));
    }
}

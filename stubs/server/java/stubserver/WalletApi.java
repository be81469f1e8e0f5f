// Stand-in for the app's API server: commissions, the wallet balance, bank cards (UnionPay SMS
// binding and corporate petty-cash binding), withdrawals and the income/expense ledger.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class WalletApi extends Api {
    static final String P = "/api/consumer/settlement/";
    static final long PETTY_CASH_WAIT = 24 * 60 * 60 * 1000L;

    WalletApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", P + "getTotalCommission", true, this::totalCommission);
        server.route("GET", P + "findWithdrawBalance", true, this::balance);
        server.route("GET", P + "pagingCommission", true, this::commissions);
        server.route("GET", P + "pagingAward", true, this::awards);
        server.route("GET", P + "findBindCardList", true, this::cards);
        server.route("GET", P + "findBankCardInfoByCardNo", true, this::cardBank);
        server.route("GET", P + "findSubbranchList", true, r -> names("subbranches", "name", r.q("subbranchKey")));
        server.route("GET", P + "findBankNameList", true, r -> names("banks", "name", r.q("bankNameKey")));
        server.route("GET", P + "verifySubbranchName", true, this::verifySubbranch);
        server.route("POST", P + "bindUnionAuth", true, r -> startBinding(r, "1"));
        server.route("POST", P + "verifyMsgCode", true, this::finishUnionBinding);
        server.route("POST", P + "bindPettyCashAuth", true, r -> startBinding(r, "2"));
        server.route("GET", P + "findAuthTime", true, this::authTime);
        server.route("POST", P + "verifyPettyCash", true, this::finishPettyCashBinding);
        server.route("GET", P + "queryTranFee", true, this::tranFee);
        server.route("GET", P + "withdrawSendMsg", true, this::withdrawCode);
        server.route("POST", P + "withdraw", true, this::withdraw);
        server.route("POST", P + "queryWithdrawStatus", true, this::withdrawStatus);
        server.route("POST", P + "pagingWithdrawRecord", true, this::withdrawRecords);
        server.route("GET", P + "pagingIncomeOrExpense", true, this::ledger);
    }

    private List<JsonObject> mine(ApiServer.Req r, String table) {
        List<JsonObject> list = new ArrayList<>(store.findAll(table, "accountId", str(r.account, "id")));
        list.sort(ContentApi.newestFirst("createTime"));
        return list;
    }

    // ---------------------------------------------------------------- commission and balance

    private Object totalCommission(ApiServer.Req r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : mine(r, "commissions")) {
            sum = sum.add(money(str(c, "amount")));
        }
        return Store.obj("totalCommission", money(sum));
    }

    /** The sub-account of the wallet; the cash balance is what can be withdrawn. */
    private Object balance(ApiServer.Req r) {
        BigDecimal cash = money(str(r.account, "balance"));
        BigDecimal frozen = BigDecimal.ZERO;
        for (JsonObject w : mine(r, "withdrawals")) {
            if (Store.num(w, "status") == 0) {
                frozen = frozen.add(money(str(w, "cashAmt")));
            }
        }
        return Store.obj("SubAcctNo", "SA" + str(r.account, "id"), "SubAcctCashBal", money(cash),
                "SubAcctAvailBal", money(cash), "SubAcctFreezeAmt", money(frozen),
                "TxnReturnCode", "000000", "TxnReturnMsg", "成功");
    }

    private static JsonObject commissionView(JsonObject c) {
        return Store.copy(c, "id", "leadNo", "commissionType", "amount", "createTime", "shareStatus",
                "settlementType", "phone", "categoryName", "itemName", "deliverTime");
    }

    /** My commissions, newest first; status (when given) is the share status. */
    private Object commissions(ApiServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine(r, "commissions")) {
            if (r.q("status").isEmpty() || r.q("status").equals(str(c, "shareStatus"))) {
                rows.add(commissionView(c));
            }
        }
        return page(rows, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
    }

    /**
     * Lead awards my organisation pays (city operator): filtered by the delivery month
     * ("year-month[-...]", the rest is ignored) and a keyword in the phone or lead number.
     */
    private Object awards(ApiServer.Req r) {
        String[] ym = r.q("deliverTime").trim().split("-");
        String keyWord = r.q("keyWord").trim();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(store.findAll("commissions", "payerOrgId", str(r.account, "orgId")));
        all.sort(ContentApi.newestFirst("createTime"));
        for (JsonObject c : all) {
            if (empty(str(r.account, "orgId"))) {
                break;
            }
            if (ym.length >= 2 && !ym[0].isEmpty()) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(Store.num(c, "deliverTime"));
                try {
                    if (cal.get(Calendar.YEAR) != Integer.parseInt(ym[0]) || cal.get(Calendar.MONTH) + 1 != Integer.parseInt(ym[1])) {
                        continue;
                    }
                } catch (NumberFormatException e) {
                    throw fail("时间格式错误");
                }
            }
            if (!keyWord.isEmpty() && !str(c, "phone").contains(keyWord) && !str(c, "leadNo").contains(keyWord)) {
                continue;
            }
            rows.add(commissionView(c));
        }
        return page(rows, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
    }

    // ---------------------------------------------------------------- bank cards

    private static JsonObject cardView(JsonObject c) {
        return Store.copy(c, "status", "bankName", "memberAcctNo", "mobile", "memberGlobalId", "memberGlobalType",
                "memberName", "bindAuthType", "acctOpenBranchName", "bankType", "cnapsBranchId", "eiconBankBranchId");
    }

    /** My cards; status "0" waits for its verification, "1" is bound. */
    private Object cards(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : mine(r, "cards")) {
            out.add(cardView(c));
        }
        return out;
    }

    /** The bank of a card number, by the longest matching card-number prefix (bankBins). */
    private Object cardBank(ApiServer.Req r) {
        String no = r.q("cardNo").replace(" ", "");
        JsonObject best = null;
        for (JsonObject bin : store.table("bankBins")) {
            if (no.startsWith(str(bin, "prefix")) && (best == null || str(bin, "prefix").length() > str(best, "prefix").length())) {
                best = bin;
            }
        }
        if (best == null || no.length() < 12) {
            throw fail("未查询到该卡号的开户银行");
        }
        return Store.obj("bankName", str(best, "bankName"), "cardType", str(best, "cardType"));
    }

    /** Names that start with the typed word (the app marks that many leading characters of each). */
    private Object names(String table, String key, String word) {
        JsonArray out = new JsonArray();
        word = word.trim();
        for (JsonObject o : store.table(table)) {
            if (!word.isEmpty() && str(o, key).startsWith(word)) {
                out.add(str(o, key));
            }
        }
        return out;
    }

    private Object verifySubbranch(ApiServer.Req r) {
        JsonObject sub = store.find("subbranches", "name", r.q("subbranchName").trim());
        if (sub == null) {
            throw fail("开户支行不存在，请从列表中选择");
        }
        return Store.copy(sub, "bankCode", "superBankCode", "bankName");
    }

    /**
     * Starts binding a card (type 1 personal with an SMS code to the reserved mobile, type 2 corporate
     * with a small payment to the account): the card is kept with status "0" until verified.
     */
    private Object startBinding(ApiServer.Req r, String authType) {
        JsonObject b = r.body;
        String acct = str(b, "memberAcctNo").replace(" ", "");
        if (acct.length() < 12 || empty(str(b, "bankName")) || empty(str(b, "memberName")) || empty(str(b, "memberGlobalId"))) {
            throw fail("请完整填写银行卡信息");
        }
        if ("1".equals(authType) && !isMobile(str(b, "mobile"))) {
            throw fail("请输入正确的预留手机号");
        }
        JsonObject sub = store.find("subbranches", "name", str(b, "acctOpenBranchName"));
        if (sub == null || !str(sub, "bankCode").equals(str(b, "cnapsBranchId"))) {
            throw fail("开户支行不存在，请从列表中选择");
        }
        JsonObject card = null;
        for (JsonObject c : store.findAll("cards", "memberAcctNo", acct)) {
            if (!str(c, "accountId").equals(str(r.account, "id"))) {
                throw fail("该银行卡已被其他账号绑定");
            }
            card = c;
        }
        if (card != null && "1".equals(str(card, "status"))) {
            throw fail("该银行卡已绑定");
        }
        if (card == null) {
            card = Store.obj("accountId", str(r.account, "id"), "createTime", System.currentTimeMillis());
            store.table("cards").add(card);
        }
        for (String k : new String[]{"bankName", "acctOpenBranchName", "cnapsBranchId", "eiconBankBranchId",
                "memberName", "memberGlobalId", "mobile"}) {
            card.addProperty(k, str(b, k));
        }
        card.addProperty("memberAcctNo", acct);
        card.addProperty("bankType", str(b, "bankType"));
        card.addProperty("memberGlobalType", str(b, "memberGlobalType"));
        card.addProperty("bindAuthType", authType);
        card.addProperty("status", "0");
        if ("1".equals(authType)) {
            AuthApi.issueSms(store, str(b, "mobile"));
        } else {
            // No money is moved here. A random amount from 0.10 to 0.98 (10 plus 0 to 88
            // hundredths) is only stored on the card as authAmt, and finishPettyCashBinding
            // compares the typed amount against it.
            card.addProperty("authAmt", "0." + (10 + Store.RANDOM.nextInt(89)));
            card.addProperty("authSentAt", System.currentTimeMillis());
        }
        return true;
    }

    private JsonObject pendingCard(ApiServer.Req r, String acct) {
        for (JsonObject c : store.findAll("cards", "memberAcctNo", acct)) {
            if (str(c, "accountId").equals(str(r.account, "id")) && "0".equals(str(c, "status"))) {
                return c;
            }
        }
        throw fail("未找到待验证的银行卡");
    }

    private Object finishUnionBinding(ApiServer.Req r) {
        JsonObject card = pendingCard(r, r.b("memberAcctNo"));
        AuthApi.checkSms(store, str(card, "mobile"), r.b("messageCheckCode"));
        card.addProperty("status", "1");
        return true;
    }

    /** Time left (ms) before another small payment may be asked for. */
    private Object authTime(ApiServer.Req r) {
        JsonObject card = pendingCard(r, r.q("memberAcctNo"));
        long left = Store.num(card, "authSentAt") + PETTY_CASH_WAIT - System.currentTimeMillis();
        return Store.obj("millSeconds", Math.max(0, left));
    }

    private Object finishPettyCashBinding(ApiServer.Req r) {
        JsonObject card = pendingCard(r, r.b("takeCashAcctNo"));
        BigDecimal given = money(r.b("authAmt"));
        if (given == null || given.compareTo(money(str(card, "authAmt"))) != 0) {
            throw fail("打款金额错误");
        }
        card.addProperty("status", "1");
        return true;
    }

    // ---------------------------------------------------------------- withdrawals

    BigDecimal fee(String bindAuthType) {
        JsonObject fees = store.doc("config").getAsJsonObject().getAsJsonObject("withdrawFee");
        BigDecimal fee = money(str(fees, bindAuthType));
        return fee == null ? money(str(fees, "1")) : fee;
    }

    /** {arriveAmt, tranFee} of a withdrawal of withdrawAmt to a card bound by bindAuthType. */
    private Object tranFee(ApiServer.Req r) {
        BigDecimal amount = money(r.q("withdrawAmt"));
        BigDecimal fee = fee(r.q("bindAuthType"));
        if (amount == null || amount.compareTo(fee) <= 0) {
            throw fail("提现金额需大于手续费" + money(fee) + "元");
        }
        return Store.obj("arriveAmt", money(amount.subtract(fee)), "tranFee", money(fee));
    }

    /** "Sends" a withdrawal code to the mobile and answers it (the app compares it itself). */
    private Object withdrawCode(ApiServer.Req r) {
        String mobile = r.q("mobile");
        if (!isMobile(mobile)) {
            throw fail("请输入正确的手机号");
        }
        AuthApi.issueSms(store, mobile);
        return store.smsCode(mobile);
    }

    /** Takes the amount off the balance onto a bound card; the transfer stays "processing" until settled. */
    private Object withdraw(ApiServer.Req r) {
        BigDecimal amount = money(r.b("cashAmt"));
        JsonObject card = null;
        for (JsonObject c : store.findAll("cards", "memberAcctNo", r.b("takeCashAcctNo"))) {
            if (str(c, "accountId").equals(str(r.account, "id")) && "1".equals(str(c, "status"))) {
                card = c;
            }
        }
        if (card == null) {
            throw fail("请先绑定银行卡");
        }
        BigDecimal fee = fee(str(card, "bindAuthType"));
        BigDecimal balance = money(str(r.account, "balance"));
        if (amount == null || amount.compareTo(fee) <= 0) {
            throw fail("提现金额需大于手续费" + money(fee) + "元");
        }
        if (amount.compareTo(balance) > 0) {
            throw fail("可提现余额不足");
        }
        r.account.addProperty("balance", money(balance.subtract(amount)));
        long now = System.currentTimeMillis();
        String seqNo = "W" + now + Store.randomDigits(4);
        store.table("withdrawals").add(Store.obj("cnsmrSeqNo", seqNo, "accountId", str(r.account, "id"),
                "bankName", str(card, "bankName"), "takeCashAcctNo", str(card, "memberAcctNo"), "cashAmt", money(amount),
                "tranFee", money(fee), "createTime", now, "status", 0, "failMsg", ""));
        store.table("ledger").add(Store.obj("id", store.nextId("T"), "accountId", str(r.account, "id"), "direction", 2,
                "tranType", "提现", "tranAmt", money(amount), "createTime", now, "updateTime", now));
        return Store.obj("cnsmrSeqNo", seqNo);
    }

    private JsonObject myWithdrawal(ApiServer.Req r, String seqNo) {
        JsonObject w = store.find("withdrawals", "cnsmrSeqNo", seqNo);
        if (w == null || !str(w, "accountId").equals(str(r.account, "id"))) {
            throw fail("提现记录不存在");
        }
        return w;
    }

    /** tranStatus 0 arrived, 1 failed, 2 processing. */
    private Object withdrawStatus(ApiServer.Req r) {
        JsonObject w = myWithdrawal(r, r.b("tranNetSeqNo"));
        long status = Store.num(w, "status");
        return Store.obj("tranAmt", str(w, "cashAmt"), "tranFee", str(w, "tranFee"), "takeCashAcctNo", str(w, "takeCashAcctNo"),
                "bankName", str(w, "bankName"), "withdrawTime", Store.num(w, "createTime"),
                "tranStatus", status == 1 ? 0 : status == -1 ? 1 : 2, "failMsg", str(w, "failMsg"));
    }

    /** status -1 failed, 0 processing, 1 done. */
    private Object withdrawRecords(ApiServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : mine(r, "withdrawals")) {
            rows.add(Store.copy(w, "cnsmrSeqNo", "bankName", "cashAmt", "tranFee", "createTime", "status"));
        }
        return page(rows, (int) Store.num(r.body, "pageNo"), (int) Store.num(r.body, "pageSize"), "data");
    }

    /** type 0 all, 1 income, 2 expense. */
    private Object ledger(ApiServer.Req r) {
        int type = r.qInt("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : mine(r, "ledger")) {
            if (type == 0 || Store.num(t, "direction") == type) {
                rows.add(Store.copy(t, "id", "tranType", "tranAmt", "updateTime", "direction"));
            }
        }
        return page(rows, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "data");
    }

    /** Settles a processing withdrawal: arrived, or failed with the money back on the balance. */
    void settle(String seqNo, boolean arrived, String failMsg) {
        JsonObject w = store.find("withdrawals", "cnsmrSeqNo", seqNo);
        if (w == null || Store.num(w, "status") != 0) {
            throw new IllegalArgumentException("no processing withdrawal " + seqNo);
        }
        w.addProperty("status", arrived ? 1 : -1);
        w.addProperty("failMsg", arrived ? "" : failMsg);
        if (!arrived) {
            JsonObject account = store.accountById(str(w, "accountId"));
            account.addProperty("balance", money(money(str(account, "balance")).add(money(str(w, "cashAmt")))));
            long now = System.currentTimeMillis();
            store.table("ledger").add(Store.obj("id", store.nextId("T"), "accountId", str(account, "id"), "direction", 1,
                    "tranType", "提现退回", "tranAmt", str(w, "cashAmt"), "createTime", now, "updateTime", now));
        }
    }
}

/*
 * Stands in for the red-packet and wallet server of the library com.velnetor.normallib (rp.constants.ApiPaths and
 * wallet.http.WalletHttpManager), which can't be had here. Registered on the replacement server; state in memory:
 * users' change balance, bound cards, real-name data, pay password, red packets with their grabs, card-pay and
 * recharge trades confirmed by SMS codes (logged and kept for lastCode), verification tokens, trade history.
 * Requests are form posts; replies carry status 1 / respstat "0000" on success, as BaseModel.isSuccess reads.
 * Pay passwords arrive DES-encrypted (ECB/PKCS5, Base64) with the library's fixed key.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class RedPacketRoutes {

    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";
    private static final long SINGLE_MAX = 20000;      // cents per single packet
    private static final long GROUP_MAX = 200000;      // cents per group packet
    private static final int MAX_COUNT = 100;
    private static final long CARD_LIMIT = 5000000;    // cents per card payment / recharge
    private static final long DEPOSIT_FEE = 200;       // cents, normal withdrawal
    private static final int PAGE = 10;
    private static final String[][] BANKS = {
            {"622202", "ICBC", "工商银行"}, {"622848", "ABC", "农业银行"}, {"621661", "BOC", "中国银行"},
            {"621700", "CCB", "建设银行"}, {"622588", "CMB", "招商银行"}};
    private static final String[][] PROVINCES = {{"11", "北京"}, {"31", "上海"}, {"44", "广东"}};
    private static final String[][] CITIES = {
            {"11", "1100", "北京"}, {"31", "3100", "上海"}, {"44", "4401", "广州"}, {"44", "4403", "深圳"}};

    private static RedPacketRoutes sLast;

    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, RpUser> mUsers = new HashMap<>();
    private final Map<String, Envelope> mEnvelopes = new LinkedHashMap<>();
    private final Map<String, String[]> mMobileTokens = new HashMap<>();   // token -> uid, name, id, bankNo, cardNo, mobile, code
    private final Map<String, String> mValiTokens = new HashMap<>();       // token -> uid
    private final Map<String, Trade> mTrades = new HashMap<>();            // trade_id -> card payment / recharge
    private final Map<String, String> mCodes = new HashMap<>();            // mobile -> last code sent
    private int mSeq = 5000;

    static class RpUser {
        String uid, nickName, avatar, realName, identityNo, payPwd;
        boolean complete;
        long balance;
        final List<Card> cards = new ArrayList<>();
        final List<JsonObject> trades = new ArrayList<>();
    }

    static class Card {
        String bankCardNo, bankNo, bankName, mobileNo, holder, identityNo, createTime;
        String provinceCode, provinceName, cityCode, cityName;
        boolean transferSuc;
    }

    static class Envelope {
        String id, senderUid, envelopeName, summary, groupId, receiveUid, createTime, payTime, finishTime;
        int type, isGroup, total;
        long totalCents;
        boolean paid;
        final List<Long> shares = new ArrayList<>();
        final List<String[]> grabs = new ArrayList<>();   // uid, nickname, cents, time
    }

    static class Trade {
        String uid, envelopeId, bankCardNo, code;
        long cents;
    }

    /** A refused call: respstat and respmsg. */
    static class RpFail extends RuntimeException {
        final String code;

        RpFail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        JsonObject handle(Map<String, String> p) throws Exception;
    }

    /** Adds the library's routes to the server. */
    public static RedPacketRoutes register(ReplacementServer server) {
        RedPacketRoutes routes = new RedPacketRoutes();
        routes.routes(server);
        sLast = routes;
        return routes;
    }

    /** The routes registered last, for runs that play the user. */
    public static RedPacketRoutes get() {
        return sLast;
    }

    /** The SMS code last "sent" to a phone (also logged). */
    public synchronized String lastCode(String mobile) {
        return mCodes.get(mobile);
    }

    /** Change balance of a user in yuan, e.g. "12.00". */
    public synchronized String balance(String uid) {
        return yuan(user(uid).balance);
    }

    private void post(ReplacementServer server, String path, final Handler h) {
        server.route("POST", path, ReplacementServer.PUBLIC, c -> {
            synchronized (RedPacketRoutes.this) {
                try {
                    return h.handle(form(new String(c.raw, StandardCharsets.UTF_8)));
                } catch (RpFail f) {
                    JsonObject o = new JsonObject();
                    o.addProperty("status", 0);
                    o.addProperty("respstat", f.code);
                    o.addProperty("respmsg", f.getMessage());
                    return o;
                }
            }
        });
    }

    private void routes(ReplacementServer s) {
        // red packets
        post(s, "jrmf/envelope/init", p -> {
            RpUser u = caller(p);
            JsonObject o = ok();
            o.addProperty("singleMaxLimitMoney", SINGLE_MAX / 100.0);
            o.addProperty("maxLimitMoney", GROUP_MAX / 100.0);
            o.addProperty("maxCount", MAX_COUNT);
            o.addProperty("summary", "恭喜发财，大吉大利！");
            o.addProperty("envelopeName", "红包");
            return o;
        });
        post(s, "jrmf/envelope/send", p -> {
            RpUser u = caller(p);
            long cents = cents(p, "money");
            check(cents > 0 && cents <= SINGLE_MAX, "R0011", "单个红包金额不可超过" + yuan(SINGLE_MAX) + "元");
            check(!empty(p.get("receiveUserid")), "S0001", "缺少领取人");
            Envelope e = newEnvelope(u, p, 0, 0, 1);
            e.receiveUid = p.get("receiveUserid");
            e.totalCents = cents;
            e.shares.add(cents);
            return payInfo(u, e);
        });
        post(s, "jrmf/envelope/sendGroup", p -> {
            RpUser u = caller(p);
            int number = (int) num(p, "number");
            int type = (int) num(p, "redEnvelopeType");
            long money = cents(p, "money");
            check(number > 0 && number <= MAX_COUNT, "R0011", "一次最多可发" + MAX_COUNT + "个红包");
            long total = type == 1 ? money : money * number;
            check(total >= number && total <= GROUP_MAX, "R0011", "红包总金额不可超过" + yuan(GROUP_MAX) + "元");
            Envelope e = newEnvelope(u, p, type, 1, number);
            e.groupId = p.get("groupId");
            e.totalCents = total;
            if (type == 1) {
                e.shares.addAll(luckySplit(total, number));
            } else {
                for (int i = 0; i < number; i++) e.shares.add(money);
            }
            return payInfo(u, e);
        });
        post(s, "jrmf/envelope/cardPayCode", p -> {
            RpUser u = caller(p);
            Envelope e = envelope(p.get("envelopeId"));
            check(e.senderUid.equals(u.uid) && !e.paid, "R0020", "红包状态异常");
            Card card = card(u, p.get("bankCardNo"));
            check(e.totalCents <= CARD_LIMIT, "R0015", "超出单笔限额");
            Trade t = trade(p.get("trade_id"), u, card);
            t.envelopeId = e.id;
            t.cents = e.totalCents;
            JsonObject o = ok();
            o.addProperty("trade_id", tradeId(t));
            return o;
        });
        post(s, "jrmf/envelope/pay", p -> {
            RpUser u = caller(p);
            Envelope e = envelope(p.get("envelopeId"));
            check(e.senderUid.equals(u.uid), "R0020", "红包状态异常");
            check(!e.paid, "R0021", "红包已支付");
            String payType = p.get("paytype");
            JsonObject o = ok();
            if ("5".equals(payType)) {
                Trade t = mTrades.get(p.get("trade_id"));
                check(t != null && e.id.equals(t.envelopeId), "R0022", "请先获取验证码");
                check(t.code.equals(p.get("trade_code")), "R0023", "验证码错误");
                mTrades.remove(p.get("trade_id"));
                e.paid = true;
                e.payTime = now();
                record(u, "发红包", -e.totalCents, "银行卡支付", e.id);
            } else if ("0".equals(payType)) {
                checkPwd(u, p);
                check(u.balance >= e.totalCents, "R0016", "零钱余额不足");
                u.balance -= e.totalCents;
                e.paid = true;
                e.payTime = now();
                record(u, "发红包", -e.totalCents, "零钱支付", e.id);
            } else if ("4".equals(payType)) {
                checkPwd(u, p);
                o.addProperty("hasCompInfo", u.realName != null ? "1" : "0");
                o.addProperty("realName", u.realName);
            } else {
                throw new RpFail("P0001", "暂不支持该支付方式");
            }
            o.addProperty("envelopeId", e.id);
            return o;
        });
        Handler open = p -> {
            RpUser u = caller(p);
            Envelope e = envelope(p.get("envelopeId"));
            check(e.paid, "R0020", "红包未支付");
            grab(u, e);
            return info(u, e, (int) Math.max(1, num(p, "page")));
        };
        for (String path : new String[]{"jrmf/envelope/open/single", "jrmf/envelope/open/group", "jrmf/envelope/open",
                "jrmf/envelope/openWithAvatar/single", "jrmf/envelope/openWithAvatar/group", "jrmf/envelope/openPaged"}) {
            post(s, path, open);
        }
        post(s, "jrmf/envelope/sendList", p -> {
            RpUser u = caller(p);
            List<JsonObject> items = new ArrayList<>();
            long sum = 0;
            for (Envelope e : mEnvelopes.values()) {
                if (!e.paid || !e.senderUid.equals(u.uid)) continue;
                sum += e.totalCents;
                JsonObject i = new JsonObject();
                i.addProperty("payTime", e.payTime);
                i.addProperty("moneyYuan", yuan(e.totalCents));
                i.addProperty("num", String.valueOf(e.total));
                i.addProperty("receiveNum", String.valueOf(e.grabs.size()));
                i.addProperty("isEffect", e.grabs.size() == e.total ? 1 : 0);
                i.addProperty("type", e.type);
                items.add(i);
            }
            Collections.reverse(items);
            JsonObject o = ok();
            o.addProperty("sendMoney", yuan(sum));
            o.addProperty("sendCount", items.size());
            o.addProperty("nickName", u.nickName);
            o.add("sendHistoryList", page(items, p));
            o.addProperty("maxPage", pages(items.size(), size(p)));
            return o;
        });
        post(s, "jrmf/envelope/receiveList", p -> {
            RpUser u = caller(p);
            List<JsonObject> items = new ArrayList<>();
            long sum = 0;
            int luck = 0;
            for (Envelope e : mEnvelopes.values()) {
                for (String[] g : e.grabs) {
                    if (!g[0].equals(u.uid)) continue;
                    long cents = Long.parseLong(g[2]);
                    sum += cents;
                    boolean best = isBest(e, g);
                    if (best) luck++;
                    JsonObject i = new JsonObject();
                    i.addProperty("nickname", user(e.senderUid).nickName);
                    i.addProperty("activateTime", g[3]);
                    i.addProperty("moneyYuan", yuan(cents));
                    i.addProperty("isBLuck", best ? 1 : 0);
                    items.add(i);
                }
            }
            Collections.reverse(items);
            JsonObject o = ok();
            o.addProperty("receiveMoney", yuan(sum));
            o.addProperty("receiveCount", items.size());
            o.addProperty("receiceLuckCount", luck);
            o.addProperty("nickName", u.nickName);
            o.add("receiveHistoryList", page(items, p));
            o.addProperty("maxPage", pages(items.size(), size(p)));
            return o;
        });
        post(s, "jrmf/account/statistics", p -> tradePage(caller(p), (int) num(p, "dateType"), (int) Math.max(1, num(p, "page"))));

        // cards and real name
        post(s, "jrmf/card/query", p -> {
            RpUser u = caller(p);
            String cardNo = p.get("bankCardNo");
            check(!empty(cardNo) && cardNo.length() >= 12, "C0001", "请输入正确银行卡号");
            for (Card c : u.cards) check(!c.bankCardNo.equals(cardNo), "C0002", "该卡已绑定");
            String[] bank = bank(cardNo);
            JsonObject o = ok();
            o.addProperty("bankNo", bank[1]);
            o.addProperty("bankName", bank[2]);
            o.addProperty("bankCardNo", cardNo);
            o.addProperty("realName", u.realName);
            o.addProperty("identityNo", u.identityNo);
            o.addProperty("isAuthentication", u.realName != null ? "1" : "0");
            return o;
        });
        post(s, "jrmf/card/sendBindCode", p -> {
            RpUser u = caller(p);
            String name = p.get("realName"), id = p.get("identityNo"), mobile = p.get("mobileNo");
            check(!empty(name) && !empty(id) && !empty(mobile) && !empty(p.get("bankCardNo")), "S0001", "参数错误");
            check(u.realName == null || (u.realName.equals(name) && u.identityNo.equals(id)), "C0003", "与实名信息不一致");
            JsonObject o = ok();
            o.addProperty("mobileToken", mobileToken(u, name, id, p.get("bankNo"), p.get("bankCardNo"), mobile));
            return o;
        });
        post(s, "jrmf/card/bind", p -> {
            RpUser u = caller(p);
            String[] t = useMobileToken(u, p);
            Card c = new Card();
            c.holder = t[1];
            c.identityNo = t[2];
            c.bankNo = t[3];
            c.bankCardNo = t[4];
            c.mobileNo = t[5];
            c.bankName = bank(c.bankCardNo)[2];
            c.createTime = now();
            u.cards.add(c);
            u.realName = t[1];
            u.identityNo = t[2];
            u.complete = true;
            JsonObject o = ok();
            o.addProperty("isHasPwd", u.payPwd != null ? 1 : 0);
            return o;
        });
        post(s, "jrmf/user/authStatus", p -> {
            RpUser u = caller(p);
            JsonObject o = ok();
            o.addProperty("isAuthentication", u.cards.isEmpty() ? 0 : 1);
            o.addProperty("isComplete", u.complete ? 1 : 0);
            o.addProperty("hasPwd", u.payPwd != null ? 1 : 0);
            o.addProperty("realName", u.realName);
            return o;
        });
        post(s, "jrmf/user/verifyRealName", p -> {
            RpUser u = caller(p);
            realName(u, p.get("realName"), p.get("identityNo"));
            return ok();
        });
        post(s, "jrmf/user/verifyIdentity", p -> {
            RpUser u = caller(p);
            checkIdentity(u, p.get("realName"), p.get("identityNo"));
            String mobile = p.get("mobileNo");
            boolean known = false;
            for (Card c : u.cards) known |= c.mobileNo.equals(mobile);
            check(known, "C0004", "手机号与银行预留手机号不一致");
            JsonObject o = ok();
            o.addProperty("mobileToken", mobileToken(u, u.realName, u.identityNo, null, null, mobile));
            return o;
        });
        post(s, "jrmf/user/verifyMobile", p -> {
            RpUser u = caller(p);
            useMobileToken(u, p);
            return valiToken(u);
        });
        post(s, "jrmf/user/checkUserInfo", p -> {
            RpUser u = caller(p);
            checkIdentity(u, p.get("realName"), p.get("identityNo"));
            return valiToken(u);
        });
        post(s, "jrmf/user/update", p -> {
            caller(p);
            return ok();
        });

        // pay password
        post(s, "jrmf/pwd/set", p -> {
            RpUser u = caller(p);
            check(u.payPwd == null, "W0001", "已设置过支付密码");
            u.payPwd = pwd(p);
            return ok();
        });
        post(s, "jrmf/pwd/reset", p -> {
            RpUser u = caller(p);
            check(u.complete, "W0002", "请先完善信息");
            u.payPwd = pwd(p);
            return ok("支付密码设置成功");
        });
        post(s, "jrmf/pwd/setWithRealName", p -> {
            RpUser u = caller(p);
            realName(u, p.get("realName"), p.get("identityNo"));
            u.payPwd = pwd(p);
            return ok("支付密码设置成功");
        });
        post(s, "jrmf/pwd/setWithVali", p -> {
            RpUser u = caller(p);
            useValiToken(u, p.get("valiToken"));
            u.payPwd = pwd(p);
            return ok();
        });

        // wallet
        post(s, "jrmf/wallet/checkAccount", p -> {
            caller(p);
            return ok();
        });
        post(s, "jrmf/wallet/info", p -> {
            RpUser u = caller(p);
            JsonObject o = ok();
            o.addProperty("balance", yuan(u.balance));
            o.addProperty("isHasPwd", u.payPwd != null ? 1 : 0);
            o.addProperty("cardCount", u.cards.size());
            o.addProperty("isAuthentication", u.realName != null ? 1 : 0);
            o.addProperty("realName", u.realName);
            o.addProperty("identityNo", u.identityNo);
            return o;
        });
        post(s, "jrmf/wallet/secureInfo", p -> {
            RpUser u = caller(p);
            JsonObject o = ok();
            o.addProperty("isSetPwd", u.payPwd != null ? 0 : 1);
            o.addProperty("hasBankCard", u.cards.size());
            o.addProperty("isAuthentication", u.realName != null ? 1 : 0);
            o.addProperty("isCompleteInfo", u.complete ? 1 : 0);
            return o;
        });
        post(s, "jrmf/wallet/checkPwd", p -> {
            RpUser u = caller(p);
            checkPwd(u, p);
            return valiToken(u);
        });
        post(s, "jrmf/wallet/setPwd", p -> {
            RpUser u = caller(p);
            check(u.payPwd == null, "W0001", "已设置过支付密码");
            u.payPwd = pwd(p);
            return ok();
        });
        post(s, "jrmf/wallet/modifyPwd", p -> {
            RpUser u = caller(p);
            useValiToken(u, p.get("valiToken"));
            u.payPwd = pwd(p);
            return ok();
        });
        post(s, "jrmf/wallet/setPwdByIdCard", p -> {
            RpUser u = caller(p);
            realName(u, p.get("realName"), p.get("identityNo"));
            u.payPwd = pwd(p);
            return ok();
        });
        post(s, "jrmf/wallet/cardList", p -> {
            RpUser u = caller(p);
            JsonArray list = new JsonArray();
            for (Card c : u.cards) list.add(cardJson(c));
            JsonObject o = ok();
            o.add("accountList", list);
            return o;
        });
        post(s, "jrmf/wallet/recharge", p -> {
            RpUser u = caller(p);
            Card card = card(u, p.get("bankCardNo"));
            long cents = cents(p, "amount");
            check(cents > 0 && cents <= CARD_LIMIT, "W0003", "充值金额超限");
            Trade t = trade(null, u, card);
            t.cents = cents;
            JsonObject o = ok();
            o.addProperty("trade_id", tradeId(t));
            return o;
        });
        post(s, "jrmf/wallet/confirmRecharge", p -> {
            RpUser u = caller(p);
            Trade t = mTrades.get(p.get("trade_id"));
            check(t != null && t.uid.equals(u.uid) && t.envelopeId == null, "W0004", "交易不存在");
            check(t.code.equals(p.get("trade_code")), "R0023", "验证码错误");
            mTrades.remove(p.get("trade_id"));
            u.balance += t.cents;
            record(u, "充值", t.cents, bank(t.bankCardNo)[2], null);
            JsonObject o = ok();
            o.addProperty("balance", yuan(u.balance));
            return o;
        });
        post(s, "jrmf/wallet/rpDetail", p -> {
            RpUser u = caller(p);
            return info(u, envelope(p.get("envelopeId")), (int) Math.max(1, num(p, "page")));
        });
        post(s, "jrmf/wallet/depositInfo", p -> {
            RpUser u = caller(p);
            JsonArray cards = new JsonArray();
            for (Card c : u.cards) cards.add(cardJson(c));
            JsonArray provinces = new JsonArray();
            for (String[] pr : PROVINCES) {
                JsonObject i = new JsonObject();
                i.addProperty("provinceCode", pr[0]);
                i.addProperty("provinceName", pr[1]);
                provinces.add(i);
            }
            JsonObject o = ok();
            o.add("bankCards", cards);
            o.add("provinces", provinces);
            o.addProperty("maxMoney", yuan(u.balance));
            o.addProperty("fee", yuan(DEPOSIT_FEE));
            o.addProperty("limitTip", "单笔提现限额" + yuan(CARD_LIMIT) + "元");
            return o;
        });
        post(s, "jrmf/wallet/cityList", p -> {
            caller(p);
            JsonArray list = new JsonArray();
            for (String[] c : CITIES) {
                if (!c[0].equals(p.get("provinceCode"))) continue;
                JsonObject i = new JsonObject();
                i.addProperty("cityCode", c[1]);
                i.addProperty("cityName", c[2]);
                i.addProperty("cnaps", "1" + c[1] + "0000001");
                list.add(i);
            }
            JsonObject o = ok();
            o.add("cityList", list);
            return o;
        });
        post(s, "jrmf/wallet/deposit", p -> {
            RpUser u = caller(p);
            checkPwd(u, p);
            Card card = card(u, p.get("bankCardNo"));
            long cents = cents(p, "amount");
            boolean fast = "1".equals(p.get("depositType"));
            check(cents > 0 && cents <= CARD_LIMIT, "W0005", "请输入正确的金额");
            check(fast || cents > DEPOSIT_FEE, "W0006", "提现金额不能低于手续费");
            check(!fast || !empty(p.get("cityCode")), "W0007", "请选择开户行所在市");
            check(u.balance >= cents, "W0008", "零钱余额不足");
            u.balance -= cents;
            if (fast) {
                card.transferSuc = true;
                card.provinceCode = p.get("areaCode");
                card.provinceName = p.get("areaName");
                card.cityCode = p.get("cityCode");
                card.cityName = p.get("cityName");
            }
            record(u, "提现", -cents, card.bankName + (fast ? " 快速提现" : " 手续费" + yuan(DEPOSIT_FEE) + "元"), null);
            return ok("提现申请成功");
        });
        post(s, "jrmf/wallet/tradeList", p -> tradePage(caller(p), (int) num(p, "type"), (int) Math.max(1, num(p, "page"))));

        // user agreement page and the device-data upload
        s.route("GET", "jrmf/protocol.html", ReplacementServer.PUBLIC, c ->
                "<html><head><title>用户协议</title></head><body><h3>用户协议</h3><p>红包与钱包服务用户协议。</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8));
        post(s, "api/v1/mobileDate/collectData.shtml", p -> ok());
    }

    //region data
    private RpUser caller(Map<String, String> p) {
        String uid = p.get("custUid");
        check(!empty(uid) && !empty(p.get("thirdToken")), "S0001", "参数错误");
        RpUser u = user(uid);
        if (!empty(p.get("nickName"))) u.nickName = p.get("nickName");
        return u;
    }

    private RpUser user(String uid) {
        RpUser u = mUsers.get(uid);
        if (u == null) {
            u = new RpUser();
            u.uid = uid;
            u.nickName = uid;
            mUsers.put(uid, u);
        }
        return u;
    }

    private Envelope newEnvelope(RpUser u, Map<String, String> p, int type, int isGroup, int total) {
        Envelope e = new Envelope();
        e.id = "E" + (++mSeq);
        e.senderUid = u.uid;
        e.envelopeName = p.get("envelopeName");
        e.summary = empty(p.get("summary")) ? "恭喜发财，大吉大利！" : p.get("summary");
        e.type = type;
        e.isGroup = isGroup;
        e.total = total;
        e.createTime = now();
        mEnvelopes.put(e.id, e);
        return e;
    }

    private Envelope envelope(String id) {
        Envelope e = id == null ? null : mEnvelopes.get(id);
        check(e != null, "R0019", "红包不存在");
        return e;
    }

    /** Random shares of at least one cent each. */
    private List<Long> luckySplit(long total, int number) {
        List<Long> shares = new ArrayList<>();
        long left = total;
        for (int i = number; i > 1; i--) {
            long max = left - (i - 1);
            long avg2 = Math.max(1, left * 2 / i);
            long share = 1 + (long) (mRandom.nextDouble() * Math.min(max, avg2));
            share = Math.min(share, max);
            shares.add(share);
            left -= share;
        }
        shares.add(left);
        return shares;
    }

    private void grab(RpUser u, Envelope e) {
        for (String[] g : e.grabs) if (g[0].equals(u.uid)) return;
        if (e.grabs.size() >= e.total) return;
        if (e.isGroup == 0 && !u.uid.equals(e.receiveUid)) return;
        long cents = e.shares.get(e.grabs.size());
        e.grabs.add(new String[]{u.uid, u.nickName, String.valueOf(cents), now()});
        if (e.grabs.size() == e.total) e.finishTime = now();
        u.balance += cents;
        record(u, "领红包", cents, "来自" + user(e.senderUid).nickName, e.id);
    }

    private boolean isBest(Envelope e, String[] grab) {
        if (e.type != 1 || e.grabs.size() < e.total) return false;
        for (String[] g : e.grabs) {
            if (Long.parseLong(g[2]) > Long.parseLong(grab[2])) return false;
        }
        for (String[] g : e.grabs) {
            if (g[2].equals(grab[2])) return g == grab;   // first of equal shares
        }
        return false;
    }

    private JsonObject info(RpUser u, Envelope e, int page) {
        RpUser sender = user(e.senderUid);
        long received = 0;
        String mine = null;
        List<JsonObject> items = new ArrayList<>();
        for (String[] g : e.grabs) {
            received += Long.parseLong(g[2]);
            if (g[0].equals(u.uid)) mine = yuan(Long.parseLong(g[2]));
            JsonObject i = new JsonObject();
            i.addProperty("nickname", g[1]);
            i.addProperty("activateTime", g[3]);
            i.addProperty("moneyYuan", yuan(Long.parseLong(g[2])));
            i.addProperty("isBLuck", isBest(e, g) ? 1 : 0);
            items.add(i);
        }
        JsonObject o = ok();
        o.addProperty("envelopeId", e.id);
        o.addProperty("hasLeft", e.total - e.grabs.size());
        o.addProperty("username", sender.nickName);
        o.addProperty("avatar", sender.avatar);
        o.addProperty("custUid", sender.uid);
        o.addProperty("content", e.summary);
        o.addProperty("type", e.type);
        o.addProperty("grabMoney", mine);
        o.addProperty("isGroup", e.isGroup);
        o.addProperty("isSelf", e.senderUid.equals(u.uid) ? 1 : 0);
        o.addProperty("total", e.total);
        o.addProperty("totalMoney", yuan(e.totalCents));
        o.addProperty("receTotal", e.grabs.size());
        o.addProperty("recTotalMoney", yuan(received));
        o.addProperty("grabTimes", e.finishTime == null ? "" : duration(e.payTime, e.finishTime));
        o.addProperty("pageCount", pages(items.size(), PAGE));
        o.add("receiveHistory", slice(items, page, PAGE));
        return o;
    }

    private JsonObject payInfo(RpUser u, Envelope e) {
        JsonArray cards = new JsonArray();
        for (Card c : u.cards) cards.add(cardJson(c));
        JsonObject o = ok();
        o.addProperty("envelopeId", e.id);
        o.addProperty("isComplete", u.complete ? 1 : 0);
        o.addProperty("realName", u.realName);
        o.addProperty("isAuthentication", u.realName != null ? 1 : 0);
        o.addProperty("hasPwd", u.payPwd != null ? 1 : 0);
        o.add("myBankcards", cards);
        o.addProperty("balance", yuan(u.balance));
        o.addProperty("isVailPwd", u.payPwd != null ? "1" : "0");
        o.addProperty("bSetPwd", u.payPwd == null ? "1" : "0");
        o.addProperty("isSupportAliPay", "0");
        o.addProperty("isSupportMulCard", "1");
        o.addProperty("isSupportWeChatPay", "0");
        return o;
    }

    private JsonObject cardJson(Card c) {
        JsonObject o = new JsonObject();
        o.addProperty("bankNo", c.bankNo);
        o.addProperty("bankName", c.bankName);
        o.addProperty("cardHolder", c.holder);
        o.addProperty("bankCardNo", c.bankCardNo);
        o.addProperty("bankCardNoDesc", "尾号" + c.bankCardNo.substring(c.bankCardNo.length() - 4));
        o.addProperty("mobileNo", c.mobileNo);
        o.addProperty("createTime", c.createTime);
        o.addProperty("payOrderlimit", yuan(CARD_LIMIT));
        o.addProperty("isTransferSuc", c.transferSuc ? 1 : 0);
        o.addProperty("provinceCode", c.provinceCode);
        o.addProperty("provinceName", c.provinceName);
        o.addProperty("cityCode", c.cityCode);
        o.addProperty("cityName", c.cityName);
        return o;
    }

    private Card card(RpUser u, String cardNo) {
        for (Card c : u.cards) if (c.bankCardNo.equals(cardNo)) return c;
        throw new RpFail("C0005", "银行卡未绑定");
    }

    /** A card trade with a fresh SMS code to the card's phone; an existing id is resent. */
    private Trade trade(String tradeId, RpUser u, Card card) {
        Trade t = tradeId == null ? null : mTrades.get(tradeId);
        if (t == null) {
            t = new Trade();
            t.uid = u.uid;
            mTrades.put("T" + (++mSeq), t);
        }
        t.bankCardNo = card.bankCardNo;
        t.code = sendCode(card.mobileNo);
        return t;
    }

    private String tradeId(Trade t) {
        for (Map.Entry<String, Trade> e : mTrades.entrySet()) if (e.getValue() == t) return e.getKey();
        return null;
    }

    private String mobileToken(RpUser u, String name, String id, String bankNo, String cardNo, String mobile) {
        String token = "M" + (++mSeq) + Long.toHexString(mRandom.nextLong());
        mMobileTokens.put(token, new String[]{u.uid, name, id, bankNo, cardNo, mobile, sendCode(mobile)});
        return token;
    }

    private String[] useMobileToken(RpUser u, Map<String, String> p) {
        String[] t = mMobileTokens.get(p.get("mobileToken"));
        check(t != null && t[0].equals(u.uid), "C0006", "请先获取验证码");
        check(t[6].equals(p.get("phoneCode")), "R0023", "验证码错误");
        mMobileTokens.remove(p.get("mobileToken"));
        return t;
    }

    private JsonObject valiToken(RpUser u) {
        String token = "V" + (++mSeq) + Long.toHexString(mRandom.nextLong());
        mValiTokens.put(token, u.uid);
        JsonObject o = ok();
        o.addProperty("valiToken", token);
        return o;
    }

    private void useValiToken(RpUser u, String token) {
        check(token != null && u.uid.equals(mValiTokens.remove(token)), "W0009", "身份校验已失效，请重新校验");
    }

    private String sendCode(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", mRandom.nextInt(1000000));
        mCodes.put(mobile, code);
        System.out.println("[backend] rp sms to " + mobile + ": " + code);
        return code;
    }

    private void realName(RpUser u, String name, String id) {
        check(!empty(name) && !empty(id) && id.length() >= 15, "S0001", "请输入正确的姓名和身份证号");
        if (u.realName != null) {
            checkIdentity(u, name, id);
        }
        u.realName = name;
        u.identityNo = id;
        u.complete = true;
    }

    private void checkIdentity(RpUser u, String name, String id) {
        check(u.realName != null && u.realName.equals(name) && u.identityNo.equalsIgnoreCase(id), "C0003", "与实名信息不一致");
    }

    private void checkPwd(RpUser u, Map<String, String> p) {
        check(u.payPwd != null, "W0010", "请先设置支付密码");
        check(u.payPwd.equals(pwd(p)), "R0012", "支付密码错误，请重试");
    }

    /** The pay password the client DES-encrypted. */
    private static String pwd(Map<String, String> p) {
        String data = p.get("aesTranPwd");
        check(!empty(data), "S0001", "请输入支付密码");
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            String pwd = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            check(pwd.matches("\\d{6}"), "W0011", "支付密码须为6位数字");
            return pwd;
        } catch (RpFail f) {
            throw f;
        } catch (Exception e) {
            throw new RpFail("S0001", "支付密码格式错误");
        }
    }

    private void record(RpUser u, String name, long cents, String desc, String orderNo) {
        JsonObject t = new JsonObject();
        t.addProperty("tradeName", name);
        t.addProperty("money", yuan(Math.abs(cents)));
        t.addProperty("moneyYuan", (cents >= 0 ? "+" : "-") + yuan(Math.abs(cents)));
        t.addProperty("opTime", now());
        t.addProperty("transferType", cents >= 0 ? 1 : 2);
        t.addProperty("payTypeDesc", desc);
        t.addProperty("orderNo", orderNo == null ? "O" + (++mSeq) : orderNo);
        u.trades.add(0, t);
    }

    /** type 0 all, 1 in, 2 out. */
    private JsonObject tradePage(RpUser u, int type, int page) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : u.trades) {
            if (type == 0 || t.get("transferType").getAsInt() == type) items.add(t);
        }
        JsonObject o = ok();
        o.add("details", slice(items, page, PAGE));
        o.addProperty("pageCount", pages(items.size(), PAGE));
        return o;
    }
    //endregion

    //region helpers
    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return m;
    }

    private static JsonObject ok() {
        return ok("成功");
    }

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("respstat", "0000");
        o.addProperty("respmsg", msg);
        return o;
    }

    private static void check(boolean ok, String code, String msg) {
        if (!ok) throw new RpFail(code, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double num(Map<String, String> p, String key) {
        try {
            return empty(p.get(key)) ? 0 : Double.parseDouble(p.get(key));
        } catch (NumberFormatException e) {
            throw new RpFail("S0001", "参数错误");
        }
    }

    private static long cents(Map<String, String> p, String key) {
        return (long) num(p, key);
    }

    private static String yuan(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    private static String[] bank(String cardNo) {
        for (String[] b : BANKS) if (cardNo != null && cardNo.startsWith(b[0])) return b;
        return new String[]{"", "UNION", "银联卡"};
    }

    private static int size(Map<String, String> p) {
        int size = (int) num(p, "pageSize");
        return size > 0 ? size : PAGE;
    }

    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    private static JsonArray page(List<JsonObject> all, Map<String, String> p) {
        return slice(all, (int) Math.max(1, num(p, "page")), size(p));
    }

    private static JsonArray slice(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) a.add(all.get(k));
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String duration(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long s = Math.max(1, (f.parse(to).getTime() - f.parse(from).getTime()) / 1000);
            return s < 60 ? s + "秒" : s / 60 + "分钟";
        } catch (Exception e) {
            return "";
        }
    }
    //endregion
}

/*
 * Wraps each wallet endpoint in a static method that posts a form map to BASE_URL plus an endpoint
 * name and hands the typed reply to the caller's OkHttpModelCallBack. Every method starts from
 * params(), which adds partner id, device type, an optional dynamic-validation flag, user id and
 * token, then puts its own fields on top. Payment passwords pass through encrypt() and yuan
 * amounts through cent() before sending. Some calls form steps: requestRecharge yields a trade_id
 * that confirmRecharge sends back together with the SMS code.
 */
package com.velnetor.normallib.wallet.http;

import android.content.Context;

import com.base.api.http.HttpUrl;
import com.velnetor.normallib.JrmfClient;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.http.OkHttpWork;
import com.velnetor.normallib.base.utils.DesUtil;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.wallet.http.model.AccountListModel;
import com.velnetor.normallib.wallet.http.model.CityListModel;
import com.velnetor.normallib.wallet.http.model.DepositInfoModel;
import com.velnetor.normallib.wallet.http.model.PwdCheckResponse;
import com.velnetor.normallib.wallet.http.model.RechargeCodeModel;
import com.velnetor.normallib.wallet.http.model.RechargeResultModel;
import com.velnetor.normallib.wallet.http.model.RpInfoModel;
import com.velnetor.normallib.wallet.http.model.SecureInfoModel;
import com.velnetor.normallib.wallet.http.model.TradeListResponse;
import com.velnetor.normallib.wallet.http.model.WalletInfoModel;
import com.velnetor.normallib.wallet.http.model.WalletResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 钱包接口，地址同红包接口的主机
 */
public class WalletHttpManager {

    /**
     * Each endpoint URL is this prefix plus the path given to post, e.g. BASE_URL + "tradeList".
     */
    private static final String BASE_URL = "https://rp-api.example/jrmf/wallet/";

    /**
     * The reply type is the bare WalletResult, so callers get only the common fields it inherits
     * from BaseModel.
     */
    public static void checkAccount(Context context, String userId, String thirdToken, OkHttpModelCallBack<WalletResult> callBack) {
        post(context, "checkAccount", params(userId, thirdToken), callBack);
    }

    public static void getWalletInfo(Context context, String userId, String thirdToken, OkHttpModelCallBack<WalletInfoModel> callBack) {
        post(context, "info", params(userId, thirdToken), callBack);
    }

    public static void checkPayPwd(Context context, String userId, String thirdToken, String pwd, OkHttpModelCallBack<PwdCheckResponse> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        // Only the encrypted password goes into the map, under aesTranPwd, the same key every
        // password-bearing call here uses.
        params.put("aesTranPwd", encrypt(pwd));
        post(context, "checkPwd", params, callBack);
    }

    public static void requestSecureInfo(Context context, String userId, String thirdToken, OkHttpModelCallBack<SecureInfoModel> callBack) {
        post(context, "secureInfo", params(userId, thirdToken), callBack);
    }

    public static void setPayPwd(Context context, String userId, String thirdToken, String pwd, OkHttpModelCallBack<WalletResult> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        params.put("aesTranPwd", encrypt(pwd));
        post(context, "setPwd", params, callBack);
    }

    public static void modifyPayPwd(Context context, String userId, String thirdToken, String valiToken, String pwd,
                                    OkHttpModelCallBack<WalletResult> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        // valiToken is sent as given; checkPayPwd's PwdCheckResponse carries a field of the same
        // name.
        params.put("valiToken", valiToken);
        params.put("aesTranPwd", encrypt(pwd));
        post(context, "modifyPwd", params, callBack);
    }

    public static void setPayPwdByIdCard(Context context, String userId, String thirdToken, String name, String idCardNum,
                                         String pwd, OkHttpModelCallBack<WalletResult> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        params.put("realName", name);
        params.put("identityNo", idCardNum);
        params.put("aesTranPwd", encrypt(pwd));
        post(context, "setPwdByIdCard", params, callBack);
    }

    public static void getBankCardList(Context context, String userId, String thirdToken, OkHttpModelCallBack<AccountListModel> callBack) {
        post(context, "cardList", params(userId, thirdToken), callBack);
    }

    /**
     * 充值下单，向卡预留手机发送验证码
     */
    public static void requestRecharge(Context context, String userId, String thirdToken, String bankCardNo, String amount,
                                       OkHttpModelCallBack<RechargeCodeModel> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        params.put("bankCardNo", bankCardNo);
        // The amount goes out in cents, e.g. "50.5" becomes "5050"; a non-numeric amount makes
        // cent throw before anything is sent.
        params.put("amount", cent(amount));
        post(context, "recharge", params, callBack);
    }

    /**
     * 用短信验证码确认充值
     */
    public static void confirmRecharge(Context context, String userId, String thirdToken, String tradeId, String code,
                                       OkHttpModelCallBack<RechargeResultModel> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        // tradeId is meant to be the trade_id from requestRecharge's RechargeCodeModel; the SMS
        // code goes as trade_code.
        params.put("trade_id", tradeId);
        params.put("trade_code", code);
        post(context, "confirmRecharge", params, callBack);
    }

    public static void requestRpDetail(Context context, String userId, String thirdToken, String rpId, int pageIndex,
                                       OkHttpModelCallBack<RpInfoModel> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        params.put("envelopeId", rpId);
        params.put("page", pageIndex);
        post(context, "rpDetail", params, callBack);
    }

    public static void getDepositInfo(Context context, String userId, String thirdToken, OkHttpModelCallBack<DepositInfoModel> callBack) {
        post(context, "depositInfo", params(userId, thirdToken), callBack);
    }

    public static void deposit(Context context, String userId, String thirdToken, String bankCardNo, String money, int type,
                               String areaCode, String areaName, String cityCode, String cityName, String cnaps, String pwd,
                               int depositType, OkHttpModelCallBack<WalletResult> callBack) {
        // Sends type and depositType unchanged next to the branch area, city and cnaps; the amount
        // is converted to cents and the password encrypted as in the other calls.
        Map<String, Object> params = params(userId, thirdToken);
        params.put("bankCardNo", bankCardNo);
        params.put("amount", cent(money));
        params.put("type", type);
        params.put("depositType", depositType);
        params.put("areaCode", areaCode);
        params.put("areaName", areaName);
        params.put("cityCode", cityCode);
        params.put("cityName", cityName);
        params.put("cnaps", cnaps);
        params.put("aesTranPwd", encrypt(pwd));
        post(context, "deposit", params, callBack);
    }

    /**
     * 交易记录 type 0 全部，1 收入，2 支出
     */
    public static void getTradeList(Context context, String userId, String thirdToken, int type, int pageIndex,
                                    OkHttpModelCallBack<TradeListResponse> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        params.put("type", type);
        // pageIndex is sent unchanged as page; TradeListFragment starts it at 1.
        params.put("page", pageIndex);
        post(context, "tradeList", params, callBack);
    }

    public static void getCityList(Context context, String userId, String thirdToken, String provinceCode,
                                   OkHttpModelCallBack<CityListModel> callBack) {
        Map<String, Object> params = params(userId, thirdToken);
        // Cities come back in CityListModel.cityList, each with its own cnaps.
        params.put("provinceCode", provinceCode);
        post(context, "cityList", params, callBack);
    }

    /**
     * A new HashMap is built on every call, so callers can add fields without touching other
     * requests; partner_id is read from SPManager with "" as default, so a missing value is still
     * sent as an empty string.
     */
    private static Map<String, Object> params(String userId, String thirdToken) {
        Map<String, Object> m = new HashMap<>();
        m.put("partnerId", SPManager.getInstance().getString(JrmfClient.getAppContext(), "partner_id", ""));
        m.put("deviceType", "android");
        // valiAuth is present only when JrmfClient.isDynamicVail() is true; otherwise the key is
        // left out entirely.
        if (JrmfClient.isDynamicVail()) {
            m.put("valiAuth", "1");
        }
        m.put("custUid", userId);
        m.put("thirdToken", thirdToken);
        return m;
    }

    /**
     * Encrypts with DesUtil under one constant key, the same for every call.
     */
    private static String encrypt(String pwd) {
        return DesUtil.encrypt(pwd, "DES_KEY_PLACEHOLDER");
    }

    // 金额单位为分
    private static String cent(String yuan) {
        // BigDecimal multiplies exactly, then intValue drops any fraction: "12.34" gives 1234 and
        // "0.015" gives 1 (1.5 truncated); a null or non-numeric string throws from the BigDecimal
        // constructor.
        return String.valueOf(new BigDecimal(yuan).multiply(new BigDecimal("100")).intValue());
    }

    /**
     * Takes OkHttpModelCallBack without a type argument so one helper serves every model type; the
     * full URL passes through HttpUrl.host before OkHttpWork posts it with the given context.
     */
    private static void post(Context context, String path, Map<String, Object> params, OkHttpModelCallBack callBack) {
        OkHttpWork.getInstance().post(context, HttpUrl.host(BASE_URL + path), params, callBack);
    }
}

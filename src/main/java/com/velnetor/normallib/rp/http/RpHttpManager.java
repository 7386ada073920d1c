package com.velnetor.normallib.rp.http;

import android.app.Activity;
import android.content.Context;

import com.velnetor.normallib.JrmfClient;
import com.velnetor.normallib.base.http.OkHttpModelCallBack;
import com.velnetor.normallib.base.http.OkHttpWork;
import com.velnetor.normallib.base.utils.Base64;
import com.velnetor.normallib.base.utils.DesUtil;
import com.velnetor.normallib.base.utils.DeviceUUIDUtil;
import com.velnetor.normallib.base.utils.SPManager;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ThreadUtil;
import com.velnetor.normallib.rp.constants.ApiPaths;
import com.velnetor.normallib.rp.http.model.AuthStatusModel;
import com.velnetor.normallib.rp.http.model.BaseModel;
import com.velnetor.normallib.rp.http.model.BindCardResModel;
import com.velnetor.normallib.rp.http.model.CardInfoModel;
import com.velnetor.normallib.rp.http.model.EnvelopeListModel;
import com.velnetor.normallib.rp.http.model.InitRpInfo;
import com.velnetor.normallib.rp.http.model.PayResModel;
import com.velnetor.normallib.rp.http.model.RealNameResModel;
import com.velnetor.normallib.rp.http.model.RecordListModel;
import com.velnetor.normallib.rp.http.model.RedEnvelopeModel;
import com.velnetor.normallib.rp.http.model.RpInfoModel;
import com.velnetor.normallib.rp.http.model.StatisticsModel;
import com.velnetor.normallib.rp.http.model.SubmitCardResModel;
import com.velnetor.normallib.rp.http.model.TransferInfoModel;
import com.velnetor.normallib.rp.http.model.TransferOrderModel;
import com.velnetor.normallib.rp.http.model.TransferResModel;
import com.velnetor.normallib.rp.utils.DeviceInfoUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求协议管理类
 */
public class RpHttpManager {

    /**
     * 拆红包
     */
    public static void queryRpInfoByType(Context context, int type, String partnerUserId,
                                         String thirdToken, String envelopeId, String userName, String userIcon, OkHttpModelCallBack<RpInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("envelopeId", envelopeId);
        if (StringUtil.isNotEmpty(userName)) {
            params.put("nickName", userName);
        }
        if (StringUtil.isNotEmpty(userIcon) && userIcon.startsWith("http")) {
            params.put("avatarUrl", Base64.encode(userIcon.getBytes()));
        }

        String url = type == 0 ? ApiPaths.RP_INFO_TYPE_ZERO_URL : ApiPaths.RP_INFO_OTHER_TYPE_URL;
        OkHttpWork.getInstance().post(context, url, params, callBack);
    }

    /**
     * 请求红包信息,领取红包
     */
    public static void queryRpInfoWithAvatar(Context context, String partnerUserId, String thirdToken,
                                             int type, String envelopeId, String userName, String userIcon,
                                             OkHttpModelCallBack<RpInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("envelopeId", envelopeId);
        if (StringUtil.isNotEmpty(userName)) {
            params.put("nickName", userName);
        }
        if (StringUtil.isNotEmpty(userIcon) && userIcon.startsWith("http")) {
            params.put("avatar", Base64.encode(userIcon.getBytes()));
        }
        String url = type == 0 ? ApiPaths.RP_INFO_AVATAR_TYPE_ZERO_URL : ApiPaths.RP_INFO_AVATAR_OTHER_TYPE_URL;
        OkHttpWork.getInstance().post(context, url, params, callBack);
    }


    /**
     * 拆红包
     */
    public static void queryRpInfo(Context context, String partnerUserId,
                                   String thirdToken, String envelopeId, String userName, String userIcon, OkHttpModelCallBack<RpInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("envelopeId", envelopeId);
        if (StringUtil.isNotEmpty(userName)) {
            params.put("nickName", userName);
        }
        if (StringUtil.isNotEmpty(userIcon) && userIcon.startsWith("http")) {
            params.put("avatar", Base64.encode(userIcon.getBytes()));
        }

        OkHttpWork.getInstance().post(context, ApiPaths.RP_INFO_URL, params, callBack);
    }

    /**
     * 拆红包分页
     */
    public static void queryRpInfoPaged(Context context, String partnerUserId,
                                        String thirdToken, String envelopeId, String userName, String userIcon, int page, OkHttpModelCallBack<RpInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("envelopeId", envelopeId);
        params.put("page", page);
        if (StringUtil.isNotEmpty(userName)) {
            params.put("nickName", userName);
        }
        if (StringUtil.isNotEmpty(userIcon) && userIcon.startsWith("http")) {
            params.put("avatar", Base64.encode(userIcon.getBytes()));
        }

        OkHttpWork.getInstance().post(context, ApiPaths.RP_INFO_PAGED_URL, params, callBack);
    }

    /**
     * 红包记录
     */
    public static void getEnvelopeList(Context context, String partnerUserId, String thirdToken,
                                       int page, int pageSize, OkHttpModelCallBack<EnvelopeListModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("page", page);
        params.put("pageSize", pageSize);

        OkHttpWork.getInstance().post(context, ApiPaths.ENVELOPE_LIST_URL, params, callBack);
    }

    /**
     * 收到的红包记录
     */
    public static void getRecordList(Context context, String partnerUserId, String thirdToken,
                                     int page, int pageSize, OkHttpModelCallBack<RecordListModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("page", page);
        params.put("pageSize", pageSize);

        OkHttpWork.getInstance().post(context, ApiPaths.RECORD_LIST_URL, params, callBack);
    }

    /**
     * 收支管理
     */
    public static void getStatistics(Context context, String partnerUserId, String thirdToken,
                                     int dateType, int page, OkHttpModelCallBack<StatisticsModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("dateType", dateType);
        params.put("page", page);

        OkHttpWork.getInstance().post(context, ApiPaths.STATISTICS_URL, params, callBack);
    }

    /**
     * 单发红包
     */
    public static void sendRedEnvelope(Context context, String partnerUserId, String thirdToken,
                                       String money, String summary, String receiverId,
                                       String envelopeName, OkHttpModelCallBack<RedEnvelopeModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        if (StringUtil.isEmpty(envelopeName)) {
            envelopeName = SPManager.getInstance().getString(JrmfClient.getAppContext(), "partner_name", "");
        }
        params.put("envelopeName", envelopeName);
        // 业务字段
        params.put("receiveUserid", receiverId);
        params.put("summary", summary);
        // 金额单位为分
        BigDecimal amount = new BigDecimal(money);
        amount = amount.multiply(new BigDecimal("100"));
        int amount_cent = amount.intValue();
        params.put("money", String.valueOf(amount_cent));
        OkHttpWork.getInstance().post(context, ApiPaths.SEND_RED_ENVELOPE_URL, params, callBack);
    }


    /**
     * 群发红包
     */
    public static void sendGroupRedEnvelope(Context context, String partnerUserId, String thirdToken,
                                            String number, String money, String summary,
                                            int redEnvelopeType, String envelopeName, String groupId,
                                            OkHttpModelCallBack callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        if (StringUtil.isEmpty(envelopeName)) {
            envelopeName = SPManager.getInstance().getString(JrmfClient.getAppContext(), "partner_name", "");
        }
        params.put("envelopeName", envelopeName);
        // 业务字段
        params.put("number", number);
        params.put("groupId", groupId);
        params.put("summary", summary);
        params.put("redEnvelopeType", String.valueOf(redEnvelopeType));
        // 金额单位为分
        BigDecimal amount = new BigDecimal(money);
        amount = amount.multiply(new BigDecimal("100"));
        int amount_cent = amount.intValue();
        params.put("money", String.valueOf(amount_cent));
        OkHttpWork.getInstance().post(context, ApiPaths.SEND_GROUP_RED_ENVELOPE_URL, params, callBack);
    }

    /**
     * 初始化红包
     */
    public static void initRedEnvelope(Context context, String partnerUserId,
                                       String thirdToken, String userName, String userIcon, OkHttpModelCallBack<InitRpInfo> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        if (StringUtil.isNotEmpty(userName)) {
            params.put("nickName", userName);
        }
        if (StringUtil.isNotEmpty(userIcon) && userIcon.startsWith("http")) {
            params.put("avatarUrl", Base64.encode(userIcon.getBytes()));
        }
        OkHttpWork.getInstance().post(context, ApiPaths.INIT_RED_ENVELOPE_URL, params, callBack);
    }

    /**
     * 支付红包
     */
    public static void payRedEnvelope(Context context, String partnerUserId,
                                      String thirdToken, int payType, String orderNo,
                                      String bankCardNo, String secret, String tradeId,
                                      OkHttpModelCallBack<PayResModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("envelopeId", orderNo);
        params.put("bankCardNo", bankCardNo);
        if (payType == 1) {
            params.put("paytype", String.valueOf(5));
            // trade_id
            params.put("trade_id", tradeId);
            // trade_code
            params.put("trade_code", secret);
        } else {
            params.put("paytype", String.valueOf(payType));
            params.put("aesTranPwd", DesUtil.encrypt(secret, "DES_KEY_PLACEHOLDER"));
        }

        OkHttpWork.getInstance().post(context, ApiPaths.PAY_RED_ENVELOPE_URL, params, callBack);
    }

    /**
     * 支付转账
     */
    public static void payTransfer(Context context, String partnerUserId,
                                   String thirdToken, int payType, String orderNo,
                                   String bankCardNo, String secret, String tradeId,
                                   OkHttpModelCallBack<PayResModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("transferOrderNo", orderNo);
        params.put("bankCardNo", bankCardNo);
        if (payType == 1) {
            params.put("paytype", String.valueOf(5));
            // trade_id
            params.put("trade_id", tradeId);
            // trade_code
            params.put("trade_code", secret);
        } else {
            params.put("paytype", String.valueOf(payType));
            params.put("aesTranPwd", DesUtil.encrypt(secret, "DES_KEY_PLACEHOLDER"));
        }
        OkHttpWork.getInstance().post(context, ApiPaths.PAY_TRANSFER_URL, params, callBack);
    }

    /**
     * 预转账
     */
    public static void transferToUser(Context context, String partnerUserId, String senderName, String senderAvatar,
                                      String thirdToken, String receiverId, String receiverName, String receiverAvatar,
                                      OkHttpModelCallBack<TransferInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("thirdToken", thirdToken);
        params.put("custUid", partnerUserId);
        // 业务字段
        if (StringUtil.isNotEmpty(senderName)) {
            params.put("nickName", senderName);
        }
        if (StringUtil.isNotEmpty(senderAvatar) && senderAvatar.startsWith("http")) {
            params.put("avatarUrl", Base64.encode(senderAvatar.getBytes()));
        }
        params.put("recCustUid", receiverId);
        if (StringUtil.isNotEmpty(receiverName)) {
            params.put("recCustName", receiverName);
        }
        if (StringUtil.isNotEmpty(receiverAvatar) && receiverAvatar.startsWith("http")) {
            params.put("recCustAvatar", Base64.encode(receiverAvatar.getBytes()));
        }
        OkHttpWork.getInstance().post(context, ApiPaths.TRANSFER_TO_USER_URL, params, callBack);
    }

    /**
     * 转账
     */
    public static void createTransfer(Context context, String partnerUserId, String thirdToken,
                                      String receiverId, String amount, String summary,
                                      OkHttpModelCallBack<TransferResModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("recCustUid", receiverId);
        params.put("transferDesc", summary);
        BigDecimal bigDecimal = new BigDecimal(amount);
        bigDecimal = bigDecimal.multiply(new BigDecimal("100"));
        int amount_cent = bigDecimal.intValue();
        params.put("amount", String.valueOf(amount_cent));
        OkHttpWork.getInstance().post(context, ApiPaths.CREATE_TRANSFER_URL, params, callBack);
    }


    /**
     * 查询转账
     */
    public static void queryTransfer(Context context, String partnerUserId, String thirdToken,
                                     String orderNo, OkHttpModelCallBack<TransferOrderModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("transferOrderNo", orderNo);
        OkHttpWork.getInstance().post(context, ApiPaths.QUERY_TRANSFER_URL, params, callBack);
    }

    /**
     * 退款
     */
    public static void refundTransfer(Context context, String partnerUserId,
                                      String thirdToken, String orderNo, OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("transferOrderNo", orderNo);
        OkHttpWork.getInstance().post(context, ApiPaths.REFUND_TRANSFER_URL, params, callBack);
    }

    /**
     * 确认收款
     */
    public static void confirmTransfer(Context context, String partnerUserId,
                                       String thirdToken, String orderNo, OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("transferOrderNo", orderNo);
        OkHttpWork.getInstance().post(context, ApiPaths.CONFIRM_TRANSFER_URL, params, callBack);
    }

    /**
     * 申请银行卡
     */
    public static void bindBankCard(Context context, String partnerUserId,
                                    String thirdToken, String userName, String userCardNo,
                                    String bankNumber,
                                    String bankCardNumber, String mobile,
                                    OkHttpModelCallBack<CardInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("realName", userName);
        params.put("identityNo", userCardNo);
        params.put("bankNo", bankNumber);
        params.put("bankCardNo", bankCardNumber);
        params.put("mobileNo", mobile);
        OkHttpWork.getInstance().post(context, ApiPaths.BIND_BANK_CARD_URL, params, callBack);
    }

    /**
     * 绑定银行卡
     */
    public static void submitBankCard(Context context, String partnerUserId,
                                      String thirdToken, String mobileToken, String userName, String userCardNo,
                                      String bankNumber, String bankCardNumber, String mobile, String phoneCode,
                                      OkHttpModelCallBack<BindCardResModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("mobileToken", mobileToken);
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("realname", userName);
        params.put("identityno", userCardNo);
        params.put("bankno", bankNumber);
        params.put("bankcardno", bankCardNumber);
        params.put("mobiletelno", mobile);
        params.put("phoneCode", phoneCode);

        OkHttpWork.getInstance().post(context, ApiPaths.SUBMIT_BANK_CARD_URL, params, callBack);
    }

    /**
     * 查询认证状态
     */
    public static void queryAuthStatus(Context context, String partnerUserId,
                                       String thirdToken, OkHttpModelCallBack<AuthStatusModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        OkHttpWork.getInstance().post(context, ApiPaths.QUERY_AUTH_STATUS_URL, params, callBack);
    }

    /**
     * 实名认证
     */
    public static void verifyRealName(Context context, String partnerUserId, String thirdToken,
                                      String userName, String userCardNo,
                                      OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("realName", userName);
        params.put("identityNo", userCardNo);
        OkHttpWork.getInstance().post(context, ApiPaths.VERIFY_REAL_NAME_URL, params, callBack);
    }

    /**
     * 查询银行卡信息
     */
    public static void queryBankCardInfo(Context context, String partnerUserId, String thirdToken,
                                         String cardNumber, OkHttpModelCallBack<SubmitCardResModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("bankCardNo", cardNumber);
        OkHttpWork.getInstance().post(context, ApiPaths.QUERY_BANK_CARD_INFO_URL, params, callBack);
    }

    /**
     * 设置支付密码
     */
    public static void setPayPassword(Context context, String partnerUserId, String thirdToken,
                                      String password, OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("aesTranPwd", DesUtil.encrypt(password, "DES_KEY_PLACEHOLDER"));
        OkHttpWork.getInstance().post(context, ApiPaths.SET_PAY_PASSWORD_URL, params, callBack);
    }

    /**
     * 验证实名认证
     */
    public static void verifyIdentity(Context context, String partnerUserId, String thirdToken,
                                      String userName, String userCardNo, String mobile,
                                      OkHttpModelCallBack<CardInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("realName", userName);
        params.put("identityNo", userCardNo);
        params.put("mobileNo", mobile);
        OkHttpWork.getInstance().post(context, ApiPaths.VERIFY_IDENTITY_URL, params, callBack);
    }

    /**
     * 验证手机号
     */
    public static void verifyMobile(Activity activity, String partnerUserId, String thirdToken,
                                    String mobileToken, String verifyCode,
                                    OkHttpModelCallBack<RealNameResModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("mobileToken", mobileToken);
        params.put("phoneCode", verifyCode);
        OkHttpWork.getInstance().post(activity, ApiPaths.VERIFY_MOBILE_URL, params, callBack);
    }

    /**
     * 二代实名认证接口
     */
    public static void verifyRealNameWithActivity(Activity activity, String partnerUserId, String thirdToken,
                                                  String userName, String userIdentify,
                                                  OkHttpModelCallBack<RealNameResModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("realName", userName);
        params.put("identityNo", userIdentify);
        OkHttpWork.getInstance().post(activity, ApiPaths.VERIFY_REAL_NAME_WITH_ACTIVITY_URL, params, callBack);
    }

    /**
     * 设置密码第二步
     */
    public static void setPasswordWithVali(Context context, String partnerUserId,
                                           String thirdToken, String valiToken, String password,
                                           OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("valiToken", valiToken);
        params.put("aesTranPwd", DesUtil.encrypt(password, "DES_KEY_PLACEHOLDER"));
        OkHttpWork.getInstance().post(context, ApiPaths.SET_PASSWORD_WITH_VALI_URL, params, callBack);
    }

    /**
     * 第三方银行卡支付
     */
    public static void payByBankCard(Context context, boolean isTransfer, String partnerUserId, String thirdToken,
                                     String id, String bankCardNumber, String tradeId,
                                     OkHttpModelCallBack<CardInfoModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("paytype", String.valueOf(5));
        params.put("bankCardNo", bankCardNumber);
        if (tradeId != null && tradeId.length() > 0) {
            params.put("trade_id", tradeId);
        }
        String url;

        if (isTransfer) {
            params.put("transferOrderNo", id);
            url = ApiPaths.TRANSFER_BANK_CARD_PAY_URL;
        } else {
            params.put("envelopeId", id);
            url = ApiPaths.ENVELOPE_BANK_CARD_PAY_URL;
        }
        OkHttpWork.getInstance().post(context, url, params, callBack);
    }

    /**
     * 获取基本参数
     */
    private static Map<String, Object> buildBaseParams() {
        String partnerId = SPManager.getInstance().getString(JrmfClient.getAppContext(), "partner_id", "");
        Map<String, Object> m = new HashMap<>();
        m.put("partnerId", partnerId);
        m.put("deviceType", "android");
        // 动态密码开关
        if (JrmfClient.isDynamicVail()) {
            m.put("valiAuth", "1");
        }
        return m;

    }

    /**
     * 更新用户信息
     */
    public static void updateUserInfo(Context context, String partnerUserId, String thirdToken,
                                      String userName, String userIcon, OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        if (StringUtil.isNotEmpty(userName)) {
            params.put("nickName", userName);
        }
        if (StringUtil.isNotEmpty(userIcon) && userIcon.startsWith("http")) {
            params.put("avatar", Base64.encode(userIcon.getBytes()));
        }

        if (context == null) {
            OkHttpWork.getInstance().post(ApiPaths.UPDATE_USER_INFO_URL, params, callBack);
        } else {
            OkHttpWork.getInstance().post(context, ApiPaths.UPDATE_USER_INFO_URL, params, callBack);
        }
    }

    /**
     * 采集用户数据
     */
    public static void init(final Context context) {
        // 异步执行
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String deviceIMEI = DeviceInfoUtil.getDeviceImei(context);
                String deviceType = DeviceInfoUtil.getDeviceType();
                String sysVersion = DeviceInfoUtil.getSysVersion(context);
                String sdkVersion = "2.2.0";
                String appName = DeviceInfoUtil.getAppName(context);
                String location = DeviceInfoUtil.getLocation(context);
                String partnerId = DeviceInfoUtil.getPartnerId();
                String custUid = DeviceInfoUtil.getCustUid(context);
                // 设备唯一标识
                String deviceuuid = new DeviceUUIDUtil(context).getDeviceUUID();

                // 内容
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("deviceIMEI", deviceIMEI);
                params.put("deviceType", deviceType);
                params.put("sysVersion", sysVersion);
                params.put("sdkVersion", sdkVersion);
                params.put("appName", appName);
                params.put("location", location);
                params.put("partnerId", partnerId);
                params.put("custUid", custUid);
                params.put("deviceuuid", deviceuuid);
                params.put("sdkName", "红包SDK");

                OkHttpWork.getInstance().uploadConent("https://api-collection.example/api/v1/mobileDate/collectData.shtml", params);
            }
        });
    }

    /**
     * 重置支付密码
     */
    public static void resetPassword(String partnerUserId, String thirdToken,
                                     String password, final OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("aesTranPwd", DesUtil.encrypt(password, "DES_KEY_PLACEHOLDER"));
        OkHttpWork.getInstance().post(ApiPaths.RESET_PASSWORD_URL, params, callBack);
    }

    /**
     * 绑定银行卡设置支付密码
     */
    public static void setBankCardPassword(String partnerUserId, String thirdToken, String userName,
                                           String userCardNo, String password, final OkHttpModelCallBack<BaseModel> callBack) {
        Map<String, Object> params = buildBaseParams();
        // 接口必传字段
        params.put("custUid", partnerUserId);
        params.put("thirdToken", thirdToken);
        // 业务字段
        params.put("realName", userName);
        params.put("identityNo", userCardNo);
        params.put("aesTranPwd", DesUtil.encrypt(password, "DES_KEY_PLACEHOLDER"));
        OkHttpWork.getInstance().post(ApiPaths.SET_BANK_CARD_PASSWORD_URL, params, callBack);
    }
}

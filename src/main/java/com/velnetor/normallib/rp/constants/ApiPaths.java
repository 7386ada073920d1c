/*
 * Holds every red-packet endpoint as a static constant. Each constant is built once, at class
 * initialization, by joining a fixed base with a relative path and passing the result through
 * HttpUrl.host. The strings are never rebuilt, so anything HttpUrl.host depends on must be set
 * before any of these fields is first read.
 */
package com.velnetor.normallib.rp.constants;

import com.base.api.http.HttpUrl;

/**
 * 红包接口地址，主机随应用的主机设置（系统属性 app.host）
 */
public class ApiPaths {

    /**
     * Ends with a slash, so each relative path below is written without a leading one.
     */
    private static final String BASE_URL = "https://rp-api.example/";

    // 拆红包
    public static final String RP_INFO_TYPE_ZERO_URL = url("jrmf/envelope/open/single");
    /**
     * The single and group forms of the open call are separate paths, as are the plain and avatar
     * variants; each field fixes one combination.
     */
    public static final String RP_INFO_OTHER_TYPE_URL = url("jrmf/envelope/open/group");
    public static final String RP_INFO_AVATAR_TYPE_ZERO_URL = url("jrmf/envelope/openWithAvatar/single");
    public static final String RP_INFO_AVATAR_OTHER_TYPE_URL = url("jrmf/envelope/openWithAvatar/group");
    public static final String RP_INFO_URL = url("jrmf/envelope/open");
    public static final String RP_INFO_PAGED_URL = url("jrmf/envelope/openPaged");
    // 红包记录、收支
    public static final String ENVELOPE_LIST_URL = url("jrmf/envelope/sendList");
    public static final String RECORD_LIST_URL = url("jrmf/envelope/receiveList");
    public static final String STATISTICS_URL = url("jrmf/account/statistics");
    // 发红包、支付
    public static final String SEND_RED_ENVELOPE_URL = url("jrmf/envelope/send");
    public static final String SEND_GROUP_RED_ENVELOPE_URL = url("jrmf/envelope/sendGroup");
    public static final String INIT_RED_ENVELOPE_URL = url("jrmf/envelope/init");
    public static final String PAY_RED_ENVELOPE_URL = url("jrmf/envelope/pay");
    public static final String ENVELOPE_BANK_CARD_PAY_URL = url("jrmf/envelope/cardPayCode");
    // 转账
    public static final String PAY_TRANSFER_URL = url("jrmf/transfer/pay");
    public static final String TRANSFER_TO_USER_URL = url("jrmf/transfer/prepare");
    public static final String CREATE_TRANSFER_URL = url("jrmf/transfer/create");
    public static final String QUERY_TRANSFER_URL = url("jrmf/transfer/query");
    public static final String REFUND_TRANSFER_URL = url("jrmf/transfer/refund");
    public static final String CONFIRM_TRANSFER_URL = url("jrmf/transfer/confirm");
    public static final String TRANSFER_BANK_CARD_PAY_URL = url("jrmf/transfer/cardPayCode");
    // 银行卡、实名
    public static final String BIND_BANK_CARD_URL = url("jrmf/card/sendBindCode");
    public static final String SUBMIT_BANK_CARD_URL = url("jrmf/card/bind");
    public static final String QUERY_BANK_CARD_INFO_URL = url("jrmf/card/query");
    public static final String QUERY_AUTH_STATUS_URL = url("jrmf/user/authStatus");
    public static final String VERIFY_REAL_NAME_URL = url("jrmf/user/verifyRealName");
    public static final String VERIFY_IDENTITY_URL = url("jrmf/user/verifyIdentity");
    public static final String VERIFY_MOBILE_URL = url("jrmf/user/verifyMobile");
    public static final String VERIFY_REAL_NAME_WITH_ACTIVITY_URL = url("jrmf/user/checkUserInfo");
    public static final String UPDATE_USER_INFO_URL = url("jrmf/user/update");
    // 支付密码
    public static final String SET_PAY_PASSWORD_URL = url("jrmf/pwd/set");
    public static final String SET_PASSWORD_WITH_VALI_URL = url("jrmf/pwd/setWithVali");
    public static final String RESET_PASSWORD_URL = url("jrmf/pwd/reset");
    public static final String SET_BANK_CARD_PASSWORD_URL = url("jrmf/pwd/setWithRealName");
    // 用户协议
    public static final String PROTOCOL_URL = url("jrmf/protocol.html");

    /**
     * The only builder of these constants; a new endpoint needs a field here holding its path
     * relative to the base.
     */
    private static String url(String path) {
        return HttpUrl.host(BASE_URL + path);
    }
}

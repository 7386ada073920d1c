/*
 * Holds several dictionaries that Gson parses from one JSON object. Each dictionary is keyed by a
 * name such as LoginType or IndustryType and holds a list of entries. Every entry carries a key, a
 * display value, a description, a sort number and an enabled flag; the sample in the comment below
 * shows the expected shape.
 */
package com.jalrovia.app.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Any dictionary name absent from the JSON leaves its list field null rather than empty, so each
 * list must be null-checked before use.
 */
public class DicValueBean {

    /**
     * LoginType : [{"dictKey":"PASSWORD","dictValue":"密码登录","itemDesc":"密码登录","dictSort":1,"enabled":true},{"dictKey":"SMS_CODE","dictValue":"验证码登录","itemDesc":"验证码登录","dictSort":2,"enabled":true}]
     * IndustryType : [{"dictKey":"catering","dictValue":"餐饮池","itemDesc":"餐饮池","dictSort":1,"enabled":true},{"dictKey":"ecommerce","dictValue":"电商","itemDesc":"电商","dictSort":2,"enabled":true},{"dictKey":"internet","dictValue":"IT\u2022互联网","itemDesc":"IT\u2022互联网","dictSort":3,"enabled":true},{"dictKey":"education","dictValue":"教育培训","itemDesc":"教育培训","dictSort":4,"enabled":true},{"dictKey":"medical","dictValue":"医疗保健","itemDesc":"医疗保健","dictSort":5,"enabled":true},{"dictKey":"lifeService","dictValue":"生活服务","itemDesc":"生活服务","dictSort":6,"enabled":true},{"dictKey":"finance","dictValue":"金融保险","itemDesc":"金融保险","dictSort":7,"enabled":true},{"dictKey":"exportImport","dictValue":"进出口贸易","itemDesc":"进出口贸易","dictSort":8,"enabled":true},{"dictKey":"fmcg","dictValue":"快速消费","itemDesc":"快速消费","dictSort":9,"enabled":true},{"dictKey":"mediaAd","dictValue":"媒体广告","itemDesc":"媒体广告","dictSort":10,"enabled":true},{"dictKey":"property","dictValue":"物业管理","itemDesc":"物业管理","dictSort":11,"enabled":true},{"dictKey":"travelExhibition","dictValue":"旅游展会","itemDesc":"旅游展会","dictSort":12,"enabled":true},{"dictKey":"logistics","dictValue":"物流仓储","itemDesc":"物流仓储","dictSort":13,"enabled":true},{"dictKey":"realEstate","dictValue":"房地产","itemDesc":"房地产","dictSort":14,"enabled":true},{"dictKey":"legal","dictValue":"法律","itemDesc":"法律","dictSort":15,"enabled":true},{"dictKey":"clothing","dictValue":"服装制造","itemDesc":"服装制造","dictSort":16,"enabled":true},{"dictKey":"automotive","dictValue":"汽车(新能源)","itemDesc":"汽车(新能源)","dictSort":17,"enabled":true},{"dictKey":"other","dictValue":"其他行业","itemDesc":"其他行业","dictSort":18,"enabled":true}]
     */

    @SerializedName("LoginType") //登录方式
    public List<DicValueListBean> LoginType;
    @SerializedName("IndustryType") //行业类型
    public List<DicValueListBean> IndustryType;
    /**
     * Has no sample or note here; it parses the same entry shape as the other lists.
     */
    @SerializedName("TradeType")
    public List<DicValueListBean> TradeType;
    @SerializedName("ReportType") //举报类型
    public List<DicValueListBean> ReportType;
    @SerializedName("SexType") //性别类型
    public List<DicValueListBean> SexType;

    /**
     * One dictionary entry; all five lists reuse this type.
     */
    public static class DicValueListBean {
        /**
         * dictKey : PASSWORD
         * dictValue : 密码登录
         * itemDesc : 密码登录
         * dictSort : 1
         * enabled : true
         */

        @SerializedName("dictKey")
        public String dictKey;
        @SerializedName("dictValue")
        public String dictValue;
        @SerializedName("itemDesc")
        public String itemDesc;
        /**
         * If this key is missing from the JSON, the field stays 0, and a missing enabled stays
         * false, because Gson leaves absent primitives at their defaults.
         */
        @SerializedName("dictSort")
        public int dictSort;
        @SerializedName("enabled")
        public boolean enabled;
    }


}

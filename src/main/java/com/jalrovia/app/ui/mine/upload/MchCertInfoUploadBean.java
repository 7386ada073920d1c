package com.jalrovia.app.ui.mine.upload;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 店铺认证
 *
 */
public class MchCertInfoUploadBean {
    /**
     * 贸易企业名称
     */
    @JSONField(name = "mchName")
    public String mchName;

    /**
     * 统一社会信用代码
     */
    @JSONField(name = "mchCode")
    public String mchCode;

    /**
     * 经营类资质列表(接口传文件地址)
     */
    @JSONField(name = "businessImgUrlList")
    public List<String> businessImgUrlList;

    /**
     * 资质许可列表(接口传文件地址)
     */
    @JSONField(name = "aptitudeImgUrlList")
    public List<String> aptitudeImgUrlList;
}

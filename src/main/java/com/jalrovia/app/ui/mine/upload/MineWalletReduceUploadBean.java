package com.jalrovia.app.ui.mine.upload;

import com.google.gson.annotations.SerializedName;

/**
 * 余额划转货款余额
 *
 */
public class MineWalletReduceUploadBean{

    /**
     * 交易金额
     */
    @SerializedName("total")
    public double total;

    /**
     * 交易类型
     */
    @SerializedName(value = "TransType")
    public String TransType;

    /**
     * 交易密码
     */
    @SerializedName("payPassword")
    public String payPassword;

    /**
     * 验证Token
     */
    @SerializedName("sign")
    public String sign;
}

/*
 * Mutable holder for a chosen branch's province, city and cnaps values.
 */
package com.velnetor.normallib.wallet.bean;

/**
 * 提现开户行信息
 */
public class BranchInfo {
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String cnaps;
}

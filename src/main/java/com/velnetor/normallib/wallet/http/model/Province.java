/*
 * One province choice, code plus name, delivered in DepositInfoModel.provinces.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 开户行所在省
 */
public class Province {
    public String provinceCode;
    public String provinceName;
}

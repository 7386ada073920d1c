package com.velnetor.normallib.wallet.http.model;

/**
 * 交易记录，同 rp.http.model.TradeItemDetail
 */
public class TradeItemDetail extends com.velnetor.normallib.rp.http.model.TradeItemDetail {
}

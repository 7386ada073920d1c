package com.velnetor.normallib.wallet.http.model;

/**
 * 红包详情，同 rp.http.model.RpInfoModel
 */
public class RpInfoModel extends com.velnetor.normallib.rp.http.model.RpInfoModel {
}

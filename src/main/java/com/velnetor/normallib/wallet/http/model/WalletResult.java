package com.velnetor.normallib.wallet.http.model;

import com.velnetor.normallib.rp.http.model.BaseModel;

/**
 * 钱包接口通用结果
 */
public class WalletResult extends BaseModel {
}

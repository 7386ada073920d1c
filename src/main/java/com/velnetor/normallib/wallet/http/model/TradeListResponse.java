/*
 * Reply to getTradeList: one page of trade details plus the total page count.
 */
package com.velnetor.normallib.wallet.http.model;

import java.util.List;

/**
 * 交易记录分页
 */
public class TradeListResponse extends WalletResult {
    public List<TradeItemDetail> details;
    public int pageCount;
}

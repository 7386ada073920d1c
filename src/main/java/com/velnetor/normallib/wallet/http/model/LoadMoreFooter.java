/*
 * Marker row added to a list, drawn as the footer by TradeListFragment's adapter.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 列表底部加载更多
 */
public class LoadMoreFooter {
    public boolean isLoading;
    public boolean hasMore;
}

package com.base.contract;

import java.util.List;

/**
 * 类描述：下拉刷新
 */
public interface BaseRefreshLoadMoreView<T> {

    /**
     * 刷新
     *
     * @param list
     * @param canLoadMore
     */
    void refresh(List<T> list, boolean canLoadMore);


    /**
     * 加载更多
     *
     * @param list
     * @param pageSize
     */
    void loadMore(List<T> list, int pageSize);

    /**
     * 加载数据失败
     */
    void loadError();
}

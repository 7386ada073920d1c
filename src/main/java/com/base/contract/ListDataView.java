package com.base.contract;

/**
 * 类描述：列表抽出来
 */
public interface ListDataView<T> extends ShowErrorView, BaseRefreshLoadMoreView<T> {
}

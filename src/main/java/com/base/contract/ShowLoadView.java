/*
 * Loading view contract that also shows or hides a no-network dialog.
 */
package com.base.contract;

public interface ShowLoadView extends IView, BaseLoadView {
    /**
     * 显示没有网络
     *
     * @param isShow
     */
    void showNetErrorDialog(boolean isShow);
}

/*
 * Declares the main screen contract: the presenter registers an unread listener, and the view
 * receives the unread count as a long.
 */
package com.jalrovia.app.ui.main.contract;

import android.app.Activity;

import com.base.contract.ShowLoadView;

/**
 * describe: 主界面契约类
 */

public interface MainActivityContract {
    interface View extends ShowLoadView {
        void initUnreadNumber(long number);
    }

    interface Presenter {
        void registerUnreadListener(Activity mContext);

    }

}

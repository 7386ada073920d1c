/*
 * The presenter loads pages with getCollectList and toggles one item with videoCollect. The view
 * receives pages through ListDataView and the new state in initVideoCollect.
 */
package com.jalrovia.app.ui.mine.contract;

import android.content.Context;

import com.base.contract.ListDataView;

public interface MineCollectContract {
    interface View extends ListDataView {
        void initVideoCollect(int status, int position);
    }

    interface Presenter {
        void getCollectList(int page, Context context);

        /**
         * The argument order differs: here position comes before isCollect, but initVideoCollect
         * takes status first.
         */
        void videoCollect(String id, String userId, int position, int isCollect);
    }
}

/*
 * The presenter pages order videos by blag, state and merName, and offers showMorePop,
 * videoCollect and addFollow for a single TikTokBean. The view receives each page with its page
 * number in initOrderVideoList, follow changes in initUserFollow and collection changes in
 * initVideoCollect. initView gives the presenter the SmartRefreshLayout.
 */
package com.jalrovia.app.ui.mine.contract;

import android.content.Context;

import com.base.bean.TikTokBean;
import com.base.contract.ShowLoadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface MineVideoContract {
    interface View extends ShowLoadView {
        void initOrderVideoList(int page, List<TikTokBean> list);

        void initUserFollow(int position, String toUserId, int isFollow);

        void initVideoCollect(int isFavorites, int position);
    }

    interface Presenter {
        void getOrderVideoList(int page, int blag, String state, String merName);

        void showMorePop(Context context, TikTokBean bean, int index);

        /**
         * position and isCollect come in this order here, but initVideoCollect takes isFavorites
         * first and position second.
         */
        void videoCollect(String id, String userId, int position, int isCollect);

        void addFollow(TikTokBean tikTokBean, int position);

        void initView(SmartRefreshLayout refreshLayout);
    }
}

/*
 * Declares the contract for the home short-video feed. The presenter sets up title tabs and the
 * root view, loads order videos page by page, shows a more-options popup, and handles collect and
 * follow actions. Results return through the view's init callbacks.
 */
package com.jalrovia.app.ui.main.contract;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps2d.model.LatLng;
import com.base.bean.TikTokBean;
import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.bean.DictListBean;

import java.util.List;

/**
 * describe: 首页抖音界面
 */

public interface TikTokContract {

    interface View extends ShowLoadView {
        /**
         * Delivers a loaded page together with its videos and a map center point typed as a 2D-map
         * LatLng.
         */
        void initOrderVideoList(int page, List<TikTokBean> mVideoList, LatLng mOldCenterPoint);

        void pauseVideo();

        void initPage(int page);

        /**
         * Follow and collect results carry the video position so that the view can update that one
         * item.
         */
        void initUserFollow(int videoPosition, String userId, int isFollow);

        void initVideoCollect(int isCollect, int position);
    }

    interface Presenter {
        void initTitleDictData(Context mContext, List<DictListBean> datas);

        void initView(Activity mContext, android.view.View mRootView, Bundle bundle);

        void getOrderVideoList(Activity mContext, int page);

        void showMorePop(Context mContext, TikTokBean tikTokBean, int videoPosition);

        void videoCollect(String business, String orderId, int position, int type);

        void addFollow(TikTokBean tikTokBean, int videoPosition);
    }
}

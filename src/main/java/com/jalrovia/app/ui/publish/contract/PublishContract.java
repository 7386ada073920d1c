/*
 * Defines how the publish screen and its presenter talk. The presenter loads industry dictionary
 * entries, uploads a picture or a video's cover frame, and submits the order. The view combines
 * loading, dictionary and upload-picture callbacks with one success callback for the submit.
 */
package com.jalrovia.app.ui.publish.contract;

import android.app.Activity;
import android.net.Uri;

import com.base.contract.BaseUploadPicView;
import com.base.contract.ShowLoadView;
import com.jalrovia.app.base.contract.BaseDictListView;
import com.jalrovia.app.ui.publish.upload.PublishUploadBean;

public interface PublishContract {

    interface View extends ShowLoadView, BaseDictListView, BaseUploadPicView {
        void submitOrderSuccess();
    }

    interface Presenter {
        void getIndustryList();

        void uploadImg(Activity context, Uri uri);

        /**
         * isAdd chooses between creating a new order and saving an existing one.
         */
        void submitOrder(PublishUploadBean bean, boolean isAdd);

        void uploadVideoImg(Activity activity, String videoPath);

        void deleteVideoImgUrl();
    }
}

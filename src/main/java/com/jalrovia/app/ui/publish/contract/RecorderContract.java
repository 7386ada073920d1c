/*
 * Lets the recorder screen ask its presenter for permissions and be called back once all of them
 * are granted.
 */
package com.jalrovia.app.ui.publish.contract;

import android.app.Activity;

import com.base.contract.ShowLoadView;

public interface RecorderContract {

    interface View extends ShowLoadView {
        void permissionSuccess();
    }

    interface Presenter {
        void requestPermission(Activity activity);
    }
}

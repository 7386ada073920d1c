/*
 * Pairs a loading-aware upload-success view with an empty presenter interface.
 */
package com.base.contract;

public interface BaseUploadDataContract {

    interface View extends ShowLoadView, BaseUploadSuccessView {

    }

    interface Presenter {

    }

}

/*
 * Contract for showing and hiding a loading indicator.
 */
package com.base.contract;

public interface BaseLoadView {

    void showLoading();

    void hideLoading();

}

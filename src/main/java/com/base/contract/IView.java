/*
 * Base view contract, in which every view can show an error message string.
 */
package com.base.contract;

public interface IView {

    void showErrorInfo(String error);
}

/*
 * Combines the loading, error-message and error-layout view contracts into one.
 */
package com.base.contract;

public interface ShowErrorView extends ShowLoadView, BaseErrorView {
}

/*
 * View callback invoked with no data after an SMS is sent.
 */
package com.jalrovia.app.base.contract;

public interface BaseDictSmsView {

    void sendSmsSuccess();

}

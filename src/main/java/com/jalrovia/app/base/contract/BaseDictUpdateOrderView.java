/*
 * View callback that receives the position of the order that was updated.
 */
package com.jalrovia.app.base.contract;

public interface BaseDictUpdateOrderView {

    void updateOrderSuccess(int pos);

}

/*
 * Carries an order id, an extra expense amount and a reason, with names set by fastjson's
 * JSONField for serialization.
 */
package com.jalrovia.app.base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderAddExpensesUploadBean {

    /**
     * orderId : 1
     * expenses : 1
     * reason : 1
     */

    @JSONField(name = "orderId")
    public String orderId;
    @JSONField(name = "expenses")
    public double expenses;
    @JSONField(name = "reason")
    public String reason;

}

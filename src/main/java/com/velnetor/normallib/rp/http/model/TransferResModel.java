/*
 * Reply carrying the transfer limit as a string besides the shared status fields.
 */
package com.velnetor.normallib.rp.http.model;

public class TransferResModel extends BaseModel {
    /**
     * 转账额度
     */
    public String transferLimit;
}

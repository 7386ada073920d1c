/*
 * Details of a single transfer for display: the amount, the sender's and transferring user's
 * names, and a status code. It also records whether the current user sent it, plus its flow and
 * trade times.
 */
package com.velnetor.normallib.rp.http.model;

public class TransferInfoModel extends BaseModel {
    /**
     * 金额
     */
    public String amount;
    /**
     * 发送方名字
     */
    public String sendUserName;
    /**
     * 进行转账的用户名称
     */
    public String username;

    /**
     * 转账状态
     */
    public int transferType;

    /**
     * 是否是自己发的
     */
    public boolean isSelf;

    /**
     * 转账流转时间
     */
    public String transferTime;
    /**
     * 交易时间
     */
    public String dealTime;


}

/*
 * One row of sent history. It does not extend BaseModel and carries no status fields;
 * EnvelopeListModel holds a list of them.
 */
package com.velnetor.normallib.rp.http.model;

public class SendRpItemModel {
    //发包时间
    public String payTime;
    //总额
    public String moneyYuan;
    public String num;
    //领完记录标志
    public int isEffect;
    //人数
    public String receiveNum;
    //红包或转账
    public int type;
}

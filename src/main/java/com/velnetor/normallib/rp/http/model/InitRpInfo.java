/*
 * Limits and default texts returned by the server: a single-amount cap, a total cap, a maximum
 * count, a summary and a name.
 */
package com.velnetor.normallib.rp.http.model;

public class InitRpInfo extends BaseModel {

    public double singleMaxLimitMoney;
    public double maxLimitMoney;
    public int maxCount;
    public String summary;
    public String envelopeName;

}

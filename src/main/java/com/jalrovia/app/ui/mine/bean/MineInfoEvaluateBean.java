/*
 * Gson model for one evaluation entry: ids and order reference, the reviewer's display fields, a
 * comprehensive score as a double and three item scores as ints.
 */
package com.jalrovia.app.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MineInfoEvaluateBean {

    @SerializedName("code")
    public String code;
    @SerializedName("comprehensive")
    public double comprehensive;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("evaluatedId")
    public String evaluatedId;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("id")
    public String id;
    /**
     * item1 through item3 are ints, unlike comprehensive, and each stays 0 when its key is
     * missing.
     */
    @SerializedName("item1")
    public int item1;
    @SerializedName("item2")
    public int item2;
    @SerializedName("item3")
    public int item3;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("photoUrl")
    public String photoUrl;
    @SerializedName("type")
    public int type;
    @SerializedName("userId")
    public String userId;
}

/*
 * Holds wallet figures parsed by Gson: a decimal balance and two integer counts; a missing key
 * leaves its field at zero.
 */
package com.jalrovia.app.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Des 钱包信息
 */
public class MineWalletBean {

    /**
     * balance : 2.65
     * cardRoll : 1
     * bankCard : 1
     */

    @SerializedName("balance")
    public double balance;
    @SerializedName("cardRoll")
    public int cardRoll;
    @SerializedName("bankCard")
    public int bankCard;
}

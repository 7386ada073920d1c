/*
 * Plain data for one city entry returned by the city list call.
 */
package com.velnetor.normallib.wallet.http.model;

/**
 * 开户行所在市，cnaps 为支行联行号
 */
public class City {
    public String cityCode;
    public String cityName;
    public String cnaps;
}

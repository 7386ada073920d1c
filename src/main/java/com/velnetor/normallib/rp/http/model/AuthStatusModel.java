/*
 * Response flags telling whether the user is verified, has completed their info and has a payment
 * password, plus the real name.
 */
package com.velnetor.normallib.rp.http.model;

/**
 * 认证状态
 */
public class AuthStatusModel extends BaseModel {
    public int isAuthentication;//是否已实名
    public int isComplete;//是否完善信息
    public int hasPwd;//是否设置支付密码
    public String realName;
}

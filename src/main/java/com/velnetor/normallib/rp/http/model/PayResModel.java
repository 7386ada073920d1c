/*
 * Reply to a payment request, carrying either a web payment address or parameters for launching an
 * app payment. It also holds the envelope id, profile-completion state and transfer-in limits.
 */
package com.velnetor.normallib.rp.http.model;

public class PayResModel  extends BaseModel{
	/**
	 * PC支付的地址
	 */
	public String payUrl;
	/**
	 * 拉起APP支付的参数
	 */
	public String paramStr;
	/**
	 * 红包Id
	 */
	public String envelopeId;
	/**
	 * 是否已经完善信息
	 */
	public String hasCompInfo;
	/**
	 * 真实姓名
	 */
	public String realName;
	/**
	 * 用以调用完善用户信息
	 */
	public String token_id;
	/**
	 * 可转入余额
	 */
	public String leftMoney;
	/**
	 * 单笔转入限额
	 */
	public String limitMoney;
	
}

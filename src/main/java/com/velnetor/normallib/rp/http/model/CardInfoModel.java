/*
 * Reply to the code-sending bind request; its mobileToken is sent back when the code is submitted.
 */
package com.velnetor.normallib.rp.http.model;

public class CardInfoModel extends BaseModel {
	/** 交易码 */
	public String trade_id;
	/** 短信验证码ID,用于绑定银行卡时的唯一标识 */
	public String mobileToken;
}

/*
 * Holds one bound bank card as returned by the server, on top of the shared status fields. The
 * card lists in RedEnvelopeModel and TransferOrderModel are made of these.
 */
package com.velnetor.normallib.rp.http.model;

public class BankCardModel extends BaseModel {

	public String id;
	public String userId;
	public String partnerId;
	public String subPartnerId;
	public String bankNo;//银行卡编码
	public String bankName;//银行卡名称
	public String cardHolder;//卡拥有者
	public String bankCardNo;//卡号
	public String bankCardNoDesc;//脱敏卡号
	public String mobileNo;//手机号
	public String createTime;
	public String isCloud;//是否云闪付支持的卡
	public String identityNo;//身份证
	public String isValiMobile;//是否需要短信验证
	public String mobileToken;
	public String logo_url;

}

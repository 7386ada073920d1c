/*
 * Card lookup result from AddCardActivity; isAuthentication "0" leads to AddCardFirsstActivity,
 * other values to AddCardSecondActivity.
 */
package com.velnetor.normallib.rp.http.model;

public class SubmitCardResModel extends BaseModel {

	public String realName;
	public String bankNo;
	public String bankName;
	public String bankCardNo;
	public String identityNo;//身份证
	public String isAuthentication;//是否需要实名

}

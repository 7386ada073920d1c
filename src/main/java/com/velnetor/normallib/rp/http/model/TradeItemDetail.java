package com.velnetor.normallib.rp.http.model;

public class TradeItemDetail {

    //期数、日、月、年
    public String dateMonth;

    //交易类型 名称：如收钱、转账等
    public String tradeName;
    //交易金额
    public String money;
    //银行名称
    public String bankName;
    public String opType;
    //时间
    public String opTime;
    //提现手续费
    public String charge;
    //银行卡号
    public String bankCardNo;
    //转入或转出
    public int transferType;
    //姓名
    public String name;
    //备注
    public String remark;
    //金额(带￥)
    public String moneyYuan;
    //支付方式
    public String payTypeDesc;
    //订单号
    public String orderNo;
}

/*
 * Holds the result of grabbing one red packet: how many remain out of the total, the total and
 * grabbed amounts as text, a status code, and whether one was already grabbed. It can be filled
 * either through the no-argument constructor and setters or through the all-fields constructor.
 */
package com.velnetor.normallib.rp.bean;

/**
 * 抢一个红包的返回结果
 */
public class GrabRpBean {
    private int hasLeft;//剩余红包个数
    private int total;//总红包个数
    /**
     * Amounts are kept as strings, so no arithmetic or rounding happens in this class.
     */
    private String totalMoney;//总金额
    private String grabMoney;//当前红包的领取金额
    /**
     * A status code that this class stores and returns unchanged, without interpreting it.
     */
    private int envelopeStatus;
    private boolean hadGrabRp;//是否已领取过红包

    /**
     * Until the setters run, the ints stay 0, the Strings stay null and hadGrabRp stays false.
     */
    public GrabRpBean() {

    }

    /**
     * Arguments follow field order, and the types repeat, so two ints or two Strings can be
     * swapped without a compile error.
     */
    public GrabRpBean(int hasLeft, int total, String totalMoney, String grabMoney, int envelopeStatus, boolean hadGrabRp) {
        this.hasLeft = hasLeft;
        this.total = total;
        this.totalMoney = totalMoney;
        this.grabMoney = grabMoney;
        this.envelopeStatus = envelopeStatus;
        this.hadGrabRp = hadGrabRp;
    }

    public int getHasLeft() {
        return hasLeft;
    }

    public void setHasLeft(int hasLeft) {
        this.hasLeft = hasLeft;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getGrabMoney() {
        return grabMoney;
    }

    public void setGrabMoney(String grabMoney) {
        this.grabMoney = grabMoney;
    }

    public int getEnvelopeStatus() {
        return envelopeStatus;
    }

    public void setEnvelopeStatus(int envelopeStatus) {
        this.envelopeStatus = envelopeStatus;
    }

    public boolean isHadGrabRp() {
        return hadGrabRp;
    }

    public void setHadGrabRp(boolean hadGrabRp) {
        this.hadGrabRp = hadGrabRp;
    }
}

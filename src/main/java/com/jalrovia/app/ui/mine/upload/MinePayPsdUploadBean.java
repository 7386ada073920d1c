/*
 * Carries the payment-password fields, serialized by fastjson under their own names and also
 * passed between Android components as a Parcelable. The Parcel constructor, readFromParcel and
 * writeToParcel must all handle the five strings in the same order: confirmPayPassword,
 * payPassword, oldPayPassword, sign, code. A new field has to go in at the same position in all
 * three, or values land in the wrong fields after a round trip.
 */
package com.jalrovia.app.ui.mine.upload;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 新增/修改支付密码
 */
public class MinePayPsdUploadBean implements Parcelable {
    /**
     * 新支付密码
     */
    @JSONField(name = "confirmPayPassword")
    public String confirmPayPassword;

    /**
     * 确认支付密码
     */
    @JSONField(name = "payPassword")
    public String payPassword;

    /**
     * 支付密码
     */
    @JSONField(name = "oldPayPassword")
    public String oldPayPassword;

    /** 
     * 验证Token，修改支付密码时需要传
     */ 
    @JSONField(name = "sign")
    public String sign;

    /**
     * 验证码
     */
    @JSONField(name = "code")
    public String code;


    /**
     * Empty constructor; every field starts null until the caller sets it.
     */
    public MinePayPsdUploadBean() {
    }

    protected MinePayPsdUploadBean(Parcel in) {
        this.confirmPayPassword = in.readString();
        this.payPassword = in.readString();
        this.oldPayPassword = in.readString();
        this.sign = in.readString();
        this.code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.confirmPayPassword);
        dest.writeString(this.payPassword);
        dest.writeString(this.oldPayPassword);
        dest.writeString(this.sign);
        dest.writeString(this.code);
    }

    public void readFromParcel(Parcel source) {
        this.confirmPayPassword = source.readString();
        this.payPassword = source.readString();
        this.oldPayPassword = source.readString();
        this.sign = source.readString();
        this.code = source.readString();
    }

    /**
     * Rebuilds beans through the Parcel constructor, so it reads back the same field order that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<MinePayPsdUploadBean> CREATOR = new Parcelable.Creator<MinePayPsdUploadBean>() {
        @Override
        public MinePayPsdUploadBean createFromParcel(Parcel source) {
            return new MinePayPsdUploadBean(source);
        }

        @Override
        public MinePayPsdUploadBean[] newArray(int size) {
            return new MinePayPsdUploadBean[size];
        }
    };
}

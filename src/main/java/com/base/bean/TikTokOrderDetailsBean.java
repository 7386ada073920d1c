/*
 * Holds one order's expense record, mapped from JSON by fastjson field names and passed between
 * Android components as a Parcelable. writeToParcel, readFromParcel and the parcel constructor
 * handle the six fields in one fixed order, two doubles and four strings interleaved, and every
 * reader must follow that order exactly.
 */
package com.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class TikTokOrderDetailsBean implements Parcelable {

    @JSONField(name = "exCalculation")
    public double exCalculation;
    @JSONField(name = "exReason")
    public String exReason;
    @JSONField(name = "exTime")
    public String exTime;
    @JSONField(name = "expenses")
    public double expenses;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "orderId")
    public String orderId;

    /**
     * Writes exCalculation, exReason, exTime, expenses, id, orderId in that order; adding or
     * reordering a field here needs the same change in both readers below, or later values are
     * read from the wrong slots.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeDouble(this.exCalculation);
        dest.writeString(this.exReason);
        dest.writeString(this.exTime);
        dest.writeDouble(this.expenses);
        dest.writeString(this.id);
        dest.writeString(this.orderId);
    }

    public void readFromParcel(android.os.Parcel source) {
        this.exCalculation = source.readDouble();
        this.exReason = source.readString();
        this.exTime = source.readString();
        this.expenses = source.readDouble();
        this.id = source.readString();
        this.orderId = source.readString();
    }

    public TikTokOrderDetailsBean() {
    }

    /**
     * Used by CREATOR to rebuild an instance, reading in the same order writeToParcel wrote.
     */
    protected TikTokOrderDetailsBean(android.os.Parcel in) {
        this.exCalculation = in.readDouble();
        this.exReason = in.readString();
        this.exTime = in.readString();
        this.expenses = in.readDouble();
        this.id = in.readString();
        this.orderId = in.readString();
    }

    public static final Creator<TikTokOrderDetailsBean> CREATOR = new Creator<TikTokOrderDetailsBean>() {
        @Override
        public TikTokOrderDetailsBean createFromParcel(android.os.Parcel source) {
            return new TikTokOrderDetailsBean(source);
        }

        @Override
        public TikTokOrderDetailsBean[] newArray(int size) {
            return new TikTokOrderDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

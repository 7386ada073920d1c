/*
 * Holds one saved invoice header as it arrives from JSON and carries it between screens as a
 * Parcelable. writeToParcel, the Parcel constructor and readFromParcel all use one field order,
 * and these three must stay in step or values land in the wrong fields.
 */
package com.jalrovia.app.ui.mine.activity.invoice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class MineInvoiceListBean implements Parcelable {
    /**
     * The first seven fields take their JSON names from fastjson annotations and the last four
     * from Gson annotations. Each JSON name equals its field name.
     */
    @JSONField(name = "createTime")
    public String createTime;
    @JSONField(name = "header")
    public String header;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "invoiceDefault")
    public int invoiceDefault;
    @JSONField(name = "invoiceType")
    public int invoiceType;
    @JSONField(name = "taxNumber")
    public String taxNumber;
    @JSONField(name = "userId")
    public String userId;

    /**
     * Company details that the add form fills only for company headers.
     */
    @SerializedName("bankAccount")
    public String bankAccount;
    @SerializedName("depositBank")
    public String depositBank;
    @SerializedName("enterpriseAddress")
    public String enterpriseAddress;
    @SerializedName("enterprisePhone")
    public String enterprisePhone;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.header);
        dest.writeString(this.id);
        dest.writeInt(this.invoiceDefault);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.taxNumber);
        dest.writeString(this.userId);
        dest.writeString(this.bankAccount);
        dest.writeString(this.depositBank);
        dest.writeString(this.enterpriseAddress);
        dest.writeString(this.enterprisePhone);
    }

    /**
     * Refills an existing instance in the same order that writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.header = source.readString();
        this.id = source.readString();
        this.invoiceDefault = source.readInt();
        this.invoiceType = source.readInt();
        this.taxNumber = source.readString();
        this.userId = source.readString();
        this.bankAccount = source.readString();
        this.depositBank = source.readString();
        this.enterpriseAddress = source.readString();
        this.enterprisePhone = source.readString();
    }

    /**
     * Empty instance for parsers or callers to fill field by field.
     */
    public MineInvoiceListBean() {
    }

    protected MineInvoiceListBean(Parcel in) {
        this.createTime = in.readString();
        this.header = in.readString();
        this.id = in.readString();
        this.invoiceDefault = in.readInt();
        this.invoiceType = in.readInt();
        this.taxNumber = in.readString();
        this.userId = in.readString();
        this.bankAccount = in.readString();
        this.depositBank = in.readString();
        this.enterpriseAddress = in.readString();
        this.enterprisePhone = in.readString();
    }

    /**
     * Android uses this to rebuild instances, for example from the "bean" intent extra that the
     * invoice screens return.
     */
    public static final Parcelable.Creator<MineInvoiceListBean> CREATOR = new Parcelable.Creator<MineInvoiceListBean>() {
        @Override
        public MineInvoiceListBean createFromParcel(Parcel source) {
            return new MineInvoiceListBean(source);
        }

        @Override
        public MineInvoiceListBean[] newArray(int size) {
            return new MineInvoiceListBean[size];
        }
    };
}

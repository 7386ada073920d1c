/*
 * An order data bean filled from JSON, mostly through Gson keys, and passed between Android
 * components as a Parcelable. writeToParcel writes all 50 fields in declaration order.
 * readFromParcel and the Parcel constructor read them back in that same order, so any added,
 * removed or reordered field must change in all three places at once. CREATOR builds new instances
 * through the Parcel constructor, while readFromParcel refills an existing one.
 */
package com.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

//追客信息实体类
public class TikTokBean implements Parcelable {


    /**
     * String fields like this parcel with writeString, which keeps null as null through a round
     * trip.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("orderNumber")
    public String orderNumber;

    @SerializedName("orderAddress")
    public String orderAddress;

    @SerializedName("creatorName")
    public String creatorName;

    @SerializedName("creatorTel")
    public String creatorTel;

    @SerializedName("receiverName")
    public String receiverName;

    @SerializedName("receiverTel")
    public String receiverTel;

    /**
     * The coordinates are primitive doubles, so a missing JSON key leaves 0.0, not null.
     */
    @SerializedName("longitude")
    public double longitude;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("theme")
    public String theme;

    @SerializedName("title")
    public String title;

    /**
     * The amount fields are doubles, so a missing key gives 0.0, the same as a real zero amount.
     */
    @SerializedName("orderAmount")
    public double orderAmount;

    @SerializedName("recMoney")
    public double recMoney;

    @SerializedName("refund")
    public double refund;

    @SerializedName("orderCalculation")
    public double orderCalculation;

    @SerializedName("defaultMoney")
    public double defaultMoney;

    @SerializedName("invoiceMoney")
    public double invoiceMoney;

    /**
     * coupon is a String, not a number, so it parcels as text and may be null.
     */
    @SerializedName("coupon")
    public String coupon;

    @SerializedName("orderBargaining")
    public String orderBargaining;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("photoUrl")
    public String photoUrl;

    @SerializedName("state")
    public String state;

    @SerializedName("ip")
    public String ip;

    @SerializedName("creator")
    public String creator;

    /**
     * Times are kept as the raw JSON strings, and nothing here parses them.
     */
    @SerializedName("createTime")
    public String createTime;

    @SerializedName("updateTime")
    public String updateTime;

    @SerializedName("downTime")
    public String downTime;

    @SerializedName("receiver")
    public String receiver;

    @SerializedName("receiverTime")
    public String receiverTime;

    @SerializedName("receiverEndTime")
    public String receiverEndTime;

    @SerializedName("createEndTime")
    public String createEndTime;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("dealAmount")
    public double dealAmount;

//是否收藏（0否 1是）
    @SerializedName("isFavorites")
    public int isFavorites;

//是否关注（0否 1是）
    @SerializedName("isFollow")
    public int isFollow;

    @SerializedName("paymentTime")
    public String paymentTime;

    @SerializedName("paymentType")
    public String paymentType;

    /**
     * These flags are ints sent with writeInt; this class checks no range on them.
     */
    @SerializedName("urgentOrder")
    public int urgentOrder;

    @SerializedName("invoiceWhether")
    public int invoiceWhether;

    @SerializedName("orderId")
    public String orderId;

    /**
     * Primitive ints, so missing keys leave width and height at 0.
     */
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    //是否接单（true 不可接）
    @SerializedName("isAccept")
    public boolean isAccept;

    @SerializedName("business")
    public String business;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("receiverIconUrl")
    public String receiverIconUrl;

    @SerializedName("actualAmount")
    public double actualAmount;

    @SerializedName("reduce")
    public double reduce;

    /**
     * The only field with a fastjson annotation instead of a Gson one; Gson still matches it by
     * the field name, which is the same key. Its type must be Parcelable for writeParcelable
     * below.
     */
    @JSONField(name = "orderDetails")
    public TikTokOrderDetailsBean orderDetails;


    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel format: value 1 is id, values 8 and 9 are longitude and
        // latitude, and value 50 is orderDetails.
        dest.writeString(this.id);
        dest.writeString(this.orderNumber);
        dest.writeString(this.orderAddress);
        dest.writeString(this.creatorName);
        dest.writeString(this.creatorTel);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverTel);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.orderType);
        dest.writeString(this.theme);
        dest.writeString(this.title);
        dest.writeDouble(this.orderAmount);
        dest.writeDouble(this.recMoney);
        dest.writeDouble(this.refund);
        dest.writeDouble(this.orderCalculation);
        dest.writeDouble(this.defaultMoney);
        dest.writeDouble(this.invoiceMoney);
        dest.writeString(this.coupon);
        dest.writeString(this.orderBargaining);
        dest.writeString(this.videoUrl);
        dest.writeString(this.photoUrl);
        dest.writeString(this.state);
        dest.writeString(this.ip);
        dest.writeString(this.creator);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.downTime);
        dest.writeString(this.receiver);
        dest.writeString(this.receiverTime);
        dest.writeString(this.receiverEndTime);
        dest.writeString(this.createEndTime);
        dest.writeString(this.iconUrl);
        dest.writeDouble(this.dealAmount);
        dest.writeInt(this.isFavorites);
        dest.writeInt(this.isFollow);
        dest.writeString(this.paymentTime);
        dest.writeString(this.paymentType);
        dest.writeInt(this.urgentOrder);
        dest.writeInt(this.invoiceWhether);
        dest.writeString(this.orderId);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // The boolean is written as a byte: true becomes 1 and false becomes 0, and the readers
        // turn any nonzero byte back into true.
        dest.writeByte(this.isAccept ? (byte) 1 : (byte) 0);
        dest.writeString(this.business);
        dest.writeString(this.remarks);
        dest.writeString(this.receiverIconUrl);
        dest.writeDouble(this.actualAmount);
        dest.writeDouble(this.reduce);
        // writeParcelable records the class name before the object, so a null orderDetails is
        // written as null and read back as null.
        dest.writeParcelable(this.orderDetails, flags);
    }

    /**
     * Mirrors the Parcel constructor line for line but fills this existing object; CREATOR does
     * not call it.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.orderNumber = source.readString();
        this.orderAddress = source.readString();
        this.creatorName = source.readString();
        this.creatorTel = source.readString();
        this.receiverName = source.readString();
        this.receiverTel = source.readString();
        this.longitude = source.readDouble();
        this.latitude = source.readDouble();
        this.orderType = source.readString();
        this.theme = source.readString();
        this.title = source.readString();
        this.orderAmount = source.readDouble();
        this.recMoney = source.readDouble();
        this.refund = source.readDouble();
        this.orderCalculation = source.readDouble();
        this.defaultMoney = source.readDouble();
        this.invoiceMoney = source.readDouble();
        this.coupon = source.readString();
        this.orderBargaining = source.readString();
        this.videoUrl = source.readString();
        this.photoUrl = source.readString();
        this.state = source.readString();
        this.ip = source.readString();
        this.creator = source.readString();
        this.createTime = source.readString();
        this.updateTime = source.readString();
        this.downTime = source.readString();
        this.receiver = source.readString();
        this.receiverTime = source.readString();
        this.receiverEndTime = source.readString();
        this.createEndTime = source.readString();
        this.iconUrl = source.readString();
        this.dealAmount = source.readDouble();
        this.isFavorites = source.readInt();
        this.isFollow = source.readInt();
        this.paymentTime = source.readString();
        this.paymentType = source.readString();
        this.urgentOrder = source.readInt();
        this.invoiceWhether = source.readInt();
        this.orderId = source.readString();
        this.width = source.readInt();
        this.height = source.readInt();
        // Reads the byte written for isAccept; 1 gives true and 0 gives false.
        this.isAccept = source.readByte() != 0;
        this.business = source.readString();
        this.remarks = source.readString();
        this.receiverIconUrl = source.readString();
        this.actualAmount = source.readDouble();
        this.reduce = source.readDouble();
        // The nested bean's class loader is passed so readParcelable can find its class when
        // unpacking.
        this.orderDetails = source.readParcelable(TikTokOrderDetailsBean.class.getClassLoader());
    }

    /**
     * Leaves every field at its Java default: null strings, 0 numbers, false for isAccept and null
     * orderDetails.
     */
    public TikTokBean() {
    }

    /**
     * Reads in exactly the write order. Swapping any two reads, for example latitude before
     * longitude, would put each value in the wrong field, and a swap across types would shift
     * every later value.
     */
    protected TikTokBean(Parcel in) {
        this.id = in.readString();
        this.orderNumber = in.readString();
        this.orderAddress = in.readString();
        this.creatorName = in.readString();
        this.creatorTel = in.readString();
        this.receiverName = in.readString();
        this.receiverTel = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.orderType = in.readString();
        this.theme = in.readString();
        this.title = in.readString();
        this.orderAmount = in.readDouble();
        this.recMoney = in.readDouble();
        this.refund = in.readDouble();
        this.orderCalculation = in.readDouble();
        this.defaultMoney = in.readDouble();
        this.invoiceMoney = in.readDouble();
        this.coupon = in.readString();
        this.orderBargaining = in.readString();
        this.videoUrl = in.readString();
        this.photoUrl = in.readString();
        this.state = in.readString();
        this.ip = in.readString();
        this.creator = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.downTime = in.readString();
        this.receiver = in.readString();
        this.receiverTime = in.readString();
        this.receiverEndTime = in.readString();
        this.createEndTime = in.readString();
        this.iconUrl = in.readString();
        this.dealAmount = in.readDouble();
        this.isFavorites = in.readInt();
        this.isFollow = in.readInt();
        this.paymentTime = in.readString();
        this.paymentType = in.readString();
        this.urgentOrder = in.readInt();
        this.invoiceWhether = in.readInt();
        this.orderId = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.isAccept = in.readByte() != 0;
        this.business = in.readString();
        this.remarks = in.readString();
        this.receiverIconUrl = in.readString();
        this.actualAmount = in.readDouble();
        this.reduce = in.readDouble();
        this.orderDetails = in.readParcelable(TikTokOrderDetailsBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field, named CREATOR, to rebuild instances from a
     * Parcel.
     */
    public static final Creator<TikTokBean> CREATOR = new Creator<TikTokBean>() {
        @Override
        public TikTokBean createFromParcel(Parcel source) {
            return new TikTokBean(source);
        }

        @Override
        public TikTokBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for the framework to fill.
            return new TikTokBean[size];
        }
    };
}

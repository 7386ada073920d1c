/*
 * Maps an order's business type (1 or 2, per the type field's comment) and server status string to
 * a Chinese status label and action-button text, and builds the five-step progress timeline for
 * the order detail page. The same status string appears once per type, so a lookup needs both
 * values. For example, "reCeValuate" means awaiting evaluation for type 1 but finished for type 2,
 * and "reLeValuate" is the reverse.
 */
package com.jalrovia.app.ui.mine.orderenum;

import android.text.TextUtils;

import com.jalrovia.app.ui.mine.bean.MineOrderDetailTimeLineData;

import java.util.ArrayList;
import java.util.List;

/**
 * Each entry pairs a (type, status) key with its label and button text; an empty button text marks
 * a state with no primary action.
 */
public enum OrderStatusEnum {

    PUBLISH_DRAFT(1, "draft", "草稿箱", "重新上架"),
    PUBLISH_RELEASE(1, "release", "待接单", "修改价格"),
    PUBLISH_PAYMENT(1, "payment", "待付款", "去付款"),
    PUBLISH_RECEIVER_END(1, "receiverEnd", "待完成", "退款"),
    PUBLISH_RECEIVER_CONFIRM(1, "receConfirm", "待确认", ""),
    PUBLISH_RELEASE_END(1, "releaseEnd", "待确认", "确认完成"),
    PUBLISH_EVALUATE(1, "valuate", "待评价", "去评价"),
    PUBLISH_EVALUATE_CE(1, "reCeValuate", "待评价", "去评价"),
    PUBLISH_EVALUATE_LE(1, "reLeValuate", "完成", "删除订单"),
    PUBLISH_AFTER_SALE(1, "afterSale", "售后", "联系客服"),
    PUBLISH_ORDER_END(1, "orderEnd", "完成", "删除订单"),

    SERVICE_DRAFT(2, "draft", "草稿箱", ""),
    SERVICE_RELEASE(2, "release", "待接单", "立即接单"),
    SERVICE_PAYMENT(2, "payment", "待付款", "取消订单"),
    SERVICE_RECEIVER_END(2, "receiverEnd", "待完成", "订单完成"),
    SERVICE_RECEIVER_CONFIRM(2, "receConfirm", "待确认", "同意退款"),
    SERVICE_RELEASE_END(2, "releaseEnd", "待确认", ""),
    SERVICE_EVALUATE(2, "valuate", "待评价", "去评价"),
    SERVICE_EVALUATE_CE(2, "reCeValuate", "完成", "删除订单"),
    SERVICE_EVALUATE_LE(2, "reLeValuate", "待评价", "去评价"),
    SERVICE_AFTER_SALE(2, "afterSale", "售后", "联系客服"),
    SERVICE_ORDER_END(2, "orderEnd", "完成", "删除订单")
    ;

    private final int type; //1 发布 2 服务
    private final String status; //状态
    private final String statusName; //文字状态
    private final String btnName; //按钮文字

    OrderStatusEnum(int type, String status, String statusName, String btnName) {
        this.type = type;
        this.status = status;
        this.statusName = statusName;
        this.btnName = btnName;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getBtnName() {
        return btnName;
    }

    /**
     * Scans values() in declaration order and returns the first entry whose type and status both
     * match, or null when none does; every entry has a non-null status, so a null orderStatus
     * never matches. Example: (2, "payment") gives SERVICE_PAYMENT, with label 待付款 and button
     * 取消订单.
     */
    public static OrderStatusEnum getOrderStatusEnum(int orderType, String orderStatus) {
        OrderStatusEnum[] typeEnums = OrderStatusEnum.values();
        for (OrderStatusEnum typeEnum : typeEnums) {
            if (typeEnum.getType() == orderType
                    && TextUtils.equals(typeEnum.getStatus(), orderStatus)) {
                return typeEnum;
            }
        }
        return null;
    }

    /**
     * @param businessType 1 发布 2 服务
     * @param state        状态
     * @return 订单状态进度
     */
    public static List<MineOrderDetailTimeLineData> getOrderStatusList(int businessType, String state) {
        // The list is built from state alone; each step carries 1 when reached and 0 otherwise,
        // always in the order 已接单, 付款, 进行中, 交易完成, 售后.
        List<MineOrderDetailTimeLineData> progress = new ArrayList<>();
        // A null state throws NullPointerException in a String switch; an unrecognised state
        // leaves the list empty.
        switch (state) {
            case "draft":
            case "release":
                progress.add(new MineOrderDetailTimeLineData("已接单", 0));
                progress.add(new MineOrderDetailTimeLineData("付款", 0));
                progress.add(new MineOrderDetailTimeLineData("进行中", 0));
                progress.add(new MineOrderDetailTimeLineData("交易完成", 0));
                progress.add(new MineOrderDetailTimeLineData("售后", 0));
                break;
            // Example: "payment" yields flags 1,1,0,0,0, so only the first two steps show as
            // reached.
            case "payment":
                progress.add(new MineOrderDetailTimeLineData("已接单", 1));
                progress.add(new MineOrderDetailTimeLineData("付款", 1));
                progress.add(new MineOrderDetailTimeLineData("进行中", 0));
                progress.add(new MineOrderDetailTimeLineData("交易完成", 0));
                progress.add(new MineOrderDetailTimeLineData("售后", 0));
                break;
            case "receiverEnd":
            case "receConfirm":
            case "releaseEnd":
                progress.add(new MineOrderDetailTimeLineData("已接单", 1));
                progress.add(new MineOrderDetailTimeLineData("付款", 1));
                progress.add(new MineOrderDetailTimeLineData("进行中", 1));
                progress.add(new MineOrderDetailTimeLineData("交易完成", 0));
                progress.add(new MineOrderDetailTimeLineData("售后", 0));
                break;
            case "valuate":
            case "reCeValuate":
            case "reLeValuate":
            case "orderEnd":
                progress.add(new MineOrderDetailTimeLineData("已接单", 1));
                progress.add(new MineOrderDetailTimeLineData("付款", 1));
                progress.add(new MineOrderDetailTimeLineData("进行中", 1));
                progress.add(new MineOrderDetailTimeLineData("交易完成", 1));
                progress.add(new MineOrderDetailTimeLineData("售后", 0));
                break;
            // Only the after-sale state marks all five steps as reached.
            case "afterSale":
                progress.add(new MineOrderDetailTimeLineData("已接单", 1));
                progress.add(new MineOrderDetailTimeLineData("付款", 1));
                progress.add(new MineOrderDetailTimeLineData("进行中", 1));
                progress.add(new MineOrderDetailTimeLineData("交易完成", 1));
                progress.add(new MineOrderDetailTimeLineData("售后", 1));
                break;
        }
        return progress;
    }

}

/*
 * Binds order cards in one of two modes chosen once at construction. A mode value of 2 shows the
 * creator's side and person buttons; any other value shows the receiver's side and merchant
 * buttons. Each bind first hides every action button of the active mode, then the order's state
 * string picks a status label and reveals the buttons allowed in that state. All buttons of the
 * mode are registered for child clicks, so the hosting screen tells them apart by view id.
 */
package com.jalrovia.app.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.base.adapter.BaseLoadAdapter;
import com.base.bean.TikTokBean;
import com.base.util.GlideUtils;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

public class MineMerchantOrderAdapter extends BaseLoadAdapter<TikTokBean> {

    /**
     * 2 selects person mode; every other value, 0 included, selects merchant mode.
     */
    private int mBlag;

    public MineMerchantOrderAdapter(int blag) {
        super(R.layout.item_mine_merchart);
        this.mBlag = blag;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikTokBean item) {
        GlideUtils.loadCircleImage(mBlag == 2 ? item.iconUrl : item.receiverIconUrl, (ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name, mBlag == 2 ? item.creatorName : item.receiverName);
        GlideUtils.loadRoundVideoImage(item.photoUrl, (ImageView) helper.getView(R.id.iv_video_img));
        helper.setText(R.id.tv_title, item.theme);
        helper.setText(R.id.tv_total, UIUtil.getMoney(item.orderAmount));
        helper.setText(R.id.tv_price, UIUtil.getMoney(item.actualAmount));

        // Only one of the two content blocks is visible, matching the mode.
        helper.setGone(R.id.ll_person_content, mBlag == 2);
        helper.setGone(R.id.ll_merchant_content, mBlag != 2);
        // Empty or null remarks show a no-remarks placeholder instead of an empty prefix.
        if (TextUtils.isEmpty(item.remarks)) {
            helper.setText(R.id.tv_remark, "暂无备注");
        } else {
            helper.setText(R.id.tv_remark, "备注：" + item.remarks);
        }

        if (mBlag == 2) {
            setPersonBtn(helper, item);
        } else {
            setMerchantBtn(helper, item);
        }

    }

    private void setPersonBtn(BaseViewHolder helper, TikTokBean item) {
        helper.addOnClickListener(R.id.tv_person_contact).addOnClickListener(R.id.tv_person_cancel)
                .addOnClickListener(R.id.tv_person_delete).addOnClickListener(R.id.tv_person_pay)
                .addOnClickListener(R.id.tv_person_refund).addOnClickListener(R.id.tv_person_sale)
                .addOnClickListener(R.id.tv_person_success).addOnClickListener(R.id.tv_person_evaluate)
                .addOnClickListener(R.id.tv_person_talk);
        // Hiding every button first is required because views are recycled; without it, a button
        // shown for a previous row's state would stay visible. The contact button is never hidden.
        helper.setGone(R.id.tv_person_cancel, false).setGone(R.id.tv_person_delete, false)
                .setGone(R.id.tv_person_sale, false).setGone(R.id.tv_person_talk, false)
                .setGone(R.id.tv_person_pay, false).setGone(R.id.tv_person_refund, false)
                .setGone(R.id.tv_person_success, false).setGone(R.id.tv_person_evaluate, false);
        // state must be non-null, since a switch on a null string throws NullPointerException. A
        // state not listed here keeps every button hidden and sets no status text. For example,
        // "payment" shows pending payment with cancel and pay buttons.
        switch (item.state) {
            case "payment":
                helper.setText(R.id.tv_status, "待付款");
                helper.setGone(R.id.tv_person_cancel, true).setGone(R.id.tv_person_pay, true);
                break;
            case "receiverEnd":
                helper.setText(R.id.tv_status, "进行中");
                helper.setGone(R.id.tv_person_refund, true);
                break;
            case "receConfirm":
                helper.setText(R.id.tv_status, "退款中");
                helper.setGone(R.id.tv_person_talk, true);
                break;
            case "releaseEnd":
                helper.setText(R.id.tv_status, "进行中");
                helper.setGone(R.id.tv_person_success, true).setGone(R.id.tv_person_sale, true);
                break;
            // valuate and reLeValuate share the awaiting-review label and the same delete,
            // evaluate and after-sale buttons.
            case "valuate":
            case "reLeValuate":
                helper.setText(R.id.tv_status, "待评价");
                helper.setGone(R.id.tv_person_delete, true).setGone(R.id.tv_person_evaluate, true)
                        .setGone(R.id.tv_person_sale, true);
                break;
            case "reCeValuate":
            case "orderEnd":
                helper.setText(R.id.tv_status, "已完成");
                helper.setGone(R.id.tv_person_delete, true).setGone(R.id.tv_person_sale, true);
                break;
            case "afterSale":
                helper.setText(R.id.tv_status, "售后");
                helper.setGone(R.id.tv_person_talk, true);
                break;
        }

    }

    private void setMerchantBtn(BaseViewHolder helper, TikTokBean item) {
        // Listeners are attached to every merchant button regardless of state; visibility alone
        // decides which ones can be tapped.
        helper.addOnClickListener(R.id.tv_merchant_contact).addOnClickListener(R.id.tv_merchant_cancel)
                .addOnClickListener(R.id.tv_merchant_delete).addOnClickListener(R.id.tv_merchant_success)
                .addOnClickListener(R.id.tv_merchant_evaluate).addOnClickListener(R.id.tv_merchant_talk)
                .addOnClickListener(R.id.tv_merchant_disagree).addOnClickListener(R.id.tv_merchant_agree);

        // Reset for the same recycling reason as in setPersonBtn; tv_merchant_contact stays
        // visible in every state.
        helper.setGone(R.id.tv_merchant_cancel, false).setGone(R.id.tv_merchant_delete, false)
                .setGone(R.id.tv_merchant_success, false).setGone(R.id.tv_merchant_evaluate, false)
                .setGone(R.id.tv_merchant_talk, false).setGone(R.id.tv_merchant_disagree, false)
                .setGone(R.id.tv_merchant_agree, false);

        // Some states map differently from person mode: releaseEnd awaits confirmation with no
        // buttons, reLeValuate counts as completed, and reCeValuate awaits review.
        switch (item.state) {
            case "payment":
                helper.setText(R.id.tv_status, "待付款");
                helper.setGone(R.id.tv_merchant_cancel, true);
                break;
            case "receiverEnd":
                helper.setText(R.id.tv_status, "进行中");
                helper.setGone(R.id.tv_merchant_cancel, true).setGone(R.id.tv_merchant_success, true);
                break;
            case "receConfirm":
                helper.setText(R.id.tv_status, "退款中");
                helper.setGone(R.id.tv_merchant_disagree, true).setGone(R.id.tv_merchant_agree, true);
                break;
            case "releaseEnd":
                helper.setText(R.id.tv_status, "待确认");
                break;
            case "reLeValuate":
            case "orderEnd":
                helper.setText(R.id.tv_status, "已完成");
                helper.setGone(R.id.tv_merchant_delete, true);
                break;
            case "reCeValuate":
            case "valuate":
                helper.setText(R.id.tv_status, "待评价");
                helper.setGone(R.id.tv_merchant_delete, true).setGone(R.id.tv_merchant_evaluate, true);
                break;
            case "afterSale":
                helper.setText(R.id.tv_status, "售后");
                helper.setGone(R.id.tv_merchant_talk, true);
                break;
        }

    }
}

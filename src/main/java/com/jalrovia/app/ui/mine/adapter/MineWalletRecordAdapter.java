/*
 * Renders wallet history from one layout that holds two kinds of row. A date-header row shows the
 * day's expense and income totals. A transaction row shows the title, time and a signed amount.
 * The item type decides which container is visible.
 */
package com.jalrovia.app.ui.mine.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineWalletRecordItemBean;

public class MineWalletRecordAdapter extends BaseLoadAdapter<MineWalletRecordItemBean> {

    public MineWalletRecordAdapter() {
        super(R.layout.item_mine_wallet_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineWalletRecordItemBean item) {
        // Only one of fl_data and rl_content is visible, so a recycled row never shows both the
        // header and the transaction parts.
        if (item.type == MineWalletRecordItemBean.WALLET_RECORD_TYPE_DATA) {
            helper.setGone(R.id.fl_data, true);
            helper.setGone(R.id.rl_content, false);
            helper.setText(R.id.tv_date, item.billDate);
            // Totals are shown without sign; for example a payTotal of -35.5 shows as 支出¥35.5.
            helper.setText(R.id.tv_info, "支出¥" + abs(item.payTotal) + "  收入¥" + abs(item.receiveTotal));//金额都是正数
        } else {
            helper.setGone(R.id.fl_data, false);
            helper.setGone(R.id.rl_content, true);
            helper.setText(R.id.tv_name, item.billTitle);
            helper.setText(R.id.tv_time, item.createTime);
            String tradeType = item.tradeType;
            switch (tradeType) {
                // Income gets an explicit plus sign and red text; every other trade type shows
                // total unchanged in dark gray.
                case "TRADERECEIVEPAYMENT"://收入
                    helper.setText(R.id.tv_price, "+" + item.total);
                    helper.setTextColor(R.id.tv_price, UIUtil.getColor(R.color.def_red));
                    break;
                default://支出
                    helper.setText(R.id.tv_price, ""+item.total);
                    helper.setTextColor(R.id.tv_price, UIUtil.getColor(R.color.color333333));
                    break;
            }
        }
    }

    private double abs(double value) {
        return value < 0 ? -value : value;
    }
}

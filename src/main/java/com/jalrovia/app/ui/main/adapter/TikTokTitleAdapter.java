/*
 * Shows category titles as a tab strip, with each tab a quarter of the screen wide and styled from
 * its bean's isCheck flag. setCheck moves that flag to a new position and notifies only the rows
 * whose style changed.
 */
package com.jalrovia.app.ui.main.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.base.util.ViewUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.base.bean.DictListBean;

import java.util.List;

public class TikTokTitleAdapter extends BaseLoadAdapter<DictListBean> {

    public TikTokTitleAdapter() {
        super(R.layout.item_tiktok_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictListBean dateBean) {
        helper.setText(R.id.tv_title, dateBean.dictValue);
        LinearLayout ll = helper.getView(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // E.g. a 1080px-wide screen gives 270px tabs, recomputed on every bind.
        layoutParams.width = ViewUtil.getScreenWidth() / 4;
        ll.setLayoutParams(layoutParams);
        if (dateBean.isCheck) {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.sp_btn_classify_home_top_on);
            helper.setTextColor(R.id.tv_title, UIUtil.getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.sp_btn_classify_home_top_un);
            helper.setTextColor(R.id.tv_title, UIUtil.getColor(R.color.colorCCCCCC));
        }
    }

    public void setCheck(int position) {
        List<DictListBean> data = getData();
        // Re-selecting the checked tab does nothing. The loop clears only the first checked entry
        // it finds, so at most one entry must be checked, and position must be inside the data or
        // get throws.
        if (data.get(position).isCheck) return;
        for (int i = 0; i < data.size(); i++) {
            DictListBean publishDateBean = data.get(i);
            if (publishDateBean.isCheck) {
                publishDateBean.isCheck = false;
                notifyItemChanged(i);
                break;
            }
        }
        data.get(position).isCheck = true;
        notifyItemChanged(position);
    }
}

/*
 * Binds the timeline rows of an order detail, choosing each row's line from its position and its
 * marker and text color from its status.
 */
package com.jalrovia.app.ui.mine.adapter;

import com.base.adapter.BaseLoadAdapter;
import com.base.util.UIUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.bean.MineOrderDetailTimeLineData;
import com.jalrovia.app.view.timeline.TimelineView;

public class MineOrderDetailTimeLineAdapter extends BaseLoadAdapter<MineOrderDetailTimeLineData> {

    public MineOrderDetailTimeLineAdapter() {
        super(R.layout.item_mine_order_detail_time_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderDetailTimeLineData item) {
        TimelineView tlView = helper.getView(R.id.time_line);
        // The holder's view type comes from getItemViewType below, computed from position and item
        // count, and initLine receives it to draw this row's line.
        tlView.initLine(helper.getItemViewType());
        // Status 0 gets the plain marker and dark text; any other status gets the active marker
        // and blue text.
        if (item.status == 0) {
            tlView.setMarker(UIUtil.getDrawable(R.mipmap.time_line_view_marker));
            helper.setTextColor(R.id.tv_name, UIUtil.getColor(R.color.color333333));
        } else {
            helper.setTextColor(R.id.tv_name, UIUtil.getColor(R.color.def_blue));
            tlView.setMarker(UIUtil.getDrawable(R.mipmap.time_line_view_marker_active));
        }

        helper.setText(R.id.tv_name, item.name);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the TimelineView type instead of a single row type, so rows can differ in type
        // by their position in the list.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
}

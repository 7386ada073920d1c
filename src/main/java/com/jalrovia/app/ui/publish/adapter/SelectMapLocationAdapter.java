/*
 * Renders wrapped POI results with a title and an address line, plus a marker view that shows only
 * for the entry whose flag is set.
 */
package com.jalrovia.app.ui.publish.adapter;

import com.amap.api.services.core.PoiItem;
import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.publish.bean.SelectMapLocationBean;

public class SelectMapLocationAdapter extends BaseLoadAdapter<SelectMapLocationBean> {

    public SelectMapLocationAdapter() {
        super(R.layout.item_select_map_location);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectMapLocationBean item) {
        // Each item must carry a POI; it is dereferenced here without a null check.
        PoiItem poiItem = item.poiItem;
        helper.setText(R.id.tv_name, poiItem.getTitle());
        helper.setText(R.id.tv_content, poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so the marker keeps
        // its space and rows keep the same layout.
        helper.setVisible(R.id.iv_select, item.isSelect);
    }
}

/*
 * Shows AMap POI search results as rows, each with the title above one address line.
 */
package com.jalrovia.app.ui.publish.adapter;

import com.amap.api.services.core.PoiItem;
import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;

public class SelectLocationAdapter extends BaseLoadAdapter<PoiItem> {

    public SelectLocationAdapter() {
        super(R.layout.item_select_location);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // The address line joins province, city, getAdName and snippet text directly, with no
        // separators between them.
        helper.setText(R.id.tv_content, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
    }
}

/*
 * Shows search results in one layout. A city row shows the city name, and a district row shows
 * area, then city, joined by a middle dot. For example, area A and city C gives "A · C".
 */
package com.jalrovia.app.ui.main.city.adapter;

import android.text.TextUtils;

import com.base.adapter.BaseLoadAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.city.bean.CityListBean;

/**
 * 城市搜索适配器
 */

public class CitySearchAdapter extends BaseLoadAdapter<CityListBean> {

    public CitySearchAdapter() {
        super(R.layout.item_city_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean cityListBean) {
        if (TextUtils.isEmpty(cityListBean.area)) {
            helper.setText(R.id.tv_name, cityListBean.city);
        } else {
            helper.setText(R.id.tv_name, cityListBean.area + " · " + cityListBean.city);
        }
    }
}

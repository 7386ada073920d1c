/*
 * Shows the city list in two row layouts and scrolls it to a section when the side index asks.
 * Type 1 rows show the area name, or a failure label when area is empty. Every other type shows
 * the city. scrollToSection needs the layout manager from setLayoutManager and compares only the
 * first characters of section names.
 */
package com.jalrovia.app.ui.main.city.adapter;

import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrovia.app.R;
import com.jalrovia.app.ui.main.city.bean.CityListBean;

import java.util.List;

/**
 * 城市列表适配器
 */

public class CityAdapter extends BaseMultiItemQuickAdapter<CityListBean, BaseViewHolder> {

    /**
     * Set by the activity after setAdapter. While it is null, scrollToSection finds matches but
     * never scrolls.
     */
    private LinearLayoutManager mLayoutManager;

    public CityAdapter(List<CityListBean> cityList) {
        super(cityList);
        // 1: 定位项, 3: 城市项
        addItemType(1, R.layout.item_city_location);
        addItemType(3, R.layout.item_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean cityListBean) {
        switch (cityListBean.itemType) {
            case 1:
                if (!TextUtils.isEmpty(cityListBean.area)) {
                    helper.setText(R.id.tv_name, cityListBean.area);
                } else {
                    helper.setText(R.id.tv_name, "定位失败");
                }
                break;
            // Any type other than 1, including the registered type 3, shows the city name.
            default:
                helper.setText(R.id.tv_name, cityListBean.city);
                break;
        }
    }
    /**
     * 设置布局管理器
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * 滚动到指定节点
     */
    public void scrollToSection(String section) {
        // With no items or an empty section there is nothing to match, so the method returns
        // before indexing.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        // Scans from the top, so the first item whose section starts with the same character wins.
        // For example, index "B" scrolls that item to the top with zero offset.
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), mData.get(i).getSection().substring(0, 1))) {
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    // When the matched character is 定, item 0 is redrawn one second later through
                    // a Handler on the calling thread's looper.
                    if (TextUtils.equals(section.substring(0, 1), "定")){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(0);
                            }
                        }, 1000);
                    }
                    // Returns after the first match. If nothing matches, the list stays where it
                    // is.
                    return;
                }
            }
        }
    }
}

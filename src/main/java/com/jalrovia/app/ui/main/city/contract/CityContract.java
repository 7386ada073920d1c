/*
 * Pairs the city picker's view and presenter. The presenter loads cities from a context and
 * location and filters them by keyword, and the view receives the resulting lists.
 */
package com.jalrovia.app.ui.main.city.contract;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.base.contract.ShowLoadView;
import com.jalrovia.app.ui.main.city.bean.CityListBean;

import java.util.List;

/**
 * describe: 城市选择契约类
 */
public interface CityContract {

    interface View extends ShowLoadView {
        void initCityListBean(List<CityListBean> cityList, List<CityListBean> cityListAll);

        void initSearchCity(List<CityListBean> cityListBeans);
    }

    interface Presenter {
        void getCityList(Context mContext, AMapLocation aMapLocation);

        void getSearchCity(String key, List<CityListBean> sortSourceDataList);
    }
}

/*
 * Builds the data for a city picker and filters it for search. getCityList sets up the Pinyin
 * converter with the city dictionary and fills the pinyin fields of every bean. It also gathers
 * the entries that have no area into a city-only list, sorts both lists by the first pinyin
 * letter, puts a location entry at the head of the city-only list, and passes both lists to the
 * view. getSearchCity then matches a key against those pinyin fields or the raw names, so it
 * depends on the fields getCityList fills.
 */
package com.jalrovia.app.ui.main.city.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.base.presenter.BasePresenter;
import com.base.util.UIUtil;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict;
import com.jalrovia.app.ui.main.city.bean.CityListBean;
import com.jalrovia.app.ui.main.city.contract.CityContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityPresenter extends BasePresenter<CityContract.View> implements CityContract.Presenter {

    @Override
    public void getCityList(Context mContext, AMapLocation aMapLocation) {
        // The converter is configured with the city dictionary on every call, before any name is
        // converted, so city names take that dictionary's readings.
        Pinyin.Config config = Pinyin.newConfig().with(CnCityDict.getInstance());
        Pinyin.init(config);
        List<CityListBean> sortSourceDataList = CityListBean.getCity(mContext);
        // entries without an area are the city-level items
        List<CityListBean> cityOnlyList = new ArrayList<>();
        if (UIUtil.isListNotEmpty(sortSourceDataList)) {
            for (CityListBean s : sortSourceDataList) {
                // An empty separator joins the syllables with no spaces, and the Pinyin library
                // returns upper-case letters. A city written as 北京 becomes "BEIJING", which is why
                // getSearchCity upper-cases a key made only of letters.
                s.cityPinYin = Pinyin.toPinyin(s.city, "");
                // An entry with an empty area counts as a city-level item. It gets an empty
                // areaPinYin and item type 3, and it is kept in the full list as well as the
                // city-only list.
                if (TextUtils.isEmpty(s.area)) {
                    s.areaPinYin = "";
                    s.itemType = 3;
                    cityOnlyList.add(s);
                } else {
                    s.areaPinYin = Pinyin.toPinyin(s.area, "");
                }
            }
        }

        CityComparator comparator = new CityComparator();
        // Only the first pinyin letter is compared, and Collections.sort is stable, so entries
        // with the same initial keep their source order.
        Collections.sort(sortSourceDataList, comparator);
        Collections.sort(cityOnlyList, comparator);
        // The location entry is inserted after sorting so that it always stays at index 0.
        cityOnlyList.add(0, getLocation(aMapLocation));

        getView().initCityListBean(cityOnlyList, sortSourceDataList);
    }

    @Override
    public void getSearchCity(String key, List<CityListBean> sortSourceDataList) {
        // A null or empty key returns without calling the view, so the last search result stays on
        // screen.
        if (TextUtils.isEmpty(key))
            return;

        // A key made only of letters is matched against pinyin; any other key, such as "b1" or
        // Chinese text, is matched against the raw names. For example, "bei" becomes "BEI", which
        // is a substring of "BEIJING".
        boolean allLetters = isAllLetters(key);
        if (allLetters) {
            key = key.toUpperCase();
        }

        List<CityListBean> filterDataList = new ArrayList<>();
        // An entry that has an area is matched only on its area, never on its city name.
        for (CityListBean cityBean : sortSourceDataList) {
            if (allLetters) {
                if (TextUtils.isEmpty(cityBean.area)) {
                    if (cityBean.cityPinYin.contains(key)) {
                        filterDataList.add(cityBean);
                    }
                } else {
                    if (cityBean.areaPinYin.contains(key)) {
                        filterDataList.add(cityBean);
                    }
                }
            } else {
                if (TextUtils.isEmpty(cityBean.area)) {
                    if (cityBean.city.contains(key)) {
                        filterDataList.add(cityBean);
                    }
                } else {
                    if (cityBean.area.contains(key)) {
                        filterDataList.add(cityBean);
                    }
                }
            }
        }
        getView().initSearchCity(filterDataList);
    }

    /**
     * The anchored pattern needs one or more ASCII letters, so digits, spaces or Chinese
     * characters make it false.
     */
    private boolean isAllLetters(String str) {
        String regex = "^[a-zA-Z]+$";
        return str.matches(regex);
    }

    /**
     * 根据A-Z排序
     */
    private class CityComparator implements Comparator<CityListBean> {

        @Override
        public int compare(CityListBean o1, CityListBean o2) {
            // Only the first character of each pinyin is compared, so two cities with the same
            // initial compare as equal.
            String pinyin1 = o1.cityPinYin.substring(0, 1);
            String pinyin2 = o2.cityPinYin.substring(0, 1);
            return pinyin1.compareTo(pinyin2);
        }
    }

    /**
     * Builds the item type 1 entry, with the same fixed label in both pinyin fields. A null
     * location gives empty strings and 0.0 coordinates.
     */
    private CityListBean getLocation(AMapLocation aMapLocation) {
        CityListBean cityBean = new CityListBean();
        cityBean.itemType = 1;
        cityBean.areaPinYin = "定位";
        cityBean.cityPinYin = cityBean.areaPinYin;
        if (aMapLocation != null) {
            cityBean.area = aMapLocation.getDistrict();
            cityBean.city = aMapLocation.getCity();
            cityBean.country = aMapLocation.getCountry();
            cityBean.lat = aMapLocation.getLatitude();
            cityBean.lng = aMapLocation.getLongitude();
            cityBean.province = aMapLocation.getProvince();
        } else {
            cityBean.area = "";
            cityBean.city = "";
            cityBean.country = "";
            cityBean.lat = 0.00;
            cityBean.lng = 0.00;
            cityBean.province = "";
        }
        return cityBean;
    }
}

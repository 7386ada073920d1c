/*
 * Holds one city or district row for a multi-type list, with coordinates and pinyin used for
 * grouping. getSection gives each row its index header. getCity loads each valid line of a CSV
 * asset into a bean.
 */
package com.jalrovia.app.ui.main.city.bean;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市/区县；itemType 1: 定位项, 3: 城市项
 */
public class CityListBean implements MultiItemEntity {

    //城市列表文件（assets），每行：省,市,区县,纬度,经度
    private static final String CITY_FILE = "city.csv";

    public int itemType;
    public String area;
    public String city;
    public String country;
    public String province;
    public String cityPinYin;
    public String areaPinYin;
    public double lat;
    public double lng;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 分组的标题：定位项为"定位"，其它为城市拼音首字母
     */
    public String getSection() {
        if (itemType == 1) {
            return "定位";
        }
        // Rows without a city pinyin fall under "#".
        if (TextUtils.isEmpty(cityPinYin)) {
            return "#";
        }
        // e.g. pinyin "beijing" gives section "B".
        return cityPinYin.substring(0, 1).toUpperCase();
    }

    /**
     * 读取全部城市和区县
     */
    public static List<CityListBean> getCity(Context context) {
        List<CityListBean> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CITY_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines starting with # are skipped.
                if (TextUtils.isEmpty(line) || line.startsWith("#")) {
                    continue;
                }
                // Limit -1 keeps trailing empty fields, so "a,b,c,1,2" and "a,b,,1,2" both give
                // five values.
                String[] values = line.split(",", -1);
                if (values.length < 5) {
                    continue;
                }
                CityListBean bean = new CityListBean();
                // Country is fixed here; itemType and the pinyin fields stay at their defaults.
                bean.country = "中国";
                bean.province = values[0];
                bean.city = values[1];
                bean.area = values[2];
                bean.lat = Double.parseDouble(values[3]);
                bean.lng = Double.parseDouble(values[4]);
                list.add(bean);
            }
        } catch (IOException e) {
            // A read error returns whatever rows were parsed before it.
            e.printStackTrace();
        }
        return list;
    }
}

/*
 * Pairs one POI search result with a selection flag for the map location list, with Gson names
 * matching the field names.
 */
package com.jalrovia.app.ui.publish.bean;

import com.amap.api.services.core.PoiItem;
import com.google.gson.annotations.SerializedName;

public class SelectMapLocationBean {

    @SerializedName("poiItem")
    public PoiItem poiItem;
    @SerializedName("isSelect")
    public boolean isSelect;

}

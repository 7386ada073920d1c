/*
 * Reply to getCityList: the common result plus the province's city entries.
 */
package com.velnetor.normallib.wallet.http.model;

import java.util.List;

/**
 * 省下的市
 */
public class CityListModel extends WalletResult {
    public List<City> cityList;
}

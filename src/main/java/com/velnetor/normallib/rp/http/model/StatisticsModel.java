/*
 * One page of trade records, with pageCount giving the number of pages of TradeItemDetail rows.
 */
package com.velnetor.normallib.rp.http.model;

import java.util.List;

public class StatisticsModel extends BaseModel {

    public int pageCount;
    public List<TradeItemDetail> details;
}

/*
 * One page of received red-envelope history with totals and best-luck counts; items reuse
 * RpInfoModel.RpItemModel and maxPage bounds paging.
 */
package com.velnetor.normallib.rp.http.model;

import java.util.List;

public class RecordListModel extends BaseModel {
    //收到的额(0/0)
    public String receiveMoney;
    //领取次数
    public int receiveCount;
    //最佳手气次数
    public int receiceLuckCount;
    public String nickName;
    public String avatar;
    public List<RpInfoModel.RpItemModel> receiveHistoryList;
    public int maxPage;
}

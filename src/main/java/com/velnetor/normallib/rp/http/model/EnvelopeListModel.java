/*
 * One page of sent red-envelope history with the sender's totals, nickname and avatar; maxPage
 * bounds paging through sendHistoryList.
 */
package com.velnetor.normallib.rp.http.model;

import java.util.List;

public class EnvelopeListModel extends BaseModel {

    //发出的总额（0/0)
    public String sendMoney;
    //发出红包数
    public int sendCount;
    public String nickName;
    public String avatar;
    public List<SendRpItemModel> sendHistoryList;
    public int maxPage;

}

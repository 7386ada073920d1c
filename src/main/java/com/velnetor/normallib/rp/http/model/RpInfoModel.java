/*
 * Envelope details returned when opening or viewing a red packet, with each received share in
 * receiveHistory; money values arrive as strings.
 */
package com.velnetor.normallib.rp.http.model;

import java.util.List;

/**
 * 红包信息（拆红包、红包详情）
 */
public class RpInfoModel extends BaseModel {

    public String envelopeId;
    public int hasLeft;//剩余个数
    public String avatar;
    public String username;
    public String custUid;//发红包的人
    public String content;//祝福语
    public int type;//0 普通 1 拼手气
    public String grabMoney;//自己领到的金额
    public int isGroup;
    public int isSelf;//是否自己发的
    public int total;
    public String totalMoney;
    public int receTotal;//已领个数
    public String recTotalMoney;//已领金额
    public String grabTimes;//被抢光用时
    public int pageCount;
    public List<RpItemModel> receiveHistory;

    /**
     * One receiver row; RedPacketListFragment's adapter renders it and shows the best-luck tag
     * only when isBLuck is 1.
     */
    public static class RpItemModel {
        public String nickname;
        public String activateTime;
        public String moneyYuan;
        public int isBLuck;//手气最佳
    }
}

/*
 * Keeps the dictionary lookup table in a local GreenDao database. Dictionary groups from the
 * server are flattened into rows tagged with their group name and the running app's version code,
 * written in one transaction, and read back whole or by group. isNeedUpdate uses the stored
 * version code to decide whether the table must be refreshed.
 */
package com.jalrovia.app.util;

import com.base.BaseApp;
import com.base.util.PackageUtils;
import com.base.util.UIUtil;
import com.jalrovia.app.MyApplication;
import com.jalrovia.app.base.bean.DicValueBean;
import com.jalrovia.app.greendao.GreenDaoDictValue;
import com.jalrovia.app.greendao.GreenDaoDictValueDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 字典表数据库工具类
 */
public class GreenDaoUtil {

    // 设置GreenDaoUtil持有静态工具类的引用
    private static GreenDaoUtil mGreenDaoUtil;

    /**
     * Next primary key to hand out. It starts at 10000 and only grows for the life of the single
     * instance, so ids run on across groups and across insert calls within one process.
     */
    private long id = 10000L;

    // 单例模式 -> 构造函数私有化
    private GreenDaoUtil() {
    }

    /**
     * Created on first use; every later call returns the same instance, so all callers share one
     * id counter.
     */
    public static GreenDaoUtil getInstance() {
        if (mGreenDaoUtil == null) {
            mGreenDaoUtil = new GreenDaoUtil();
        }
        return mGreenDaoUtil;
    }

    /**
     * 往字典表中插入数据
     */
    public void greenDaoDictInsert(DicValueBean bean) {
        //把各分组的字典数据加入到同一个集合中
        List<GreenDaoDictValue> dictValues = new ArrayList<>();
        // Groups are appended in this fixed order: with 3 LoginType and 2 TradeType entries the
        // ids are 10000 to 10002, then 10003 to 10004.
        dictValues.addAll(getGreenDaoList(bean.LoginType, "LoginType"));
        dictValues.addAll(getGreenDaoList(bean.TradeType, "TradeType"));
        dictValues.addAll(getGreenDaoList(bean.IndustryType, "IndustryType"));
        dictValues.addAll(getGreenDaoList(bean.SexType, "SexType"));
        dictValues.addAll(getGreenDaoList(bean.ReportType, "ReportType"));

        MyApplication.getDictDaoSession().getGreenDaoDictValueDao().insertInTx(dictValues);
    }

    private List<GreenDaoDictValue> getGreenDaoList(List<DicValueBean.DicValueListBean> list, String groupName) {
        //把解析出来的数据转换为数据库实体
        List<GreenDaoDictValue> dictValues = new ArrayList<>();

        // A group with no entries yields an empty list and uses up no id.
        if (!UIUtil.isListNotEmpty(list)) return dictValues;

        for (DicValueBean.DicValueListBean bean : list) {
            GreenDaoDictValue daoBean = new GreenDaoDictValue();
            daoBean.setId(id);
            daoBean.setVersion(PackageUtils.getVersionCode(BaseApp.sContext));
            daoBean.setGroupName(groupName);
            daoBean.setDictKey(bean.dictKey);
            daoBean.setDictValue(bean.dictValue);
            daoBean.setItemDesc(bean.itemDesc);
            dictValues.add(daoBean);
            //id加1处理，不加上每次都会是同一个id值，只会保存最新的一条数据
            id++;
        }
        return dictValues;
    }

    /**
     * 查询字典表所有数据
     */
    public List<GreenDaoDictValue> greenDaoDictQuery() {
        // Any failure is printed and null is returned, so callers must handle null as well as an
        // empty list.
        List<GreenDaoDictValue> list = null;
        try {
            list = MyApplication.getDictDaoSession().getGreenDaoDictValueDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 查询字典表中某个分组的数据
     */
    public List<GreenDaoDictValue> greenDaoDictQuery(String groupName) {
        return MyApplication.getDictDaoSession().getGreenDaoDictValueDao().queryBuilder()
                .where(GreenDaoDictValueDao.Properties.GroupName.eq(groupName)).list();
    }

    /**
     * 删除所有字典表数据
     */
    public void greenDaoDelete() {
        MyApplication.getDictDaoSession().getGreenDaoDictValueDao().deleteAll();
    }

    public boolean isNeedUpdate() {
        List<GreenDaoDictValue> daoList = greenDaoDictQuery();
        if (UIUtil.isListNotEmpty(daoList)) {
            // Only the first row is checked, since each row written by greenDaoDictInsert records
            // the running app's version code.
            if (PackageUtils.getVersionCode(BaseApp.sContext) != daoList.get(0).version) {
                //版本号不一样 更新数据
                return true;
            }
        } else {
            // An empty table also requires an update.
            return true;
        }
        return false;
    }
}

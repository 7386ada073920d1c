/*
 * View callback that receives dictionary entries together with a status string.
 */
package com.jalrovia.app.base.contract;

import com.jalrovia.app.base.bean.DictListBean;

import java.util.List;

/**
 * @Des 获取字典
 */
public interface BaseDictTypeListView {

    void initDictList(List<DictListBean> bean, String status);

}

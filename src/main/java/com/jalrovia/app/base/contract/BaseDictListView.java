/*
 * View callback that receives a list of dictionary entries.
 */
package com.jalrovia.app.base.contract;

import com.jalrovia.app.base.bean.DictListBean;

import java.util.List;

/**
 * @Des 获取字典
 */
public interface BaseDictListView {

    void initDictList(List<DictListBean> bean);

}

/*
 * A single dictionary entry that Gson can parse or code can build directly, and that supplies its
 * display value to the wheel picker.
 */
package com.jalrovia.app.base.bean;

import com.google.gson.annotations.SerializedName;
import com.jalrovia.app.view.wheel.interfaces.IPickerViewData;

/**
 * @Des 字典
 */
public class DictListBean implements IPickerViewData {

    /**
     * dictKey : catering
     * dictValue : 餐饮池
     * itemDesc : 餐饮池
     */

    @SerializedName("dictKey")
    public String dictKey;
    @SerializedName("dictValue")
    public String dictValue;
    @SerializedName("itemDesc")
    public String itemDesc;
    /**
     * The constructor leaves this false; it changes only when the JSON carries isCheck or code
     * assigns it.
     */
    @SerializedName("isCheck")
    public boolean isCheck;

    public DictListBean(String dictKey, String dictValue, String itemDesc) {
        this.dictKey = dictKey;
        this.dictValue = dictValue;
        this.itemDesc = itemDesc;
    }

    @Override
    public String getPickerViewText() {
        return dictValue;
    }

}

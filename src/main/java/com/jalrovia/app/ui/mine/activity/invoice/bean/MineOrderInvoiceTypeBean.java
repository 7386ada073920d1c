/*
 * Pairs a display name with an int invoice type for a wheel picker, which shows the text that
 * getPickerViewText returns.
 */
package com.jalrovia.app.ui.mine.activity.invoice.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrovia.app.view.wheel.interfaces.IPickerViewData;

public class MineOrderInvoiceTypeBean implements IPickerViewData {

    @JSONField(name = "typeName")
    public String typeName;

    @JSONField(name = "type")
    public int type;


    public MineOrderInvoiceTypeBean(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows only typeName; type stays on the bean for the caller to read after a
        // pick.
        return typeName;
    }
}

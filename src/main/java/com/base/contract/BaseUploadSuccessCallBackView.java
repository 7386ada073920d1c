/*
 * Callback that receives a list of picture strings after an upload.
 */
package com.base.contract;

import java.util.List;

public interface BaseUploadSuccessCallBackView {

    void uploadSuccess(List<String> pic);
}

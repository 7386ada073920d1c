/*
 * Upload-success callback that also passes an int type with the picture list.
 */
package com.base.contract;

import java.util.List;

public interface BaseUploadSuccessTypeView {

    void uploadSuccess(int type,List<String> pic);
}

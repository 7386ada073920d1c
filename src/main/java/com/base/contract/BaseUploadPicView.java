package com.base.contract;

/**
 * Receives the saved path of one uploaded picture.
 */
public interface BaseUploadPicView {

    /**
     * 上传成功的图片
     *
     * @param filePath 保存路径
     */
    void uploadPicSuccess(String filePath);

}

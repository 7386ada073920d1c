package com.base.contract;

/**
 * 类描述：上传图片和视频接口回调
 */
public interface BaseUploadSuccessView extends BaseUploadSuccessCallBackView {
}

/*
 * Builds request data: a multipart form from a list of file paths, and a paging bean preset with a
 * page number and ConstantValue.PAGE_SIZE.
 */
package com.base.util;

import com.base.bean.upload.BaseUploadListBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 请求参数
 */
public class HttpParamUtil {

    /**
     * 多文件上传的表单，每个文件一个"files"段
     */
    public static MultipartBody.Builder getDefFileBodyBuilder(List<String> paths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            builder.addFormDataPart(ConstantValue.PARAMS_FILES, file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        return builder;
    }

    /**
     * 分页参数：第page页，每页ConstantValue.PAGE_SIZE条
     */
    public static <T extends BaseUploadListBean> T getParamDeftListBean(int page, Class<T> cls) {
        T bean;
        try {
            // Needs an accessible no-arg constructor; any reflection failure is rethrown as
            // IllegalArgumentException.
            bean = cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        bean.current = page;
        bean.size = ConstantValue.PAGE_SIZE;
        return bean;
    }
}

/*
 * Declares one parameterless Retrofit GET, dict/dicts/all, which returns every dictionary at once
 * as a single DicValueBean.
 */
package com.jalrovia.app.api;

import com.base.bean.BaseResponse;
import com.jalrovia.app.base.bean.DicValueBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface DictApiService {

    /**
     * 查询所有字典
     */
    @GET("dict/dicts/all")
    Observable<BaseResponse<DicValueBean>> getDictList();

}

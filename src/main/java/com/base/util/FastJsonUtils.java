/*
 * Thin wrappers over fastjson's JSON.parseObject and JSON.toJSONString for converting between JSON
 * text and objects.
 */
package com.base.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonUtils {

    /**
     * 解析失败时抛出异常
     */
    public static <T> T json2Bean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static String list2Json(List list) {
        return JSON.toJSONString(list);
    }
}

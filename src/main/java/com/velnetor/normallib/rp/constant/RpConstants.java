package com.velnetor.normallib.rp.constant;

import com.velnetor.normallib.rp.constants.ApiPaths;

/**
 * 红包常量
 */
public class RpConstants {
    // 用户协议
    public static final String PROTOCOL_URL = ApiPaths.PROTOCOL_URL;
}

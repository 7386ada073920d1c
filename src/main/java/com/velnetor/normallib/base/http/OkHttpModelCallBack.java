/*
 * Callback whose success type is read from its subclass's generic declaration. getModelType walks
 * up to the class directly extending this one and returns its type argument. For example, an
 * anonymous new OkHttpModelCallBack<List<String>>(){} yields List<String>, while a raw subclass
 * yields Object.class.
 */
package com.velnetor.normallib.base.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调，响应的json解析成T，在主线程回调
 */
public abstract class OkHttpModelCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(String errMsg);

    /**
     * T取自子类的泛型父类，取不到时为Object
     */
    Type getModelType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz.getSuperclass() != OkHttpModelCallBack.class) {
            clazz = clazz.getSuperclass();
        }
        if (clazz != null && clazz.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}

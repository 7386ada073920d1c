/*
 * Receives the icon first, then the nickname, in one call.
 */
package com.velnetor.normallib.base.interfaces;

/**
 * 用户信息回调，可在子线程回调
 */
public interface IUserInfoListener {
    void onCallBack(String userIcon, String nickName);
}

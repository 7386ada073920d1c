/*
 * Resolves a custUid; the answer goes to the listener rather than being returned.
 */
package com.velnetor.normallib.base.interfaces;

/**
 * 由接入方提供用户头像、昵称
 */
public interface IJrmfUserInfoProvider {
    void getUserInfo(String custUid, IUserInfoListener listener);
}

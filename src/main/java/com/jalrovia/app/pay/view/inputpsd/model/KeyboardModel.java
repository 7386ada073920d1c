/*
 * Holds one keypad key: the value it types and the letters printed beneath it.
 */
package com.jalrovia.app.pay.view.inputpsd.model;

/**
 * 密码键盘的一个按键
 */
public class KeyboardModel {

    private String mKey;
    private String mKeyEng;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getKeyEng() {
        return mKeyEng;
    }

    public void setKeyEng(String keyEng) {
        mKeyEng = keyEng;
    }
}

/*
 * A country or region with its dialing code, converted to and from JSON with Gson.
 */
package com.jalrovia.app.ui.login.area;

import com.google.gson.Gson;

/**
 * 国家/地区及其区号
 */
public class Country {
    public String name;

    public int code;

    public static Country fromJson(String json) {
        return new Gson().fromJson(json, Country.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}

package com.base.api.http;

/**
 * Base addresses for the production server.
 */
public class HttpUrl { //正式服
   public static final String BASE_URL = "https://gateway.sample-app.example/";

   public static final String VIDEO_PLAYER_URL = "https://videofile.sample-app.example/";//文件管理器地址
   /**
    * The phone number is appended straight after the query key.
    */
   public static final String MINE_SHARE_URL = "http://api.sample-app.example/crt/coupon/index.html?phone=";//分享界面地址;

}

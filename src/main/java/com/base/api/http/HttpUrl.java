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
   public static final String MINE_SHARE_URL = "https://api.sample-app.example/crt/coupon/index.html?phone=";//分享界面地址;

   /**
    * Every server address passes here: the system property "app.host" (e.g. "http://127.0.0.1:8080/")
    * replaces its scheme and host, so runs point the app at a local server; unset keeps the address.
    */
   public static String host(String url) {
      String host = System.getProperty("app.host");
      return host == null ? url : url.replaceFirst("^https?://[^/]+/", host);
   }

}

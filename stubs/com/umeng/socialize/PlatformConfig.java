/*
 * Stand-in for the Umeng share SDK's PlatformConfig (not served on Maven Central): keeps WeChat's
 * keys.
 */
package com.umeng.socialize;

public class PlatformConfig {
    static String sWeixinAppId;
    static String sWeixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinAppSecret = appSecret;
    }
}

/*
 * Stand-in for Umeng's UMConfigure (analytics service, not served on Maven Central): starts the
 * analytics, logged under the tag "MobclickAgent".
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sLogEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("MobclickAgent", "started: appKey=" + appKey + " channel=" + channel
                + " deviceType=" + deviceType + " log=" + sLogEnabled);
    }

    public static void setLogEnabled(boolean logEnabled) {
        sLogEnabled = logEnabled;
    }
}

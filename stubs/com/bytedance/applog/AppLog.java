/*
 * Stand-in for ByteDance AppLog, an analytics service that Maven Central does not serve. It starts
 * on init and records each event with its parameters and the user id, logged under the tag
 * "AppLog". The service's A/B settings never arrive here, so getAbConfig gives the default.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    static final String TAG = "AppLog";

    private static boolean sEnableLog;
    private static String sUserUniqueId;

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "started: appId=" + config.appId + " channel=" + config.channel
                + " play=" + config.enablePlay + " uriConfig=" + config.uriConfig + " log=" + sEnableLog);
    }

    public static void setUserUniqueID(String userUniqueId) {
        sUserUniqueId = userUniqueId;
        Log.i(TAG, "user " + userUniqueId);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "event " + event + " " + params + " user=" + sUserUniqueId);
    }

    public static String getAbConfig(String key, String defaultValue) {
        return defaultValue;
    }
}

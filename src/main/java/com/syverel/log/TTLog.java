/*
 * Initializes the ByteDance AppLog analytics SDK and forwards registration, purchase and custom
 * events to it. On Android 6.0 and above, the Activity form of config first asks for
 * READ_PHONE_STATE, and if it is denied, initialization waits until onPermission sees it granted.
 * setPermission performs the actual AppLog.init and sets the shared hasPermission flag that the
 * lifecycle methods check. The event methods call AppLog directly without checking that flag.
 */
package com.syverel.log;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import org.json.JSONObject;

public class TTLog {

    /**
     * Becomes true once AppLog has been initialized; config(Activity) skips the permission check
     * when it is already set.
     */
    private static boolean hasPermission = false;
    private static String REQUIRE_PERMISSION = Manifest.permission.READ_PHONE_STATE;
    /**
     * Request code for the phone-state request; the host must pass the results to onPermission.
     */
    public static int TTLOG_RESULT_CODE = 1000;
    private static String appName, channel;
    private static int adsAppId = 0;

    /**
     * Initializes at once without checking any runtime permission.
     */
    public static void config(Context context, String appName, String channel, int adsAppId) {
        TTLog.appName = appName;
        TTLog.channel = channel;
        TTLog.adsAppId = adsAppId;
        setPermission(context, true);
    }

    public static void config(Activity activity, String appName, String channel, int adsAppId) {
        TTLog.appName = appName;
        TTLog.channel = channel;
        TTLog.adsAppId = adsAppId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !TTLog.hasPermission) {
            String[] permissions = {REQUIRE_PERMISSION};
            int permission = ContextCompat.checkSelfPermission(activity, permissions[0]);
            // Returns without initializing; AppLog.init happens only if onPermission later reports
            // the permission granted.
            if (permission == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(activity, permissions, TTLOG_RESULT_CODE);
                return;
            }
        }
        setPermission(activity, true);
    }

    /**
     * Only a result for TTLOG_RESULT_CODE that grants READ_PHONE_STATE initializes AppLog; a
     * denial leaves hasPermission false and nothing else happens.
     */
    public static void onPermission(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if( requestCode==TTLOG_RESULT_CODE ) {

            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(REQUIRE_PERMISSION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        setPermission(activity, true);
                    }
                }
            }
        }
    }

    /**
     * Calling with false does nothing. Calling with true after initialization runs AppLog.init
     * again, because the flag is not checked here.
     */
    private static void setPermission(Context context, boolean hasPermission) {

        if (hasPermission) {
            InitConfig config = new InitConfig("your_appid", "your_channel");
            config.setEnablePlay(true);
            config.setUriConfig(0);
            AppLog.setEnableLog(false);
            AppLog.init(context, config);
            TTLog.hasPermission = true;
        }
    }

    public static void activeUser(Activity activity) {
        if (!TTLog.hasPermission) return;
    }

    public static void onResume(Activity activity) {
        if (!TTLog.hasPermission) return;
    }

    public static void onPause(Activity activity) {
        if (!TTLog.hasPermission) return;
    }

    public static void setRegister(String method, boolean isSuccess) {
        GameReportHelper.onEventRegister(method, isSuccess);
    }

    public static void setPurchase(String product_type, String product_name, String product_id, int product_count, String pay_channel, String currency, boolean isSuccess, int pay_amount) {
        GameReportHelper.onEventPurchase(product_type, product_name, product_id, product_count, pay_channel, currency, isSuccess, pay_amount);
    }

    /**
     * Any exception from AppLog is printed and swallowed, so a failed event never reaches the
     * caller.
     */
    public static void sendEvent(String event, JSONObject data) {
        try {
            AppLog.onEventV3(event, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     数据结构必须是
     ```
     "event": "xxx",
     "data": {
     "param1": "string", //UTF-8字符串
     "param2": 12345 ,//整型数
     "param3": 123.45//大于 0 浮点数
     }
     ```
     除此之外还有其它数据类型，可以看参数说明和细节说明。
     */
    public static void log(String info) {
        // Malformed JSON, or a missing event string or data object, throws inside the try and is
        // only printed, so the event is dropped. For example,
        // {"event":"level_up","data":{"level":3}} sends level_up with the data object unchanged.
        try {
            JSONObject param = new JSONObject(info);
            TTLog.sendEvent(param.getString("event"), param.getJSONObject("data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserUniqueID(String user_unique_id) {
        AppLog.setUserUniqueID(user_unique_id);
    }

    public static String getABTestConfig(String key) {
        // Falls back to "A" when AppLog has no value for the key.
        return AppLog.getAbConfig(key, "A");
    }
}

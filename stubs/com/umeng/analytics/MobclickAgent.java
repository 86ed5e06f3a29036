/*
 * Stand-in for Umeng's MobclickAgent, an analytics service that Maven Central does not serve. It
 * records each event with its parameters and each session's start and end, logged under the tag
 * "MobclickAgent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    private static PageMode sPageMode;
    private static boolean sHasSecret;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void setSecret(Context context, String secret) {
        sHasSecret = true;
    }

    public static void onEvent(Context context, String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + " " + params);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "session start, pages " + sPageMode + (sHasSecret ? ", signed" : ""));
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session end");
    }
}

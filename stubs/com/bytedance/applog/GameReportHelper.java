/*
 * Stand-in for ByteDance AppLog's GameReportHelper (analytics service, not served on Maven
 * Central): register and purchase become AppLog events with their values.
 */
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
        try {
            AppLog.onEventV3("register", new JSONObject().put("method", method).put("success", success));
        } catch (JSONException e) {
            Log.e(AppLog.TAG, "register", e);
        }
    }

    public static void onEventPurchase(String type, String name, String id, int count, String channel,
                                       String currency, boolean success, int money) {
        try {
            AppLog.onEventV3("purchase", new JSONObject().put("type", type).put("name", name).put("id", id)
                    .put("count", count).put("channel", channel).put("currency", currency)
                    .put("success", success).put("money", money));
        } catch (JSONException e) {
            Log.e(AppLog.TAG, "purchase", e);
        }
    }
}

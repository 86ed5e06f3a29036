package com.syverel.game;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id made on the first call and kept in the app's preferences, so every call and every
 * launch gets the same one.
 */
public class DeviceUUID {
    private static final String PREFS = "device_uuid";
    private static final String KEY = "uuid";

    public static synchronized String getUUID() {
        SharedPreferences prefs = SyverelGame.sActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, uuid).apply();
        }
        return uuid;
    }
}

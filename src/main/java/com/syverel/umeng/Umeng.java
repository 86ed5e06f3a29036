/*
 * Sets up Umeng analytics and reports custom events and page lifecycle to it. config stores the
 * context that log, onResume and onPause use later, so it must be called first.
 */
package com.syverel.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Umeng {
    private static Context sContext;

    public static void config( Context context, String packageid, String channel, String appkey, String secret) {
        Umeng.sContext = context;
        // The last argument is null; a non-empty secret is applied separately below.
        UMConfigure.init(context, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        // 页面数据采集模式：auto
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        if (!TextUtils.isEmpty(secret)) {
            MobclickAgent.setSecret(context, secret);
        }
    }

    /**
     * Expects {"event":...,"data":{...}}. Each data value is converted with getString, so
     * {"data":{"level":3}} becomes level="3". Parse errors are printed and the event is dropped.
     */
    public static void log(String text) {
        try {
            Map<String,String> imap =  new HashMap<String,String>();
            JSONObject param = new JSONObject(text);
            String event = param.getString("event");
            JSONObject data = param.getJSONObject("data");
            {
                Iterator<String> iter= data.keys();
                while(iter.hasNext()){
                    String item = iter.next();
                    String value = data.getString(item);
                    imap.put(item, value);
                }
            }
            MobclickAgent.onEvent(Umeng.sContext, event, imap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置LOG开关
     */
    public static void setLogEnable(boolean logEnabled) {
        UMConfigure.setLogEnabled(logEnabled);
    }

    public static void onResume() {
        MobclickAgent.onResume(sContext);
    }

    public static void onPause() {
        MobclickAgent.onPause(sContext);
    }
}

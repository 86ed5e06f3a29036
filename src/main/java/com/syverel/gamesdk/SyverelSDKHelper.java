/*
 * Bridges a script layer and native Android services through one static helper. Script calls enter
 * through callAndroid, which posts the JSON string to the main thread, where processCallAndroid
 * dispatches on its "action" field to device-id, ad, or analytics handling. Native events go the
 * other way: ad callbacks, device-id replies and forum appear/disappear events are wrapped as
 * {"action": ..., "data": ...} and posted to the main thread for the registered ScriptRunner.
 * Several methods share static state: sActivity, set by initAds, serves clipboard, dialogs,
 * permission requests and package lookups, and configAds and createAds store the orientation and
 * code ids that the ad configs read. Calls need an order: setScriptRunner before any event should
 * reach scripts, configAds before createAds, and initAds before anything that touches sActivity.
 */
package com.syverel.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.syverel.ads.TTAds;
import com.syverel.ads.TTAds.AdsType;
import com.syverel.ads.listeners.AdsCallback;
import com.syverel.anti.AntiManager;
import com.syverel.game.DeviceUUID;
import com.syverel.game.SyverelGame;
import com.syverel.log.TTLog;
import com.syverel.umeng.Umeng;
import com.norlavo.etoast2.Toast;
import com.taptap.sdk.TapTapSdk;
import com.tencent.bugly.crashreport.CrashReport;

import demo.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import layaair.autoupdateversion.NetHelper;

import org.json.JSONObject;

public class SyverelSDKHelper {
    /**
     * Message code sent from the update-check thread to UpdateHandler when a newer version is
     * found.
     */
    private final static int UPDATE_CHECKCOMPLETED = 0x0001;
    /**
     * Request code for the storage permission asked for by saveTrip; onPermission acts only on
     * results carrying this code.
     */
    private final static int REQUEST_SAVE_PHOTO = 0x2000;

    /**
     * Set by initAds. The clipboard, splash, dialog, package-lookup and permission methods all
     * dereference it, so they need initAds to have run first.
     */
    public static MainActivity sActivity;

    /**
     * Default channel until setChannel replaces it; getDeviceId uses it as the prefix before "@".
     */
    private static String sChannel = "SyverelSDKHelper";
    /**
     * checkApkUpdate returns early when this is empty, and the update dialog opens this URL when
     * the user accepts.
     */
    private static String sApkUrl = "apk_url";
    private static final String sApkVersionUrl = "http://updates.example/app_version";
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread whatever
     * thread posts it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts false and is only ever set to true, by canSendForeBackEvent; until then
     * enterForeground and enterBackground send nothing.
     */
    private static boolean isSendForeBackEvent = false;
    /**
     * Receives the result of the background update check and shows the update dialog.
     */
    private static UpdateHandler sUpdateHandler = new UpdateHandler();

    /**
     * Kept as the original double so onPermission can call saveTrip again with the same card id
     * once permission is granted.
     */
    private static double sLastTripId;

    /**
     * Filled by createAds; the config methods look up their code id here, so they read nothing
     * useful before createAds runs.
     */
    private HashMap<AdsType, String> adsCodeIds;
    /**
     * Stored by configAds and sent as "orientation" in the reward and full-screen ad configs.
     */
    private int oritention;

    private static SyverelSDKHelper sInstance = new SyverelSDKHelper();

    /**
     * Receives one JSON string per event, shaped {"action": ..., "data": ...}, always on the main
     * thread because callScript posts through handler.
     */
    public static interface ScriptRunner {
        void run(String jsonParam);
    }

    /**
     * Null until setScriptRunner is called; while null, callScript logs an error and drops the
     * event.
     */
    private static ScriptRunner scriptRunner;

    public static SyverelSDKHelper getInstance() {
        return sInstance;
    }

    public static void setChannel(String channel, String apkUrl) {
        SyverelSDKHelper.sChannel = channel;
        SyverelSDKHelper.sApkUrl = apkUrl;
    }

    public static void setScriptRunner(ScriptRunner runner) {
        SyverelSDKHelper.scriptRunner = runner;
    }

    /**
     * Only wires the forum listener; ad setup goes through configAds, initAds and createAds
     * separately.
     */
    public void init() {
        initTapTapForum();
    }

    /**
     * Both overloads forward the same arguments to TTLog.config; which one runs depends on the
     * static type of the first argument.
     */
    public void initLog(Context context, String channelId, String channelName, int encryptType) {
        TTLog.config(context, channelId, channelName, encryptType);
    }

    public void initLog(Activity activity, String channelId, String channelName, int encryptType) {
        TTLog.config(activity, channelId, channelName, encryptType);
    }

    public void initTapTapForum() {
        // Forum appear and disappear are reported to scripts as foreground and background events,
        // subject to the isSendForeBackEvent gate.
        TapTapSdk.setListener(new TapTapSdk.TapTapSdkListener() {
            @Override
            public void onForumAppear() {
                enterForeground();
            }

            @Override
            public void onForumDisappear() {
                enterBackground();
            }
        });
    }

    public void configAds(Application app, String appId, String appName, int oritention, boolean isTest) {
        // Stored before the SDK is configured so that configRewardVideo and configFullScreen, run
        // later from createAds, can include it.
        this.oritention = oritention;
        TTAds.config(app, appId, appName, isTest);
    }

    public void initAds(MainActivity activity) {
        sActivity = activity;
        // Each callback builds {"type", "event", ...extra fields} and sends it under action "ads".
        // For example, onComplete(RewardVideo, true) reaches the script as
        // {"action":"ads","data":{"type":"RewardVideo","event":"complete","complete":true}}.
        TTAds.initAds(activity, new AdsCallback() {
            @Override
            public void onError(AdsType type, int code, String message) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", type.toString());
                    data.put("event", "error");
                    data.put("code", code);
                    data.put("message", message);
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaded(AdsType type) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", type.toString());
                    data.put("event", "loaded");
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShow(AdsType type) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", type.toString());
                    data.put("event", "show");
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete(AdsType type, boolean isComplete) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", type.toString());
                    data.put("event", "complete");
                    data.put("complete", isComplete);
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onClose(AdsType type) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", type.toString());
                    data.put("event", "close");
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardVerify(boolean verify) {
                try {
                    // This callback carries no ad type, so it is always reported as RewardVideo.
                    JSONObject data = new JSONObject();
                    data.put("type", AdsType.RewardVideo.toString());
                    data.put("event", "verify");
                    data.put("verify", verify);
                    callScriptAds(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void createAds(HashMap<AdsType, String> codeIds) {
        // Creates each keyed ad type and then configures it. Types other than the three handled
        // cases are created but get no config call, and the loop follows the map's iteration
        // order.
        adsCodeIds = codeIds;
        for (AdsType type : codeIds.keySet()) {
            TTAds.createAds(type);
            switch (type) {
                case Interaction:
                    configInteraction();
                    break;
                case RewardVideo:
                    configRewardVideo();
                    break;
                case FullScreenVideo:
                    configFullScreen();
                    break;
            }
        }
    }

    public void configRewardVideo() {
        // Sends a fixed "reward" name, a count of 1 and an empty userId, together with the stored
        // code id and orientation. JSON errors are swallowed, so a failure here leaves the ad
        // unconfigured without any log.
        JSONObject config = new JSONObject();
        try {
            config.put("codeId", adsCodeIds.get(AdsType.RewardVideo));
            config.put("name", "reward");
            config.put("count", 1);
            config.put("userId", "");
            config.put("orientation", oritention);

            TTAds.configAds(AdsType.RewardVideo, config.toString());
        } catch (Exception e) {
        }
    }

    public void configInteraction() {
        JSONObject config = new JSONObject();
        try {
            config.put("codeId", adsCodeIds.get(AdsType.Interaction));
            TTAds.configAds(AdsType.Interaction, config.toString());
        } catch (Exception e) {
        }
    }

    public void configFullScreen() {
        JSONObject config = new JSONObject();
        try {
            config.put("codeId", adsCodeIds.get(AdsType.FullScreenVideo));
            config.put("orientation", oritention);
            TTAds.configAds(AdsType.FullScreenVideo, config.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Wraps data under an action name. For example, callScript("ads", {"event":"show"}) produces
     * {"action":"ads","data":{"event":"show"}}.
     */
    private static void callScript(String action, JSONObject data) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("action", action);
            obj.put("data", data);
            callScript(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void callScriptAds(JSONObject data) {
        callScript("ads", data);
    }

    private static void callScriptSystem(JSONObject data) {
        callScript("system", data);
    }

    private static void callScriptDouyin(JSONObject data) {
        callScript("douyin", data);
    }

    private static void callScript(final String jsonParam) {
        // Without a runner the event is logged and lost; it is not queued for later delivery.
        if (scriptRunner == null) {
            Log.e(TAG, "You must implement interface ScriptRunner, and use SyverelSDKHelper.setScriptRunner() to set ScriptRunner");
            return;
        }
        // Posting keeps script delivery on the main thread even when an SDK callback arrives on
        // another thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scriptRunner.run(jsonParam);
            }
        });
    }

    public static boolean isAdsLoaded(String strType) {
        // AdsType.valueOf requires an exact enum constant name: an unknown name throws
        // IllegalArgumentException and null throws NullPointerException.
        AdsType type = AdsType.valueOf(strType);
        return TTAds.isAdsLoaded(type);
    }

    // 接收 Javascript 调用
    public static void callAndroid(final String jsonStr) {
        // Returns immediately; the JSON is parsed and acted on later, on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                processCallAndroid(jsonStr);
            }
        });
    }

    private static void processCallAndroid(String json) {
        // Missing "action" or "data" makes getString or getJSONObject throw. All exceptions end in
        // the empty catch, and unknown actions, methods, events or log types fall through their
        // switches, so bad input is ignored silently.
        try {
            JSONObject obj = new JSONObject(json);
            String action = obj.getString("action");
            JSONObject data = obj.getJSONObject("data");
            String method;
            JSONObject eventData;
            switch (action) {
                case "system":
                    // {action : "system", data : {method: "deviceId"}}
                    method = data.getString("method");
                    switch (method) {
                        case "deviceId":
                            // The reply goes back asynchronously through setDeviceId as a "system"
                            // event, not as a return value.
                            setDeviceId(DeviceUUID.getUUID());
                            break;
                    }
                    break;
                case "ads":
                    // { action : "ads", data : { type: "RewardVideo",  event:"load"}}
                    // { action : "ads", data : { type: "Interaction",   event:"show"}}
                    // { action : "ads", data : { type: "FullScreenVideo",event:"load"}}
                    String event = data.getString("event");
                    // The type is parsed before the event is checked, so an invalid type aborts
                    // even when the event name is one that would be ignored anyway.
                    AdsType adsType = AdsType.valueOf(data.getString("type"));
                    switch (event) {
                        case "load":
                            // 请求广告数据
                            TTAds.loadAds(adsType);
                            break;
                        case "show":
                            // 展示广告
                            TTAds.showAds(adsType);
                            break;
                    }
                    break;

                case "log":
                    //{action:"log", data: {type: "register", data:{method:"WeChat", success:true}}}
                    //{action:"log", data: {type: "userId", data:{id:"123456"}}}
                    //{action:"log", data: {type:"event",data:{name:"test",params:{i:2}}}}
                    //{action:"log", data: {type:"pay", data: {type:"Cash", channel:"Alipay", currency:"CNY", name:"Diamond Pack", success:true, money:100, count:10, id:"10000"}}}
                    //{action:"log", data: {type:"active"}}
                    eventData = data.optJSONObject("data");
                    String type = data.getString("type");
                    switch (type) {
                        case "register":
                            TTLog.setRegister(eventData.getString("method"), eventData.getBoolean("success"));
                            break;
                        case "userId":
                            TTLog.setUserUniqueID(eventData.getString("id"));
                            break;
                        case "event":
                            TTLog.sendEvent(eventData.getString("name"), eventData.optJSONObject("params"));
                            break;
                        case "pay":
                            // Arguments are taken in this order: type, name, id, count, channel,
                            // currency, success, money. This differs from the key order in the
                            // sample message above.
                            TTLog.setPurchase(
                                eventData.getString("type"),
                                eventData.getString("name"),
                                eventData.getString("id"),
                                eventData.getInt("count"),
                                eventData.getString("channel"),
                                eventData.getString("currency"),
                                eventData.getBoolean("success"),
                                eventData.getInt("money"));
                            break;
                        case "active":
                            // This uses SyverelGame's activity, not sActivity.
                            TTLog.activeUser(SyverelGame.sActivity);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    public static void setDeviceId(String deviceId) {
        // A null id sends nothing. Otherwise the script receives
        // {"action":"system","data":{"method":"deviceId","deviceId":...}}.
        if (deviceId != null) {
            try {
                JSONObject jsonData = new JSONObject();
                jsonData.put("method", "deviceId");
                jsonData.put("deviceId", deviceId);
                callScriptSystem(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Format is channel@uuid, e.g. "SyverelSDKHelper@<uuid>" before setChannel is called. Each call
     * also sets the Bugly user id.
     */
    public static String getDeviceId() {
        // Has a side effect: every call also tags Bugly crash reports with the returned id.
        String deviceId = sChannel + "@" + DeviceUUID.getUUID();
        CrashReport.setUserId(deviceId);
        return deviceId;
    }

    public static void log(String event) {
        // Sends the same event name to both analytics back ends.
        Umeng.log(event);
        TTLog.log(event);
    }

    public static void copyToClipboard(String text) {
        // Runs on the main thread and reads sActivity there, so initAds must have run first.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) sActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(sActivity, "复制成功", 0).show();
            }
        });
    }

    public static void canSendForeBackEvent() {
        // There is no matching method that turns the gate off again.
        isSendForeBackEvent = true;
    }

    public static void enterForeground() {
        if (!isSendForeBackEvent)
            return;
        try {
            JSONObject obj = new JSONObject();
            // "time" is always 0. The message is built directly but has the same {action, data}
            // shape that callScript(action, data) would produce.
            obj.put("time", 0);
            JSONObject event = new JSONObject();
            event.put("action", "foreground");
            event.put("data", obj);
            callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enterBackground() {
        if (!isSendForeBackEvent)
            return;
        try {
            JSONObject obj = new JSONObject();
            obj.put("time", 0);
            JSONObject event = new JSONObject();
            event.put("action", "background");
            event.put("data", obj);
            callScript(event.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isInstalledChannelShop() {
        boolean result = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // result false.
            PackageInfo info = sActivity.getPackageManager().getPackageInfo("com.taptap", 0);
            if (info != null) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void goToReview() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Opens the review page in the TapTap app when it is installed, otherwise on the
                // web.
                if (isInstalledChannelShop()) {
                    SyverelGame.openUrl("taptap://taptap.com/app?app_id=YOUR_TAPTAP_APP_ID&source=outer&tab_name=review");
                } else {
                    SyverelGame.openUrl("https://www.taptap.com/app/YOUR_TAPTAP_APP_ID/review");
                }
            }
        });
    }

    public static void postJsError(String message, String stackTrace) {
        // Message and script stack trace are joined by a newline into a single Throwable; the Java
        // stack of that Throwable points at this method, not at the script error.
        CrashReport.postCatchedException(new Throwable(message + "\n" + stackTrace));
    }

    public static String getChannel() {
        return sChannel;
    }

    public static void hideSplash() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posted because hideSplash changes the activity's views, which must happen on the
                // UI thread.
                sActivity.hideSplash();
            }
        });
    }

    public static void shareImage(final String imagePath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UmengShare.shareImage(imagePath);
            }
        });
    }

    public static void shareUrl(final String url, final String title, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UmengShare.shareUrl(url, title, content);
            }
        });
    }

    public static boolean isInstallWeixin() {
        // Scans every installed package for the exact name "com.tencent.mm" and stops at the first
        // match.
        boolean result = false;
        List<PackageInfo> packageInfo = sActivity.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                if (packageInfo.get(i).packageName.equals("com.tencent.mm")) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static void checkApkUpdate() {
        try {
            // The empty-URL check only disables the whole check. The version data itself is
            // fetched from sApkVersionUrl, and sApkUrl is only opened when the user accepts the
            // update.
            if (sApkUrl.equals(""))
                return;
            final Context appContext = sActivity.getApplicationContext();
            // Read on the calling thread before the network work starts, so the worker thread only
            // compares numbers.
            final long currentVersionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    String url = sApkVersionUrl;
                    try {
                        Log.i("", "update url=" + url);
                        JSONObject json = new JSONObject(NetHelper.httpStringGet(url));
                        long version = json.getLong("version");
                        // The remote "version" must be strictly greater. For example, installed 12
                        // and remote 13 shows the dialog with the remote "content" text, while 13
                        // against 13 does nothing.
                        if (currentVersionCode < version) {
                            Message msg = new Message();
                            msg.what = UPDATE_CHECKCOMPLETED;
                            msg.obj = json.getString("content");
                            sUpdateHandler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        // Network and parse failures are only logged; the user sees nothing.
                        Log.e("", "自动更新失败，应该是无法连接到" + url);
                    }
                }
            };
            thread.start();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns an UPDATE_CHECKCOMPLETED message into a two-button dialog. Accepting opens sApkUrl,
     * and declining or the back key just closes it.
     */
    private static class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_CHECKCOMPLETED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
                builder.setTitle("更新提示").setMessage((String) msg.obj);
                builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SyverelGame.openUrl(sApkUrl);
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                // Touches outside the dialog do not close it, so the user has to pick a button or
                // press back.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    public static boolean isMainThread() {
        // Compares thread ids rather than Looper instances.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public static void joinQQGroup(String groupKey) {
        SyverelGame.joinQQGroup(groupKey);
    }

    public static void saveTrip(double cardId) {
        // The id is truncated toward zero, so a card id of 3.9 selects trip 3.
        final int tripId = (int) cardId;
        sLastTripId = cardId;
        // Without storage permission, ask for it; saving resumes in onPermission
        if (ActivityCompat.checkSelfPermission(sActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(sActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_SAVE_PHOTO);
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                final String trip = TripMap.Trips[tripId];
                // The trip entry is appended to a fixed cache folder. For trip 3 the image is
                // saved to the gallery under the name "trip_3.jpg".
                final String imgFile = String.format("cache/https.__cdn.example_native_2.0.1-ch/%s", trip);
                final boolean success = SyverelGame.saveImageToGallery(sActivity, imgFile, String.format("trip_%d.jpg", tripId));
                Toast.makeText(sActivity, success ? "保存成功" : "保存失败", 0).show();
            }
        });
    }

    public static void shareTrip(double cardId) {
        final int tripId = (int) cardId;
        // Uses the same cached file path as saveTrip but asks for no storage permission before
        // sharing.
        final String imgFile = String.format("cache/https.__cdn.example_native_2.0.1-ch/%s", TripMap.Trips[tripId]);
        shareImage(imgFile);
    }

    // 抖音相关的接口
    public static boolean canShareDouyin() {
        // Always false, and the recording and sharing methods below have empty bodies, so scripts
        // get no effect from them.
        return false;
    }

    public static boolean isSupportRecord() {
        return false;
    }

    public static void startRecord() {
    }

    public static void pauseRecord() {
    }

    public static void resumeRecord() {
    }

    public static void stopRecord() {
    }

    public static void shareDouyin() {
    }

    public static void deleteDouyinVideos() {
    }

    /**
     * Log tag used by callScript when no ScriptRunner is set.
     */
    private final static String TAG = SyverelSDKHelper.class.getSimpleName();

    public static void onPermission(int requestCode, String[] permissions, int[] grantResults) {
        // Only the save-photo request code is handled. The first granted WRITE_EXTERNAL_STORAGE
        // entry retries the save once; a denial does nothing.
        if (requestCode == REQUEST_SAVE_PHOTO) {
            for (int i = 0; i < permissions.length; ++i) {
                if (permissions[i].equals("android.permission.WRITE_EXTERNAL_STORAGE")
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    saveTrip(sLastTripId);
                    return;
                }
            }
        }
    }

    public static String getABTestConfig(String name) {
        // Passes straight through to TTLog.
        return TTLog.getABTestConfig(name);
    }

    public static void openTapTapForum() {
        // Opens the forum in portrait with a Chinese locale and site "cn". Unlike most UI actions
        // here it runs on the calling thread instead of posting to handler.
        TapTapSdk.Config config = new TapTapSdk.Config();
        config.appid = "YOUR_TAPTAP_APP_ID";
        config.orientation = TapTapSdk.ORIENTATION_PORTRAIT;
        config.uri = null;
        config.locale = Locale.CHINA;
        config.site = "cn";
        TapTapSdk.openTapTapForum(sActivity, config);
    }

    public static void login() {
        // Delegates to AntiManager; nothing is returned or sent to scripts.
        AntiManager.login();
    }
}

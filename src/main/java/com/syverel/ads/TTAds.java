/*
 * Keeps slot configs and loaded ads per AdsType and reports every outcome to one AdsCallback.
 * Calls must come in order: config sets up AdNetwork, initAds gives the activity and callback,
 * createAds then configAds store a slot, loadAds fetches an ad by the slot's codeId, and showAds
 * plays it. initAds must run before loadAds or showAds, because both call sCallback directly. A
 * type that was only created, never configured, fails loadAds exactly like an unknown type.
 */
package com.syverel.ads;

import android.app.Activity;
import android.app.Application;

import com.syverel.ads.listeners.AdsCallback;
import com.syverel.ads.network.AdNetwork;

import java.util.EnumMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads and shows the ads of each type through the ad network. Every event goes to the callback
 * given to initAds.
 */
public class TTAds {
    public enum AdsType {
        RewardVideo, Interaction, FullScreenVideo
    }

    public static final int ERROR_NOT_CONFIGURED = -1;
    public static final int ERROR_NOT_LOADED = -2;

    private static Activity sActivity;
    private static AdsCallback sCallback;
    /** A created type maps to its slot config, or to null until configAds gives one. */
    private static final EnumMap<AdsType, JSONObject> sSlots = new EnumMap<AdsType, JSONObject>(AdsType.class);
    /**
     * Holds at most one ad per type: a second successful load replaces the first, and showAds
     * takes it out.
     */
    private static final EnumMap<AdsType, AdNetwork.Ad> sLoadedAds = new EnumMap<AdsType, AdNetwork.Ad>(AdsType.class);

    public static void config(Application app, String appId, String appName, boolean isTest) {
        AdNetwork.init(app, appId, appName, isTest);
    }

    public static void initAds(Activity activity, AdsCallback callback) {
        sActivity = activity;
        sCallback = callback;
    }

    public static void createAds(AdsType type) {
        // Stores null, so loadAds still reports ERROR_NOT_CONFIGURED until configAds runs. Calling
        // it after configAds erases that config.
        sSlots.put(type, null);
    }

    public static void configAds(AdsType type, String json) throws JSONException {
        sSlots.put(type, new JSONObject(json));
    }

    public static void loadAds(final AdsType type) {
        JSONObject slot = sSlots.get(type);
        if (slot == null) {
            sCallback.onError(type, ERROR_NOT_CONFIGURED, type + " was not created and configured");
            return;
        }
        AdNetwork.loadAd(slot.optString("codeId"), new AdNetwork.LoadListener() {
            @Override
            public void onLoaded(AdNetwork.Ad ad) {
                sLoadedAds.put(type, ad);
                sCallback.onLoaded(type);
            }

            @Override
            public void onError(int code, String message) {
                sCallback.onError(type, code, message);
            }
        });
    }

    public static boolean isAdsLoaded(AdsType type) {
        return sLoadedAds.containsKey(type);
    }

    public static void showAds(final AdsType type) {
        // remove both reads and clears the entry, so each loaded ad shows once and isAdsLoaded is
        // already false while it plays. Showing twice gives ERROR_NOT_LOADED the second time.
        AdNetwork.Ad ad = sLoadedAds.remove(type);
        if (ad == null) {
            sCallback.onError(type, ERROR_NOT_LOADED, "no " + type + " ad is loaded");
            return;
        }
        sCallback.onShow(type);
        // Runs when the ad ends. RewardVideo reports verify, complete, close; FullScreenVideo
        // reports complete, close; Interaction reports only close.
        ad.show(sActivity, new Runnable() {
            @Override
            public void run() {
                if (type == AdsType.RewardVideo) {
                    sCallback.onRewardVerify(true);
                }
                if (type != AdsType.Interaction) {
                    sCallback.onComplete(type, true);
                }
                sCallback.onClose(type);
            }
        });
    }
}

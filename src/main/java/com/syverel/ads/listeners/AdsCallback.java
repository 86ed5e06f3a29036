package com.syverel.ads.listeners;

import com.syverel.ads.TTAds.AdsType;

/**
 * Receives every event of every ad type that TTAds loads and shows.
 */
public interface AdsCallback {
    void onError(AdsType type, int code, String message);

    void onLoaded(AdsType type);

    void onShow(AdsType type);

    void onComplete(AdsType type, boolean isComplete);

    void onClose(AdsType type);

    void onRewardVerify(boolean verify);
}

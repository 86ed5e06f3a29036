/*
 * Stand-in for the ad network SDK that serves the ads behind TTAds. That SDK is not on Maven
 * Central and is not rebuilt: this fills a request for a non-empty code id, refuses an empty one,
 * and shows an ad as a plain dialog naming its slot, with a close button.
 */
package com.syverel.ads.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

public class AdNetwork {
    public static final int ERROR_NOT_STARTED = 40000;
    public static final int ERROR_NO_FILL = 40001;
    private static final String TAG = "AdNetwork";

    public interface LoadListener {
        void onLoaded(Ad ad);

        void onError(int code, String message);
    }

    public static class Ad {
        private final String codeId;

        Ad(String codeId) {
            this.codeId = codeId;
        }

        /** Shows the ad; onClosed runs once the player closes it. */
        public void show(Activity activity, final Runnable onClosed) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("Ad")
                    .setMessage("Ad slot " + codeId)
                    .setPositiveButton("Close", null)
                    .create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onClosed.run();
                }
            });
            dialog.show();
        }
    }

    private static String sAppId;

    public static void init(Context context, String appId, String appName, boolean isTest) {
        sAppId = appId;
        Log.i(TAG, "started for " + appName + " (" + appId + ")" + (isTest ? " in test mode" : ""));
    }

    public static void loadAd(String codeId, LoadListener listener) {
        if (sAppId == null) {
            listener.onError(ERROR_NOT_STARTED, "the ad network was not started");
        } else if (TextUtils.isEmpty(codeId)) {
            listener.onError(ERROR_NO_FILL, "no ad for an empty code id");
        } else {
            listener.onLoaded(new Ad(codeId));
        }
    }
}

/*
 * Stand-in for the Umeng share SDK's UMShareAPI (not served on Maven Central): keeps the share in
 * progress and hands it the platform's answer.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The request code of a share handed to a platform. */
    public static final int REQUEST_CODE = 10103;

    private static UMShareAPI sInstance;

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    void begin(SHARE_MEDIA platform, UMShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    /** A platform's answer to the share in progress: done when RESULT_OK, else cancelled. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        UMShareListener current = listener;
        listener = null;
        Log.i("UMShareAPI", "share to " + platform + (resultCode == Activity.RESULT_OK ? " done" : " cancelled"));
        if (resultCode == Activity.RESULT_OK) {
            current.onResult(platform);
        } else {
            current.onCancel(platform);
        }
    }
}

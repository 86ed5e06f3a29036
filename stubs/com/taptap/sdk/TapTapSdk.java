/*
 * Stand-in for the TapTap SDK's forum (not served on Maven Central). TapTap's own pages are not
 * rebuilt: the forum is a plain dialog naming the app id and the site. Its appearing and closing
 * go to the listener.
 */
package com.taptap.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Locale;

public class TapTapSdk {
    public static final int ORIENTATION_PORTRAIT = 1;

    public interface TapTapSdkListener {
        void onForumAppear();

        void onForumDisappear();
    }

    public static class Config {
        public String appid;
        public int orientation;
        public String uri;
        public Locale locale;
        public String site;
    }

    private static TapTapSdkListener sListener;

    public static void setListener(TapTapSdkListener listener) {
        sListener = listener;
    }

    public static void openTapTapForum(Activity activity, Config config) {
        AlertDialog forum = new AlertDialog.Builder(activity)
                .setTitle("TapTap")
                .setMessage("Forum of app " + config.appid + " (site " + config.site + ", " + config.locale + ")")
                .setPositiveButton("Close", null)
                .create();
        forum.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (sListener != null) {
                    sListener.onForumDisappear();
                }
            }
        });
        forum.show();
        if (sListener != null) {
            sListener.onForumAppear();
        }
    }
}

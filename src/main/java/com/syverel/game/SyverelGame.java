package com.syverel.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's activity and the system calls that the SDK helpers share.
 */
public class SyverelGame {
    private static final String TAG = "SyverelGame";

    public static Activity sActivity;

    /**
     * A relative path names a file that the engine cached under the app's files directory.
     */
    static File resolveFile(Context context, String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), path);
    }

    private static boolean startActivity(Intent intent) {
        try {
            sActivity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app takes " + intent.getData());
            return false;
        }
    }

    public static void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void joinQQGroup(String key) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + key)));
    }

    /**
     * Copies the image at imgFile into the public Pictures folder as fileName and tells the media
     * store. False when the image is missing or can't be copied.
     */
    public static boolean saveImageToGallery(Context context, String imgFile, String fileName) {
        File source = resolveFile(context, imgFile);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(folder, fileName);
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e(TAG, "can't save " + source + " to the gallery", e);
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}

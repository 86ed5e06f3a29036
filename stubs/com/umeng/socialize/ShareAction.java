/*
 * Stand-in for the Umeng share SDK's ShareAction (not served on Maven Central). open() shows the
 * share panel, a plain dialog with the picture and the platforms given. Picking one hands the media
 * to WeChat (com.tencent.mm), another program that is not rebuilt; its answer comes back through
 * UMShareAPI.onActivityResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private Bitmap picture;
    private Bitmap thumb;
    private String text;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    private static Bitmap bitmapOf(UMImage image) {
        return image == null ? null : image.getBitmap();
    }

    public ShareAction withMedia(UMImage image) {
        picture = bitmapOf(image);
        thumb = image == null ? null : bitmapOf(image.getThumb());
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        text = web.getText();
        picture = thumb = bitmapOf(web.getThumb());
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].toString();
        }
        ImageView preview = new ImageView(activity);
        preview.setImageBitmap(picture);
        new AlertDialog.Builder(activity)
                .setTitle("Share")
                .setView(preview)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(platforms[which]);
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        listener.onStart(platform);
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new Throwable("WeChat (" + WECHAT_PACKAGE + ") is not installed"));
            return;
        }
        // Only the text and the thumb travel with the intent, while the full picture appears just
        // in the panel's preview. Umeng's real SDK hands the image itself to the platform.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(WECHAT_PACKAGE)
                .setType(text == null ? "image/*" : "text/plain")
                .putExtra("platform", platform.name())
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra("thumb", thumb);
        UMShareAPI.get(activity).begin(platform, listener);
        activity.startActivityForResult(intent, UMShareAPI.REQUEST_CODE);
    }
}

/*
 * Wraps the Umeng social SDK so the game can share an image file or a web link to WeChat and
 * WeChat Moments. init stores the activity in a static field that every other method reads,
 * requests runtime permissions and registers WeChat credentials, so it must run before any share
 * call. shareImage gets its image from getShareImage, which scales the file, draws a QR code into
 * its lower-left corner and attaches a separately scaled thumbnail. The host activity must forward
 * its activity results and permission results to onActivityResult and onPermission.
 */
package com.syverel.gamesdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.syverel.game.ImageCrop;
import com.syverel.travelstring.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UmengShare {
    /**
     * Request code sent with the permission request in init; onPermission acts only on results
     * that carry this code.
     */
    public static final int  UMENG_SHARE_PERMISSION = 2000;

    private static Activity sActivity;
    /**
     * Permissions requested together at startup; onPermission treats a denial of any one of them
     * as failure.
     */
    private static String[] sPermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,

            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS};

    /**
     * Callback shared by both share paths; only errors are reported, and they are printed to
     * standard output.
     */
    private static UMShareListener sShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            System.out.println( throwable.getMessage() );
        }


        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public static void init(Activity activity){
        sActivity = activity;

        // Runtime permission requests exist only from API 23 on; older systems grant manifest
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, UmengShare.sPermissionList, UMENG_SHARE_PERMISSION);
        }

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    /**
     * Returns null if no size yields a bitmap or any step throws; the share action then gets no
     * image.
     */
    private static UMImage getShareImage(String path) {
        UMImage result = null;
        try {
            ImageCrop imageCrop = ImageCrop.getInstance();
            // Sizes tried in order; the first one for which ImageCrop returns a bitmap is used, so
            // 640 is only a fallback.
            int [] slength = {750,640};
            for(int index=0;index<slength.length;++index)
            {
                Bitmap bitmap = imageCrop.scaleImageToBitmap(path, slength[index]);
                if (bitmap == null) continue;
                //读取大图
                Canvas canvas = new Canvas(bitmap);

                //读取小图
                Bitmap bitmapSmall = BitmapFactory.decodeResource(sActivity.getResources(), R.drawable.qr_code);

                // Fixed QR placement in pixels: it spans x 30 to 154 and is 182 high, sitting 25
                // above the bottom edge. For a bitmap 1000 high, top is 1000 - 182 - 25 = 793 and
                // bottom is 975.
                int nLeft = 30;
                int nRight = 154;
                int nButtom = 25;
                int nSmallHeight = 182;
                //计算小图在大图左下角的坐标
                int top = bitmap.getHeight() - nSmallHeight - nButtom;
                int bottom = bitmap.getHeight() - nButtom;
                //画矩形
                Paint paint = new Paint();
                // A null source rectangle draws the whole QR bitmap, stretched to fit the
                // destination rectangle.
                canvas.drawBitmap(bitmapSmall, null, new RectF(nLeft,top, nRight, bottom), paint);
                if(bitmap!=null)
                {
                    result = new UMImage(sActivity, bitmap);
                    {
                        // The thumbnail is a separate 320 scaling of the same file, so it does not
                        // include the QR code.
                        Bitmap bsmall = imageCrop.scaleImageToBitmap(path, 320);
                        result.setThumb(new UMImage(sActivity,bsmall));
                    }
                    break;
                }
            }
        }catch(Exception error){
            error.printStackTrace();
        }
        return result;
    }

    public static void shareImage(String path) {

        new ShareAction(sActivity)
                .withMedia(getShareImage(path))
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(sShareListener)
                .open();
    }

    /**
     * Shares a link card whose thumbnail is always the app icon; title and description are passed
     * through as given.
     */
    public static void shareUrl(String url,String title,String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(sActivity, BitmapFactory.decodeResource(sActivity.getResources(), R.drawable.icon)));

        new ShareAction(sActivity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(sShareListener)
                .open();
    }

    /**
     * Must be called from the host activity's onActivityResult so the SDK can finish share flows
     * that return through an activity result.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(sActivity).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Set only by onPermission; stays false until a result for UMENG_SHARE_PERMISSION arrives.
     */
    public static boolean hasPermission = false;
    /**
     * Results with other request codes are ignored and leave hasPermission unchanged. Permissions
     * not in sPermissionList are skipped; the first denied listed permission sets false and
     * returns, otherwise, including for an empty result, it becomes true.
     */
    public static void onPermission(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        if( requestCode==UmengShare.UMENG_SHARE_PERMISSION ) {
            for (int i = 0; i < permissions.length; i++) {
                for(String perm : UmengShare.sPermissionList)
                {
                    if (permissions[i].equals(perm)) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            hasPermission = false;
                            return;
                        }
                    }
                }
            }
            hasPermission = true;
        }
    }
}

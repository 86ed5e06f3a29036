/*
 * Checks the SDK services reached through SyverelSDKHelper against the log lines of analytics
 * stubs, the views of share dialogs, and started intents. It covers log messages and A/B config,
 * starting AppLog only after the phone-state permission, the shared trip picture and share without
 * WeChat installed, URL sharing with the WXEntryActivity reply, and foreground/background messages
 * once enabled.
 */
package com.syverel.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.syverel.log.TTLog;
import com.syverel.travelstring.jrtt.wxapi.WXEntryActivity;

import demo.Launch;
import demo.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {
    private static void log(String type, String data) {
        // Wraps the type and a raw JSON data value into {"action":"log",...}. The data is placed
        // as it is, without quoting, so the callers pass JSON objects.
        SyverelSDKHelper.callAndroid("{\"action\":\"log\",\"data\":{\"type\":\"" + type + "\",\"data\":" + data + "}}");
        Launch.idle();
    }

    @Test
    public void logMessagesReachTheAnalytics() {
        Launch.start();
        // Sets the user. Each later AppLog event line is expected to end with user=u42.
        log("userId", "{\"id\":\"u42\"}");
        log("register", "{\"method\":\"WeChat\",\"success\":true}");
        log("event", "{\"name\":\"level\",\"params\":{\"i\":2}}");
        // A pay message is expected to be logged as a purchase event, with the same fields in
        // another order.
        log("pay", "{\"type\":\"Cash\",\"channel\":\"Alipay\",\"currency\":\"CNY\",\"name\":\"Diamond Pack\",\"success\":true,\"money\":100,\"count\":10,\"id\":\"10000\"}");
        // A direct log goes to both AppLog and MobclickAgent. AppLog shows the data as JSON,
        // {"score":120}, and MobclickAgent as a map, {score=120}.
        SyverelSDKHelper.log("{\"event\":\"win\",\"data\":{\"score\":120}}");

        String appLog = String.join("\n", Launch.logs("AppLog"));
        assertTrue(appLog.contains("event register {\"method\":\"WeChat\",\"success\":true} user=u42"));
        assertTrue(appLog.contains("event level {\"i\":2} user=u42"));
        assertTrue(appLog.contains("event purchase {\"type\":\"Cash\",\"name\":\"Diamond Pack\",\"id\":\"10000\",\"count\":10,"
                + "\"channel\":\"Alipay\",\"currency\":\"CNY\",\"success\":true,\"money\":100}"));
        assertTrue(appLog.contains("event win {\"score\":120}"));
        assertTrue(Launch.logs("MobclickAgent").contains("event win {score=120}"));
        // The first MobclickAgent line must show it started with the key and the toutiao channel
        // given in MainActivity.
        assertTrue(Launch.logs("MobclickAgent").get(0).startsWith("started: appKey=YOUR_UMENG_APP_KEY channel=toutiao "));
        assertEquals("A", SyverelSDKHelper.getABTestConfig("new_ui"));
    }

    @Test
    public void appLogStartsOnlyWhenPhoneStateIsGranted() {
        MainActivity activity = Launch.start();
        String[] phoneState = {Manifest.permission.READ_PHONE_STATE};
        int starts = Launch.logs("AppLog").size();
        // A denied READ_PHONE_STATE result must leave the AppLog line count unchanged. Only the
        // granted result adds a "started" line, at index starts.
        activity.onRequestPermissionsResult(TTLog.TTLOG_RESULT_CODE, phoneState, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(starts, Launch.logs("AppLog").size());
        activity.onRequestPermissionsResult(TTLog.TTLOG_RESULT_CODE, phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Launch.logs("AppLog").get(starts).startsWith("started: appId=your_appid"));
    }

    @Test
    public void sharedPictureCarriesTheQrCodeAndFailsWithoutWeChat() throws Exception {
        MainActivity activity = Launch.start();
        Launch.cacheCard(activity, 5, Color.RED);
        SyverelSDKHelper.shareTrip(5);
        Launch.idle();

        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        Bitmap shared = ((BitmapDrawable) ((ImageView) shadowOf(panel).getView()).getDrawable()).getBitmap();
        // The shared picture is 750 px wide. 116 px above its bottom edge, the pixel at x=90 must
        // be dark blue 0xFF1A237E and the pixel at x=600 must be the red of cached card 5.
        assertEquals(750, shared.getWidth());
        assertEquals(0xFF1A237E, shared.getPixel(90, shared.getHeight() - 116));
        assertEquals(Color.RED, shared.getPixel(600, shared.getHeight() - 116));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out so the test can check the message printed when com.tencent.mm is
        // missing. The finally block restores the stream even if the click throws.
        System.setOut(new PrintStream(printed, true));
        try {
            shadowOf(panel).clickOnItem(0);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("WeChat (com.tencent.mm) is not installed"));
    }

    @Test
    public void urlGoesToWeChatWhichAnswersThroughWXEntryActivity() {
        MainActivity activity = Launch.start();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a fake com.tencent.mm package makes isInstallWeixin return true.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        assertTrue(SyverelSDKHelper.isInstallWeixin());

        SyverelSDKHelper.shareUrl("https://example.org/trip", "Trip", "My trip");
        Launch.idle();
        // Item 1 of the share list is expected to send a text intent to com.tencent.mm, with the
        // title, description and url joined by newlines.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent toWeChat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        assertEquals("Trip\nMy trip\nhttps://example.org/trip", toWeChat.getStringExtra(Intent.EXTRA_TEXT));

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        // WXEntryActivity must finish right after being created and log exactly one line: share to
        // WeChat Moments done.
        assertTrue(entry.isFinishing());
        assertEquals(List.of("share to WeChat Moments done"), Launch.logs("UMShareAPI"));
    }

    @Test
    public void forumVisibilityReachesTheScriptOnceEnabled() throws Exception {
        Launch.start();
        // Turns on foreground/background events. Opening the forum and confirming the dialog must
        // end the script messages with foreground and then background.
        SyverelSDKHelper.canSendForeBackEvent();
        SyverelSDKHelper.openTapTapForum();
        Launch.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
        List<JSONObject> messages = Launch.scriptMessages();
        assertEquals("foreground", messages.get(messages.size() - 2).getString("action"));
        assertEquals("background", messages.get(messages.size() - 1).getString("action"));
    }
}

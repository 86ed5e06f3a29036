/*
 * Checks the system jobs reached through SyverelSDKHelper: a stable device id, clipboard copies,
 * saving a card image after the storage permission, the version check over HTTP, review and QQ
 * group links, thread and process names, and login. Each test begins with Launch.start(). It calls
 * Launch.idle() after calls whose results the test then checks.
 */
package com.syverel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.syverel.gamesdk.SyverelSDKHelper;
import com.syverel.log.ProcessUtil;
import com.tencent.bugly.crashreport.CrashReport;

import demo.Launch;
import demo.MainActivity;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void deviceIdStaysTheSameAcrossLaunches() {
        Launch.start();
        // The channel becomes the prefix of the device id. After a second Launch.start() the test
        // expects the same id, since the UUID part is kept in preferences.
        SyverelSDKHelper.setChannel("toutiao", "apk_url");
        String first = SyverelSDKHelper.getDeviceId();
        Launch.start();
        assertEquals(first, SyverelSDKHelper.getDeviceId());
        assertEquals("toutiao", SyverelSDKHelper.getChannel());
        // The format is the channel, an @, then the 36 characters of a UUID string with its
        // dashes, e.g. toutiao@ followed by 8-4-4-4-12 hex groups.
        assertTrue(first.matches("toutiao@[0-9a-f-]{36}"));
        assertEquals(first, CrashReport.getUserId());
    }

    @Test
    public void copiesToTheClipboard() {
        MainActivity activity = Launch.start();
        SyverelSDKHelper.copyToClipboard("ROOM-42");
        Launch.idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ROOM-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A successful copy is confirmed to the player with a toast reading 复制成功.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesATripAfterAskingForStorage() throws Exception {
        MainActivity activity = Launch.start();
        // Puts a blue card numbered 7 in the cache, so a trip numbered 7 has an image to save.
        Launch.cacheCard(activity, 7, Color.BLUE);
        // Called with 7.9, the helper is expected to save card 7 as trip_7.jpg. Before the storage
        // permission is granted it only asks for WRITE_EXTERNAL_STORAGE and writes nothing.
        SyverelSDKHelper.saveTrip(7.9);
        Launch.idle();
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "trip_7.jpg");
        assertFalse(saved.exists());

        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        // The result is passed on with request code 0x2000. The test expects the pending save to
        // finish now, with a non-empty file and the toast 保存成功.
        activity.onRequestPermissionsResult(0x2000, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Launch.idle();
        assertTrue(saved.length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // No card 8 was cached, so the save fails with 保存失败. This also shows the earlier
        // permission does not need asking again.
        SyverelSDKHelper.saveTrip(8);
        Launch.idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Binds to port 0 so the system picks a free port. It then sets http.proxyPort to that port,
     * so requests the app sends through the JVM proxy settings reach this server with the full
     * target URL as their URI.
     */
    private static HttpServer versionServer(final String body, final AtomicReference<String> asked) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().toString());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static AlertDialog updateDialogAfter(AtomicReference<String> asked) throws Exception {
        // Polls at most 100 times at 20 ms each, about 2 seconds, until the request arrives. It
        // then waits 300 ms more for the response to be handled before idling the main thread.
        for (int i = 0; i < 100 && asked.get() == null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        Launch.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        MainActivity activity = Launch.start();
        SyverelSDKHelper.setChannel("toutiao", "https://example.org/travelstring.apk");
        String port = System.getProperty("http.proxyPort");
        AtomicReference<String> asked = new AtomicReference<String>();
        HttpServer server = versionServer("{\"version\":47,\"content\":\"same\"}", asked);
        try {
            SyverelSDKHelper.checkApkUpdate();
            assertNull(updateDialogAfter(asked));
            assertEquals("http://updates.example/app_version", asked.get());
        } finally {
            server.stop(0);
        }
        asked.set(null);
        // Version 48 counts as newer. It must open the 更新提示 dialog, whose positive button opens
        // the channel's apk url set above.
        server = versionServer("{\"version\":48,\"content\":\"新版本\"}", asked);
        try {
            SyverelSDKHelper.checkApkUpdate();
            AlertDialog dialog = updateDialogAfter(asked);
            assertEquals("更新提示", shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Launch.idle();
            assertEquals("https://example.org/travelstring.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            server.stop(0);
            // Restores the proxy port that was set before the test, so later tests are not sent to
            // a stopped server.
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void reviewOpensTapTapWhenInstalledAndQQGroupGetsTheKey() {
        MainActivity activity = Launch.start();
        SyverelSDKHelper.goToReview();
        Launch.idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://www.taptap.com/"));
        PackageInfo tapTap = new PackageInfo();
        tapTap.packageName = "com.taptap";
        shadowOf(activity.getPackageManager()).installPackage(tapTap);
        SyverelSDKHelper.goToReview();
        Launch.idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("taptap://"));
        assertTrue(SyverelSDKHelper.isInstalledChannelShop());

        SyverelSDKHelper.joinQQGroup("abc123");
        // The group key is expected at the very end of the opened link, after k%3D.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k%3Dabc123"));
    }

    @Test
    public void tellsTheMainThreadAndTheProcessName() throws Exception {
        MainActivity activity = Launch.start();
        assertTrue(SyverelSDKHelper.isMainThread());
        AtomicReference<Boolean> onWorker = new AtomicReference<Boolean>();
        // A plain thread must see false, unlike the test thread, which Robolectric runs as the
        // main thread.
        Thread worker = new Thread(() -> onWorker.set(SyverelSDKHelper.isMainThread()));
        worker.start();
        worker.join();
        assertFalse(onWorker.get());
        assertEquals(activity.getPackageName(), ProcessUtil.getProcessName(activity));
    }

    @Test
    public void loginReachesTheSignInService() {
        Launch.start();
        SyverelSDKHelper.login();
        // With no signed-in player, the first AntiManager log line starts with "login: not signed
        // in".
        assertTrue(Launch.logs("AntiManager").get(0).startsWith("login: not signed in"));
    }
}

/*
 * Drives ads through SyverelSDKHelper.callAndroid with {"action":"ads"} JSON messages and checks
 * which ads events reach the script, in order, for each type. The tests assert that a reward video
 * reports loaded, show, verify, complete, close; an interaction reports no complete; and showing
 * with nothing loaded gives a single error.
 */
package com.syverel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syverel.gamesdk.SyverelSDKHelper;

import demo.Launch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void ads(String type, String event) {
        // Builds a message such as {"action":"ads","data":{"type":"RewardVideo","event":"load"}}.
        // Launch.idle() runs afterwards so the handling of that message has finished before any
        // assertion.
        SyverelSDKHelper.callAndroid("{\"action\":\"ads\",\"data\":{\"type\":\"" + type + "\",\"event\":\"" + event + "\"}}");
        Launch.idle();
    }

    private static List<String> adsEvents(String type) throws Exception {
        List<String> events = new ArrayList<String>();
        for (JSONObject message : Launch.scriptMessages()) {
            // Keeps only ads messages for the requested type, so events from other types in the
            // same run don't mix in.
            if (message.getString("action").equals("ads") && message.getJSONObject("data").getString("type").equals(type)) {
                events.add(message.getJSONObject("data").getString("event"));
            }
        }
        return events;
    }

    @Test
    public void rewardVideoLoadsShowsAndRewards() throws Exception {
        Launch.start();
        ads("RewardVideo", "load");
        assertTrue(SyverelSDKHelper.isAdsLoaded("RewardVideo"));
        ads("RewardVideo", "show");
        // The test expects isAdsLoaded to turn false as soon as show starts, before the ad ends.
        assertFalse(SyverelSDKHelper.isAdsLoaded("RewardVideo"));
        // Clicking the positive button of the latest dialog ends the ad. Only then do verify,
        // complete and close follow show.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
        assertEquals(List.of("loaded", "show", "verify", "complete", "close"), adsEvents("RewardVideo"));
    }

    @Test
    public void interactionClosesWithoutCompleteAndFullScreenCompletes() throws Exception {
        Launch.start();
        for (String type : new String[]{"Interaction", "FullScreenVideo"}) {
            ads(type, "load");
            ads(type, "show");
            AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
            ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Launch.idle();
        }
        // The expected order after show is complete (skipped for Interaction) and then close.
        assertEquals(List.of("loaded", "show", "close"), adsEvents("Interaction"));
        assertEquals(List.of("loaded", "show", "complete", "close"), adsEvents("FullScreenVideo"));
    }

    @Test
    public void showingBeforeLoadingIsAnError() throws Exception {
        Launch.start();
        ads("FullScreenVideo", "show");
        // Showing before any load must give exactly one error and never any show or close.
        assertEquals(List.of("error"), adsEvents("FullScreenVideo"));
    }
}

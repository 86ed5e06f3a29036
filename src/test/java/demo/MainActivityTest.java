/*
 * Launches the demo activity and checks four things. The content view first holds two children,
 * the second an ImageView. The analytics session has started. A deviceId request sent through
 * SyverelSDKHelper is answered to the script. hideSplash leaves one child.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.syverel.gamesdk.SyverelSDKHelper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAnswersTheDeviceIdAndHidesTheSplash() throws Exception {
        MainActivity activity = Launch.start();
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup app = (ViewGroup) root.getChildAt(0);
        assertEquals(2, app.getChildCount());
        assertTrue(app.getChildAt(1) instanceof ImageView);
        // The MobclickAgent stub logs "session start" from onResume, so this shows the activity
        // resumed the analytics session.
        assertTrue(String.join("\n", Launch.logs("MobclickAgent")).contains("session start"));

        SyverelSDKHelper.callAndroid("{\"action\":\"system\",\"data\":{\"method\":\"deviceId\"}}");
        // Idling first lets a reply posted to the main looper reach the log before it is read.
        Launch.idle();
        List<JSONObject> messages = Launch.scriptMessages();
        JSONObject last = messages.get(messages.size() - 1);
        assertEquals("system", last.getString("action"));
        assertEquals("deviceId", last.getJSONObject("data").getString("method"));
        String uuid = last.getJSONObject("data").getString("deviceId");
        SyverelSDKHelper.setChannel("toutiao", "apk_url");
        // The device id is the channel, "@", then the uuid from the reply, for example "toutiao@"
        // followed by that uuid.
        assertEquals("toutiao@" + uuid, SyverelSDKHelper.getDeviceId());

        SyverelSDKHelper.hideSplash();
        Launch.idle();
        assertEquals(1, app.getChildCount());
    }
}

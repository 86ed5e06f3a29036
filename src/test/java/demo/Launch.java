/*
 * Drives the demo app the way the tests need it. Startup and anything else that posts to the main
 * looper only takes effect once the looper is idled. The log-reading helpers then see what the
 * stubs logged, including each message handed to the game's script.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.syverel.gamesdk.TripMap;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.List;

import layaair.game.LayaGame;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does and reads what reached the game's script. */
public final class Launch {
    public static MainActivity start() {
        // setup() carries the activity through create, start and resume, as a real launch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tasks posted during startup stay queued in Robolectric's paused main looper until this
        // runs.
        idle();
        return activity;
    }

    /** Writes a picture where the engine caches the trip card's image. */
    public static void cacheCard(MainActivity activity, int tripId, int color) throws Exception {
        // The file name comes from TripMap.Trips, so tripId must be a valid index into that array.
        File file = new File(activity.getFilesDir(), "cache/https.__cdn.example_native_2.0.1-ch/" + TripMap.Trips[tripId]);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 450, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static List<JSONObject> scriptMessages() throws JSONException {
        List<JSONObject> messages = new ArrayList<JSONObject>();
        for (String message : logs(LayaGame.TAG)) {
            // Each line logged under LayaGame's tag must be a JSON object, or this throws
            // JSONException.
            messages.add(new JSONObject(message));
        }
        return messages;
    }
}

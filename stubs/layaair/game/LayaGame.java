/*
 * Stand-in for the LayaAir engine, which runs the game's script and draws the game. The engine is
 * not rebuilt: this gives a plain view where the game would draw, and logs each message that the
 * native side hands to the script.
 */
package layaair.game;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class LayaGame {
    public static final String TAG = "LayaGame";

    private final View view;

    public LayaGame(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    public View getView() {
        return view;
    }

    /** Receives one JSON message for the game's script. */
    public void runScript(String jsonParam) {
        Log.i(TAG, jsonParam);
    }
}

/*
 * Builds the game screen: it registers this activity with SyverelGame, starts crash reporting and
 * text drawing, and connects SyverelSDKHelper to the game's script runner. It then sets up
 * analytics, ads with one code id per AdsType, and sharing. It stacks a splash image over the
 * game's view until hideSplash removes it. Lifecycle, permission and activity-result callbacks are
 * passed on to the SDK classes that need them.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syverel.ads.TTAds.AdsType;
import com.syverel.game.SyverelGame;
import com.syverel.gamesdk.SyverelSDKHelper;
import com.syverel.gamesdk.TextCanvas;
import com.syverel.gamesdk.UmengShare;
import com.syverel.log.TTLog;
import com.syverel.travelstring.BuildConfig;
import com.syverel.travelstring.R;
import com.syverel.umeng.Umeng;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

import layaair.game.LayaGame;

/**
 * The start: wires the SDKs, shows the game's view and keeps a splash over it until the script
 * calls SyverelSDKHelper.hideSplash().
 */
public class MainActivity extends Activity {
    private FrameLayout rootView;
    private ImageView splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, because DeviceUUID, ImageCrop and SyverelGame's helpers read
        // SyverelGame.sActivity for their context.
        SyverelGame.sActivity = this;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);
        TextCanvas.init(this);

        final LayaGame game = new LayaGame(this);
        // Messages the helper sends to the game arrive here as JSON strings and run as script in
        // the LayaGame made just above.
        SyverelSDKHelper.setScriptRunner(new SyverelSDKHelper.ScriptRunner() {
            @Override
            public void run(String jsonParam) {
                game.runScript(jsonParam);
            }
        });

        SyverelSDKHelper helper = SyverelSDKHelper.getInstance();
        // The order matters: init, logging, then configAds before initAds and createAds. This
        // follows TTAds, whose config must set up the network before any ad loads.
        helper.init();
        helper.initLog(this, "travelstring", BuildConfig.FLAVOR, 0);
        helper.configAds(getApplication(), "YOUR_ADS_APP_ID", "travelstring", Configuration.ORIENTATION_PORTRAIT, BuildConfig.DEBUG);
        helper.initAds(this);
        // Gives every AdsType a code id, so createAds sets up all three types at once.
        HashMap<AdsType, String> codeIds = new HashMap<AdsType, String>();
        codeIds.put(AdsType.RewardVideo, "YOUR_REWARD_VIDEO_CODE_ID");
        codeIds.put(AdsType.Interaction, "YOUR_INTERACTION_CODE_ID");
        codeIds.put(AdsType.FullScreenVideo, "YOUR_FULL_SCREEN_VIDEO_CODE_ID");
        helper.createAds(codeIds);

        Umeng.config(this, BuildConfig.APPLICATION_ID, BuildConfig.FLAVOR, "YOUR_UMENG_APP_KEY", "");
        UmengShare.init(this);

        rootView = new FrameLayout(this);
        // The game view is added first and the splash second, so the FrameLayout draws the splash
        // on top and hides the game.
        rootView.addView(game.getView());
        splashView = new ImageView(this);
        splashView.setBackgroundColor(Color.WHITE);
        splashView.setImageResource(R.drawable.icon);
        rootView.addView(splashView);
        setContentView(rootView);
    }

    public void hideSplash() {
        // Removing the splash uncovers the game view that sits under it.
        rootView.removeView(splashView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TTLog.onResume(this);
        Umeng.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TTLog.onPause(this);
        Umeng.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One permission result goes to three handlers. Each one checks whether the request code
        // belongs to it, as the tests do with 0x2000 and TTLog.TTLOG_RESULT_CODE.
        SyverelSDKHelper.onPermission(requestCode, permissions, grantResults);
        TTLog.onPermission(this, requestCode, permissions, grantResults);
        UmengShare.onPermission(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengShare.onActivityResult(requestCode, resultCode, data);
    }
}

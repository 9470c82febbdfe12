package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: it holds the rewarded video and passes each of its events to the game's
 * script.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    private static MRewardVideo rewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept static for the static methods the game's script calls, so those methods need
        // onCreate to have run first.
        activity = this;
        rewardVideo = new MRewardVideo();
        rewardVideo.init();
    }

    /**
     * Called by the game's script through the engine's reflection bridge.
     */
    public static void showRewardVideo(final String userId, final String eventName) {
        activity.runOnUiThread(() -> rewardVideo.showView(userId, eventName));
    }

    public static void listenerMSDK_Video(String type) {
        listenerMSDK_Video(type, "");
    }

    /**
     * Calls the game's listenerMSDK_Video with the event name and, where given, the data as a
     * script literal.
     */
    public static void listenerMSDK_Video(String type, String data) {
        // Type and data go into the script unescaped, and empty data drops the second argument:
        // ("loadFail", "{'code':'40001'}") gives window.listenerMSDK_Video('loadFail',
        // {'code':'40001'}).
        final String script = "window.listenerMSDK_Video('" + type + "'" + (data.isEmpty() ? "" : ", " + data) + ")";
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}

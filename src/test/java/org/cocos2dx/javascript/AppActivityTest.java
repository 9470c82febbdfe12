/*
 * Runs AppActivity under Robolectric, with the ad SDK and engine stubs, and checks the script
 * calls it sends to the game and the ad requests it makes. Each test starts the activity, asks for
 * a video through the static bridge method, then idles the main looper so the posted config, load
 * and show work runs before any assertion. Script calls are read back from the "JavascriptBridge"
 * log tag, where the engine stub writes them, and requests from the "TTRewardAd" tag. Static
 * settings a test changes are put back after each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.reward.TTRewardAd;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The script calls one successful request yields, in order from load to close, each carrying
     * only the event name.
     */
    private static final List<String> PLAYED = Arrays.asList(
            "window.listenerMSDK_Video('loadSuccess')", "window.listenerMSDK_Video('show')",
            "window.listenerMSDK_Video('finish')", "window.listenerMSDK_Video('reward')",
            "window.listenerMSDK_Video('close')");

    /**
     * These fields are static and tests change them, so without this reset a landscape or empty-ID
     * setting would leak into later tests.
     */
    @After
    public void restoreSettings() {
        AppUrlConfig.VERTICAL = true;
        AppUrlConfig.ARewardedVideoID = "rewarded_video";
        TTRewardAd.cachedWithLoad = true;
    }

    /** Starts the activity as Android does and asks for a video as the game's script does. */
    private static void startAndRequest(String userId, String eventName) {
        // setup() runs onCreate, which sets the static activity and builds and initialises the
        // video before the request.
        Robolectric.buildActivity(AppActivity.class).setup();
        request(userId, eventName);
    }

    private static void request(String userId, String eventName) {
        AppActivity.showRewardVideo(userId, eventName);
        // showRewardVideo only posts to the UI thread; idling the main looper runs that task and
        // the stubs' posted config and load answers, and the engine stub's GL tasks run there too,
        // so every event is logged before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the message texts logged under the tag, in the order they were written.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void requestedVideoPlaysThroughToClose() {
        startAndRequest("user42", "doubleCoins");

        assertEquals(PLAYED, log("JavascriptBridge"));
        // Index 0 is the first load request, the AdSlot as its toString prints it; the assertions
        // pass it as the failure message.
        String request = log("TTRewardAd").get(0);
        assertTrue(request, request.contains("userID=user42"));
        assertTrue(request, request.contains("pangle=doubleCoins") && request.contains("gdt=doubleCoins")
                && request.contains("ks=doubleCoins"));
        // orientation=1 follows from VERTICAL being true; the landscape test expects 2.
        assertTrue(request, request.contains("orientation=1") && request.contains("reward=金币 x1"));
    }

    @Test
    public void requestAfterCloseLoadsAndPlaysAgain() {
        startAndRequest("user42", "doubleCoins");
        request("user42", "revive");

        // Copied into a new list because Arrays.asList is fixed-size and addAll on it would throw.
        List<String> twice = PLAYED.stream().collect(Collectors.toList());
        twice.addAll(PLAYED);
        assertEquals(twice, log("JavascriptBridge"));
        // The second load's line carries the new event name, so each request builds its own slot.
        assertTrue(log("TTRewardAd").get(1).contains("pangle=revive"));
    }

    @Test
    public void adReadyOnlyWhenCachedPlaysWithoutLoadFail() {
        // The stub now reports not ready at onRewardVideoAdLoad and ready only at
        // onRewardVideoCached; the video still plays, but 'loadSuccess', PLAYED's first entry, is
        // not sent.
        TTRewardAd.cachedWithLoad = false;
        startAndRequest("user42", "doubleCoins");

        assertEquals(PLAYED.subList(1, PLAYED.size()), log("JavascriptBridge"));
    }

    @Test
    public void failedLoadReachesGameWithCodeAndMessage() {
        // An empty unit ID makes the stub fail the load with 40001, which reaches the game as a
        // second argument and the error log.
        AppUrlConfig.ARewardedVideoID = "";
        startAndRequest("user42", "doubleCoins");

        assertEquals(Arrays.asList("window.listenerMSDK_Video('loadFail', {'code':'40001','message':'ad unit id is empty'})"),
                log("JavascriptBridge"));
        assertTrue(ShadowLog.getLogsForTag("FMLog").stream()
                .anyMatch(item -> item.type == Log.ERROR && item.msg.contains("40001, ad unit id is empty")));
    }

    @Test
    public void landscapeGameRequestsLandscapeVideo() {
        AppUrlConfig.VERTICAL = false;
        startAndRequest("user42", "doubleCoins");

        assertTrue(log("TTRewardAd").get(0).contains("orientation=2"));
    }
}

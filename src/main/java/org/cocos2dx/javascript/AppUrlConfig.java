package org.cocos2dx.javascript;

/**
 * The game's settings.
 */
public class AppUrlConfig {
    /**
     * Tests expect true to request orientation 1 and false to request orientation 2.
     */
    public static boolean VERTICAL = true; //true 竖屏，false 横屏
    public static String ARewardedVideoID = "rewarded_video"; //激励视频广告位ID
}

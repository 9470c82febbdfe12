// Stand-in for the cocos2d-x engine's script bridge, which is not rebuilt here: it has no script
// engine, so evalString writes the script to the Android log instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("JavascriptBridge", script);
    }
}

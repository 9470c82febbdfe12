package org.cocos2dx.javascript.util;

import android.util.Log;

/**
 * Writes the program's log lines to the Android log under one tag.
 */
public class FMLog {
    /**
     * Tests filter the log by this tag, so renaming it breaks them.
     */
    private static final String TAG = "FMLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}

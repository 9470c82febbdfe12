// Stand-in for the ad mediation SDK's entry point, an ad service that is not rebuilt here: the config
// arrives on the main looper once a callback is registered, and stays loaded from then on.
package com.bytedance.msdk.api;

import android.os.Handler;
import android.os.Looper;

public class TTMediationAdSdk {
    private static boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(final TTSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            callback.configLoad();
        });
    }
}

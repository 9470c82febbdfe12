// Stand-in for the ad mediation SDK's rewarded video ad, an ad service that is not rebuilt here. It
// logs each request; a load answers on the main looper, failing for an empty ad unit ID and else
// ready at once, or only when cached if cachedWithLoad is false; a shown ad plays through to its
// close at once.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

import java.util.Collections;

public class TTRewardAd {
    public static boolean cachedWithLoad = true;
    private final String unitId;
    private boolean ready;

    public TTRewardAd(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        Log.d("TTRewardAd", "load unitId=" + unitId + ", " + adSlot);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                callback.onRewardVideoLoadFail(new AdError(40001, "ad unit id is empty"));
                return;
            }
            ready = cachedWithLoad;
            callback.onRewardVideoAdLoad();
            ready = true;
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getPreEcpm() {
        return "0";
    }

    /**
     * Plays no ad and fires show through to close at once, unlike the SDK.
     */
    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        ready = false;
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(() -> Collections.singletonMap("adnName", "pangle"));
        listener.onRewardedAdClosed();
    }
}

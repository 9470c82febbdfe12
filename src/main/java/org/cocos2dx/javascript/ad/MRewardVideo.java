/*
 * Loads and plays a rewarded video ad through the mediation SDK, and reports each ad event to the
 * game as a string through AppActivity.listenerMSDK_Video. showView plays an ad that is already
 * cached and ready, or else starts a load. The load waits for the SDK config if it is missing, and
 * then loadAd builds the request. When the material is cached, the load callback plays the ad only
 * if showView asked for playback. loadSuccess, isAutoPlayer and the current ad object are shared
 * between these paths and the SDK callbacks.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;
import org.cocos2dx.javascript.util.FMLog;

public class MRewardVideo {
    /**
     * loadAd reads userId and media_extra when it builds the request, so they must be set before a
     * load starts; showView sets both first.
     */
    public String userId = "";  //可选参数，用户的ID
    public String media_extra = ""; //可选参数，用户自定义的数据
    /**
     * Set true by the load-success or cache callback, and false on load failure, show failure and
     * close, so an ad is never shown again after it closes.
     */
    private boolean loadSuccess = false; //标示是否缓存成功
    /**
     * True from showView until the ad closes. While it is true, the cache callback plays the ad as
     * soon as it is ready, and video errors are reported to the game.
     */
    private boolean isAutoPlayer = false;

    private TTRewardAd mttRewardAd;
    private int orientation = 1; //视频播放方向：1 竖屏，2 横屏

    /**
     * Resets the request data and the auto-play flag, and picks the orientation from
     * AppUrlConfig.VERTICAL: true gives 1, false gives 2. The orientation is used only when loadAd
     * builds the next request.
     */
    public void init(){
        userId = "";
        media_extra = "";
        isAutoPlayer = false;
        if(AppUrlConfig.VERTICAL==true)orientation=1; //视频播放方向
        else orientation=2;
    }

    /**
     * isAutoPlayer is set first so that a load started here ends in playback through
     * onRewardVideoCached. Example: the first call with nothing loaded logs that there is no cache
     * and loads. A call after the ad has closed also loads again, because close clears
     * loadSuccess.
     */
    public void showView(String username, String eventName){
        isAutoPlayer = true;
        this.userId=username;
        this.media_extra=eventName;

        // All three checks must pass: the ad object must exist, a load must have succeeded, and
        // isReady must confirm that the material can be shown.
        if (loadSuccess && mttRewardAd!=null && mttRewardAd.isReady()) {
            FMLog.log("有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        }else{
            FMLog.log("无缓存，加载");
            loadAdWithCallback();
        }
    }

    /**
     * isLoad is true only when the caller is the cache callback, which must not start another
     * load.
     */
    private void showAd(boolean isLoad) {
        //step5:在合适的时机展示广告
        if (loadSuccess && mttRewardAd!=null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            FMLog.log("请先加载广告" + " loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd!=null && mttRewardAd.isReady()));
            // Only callers that are not already inside a load callback start a new load; for the
            // cache callback the load has failed.
            if (!isLoad) loadAdWithCallback();
            else AppActivity.listenerMSDK_Video("loadFail");
        }
    }


    /**
     * 加载广告，如果config配置没有请求下来，那么会回调configLoad()，等config配置请求成功后，再调用加载广告的方法
     */
    private void loadAdWithCallback() {
        //step3.2:判断config是否已经请求成功，根据请求结果加载广告或者触发config请求
        if (TTMediationAdSdk.configLoadSuccess()) {

            loadAd();
        } else {
            // The registered callback runs loadAd once the config arrives, so the load is
            // deferred, not dropped.
            FMLog.error("load ad 当前config配置不存在，正在请求config配置....");
            //step3.3:如果没用config配置，则设置setTTSettingConfigCallback,等待config配置更新完成后去拉取广告
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);

        }
    }

    /**
     * config回调
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            FMLog.error("load ad 在config 回调中加载广告");
            // userId, media_extra and orientation are read when the config arrives, not when the
            // load was requested.
            loadAd();
        }
    };

    /**
     * Each call replaces mttRewardAd with a new object. The callbacks below read the field, so
     * they see whichever ad is current when they run.
     */
    private void loadAd() {
        //step4:创建广告请求参数
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppUrlConfig.ARewardedVideoID);
        //声明开发者希望以静音方式播放视频
        TTVideoOption videoOption = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0)
                .build();

        //服务器参数选填
        Map<String, String> extraMap = new HashMap<>();
        // The same media_extra value is sent under each of the three keys, so every listed source
        // gets the event name passed to showView.
        extraMap.put("pangle", media_extra);
        extraMap.put("gdt", media_extra);
        extraMap.put("ks", media_extra);

        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(videoOption)//视频声明方法
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)	//奖励的数量
                .setUserID(userId)
                .setAdStyleType(1)
                .setCustomData(extraMap) //custom_data
                .setOrientation(orientation)
                .build();

        // The SDK reports load success and material caching separately, and success can come
        // before the material is ready.
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess = false;
                FMLog.error("加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                // The detail string is built from the code and the message; for example, code 1
                // and message "timeout" give {'code':'1','message':'timeout'}.
                AppActivity.listenerMSDK_Video("loadFail", "{'code':'"+adError.code+"','message':'"+adError.message+"'}");
            }

            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                FMLog.error("加载成功 load RewardVideo ad success !"+mttRewardAd.isReady());
                // loadSuccess is already true here, so the outcome depends only on isReady(). An
                // ad that is not ready yet waits for onRewardVideoCached, which plays it or reports
                // loadFail.
                if(loadSuccess == true && mttRewardAd!=null && mttRewardAd.isReady()) {
                    // The game is told loadSuccess only if the ad is ready at this moment.
                    AppActivity.listenerMSDK_Video("loadSuccess");//视频加载成功
                } else {
                    FMLog.error("视频未就绪，等待缓存");
                }
            }

            @Override
            public void onRewardVideoCached() {
                FMLog.log("激励视频素材缓存成功！ onRewardVideoCached...."+"缓存成功"+mttRewardAd.isReady());
                loadSuccess = true;
                // This is how showView plays an ad it had to load first. Passing true makes showAd
                // report loadFail, not start another load, if the ad is still not ready.
                if (isAutoPlayer) showAd(true);//缓存成功
            }
        });
    }

    /**
     * Passed to showRewardAd. Each callback turns one ad event into a string event for the game:
     * show, click, close, finish, reward or error.
     */
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {

        /**
         * 视频广告展示
         */
        @Override
        public void onRewardedAdShow() {
            FMLog.log("激励视频广告展示onRewardedAdShow");
            FMLog.log("preEcpm: " + mttRewardAd.getPreEcpm());
            AppActivity.listenerMSDK_Video("show","");
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            //视频广告展示失败，重新加载
            int errCode = 0;
            String errMsg = "";
             if(adError != null) {
                // Uses the third-party SDK's code and message, not the mediation ones; with a null
                // error they stay 0 and empty.
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            }
            FMLog.log("激励视频onRewardedAdShowFail 重新加载"+", errCode: "+errCode+", errMsg: "+errMsg);
            loadSuccess = false;
            // Calls loadAd directly, without the config check, and sends no event to the game. If
            // isAutoPlayer is still true, the new ad plays when it caches, with no new showView
            // call.
            loadAd();
        }

        /**
         * 视频广告幅点击
         */
        @Override
        public void onRewardClick() {
            FMLog.log("激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");

        }

        /**
         * 视频广告关闭时的回调
         */
        @Override
        public void onRewardedAdClosed() {
            FMLog.log("激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // Clearing both flags makes the next showView load a fresh ad, and stops a later cache
            // callback from playing an ad by itself.
            loadSuccess = false;
            isAutoPlayer = false;
        }

        /**
         * 视频广告播放完毕的回调
         */
        @Override
        public void onVideoComplete() {
            FMLog.log("激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        /**
         * 视频广告播放失败
         */
        @Override
        public void onVideoError() {

            FMLog.log("激励视频播放失败onVideoError");
            // Errors reach the game only during playback that showView started.
            if (isAutoPlayer) AppActivity.listenerMSDK_Video("error");
        }

        /**
         * 激励视频播放完成后，校验是否有效发放奖励的回调
         */
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            //注意：其中bundle的key值针对不同广告源有不同的含义，开发者接入多家广告源需要解析每个广告源特有的key和value
            Map bundle = rewardItem.getCustomData();
            // The bundle's keys differ by source, and only "gdt" logs a value (transId). The game
            // gets "reward" in every case, even when the bundle is null.
            if (null != bundle) {
                String adnName = (String) bundle.get("adnName");
                if (adnName != null) {
                    switch (adnName) {
                        case "pangle":
                            break;
                        case "gdt":
                            FMLog.log("rewardItem gdt: " + bundle.get("transId"));
                            break;
                        case "ks":
                            break;
                    }
                }
            }

            FMLog.log("激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            AppActivity.listenerMSDK_Video("reward");
        }

        @Override
        public void onSkippedVideo() {
            // Only logs; the game gets no event for a skip.
            FMLog.log("激励视频广告不存在该回调");
        }

    };
}

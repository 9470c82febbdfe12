// Stand-in for the ad mediation SDK's ad request, an ad service that is not rebuilt here: it keeps
// what the request carries so that the stand-in ad can log it.
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    private String rewardName;
    private int rewardAmount;
    private String userID;
    private Map<String, String> customData;
    private int orientation;

    @Override
    public String toString() {
        return "userID=" + userID + ", customData=" + customData + ", orientation=" + orientation
                + ", reward=" + rewardName + " x" + rewardAmount;
    }

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        /**
         * This stub drops the option and ignores setAdStyleType too, unlike the SDK's request,
         * which keeps both for the ad.
         */
        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            adSlot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            adSlot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            adSlot.userID = userID;
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            adSlot.customData = customData;
            return this;
        }

        public Builder setOrientation(int orientation) {
            adSlot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}

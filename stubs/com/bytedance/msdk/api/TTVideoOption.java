// Stand-in for the ad mediation SDK's video options, an ad service that is not rebuilt here: the
// stand-in ad plays no sound, so the options are not kept.
package com.bytedance.msdk.api;

public class TTVideoOption {
    public static class Builder {
        /**
         * Options are dropped here, unlike the SDK.
         */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}

// Stand-in for the ad mediation SDK's reward, an ad service that is not rebuilt here.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    /** Holds the name of the network that served the ad under "adnName". */
    Map<String, Object> getCustomData();
}

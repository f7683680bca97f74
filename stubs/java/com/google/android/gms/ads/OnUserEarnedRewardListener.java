// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// SAM listener passed to RewardedAd.show.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}

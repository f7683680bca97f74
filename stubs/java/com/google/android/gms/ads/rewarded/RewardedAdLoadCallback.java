// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Load callback for RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}

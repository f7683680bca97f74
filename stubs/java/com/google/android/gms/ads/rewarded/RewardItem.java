// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// The reward granted by a rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}

// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// load() always answers "no fill"; no instance is ever created by this stand-in.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubAds;

public abstract class RewardedAd {
    /**
     * The context, ad unit ID and request are ignored, whereas the SDK fetches a rewarded ad for
     * that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StubAds.failLoad(callback);
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract String getAdUnitId();
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}

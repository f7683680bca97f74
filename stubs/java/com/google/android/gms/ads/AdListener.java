// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Listener for banner (AdView) and AdLoader events; all methods are no-ops by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}

// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Base class of the full-screen ad load callbacks; both methods do nothing by default.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}

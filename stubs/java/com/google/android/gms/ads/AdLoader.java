// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Native ad loader; never delivers an ad, reports "no fill" to its AdListener (if any).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        loading = true;
        StubAds.post(() -> {
            loading = false;
            if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public boolean isLoading() { return loading; }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        /**
         * The native-ad listener is dropped and never called, whereas the SDK hands each loaded
         * native ad to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }
        public Builder withAdListener(AdListener listener) { this.adListener = listener; return this; }
        public AdLoader build() { return new AdLoader(adListener); }
    }
}

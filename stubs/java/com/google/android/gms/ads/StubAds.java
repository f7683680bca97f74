// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Package helper: posts a "no fill" failure to a load callback on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StubAds {
    private StubAds() {}

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void failLoad(final AdLoadCallback<?> callback) {
        if (callback == null) return;
        post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static void failListener(final AdListener listener) {
        if (listener == null) return;
        post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}

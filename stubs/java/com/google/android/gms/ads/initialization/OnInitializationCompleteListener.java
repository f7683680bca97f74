// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// SAM listener for MobileAds.initialize(context) { status -> ... }.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

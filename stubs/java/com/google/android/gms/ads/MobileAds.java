// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// initialize() does nothing but call the optional completion listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) { initialize(context, null); }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) return;
        // The status map is always empty here, whereas the SDK's map lists an entry for each
        // adapter and for the SDK itself.
        StubAds.post(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        }));
    }
}

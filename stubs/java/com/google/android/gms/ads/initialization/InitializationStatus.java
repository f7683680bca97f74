// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Result handed to OnInitializationCompleteListener (always an empty adapter map here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}

// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Status of one mediation adapter (none exist in this stand-in).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }
    State getInitializationState();
    String getDescription();
    int getLatency();
}

// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// An empty ad request; nothing is ever sent over the network.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {}

    public static class Builder {
        public Builder() {}
        public AdRequest build() { return new AdRequest(); }
    }
}

// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// The error every load in this stand-in reports; see noFill().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

    /** The "no fill" error that every stand-in load answers with. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}

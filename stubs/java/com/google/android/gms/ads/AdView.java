// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// An empty FrameLayout; loadAd reports "no fill" to the AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public AdView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public AdSize getAdSize() { return adSize; }
    /**
     * Setting the size again is accepted here, whereas the SDK's AdView throws
     * IllegalStateException when its size or ad unit ID is set twice.
     */
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) { StubAds.failListener(adListener); }

    public void pause() {}
    public void resume() {}
    public void destroy() {}
}

// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// Empty FrameLayout standing in for the native ad media container.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MediaView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}

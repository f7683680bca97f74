// Stand-in written for this project (the real Google Mobile Ads SDK is not available here).
// The SDK's full-screen ad Activity; exists only so "activity !is AdActivity" compiles. Never started.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}

/*
 * Keeps one app-open ad for the whole Application and shows it only when the app comes back from
 * the background. The unit ID comes from a Firebase listener that stays attached, and each value
 * received starts a load. setAppInBackground sets an atomic flag. showAdIfAvailable clears that
 * flag when it gets as far as showing, so one trip to the background allows at most one show.
 * After a dismissal the ad is dropped and a new one is loaded. After a show failure the ad is
 * dropped without a reload, and the next showAdIfAvailable call starts one.
 */
package evtelor.tnt.adconfing

import android.app.Activity
import android.app.Application
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.util.concurrent.atomic.AtomicBoolean

class AppOpenAdManager(private val application: Application) {

    private var appOpenAd: AppOpenAd? = null
    /**
     * Set only when the SDK reports the ad on screen, and cleared when the ad is dismissed or
     * fails to show. While it is set, showAdIfAvailable returns at once.
     */
    private var isShowingAd = false
    /**
     * AtomicBoolean lets showAdIfAvailable read and clear the flag in a single getAndSet step.
     */
    private var wasInBackground = AtomicBoolean(false)
    private var adUnitId: String? = null

    init {
        fetchAdUnitIdFromFirebase()
    }

    /**
     * An ad counts as available from a successful load until a dismissal or a show failure sets it
     * back to null.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    private fun fetchAdUnitIdFromFirebase() {
        val database = FirebaseDatabase.getInstance()
        val ref = database.getReference("adConfig/appOpenAdUnitId")

        // The listener stays attached, so each change of the ID in the database runs onDataChange
        // again and starts a load with the new value.
        ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                adUnitId = snapshot.getValue(String::class.java)
                if (adUnitId != null) {
                    loadAd()  // Load ad once we have the ID
                } else {
                    Log.e("AppOpenAdManager", "Ad Unit ID is null")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("AppOpenAdManager", "Failed to fetch Ad Unit ID: ${error.message}")
            }
        })
    }

    fun loadAd() {
        if (adUnitId == null) {
            Log.e("AppOpenAdManager", "loadAd: Ad Unit ID is null. Cannot load ad.")
            return
        }

        Log.d("AppOpenAdManager", "loadAd: Attempting to load an App Open Ad")

        val request = AdRequest.Builder().build()
        // A successful load replaces any ad already held. A failed load keeps the previous value
        // and only logs, so the next attempt comes from showAdIfAvailable or a new ID.
        AppOpenAd.load(application, adUnitId!!, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                Log.d("AppOpenAdManager", "onAdLoaded: App Open Ad loaded successfully")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.e("AppOpenAdManager", "onAdFailedToLoad: ${loadAdError.message}")
            }
        })
    }

    fun showAdIfAvailable(activity: Activity) {
        Log.d("AppOpenAdManager", "showAdIfAvailable: Checking if ad is ready to show")

        if (isShowingAd) {
            Log.d("AppOpenAdManager", "showAdIfAvailable: Ad is already showing")
            return
        }

        // This check runs before the flag is read, so a call with no ad leaves wasInBackground
        // set. For example, setAppInBackground() then showAdIfAvailable() only starts a load. Once
        // the load succeeds, the next call still finds the flag true and shows the ad.
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "showAdIfAvailable: No ad available to show")
            loadAd()
            return
        }

        // Only the first call after setAppInBackground gets past here. Later calls return until
        // the app goes to the background again.
        if (!wasInBackground.getAndSet(false)) {
            Log.d("AppOpenAdManager", "showAdIfAvailable: App was not in background, skipping ad")
            return
        }

        Log.d("AppOpenAdManager", "showAdIfAvailable: Showing App Open Ad")

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent: Ad was dismissed")
                // Clearing the ad before loadAd keeps isAdAvailable false until the new load
                // succeeds.
                appOpenAd = null
                isShowingAd = false
                loadAd()  // Load a new ad after the current one is dismissed
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e("AppOpenAdManager", "onAdFailedToShowFullScreenContent: ${adError.message}")
                appOpenAd = null
                isShowingAd = false
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent: Ad is showing")
                isShowingAd = true
            }
        }

        appOpenAd?.show(activity)
    }

    fun setAppInBackground() {
        Log.d("AppOpenAdManager", "setAppInBackground: App is now in background")
        wasInBackground.set(true)
    }
}

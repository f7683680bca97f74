/*
 * Loads and shows interstitial ads whose unit ID is read from Firebase Realtime Database when the
 * manager is built. The read triggers the first load. Each dismissal schedules another load on the
 * main thread. showInterstitial shows the held ad, or starts a load if none is held.
 * setBackNavigation makes the next showInterstitial call do nothing.
 */
package evtelor.tnt.adconfing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class AdManager(private val activity: Activity) {
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Consumed by the next showInterstitial call. For example, setBackNavigation() then
     * showInterstitial() shows nothing and clears the flag, so a second showInterstitial() behaves
     * as usual.
     */
    private var isBackNavigation = false
    private var adUnitId: String? = null
    /**
     * True from the request until either load callback runs, so calls made during a load do not
     * start a second request.
     */
    private var isLoadingAd = false

    init {
        fetchAdUnitIdFromFirebase()
    }

    private fun fetchAdUnitIdFromFirebase() {
        val database = FirebaseDatabase.getInstance()
        val ref = database.getReference("adConfig/interstitialAdUnitId")

        // A single-value listener reads the ID only once for this instance, so later edits in the
        // database are not seen. If the read is cancelled, adUnitId stays null.
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                adUnitId = snapshot.getValue(String::class.java)
                loadInterstitialAd()
            }

            override fun onCancelled(error: DatabaseError) {
                // Se ignora el error
            }
        })
    }

    private fun loadInterstitialAd() {
        // Returns while no ID has arrived, including when the path holds no string value, so
        // showInterstitial calls are ignored until the Firebase read succeeds.
        if (adUnitId == null || isLoadingAd) return

        isLoadingAd = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, adUnitId!!, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                isLoadingAd = false
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                isLoadingAd = false

                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Cargar el nuevo anuncio después de un corto retraso
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadInterstitialAd()
                        }, 2000) // 2 segundos de retraso
                    }
                }
            }
        })
    }

    fun showInterstitial() {
        if (isBackNavigation) {
            isBackNavigation = false
            return
        }

        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
        } else {
            loadInterstitialAd()
        }
    }

    fun setBackNavigation() {
        isBackNavigation = true
    }

    fun showBlockedMessage() {
        Toast.makeText(activity, "AD blocker detected", Toast.LENGTH_SHORT).show()
    }
}

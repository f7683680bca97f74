/*
 * Keeps one rewarded ad loaded and shows it on demand. On construction it initializes the Mobile
 * Ads SDK and subscribes to adConfig/rewardedAdUnitId. Each time that value arrives or changes,
 * the id is stored and loadAd requests a new ad into rewardedAd. showAd uses up the stored ad and
 * loads the next one when the shown ad is dismissed. If no ad is ready, showAd only starts a load
 * and does not call onAdCompleted.
 */
package evtelor.tnt.adconfing

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class RewardedAdManager(private val context: Context) {

    /**
     * This is null while nothing is loaded, after a failed load, and once showAd has taken the ad.
     */
    private var rewardedAd: RewardedAd? = null
    private var adUnitId: String? = null

    init {
        MobileAds.initialize(context)
        fetchAdUnitIdFromFirebase()
    }

    private fun fetchAdUnitIdFromFirebase() {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference = firebaseDatabase.getReference("adConfig/rewardedAdUnitId")
        // addValueEventListener fires with the current value and again on every change, so a new
        // id leads to a new load.
        databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                adUnitId = snapshot.getValue(String::class.java)
                loadAd()
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }

    private fun loadAd() {
        // With no id yet, the load is skipped; the listener calls loadAd again once an id arrives.
        val unitId = adUnitId ?: return

        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, unitId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                rewardedAd = null
            }
        })
    }

    fun showAd(activity: Activity, onAdCompleted: (RewardItem) -> Unit) {
        rewardedAd?.let { ad ->
            // An ad shows once: it is dropped now, and the next one loads when this one closes,
            // with or without the reward.
            rewardedAd = null
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    loadAd()
                }
            }
            // This lambda runs only when the user earns the reward, not when the ad is closed
            // early.
            ad.show(activity) { rewardItem ->
                onAdCompleted(rewardItem)
            }
        } ?: run {
            // With no ad ready, this only requests one so a later call can show it; nothing is
            // shown now.
            loadAd()
        }
    }
}

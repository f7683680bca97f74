/*
 * Checks that the ad classes take their unit IDs from the adConfig node and are not loading once
 * the looper idles. With no ad delivered, a native request must leave its container empty, while a
 * banner request adds one view.
 */
package evtelor.tnt

import android.widget.FrameLayout
import evtelor.tnt.adconfing.AdManager
import evtelor.tnt.adconfing.AdNativeBanner
import evtelor.tnt.adconfing.AppOpenAdManager
import evtelor.tnt.adconfing.NativeAdHelper
import evtelor.tnt.adconfing.RewardedAdManager
import org.junit.Assert.assertEquals
import org.junit.Test

class AdsTest : AppTest() {

    /**
     * Reads a private field by reflection; a renamed field fails the test with
     * NoSuchFieldException.
     */
    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun managersReadTheirUnitIdsAndFinishTheirLoads() {
        // Written before launch, so the managers find the IDs when they are built.
        db("adConfig").setValue(mapOf("interstitialAdUnitId" to "inter-1", "rewardedAdUnitId" to "rew-1",
            "appOpenAdUnitId" to "open-1", "nativeAd" to "native-1"))
        val activity = launch()
        idle()
        val interstitial = AdManager(activity)
        val rewarded = RewardedAdManager(activity)
        val appOpen = AppOpenAdManager(app)
        idle()
        assertEquals("inter-1", field(interstitial, "adUnitId"))
        assertEquals(false, field(interstitial, "isLoadingAd"))
        assertEquals("rew-1", field(rewarded, "adUnitId"))
        assertEquals("open-1", field(appOpen, "adUnitId"))
        interstitial.showInterstitial()
        appOpen.showAdIfAvailable(activity)
        idle()

        val nativeContainer = FrameLayout(activity)
        var delivered = false
        NativeAdHelper(activity).loadNativeAd(nativeContainer) { delivered = true }
        val bannerContainer = FrameLayout(activity)
        AdNativeBanner(activity).loadBannerAd(bannerContainer)
        idle()
        // The callback never ran and nothing was added for the native ad, while the banner
        // container holds exactly one child.
        assertEquals(false, delivered)
        assertEquals(0, nativeContainer.childCount)
        assertEquals(1, bannerContainer.childCount)
    }
}

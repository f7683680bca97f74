/*
 * Checks how MainActivity2 starts: the timed loading screen, the privacy policy gate kept as
 * HasAcceptedPolicy in AppPreferences, back handling, and the delayed exit when a private DNS
 * server name is set. Each test builds the activity itself or through launch, advances time with
 * idle, and reads the current fragment, dialogs, toasts and isFinishing.
 */
package evtelor.tnt

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import evtelor.tnt.fragment.ItemsFragment
import evtelor.tnt.policy.PoliticaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LaunchTest : AppTest() {

    @Test
    fun loadingScreenCyclesImagesThenShowsPolicyOnFirstLaunch() {
        // Clearing AppPreferences drops HasAcceptedPolicy, so this launch counts as the first.
        app.getSharedPreferences("AppPreferences", 0).edit().clear().commit()
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val container = activity.findViewById<View>(R.id.fragment_container)
        val image = activity.findViewById<ImageView>(R.id.loading_image)
        val shown = mutableListOf<Int>()
        // Each round records the loading image and checks that the container is still hidden, then
        // idles 3_000. Three rounds give fondopls1, 2 and 3, after which the container and back
        // button appear.
        repeat(3) {
            idle()
            shown += shadowOf(image.drawable).createdFromResId
            assertEquals(View.GONE, container.visibility)
            idle(3_000)
        }
        assertEquals(listOf(R.drawable.fondopls1, R.drawable.fondopls2, R.drawable.fondopls3), shown)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.back_button).visibility)
        assertTrue(activity.current() is PoliticaFragment)
    }

    @Test
    fun acceptingThePolicyOpensTheMenuNowAndOnLaterLaunches() {
        val activity = launch(policyAccepted = false)
        val web = activity.findViewById<WebView>(R.id.politicas)
        // The policy page loads from the app's assets. Accepting opens ItemsFragment and stores
        // the flag.
        assertEquals("file:///android_asset/privacy_policy_en.html", shadowOf(web).lastLoadedUrl)
        activity.findViewById<Button>(R.id.btnAcceptPolicy).performClick()
        idle()
        assertTrue(activity.current() is ItemsFragment)
        assertTrue(app.getSharedPreferences("AppPreferences", 0).getBoolean("HasAcceptedPolicy", false))
        // A later activity reads the stored flag and reaches ItemsFragment after the loading
        // screen, with no policy step.
        val again = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        idle(9_100)
        assertTrue(again.current() is ItemsFragment)
    }

    @Test
    fun denyingThePolicyAsksAndYesCloses() {
        val activity = launch(policyAccepted = false)
        activity.findViewById<Button>(R.id.btnDenyPolicy).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming the deny dialog finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheMenuAsksToExitAndNoStays() {
        val activity = launch()
        // Back on the menu shows an exit dialog instead of leaving, and its no button keeps
        // ItemsFragment.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.dialog_button_no).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        assertTrue(activity.current() is ItemsFragment)
    }

    @Test
    fun backElsewherePopsToTheMenu() {
        val activity = launch()
        activity.findViewById<Button>(R.id.policy).performClick()
        idle()
        assertTrue(activity.current() is PoliticaFragment)
        activity.findViewById<View>(R.id.back_button).performClick()
        idle()
        assertTrue(activity.current() is ItemsFragment)
    }

    /**
     * Sets a private DNS server name on the first wifi or mobile network. The activity treats this
     * as an ad blocker.
     */
    private fun blockPrivateDns() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.allNetworks.first { cm.getNetworkInfo(it)?.type == ConnectivityManager.TYPE_WIFI || cm.getNetworkInfo(it)?.type == ConnectivityManager.TYPE_MOBILE }
        shadowOf(cm).setLinkProperties(network, LinkProperties().apply { privateDnsServerName = "dns.adguard.com" })
    }

    @Test
    fun blockedPrivateDnsToastsAndFinishes() {
        blockPrivateDns()
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        idle()
        // The toast shows at once, but finishing waits 2_000, and a fragment is still shown
        // meanwhile.
        assertEquals("AD blocker detected", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        idle(2_000)
        assertTrue(activity.isFinishing)
        assertNotNull(activity.current())
    }

    @Test
    fun blockedPrivateDnsThenLeavingWithinTwoSecondsDoesNotCrash() {
        blockPrivateDns()
        app.getSharedPreferences("AppPreferences", 0).edit().putBoolean("HasAcceptedPolicy", true).commit()
        val controller = Robolectric.buildActivity(MainActivity2::class.java).setup()
        idle()
        assertTrue(controller.get().current() is ItemsFragment)
        // The user leaves the app at once and its activity is destroyed before the 2 s are up.
        controller.pause().stop().destroy()
        idle(2_000)
        assertTrue(controller.get().isFinishing)
    }
}

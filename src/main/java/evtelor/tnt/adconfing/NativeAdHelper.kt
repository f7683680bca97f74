/*
 * Reads a native ad unit id from the Firebase Realtime Database at adConfig/nativeAd, requests a
 * native ad with it, and shows the result inside a FrameLayout the caller supplies. loadNativeAd
 * does the read and the request. When an ad arrives it first goes to the caller's callback, then
 * populateNativeAdView inflates item_native_ad, fills in the headline, body, call to action and
 * icon, and makes that view the container's only child. If the id is missing or the read fails,
 * the container is emptied instead, so no earlier ad stays on screen.
 */
package evtelor.tnt.adconfing

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import evtelor.tnt.R

class NativeAdHelper(private val context: Context) {

    /**
     * This is the database root, and each read walks down from it with child paths.
     */
    private var database: DatabaseReference = FirebaseDatabase.getInstance().reference

    fun loadNativeAd(container: FrameLayout, onAdLoaded: (NativeAd) -> Unit) {
        // get() reads the value once, so a change in the database only takes effect on the next
        // call of loadNativeAd.
        database.child("adConfig").child("nativeAd").get()
            .addOnSuccessListener { dataSnapshot ->
                val adUnitId = dataSnapshot.getValue(String::class.java)
                // A missing node (null) and an empty string both count as no id, and no ad request
                // is made.
                if (!adUnitId.isNullOrEmpty()) {
                    val adLoader = AdLoader.Builder(context, adUnitId)
                        .forNativeAd {  nativeAd ->
                            onAdLoaded(nativeAd)
                            // The callback gets the ad before its view is built and attached.
                            populateNativeAdView(nativeAd, container)
                        }
                        .build()

                    // Each call sends a new default request, so calling loadNativeAd again can
                    // replace the ad already in the container.
                    adLoader.loadAd(AdRequest.Builder().build())
                } else {
                    Log.e("NativeAdHelper", "AdUnitId no encontrado en Firebase.")
                    container.removeAllViews()
                }
            }
            .addOnFailureListener {
                Log.e("NativeAdHelper", "Error al leer el adUnitId desde Firebase: ${it.message}")
                container.removeAllViews()
            }
    }

    fun populateNativeAdView(nativeAd: NativeAd, container: FrameLayout) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent and attached at the end; its root must be a
        // ConstraintLayout or this cast throws.
        val adView = inflater.inflate(R.layout.item_native_ad, null) as ConstraintLayout

        val nativeAdView = adView.findViewById<NativeAdView>(R.id.native_ad_view)

        // Configurar elementos
        nativeAdView.mediaView = nativeAdView.findViewById(R.id.media_view)
        // If an id is not found, the view stays null and the safe casts below skip that field.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.primary)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.cta)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.icon)

        (nativeAdView.headlineView as? TextView)?.text = nativeAd.headline
        (nativeAdView.bodyView as? TextView)?.text = nativeAd.body
        (nativeAdView.callToActionView as? AppCompatButton)?.text = nativeAd.callToAction

        // With no icon the view is set to GONE so it takes no space; when an icon exists it is
        // made VISIBLE again, since views can be reused.
        nativeAd.icon?.let {
            (nativeAdView.iconView as? ImageView)?.setImageDrawable(it.drawable)
            nativeAdView.iconView?.visibility = View.VISIBLE
        } ?: run {
            nativeAdView.iconView?.visibility = View.GONE
        }

        // This runs after every asset view is registered and filled, binding the ad to the
        // finished view.
        nativeAdView.setNativeAd(nativeAd)

        // Clearing first keeps at most one ad view in the container.
        container.removeAllViews()
        container.addView(adView)
    }
}

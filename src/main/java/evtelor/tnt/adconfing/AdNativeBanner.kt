package evtelor.tnt.adconfing

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

/**
 * Constructing this also calls MobileAds.initialize with the given context.
 */
class AdNativeBanner(private val context: Context) {

    init {
        MobileAds.initialize(context)
    }

    /**
     * Each call replaces the container's content with a new card and a fresh AdView, so repeated
     * calls never stack banners.
     */
    fun loadBannerAd(adContainer: ViewGroup) {
        // Limpia cualquier vista previa del contenedor antes de cargar un nuevo anuncio
        adContainer.removeAllViews()

        // Configura el ID del bloque de anuncio y el tamaño
        val adUnitId = "ca-app-pub-0000000000000000/0000000000"
        // AdNativeBanner2 uses the same card layout with MEDIUM_RECTANGLE instead.
        val adSize = AdSize.LARGE_BANNER

        // Crear el objeto AdView de Google Ads
        val adView = AdView(context).apply {
            this.adSize = adSize
            this.adUnitId = adUnitId
        }

        // Crear un CardView que contenga el anuncio
        val cardView = CardView(context).apply {
            radius = 30f  // Ajusta el radio de las esquinas según tus necesidades
            cardElevation = 8f  // Puedes ajustar la elevación para agregar sombra
            setContentPadding(16, 16, 16, 16)  // Ajusta el padding según tus necesidades
            setCardBackgroundColor(Color.parseColor("#33FF5733"))  // Color de fondo semitransparente
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // Añadir el adView dentro del CardView
            addView(adView)
        }

        // Añadir el CardView al contenedor
        adContainer.addView(cardView)

        // Cargar el anuncio
        val adRequest = AdRequest.Builder().build()
        // The request is made only after the view sits inside the attached card.
        adView.loadAd(adRequest)
    }
}

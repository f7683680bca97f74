/*
 * Shows one image full size from the URL passed in the "imageUrl" argument, with buttons to copy
 * that URL and to add or remove it from favorites, plus a native ad. Favorite state is cached in
 * isFavorite, which is read once from the "favorite_images" preference set when the view is built.
 * toggleFavorite then flips it, writes the set back and repaints the button through
 * updateFavoriteButton. An interstitial is requested from MainActivity2 on opening and after each
 * copy. The as? cast gives null under any other host activity, so no interstitial is shown there.
 */
package evtelor.tnt.footballkits

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import evtelor.tnt.MainActivity2
import evtelor.tnt.R
import evtelor.tnt.adconfing.AdNativeBanner
import evtelor.tnt.databinding.FragmentImagePreviewBinding

class ImagePreviewFragment : Fragment() {
    private var _binding: FragmentImagePreviewBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws, because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var adNativeBanner: AdNativeBanner
    private var isFavorite = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImagePreviewBinding.inflate(inflater, container, false)
        val view = binding.root

        (activity as? MainActivity2)?.showInterstitial()

        val imageUrl = arguments?.getString("imageUrl")
        // It is created here and used in onViewCreated, which runs after onCreateView, so the
        // lateinit field is set by then.
        adNativeBanner = AdNativeBanner(requireContext())

        Glide.with(requireContext()).load(imageUrl).into(binding.previewImageView)

        // Verificar si la imagen está en favoritos y actualizar el botón
        if (imageUrl != null) {
            // With a null URL this block is skipped, so the button keeps its layout look and the
            // favorite click handler below does nothing.
            isFavorite = isImageFavorite(imageUrl)
            updateFavoriteButton()
        }

        binding.btnCopyUrl.setOnClickListener {
            val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
            val clip = ClipData.newPlainText("Image URL", imageUrl)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "URL copiada al portapapeles", Toast.LENGTH_SHORT).show()
            (activity as? MainActivity2)?.showInterstitial()
        }

        binding.btnAddToFavorites.setOnClickListener {
            if (imageUrl != null) {
                toggleFavorite(imageUrl)
            }
        }

        // Setting a listener makes the root clickable, so taps on empty areas are consumed by this
        // view and do not fall through it.
        view.setOnClickListener { /* No hacer nada */ }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adContainer = view.findViewById<ViewGroup>(R.id.adContainer)
        adNativeBanner.loadBannerAd(adContainer)
    }

    private fun isImageFavorite(imageUrl: String): Boolean {
        val preferences = requireContext().getSharedPreferences("Favorites", Context.MODE_PRIVATE)
        val favorites = preferences.getStringSet("favorite_images", mutableSetOf()) ?: mutableSetOf()
        return favorites.contains(imageUrl)
    }

    private fun toggleFavorite(imageUrl: String) {
        val preferences = requireContext().getSharedPreferences("Favorites", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // Copia del conjunto: el devuelto por SharedPreferences no debe modificarse
        val favorites = preferences.getStringSet("favorite_images", mutableSetOf())?.toMutableSet() ?: mutableSetOf()

        // The branch relies on the cached flag and not on the set just read, so the flag and the
        // stored set must agree. Flipping the flag after each write keeps them in step.
        if (isFavorite) {
            // Eliminar de favoritos
            favorites.remove(imageUrl)
            Toast.makeText(requireContext(), "Image removed from favorites", Toast.LENGTH_SHORT).show()
        } else {
            // Agregar a favoritos
            favorites.add(imageUrl)
            Toast.makeText(requireContext(), "Image added to favorites", Toast.LENGTH_SHORT).show()
        }

        editor.putStringSet("favorite_images", favorites)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later isImageFavorite or FavoritesFragment read already sees the new set.
        editor.apply()

        // Actualizar el estado del botón
        isFavorite = !isFavorite
        updateFavoriteButton()
    }

    private fun updateFavoriteButton() {
        // Both branches set the same drawable, so only the tint shows the state: red for favorite,
        // white for not.
        if (isFavorite) {
            binding.btnAddToFavorites.setImageResource(R.drawable.baseline_favorite_24)
            binding.btnAddToFavorites.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_color_picker)) // Poner color rojo
        } else {
            binding.btnAddToFavorites.setImageResource(R.drawable.baseline_favorite_24)
            binding.btnAddToFavorites.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white)) // Poner color blanco
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is released while the fragment may live on in the back stack, so the
        // binding is dropped here to avoid holding dead views.
        _binding = null
    }
}

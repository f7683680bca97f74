/*
 * Shows a six-column grid of banner images read from one Firestore document under "plskits", lets
 * the user pick one, and offers a dialog to download the pick or a way to add a local image.
 * onCreateView wires everything: it builds the adapter over imageList, hooks the upload and
 * download buttons, and starts fetchImages with the path passed through newInstance. Remote URLs
 * and locally saved file paths share imageList, so each change to it is followed by
 * notifyDataSetChanged. A gallery pick flows through onActivityResult into saveImageLocally, which
 * writes the bytes under filesDir, records the path in preferences and puts it first in the grid.
 */
package evtelor.tnt.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import org.json.JSONArray

import evtelor.tnt.R
import evtelor.tnt.adapter.BannerAdapter
import evtelor.tnt.adconfing.AdNativeBanner2
import evtelor.tnt.clases.ImageDownloader
import evtelor.tnt.clases.SharedViewModel

class BannersXFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BannerAdapter
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var imageDownloader: ImageDownloader
    private lateinit var adNativeBanner: AdNativeBanner2
    private var adContainer: ViewGroup? = null
    /**
     * Handed to BannerAdapter by reference and mutated in place, so the grid redraws only after an
     * explicit notify call.
     */
    private val imageList = mutableListOf<String>()
    /**
     * Last URL or path tapped in the grid; stays null until the first tap.
     */
    private var selectedImageUrl: String? = null

    private lateinit var firestore: FirebaseFirestore

    private var onImageSelectedListener: ((String) -> Unit)? = null

    companion object {
        private const val IMAGE_PICK_CODE = 1001

        /**
         * The document id travels in the arguments Bundle so it survives re-creation; onCreateView
         * reads it back under the same "firebase_path" key.
         */
        fun newInstance(firebasePath: String): BannersXFragment {
            val fragment = BannersXFragment()
            val args = Bundle()
            args.putString("firebase_path", firebasePath)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_banners, container, false)

        // Scoped to the activity, not the fragment, so sibling fragments get the same
        // SharedViewModel instance.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        imageDownloader = ImageDownloader(requireContext())
        adNativeBanner = AdNativeBanner2(requireContext())
        firestore = FirebaseFirestore.getInstance()  // Inicializar Firestore

        // Configurar RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 6)

        // The pick is kept both here, for the download button, and in the activity-scoped view
        // model, so other fragments of the same activity see it; the listener set with
        // setOnImageSelectedListener gets it too.
        adapter = BannerAdapter(imageList) { imageUrl ->
            selectedImageUrl = imageUrl
            sharedViewModel.selectedImageUrl.value = imageUrl  // Actualizamos el ViewModel
            onImageSelectedListener?.invoke(imageUrl)
        }

        recyclerView.adapter = adapter
        // Keeps up to 20 off-screen item views bound, so scrolling back over recent images does
        // not rebind them.
        recyclerView.setItemViewCacheSize(20)

        // Configurar botón para subir imagen
        view.findViewById<CardView>(R.id.uploadButton).setOnClickListener {
            openImagePicker()
        }

        // Configurar botón para descargar
        view.findViewById<CardView>(R.id.downloadButton).setOnClickListener {
            // showDownloadDialog returns Unit, never null, so the toast branch runs only when
            // nothing has been picked yet.
            selectedImageUrl?.let { showDownloadDialog(it) }
                ?: Toast.makeText(context, "No image selected", Toast.LENGTH_SHORT).show()
        }

        // Obtener la ruta de Firebase desde los argumentos
        val firebasePath = arguments?.getString("firebase_path") ?: "default_path"
        // The list fills asynchronously; the grid stays empty until the Firestore callback fires.
        fetchImages(firebasePath)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adNativeBanner = AdNativeBanner2(requireContext())
    }

    // Obtener imágenes desde Firestore ordenadas por su clave numérica
    private fun fetchImages(firebasePath: String) {
        imageList.clear()

        // The document is read once; if it does not exist, nothing is added and the grid stays
        // empty.
        firestore.collection("plskits").document(firebasePath)
            .get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    val imagesMap = mutableMapOf<Int, String>()  // Clave `Int` para un orden numérico correcto

                    // Recuperar todas las imágenes del documento
                    document.data?.forEach { (key, value) ->
                        val index = key.toIntOrNull()  // Convertir clave a número
                        // Non-numeric keys and non-string values are skipped; fields "1", "2",
                        // "10", "title" keep 1, 2, 10 in that order, where a string sort would put
                        // "10" before "2".
                        if (index != null && value is String) {
                            imagesMap[index] = value
                        }
                    }

                    // Ordenar las imágenes por clave ascendente
                    imagesMap.toSortedMap(compareBy { it }).values.forEach { imageUrl ->
                        imageList.add(imageUrl)  // Añadir en orden
                    }

                    adapter.notifyDataSetChanged()  // Actualiza la UI
                }
            }

    }

    // Abre el selector de imágenes
    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // The result comes back in onActivityResult, matched by IMAGE_PICK_CODE.
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and results carrying no Uri are ignored.
        if (requestCode == IMAGE_PICK_CODE && resultCode == Activity.RESULT_OK) {
            data?.data?.let { imageUri ->
                saveImageLocally(imageUri)
            }
        }
    }

    private fun saveImageLocally(imageUri: Uri) {
        try {
            // The content is read into memory once so the same bytes serve both the size check and
            // the file write.
            val inputStream: InputStream? = requireContext().contentResolver.openInputStream(imageUri)

            // Verificar tamaño de la imagen
            val bytes = inputStream?.use { it.readBytes() }
            val imageSizeInKB = (bytes?.size ?: 0) / 1024
            // Integer division of the bytes read (available() may count only part of them):
            // 716,800 bytes gives 700 and passes, while 717,824 bytes gives 701 and is rejected. A
            // null stream counts as 0 KB.
            if (imageSizeInKB > 700) {
                Toast.makeText(context, "The image exceeds the 700 KB limit", Toast.LENGTH_SHORT).show()
                inputStream?.close()
                return
            }

            // Private app storage under filesDir/images; mkdirs creates it on first use.
            val directory = File(requireContext().filesDir, "images")
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // A millisecond timestamp names each file, and the .jpg extension is used whatever
            // format was picked.
            val imageFile = File(directory, "image_${System.currentTimeMillis()}.jpg")
            FileOutputStream(imageFile).use { outputStream -> bytes?.let { outputStream.write(it) } }

            val savedImagePath = imageFile.absolutePath

            saveImageToSharedPreferences(savedImagePath)

            // Index 0 puts the new image first, ahead of the Firestore images.
            imageList.add(0, savedImagePath)
            adapter.notifyDataSetChanged()

            Toast.makeText(context, "Image saved successfully", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any exception here, including I/O errors or a malformed JSON string in preferences,
            // ends with the error toast instead of the success one.
            e.printStackTrace()
            Toast.makeText(context, "Error saving the image", Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveImageToSharedPreferences(imagePath: String) {
        val sharedPreferences: SharedPreferences = requireContext().getSharedPreferences("BannersPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // The "[]" default starts a new array on first save; each call reads, appends and writes
        // back the whole list, so saving paths a then b stores ["a","b"].
        val existingImagesString = sharedPreferences.getString("images", "[]")

        val imagesArray = JSONArray(existingImagesString)
        imagesArray.put(imagePath)

        editor.putString("images", imagesArray.toString())
        editor.apply()
    }

    private fun showDownloadDialog(imageUrl: String) {
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent because the AlertDialog supplies its own container through
        // setView.
        val dialogView = inflater.inflate(R.layout.dialog_custom_download, null)

        val imagePreview = dialogView.findViewById<ImageView>(R.id.selected_image_preview)
        val cancelButton = dialogView.findViewById<CardView>(R.id.button_cancel)
        val downloadButton = dialogView.findViewById<CardView>(R.id.button_download)

        // Glide loads both remote URLs and local file paths, so locally saved picks preview too.
        Glide.with(this).load(imageUrl).into(imagePreview)

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false)
        val dialog = builder.create()

        cancelButton.setOnClickListener { dialog.dismiss() }
        downloadButton.setOnClickListener {
            imageDownloader.downloadImage(imageUrl)
            dialog.dismiss()
        }

        val adContainer = dialogView.findViewById<FrameLayout>(R.id.adContainer)
        // A fresh ad is requested into this dialog's container each time the dialog opens.
        adNativeBanner.loadBannerAd(adContainer)
        dialog.show()
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnImageSelectedListener(listener: (String) -> Unit) {
        onImageSelectedListener = listener
    }
}

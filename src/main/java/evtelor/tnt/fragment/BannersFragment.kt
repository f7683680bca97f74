/*
 * Loads image paths from one Firestore document in the plskits collection, named by the
 * firebase_path argument, and shows them in a six-column grid. A tap records the URL locally, in
 * the shared ViewModel and in an optional listener. The download card then opens a preview dialog
 * that hands the URL to ImageDownloader and shows a native ad. The upload card starts the system
 * picker; a picked image within the size limit is copied into app storage, recorded in
 * SharedPreferences and placed first in the grid. Instances come from newInstance so that the path
 * argument is present.
 */
package evtelor.tnt.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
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
import org.json.JSONArray
import evtelor.tnt.R
import evtelor.tnt.adapter.BannerAdapter
import evtelor.tnt.adconfing.AdNativeBanner2
import evtelor.tnt.clases.ImageDownloader
import evtelor.tnt.clases.SharedViewModel
import java.io.File
import java.io.FileOutputStream

class BannersFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BannerAdapter
    private lateinit var firestore: FirebaseFirestore
    /**
     * Shared with BannerAdapter by reference. It holds Firestore paths and local file paths alike,
     * with local ones inserted at the front.
     */
    private val imageList = mutableListOf<String>()
    /**
     * Set only by a tap. While it is null, the download card shows a toast instead of the dialog.
     */
    private var selectedImageUrl: String? = null // URL de la imagen seleccionada
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var imageDownloader: ImageDownloader
    private lateinit var adNativeBanner: AdNativeBanner2
    private var adContainer: ViewGroup? = null // Contenedor del banner

    companion object {
        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val IMAGE_PICK_CODE = 1001

        /**
         * The path is stored in the arguments Bundle, so it survives re-creation of the fragment.
         * onCreateView falls back to default_path when the argument is missing.
         */
        fun newInstance(firebasePath: String): BannersFragment {
            val fragment = BannersFragment()
            val args = Bundle()
            args.putString("firebase_path", firebasePath)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set through setOnImageSelectedListener and invoked after the ViewModel update on each tap;
     * it stays null unless a caller sets it.
     */
    private var onImageSelectedListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_banners, container, false)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        imageDownloader = ImageDownloader(requireContext())
        adNativeBanner = AdNativeBanner2(requireContext())
        firestore = FirebaseFirestore.getInstance()
        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView.layoutManager = GridLayoutManager(context, 6)

        // A tap keeps the URL here for the download button and also publishes it to the shared
        // model and the listener set with setOnImageSelectedListener.
        adapter = BannerAdapter(imageList) { imageUrl ->
            selectedImageUrl = imageUrl
            sharedViewModel.selectedImageUrl.value = imageUrl
            onImageSelectedListener?.invoke(imageUrl)
        }
        recyclerView.adapter = adapter
        // Keeps up to 20 off-screen item views, so scrolling back to them does not rebind them.
        recyclerView.setItemViewCacheSize(20)

        val uploadButton: CardView = view.findViewById(R.id.uploadButton)
        uploadButton.setOnClickListener {
            openImagePicker()
        }

        val downloadButton: CardView = view.findViewById(R.id.downloadButton)
        downloadButton.setOnClickListener {
            selectedImageUrl?.let {
                showDownloadDialog(it) // Mostrar el diálogo con la imagen seleccionada
            } ?: run {
                Toast.makeText(context, "No image selected", Toast.LENGTH_SHORT).show()
            }
        }

        // fetchImages runs on each view creation and clears the list first, so a recreated view
        // does not show entries twice.
        val firebasePath = arguments?.getString("firebase_path") ?: "default_path"
        fetchImages(firebasePath)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adNativeBanner = AdNativeBanner2(requireContext())

    }

    /**
     * The list is cleared at once but refilled only when the read succeeds. On failure or a
     * missing document, the grid stays empty.
     */
    private fun fetchImages(firebasePath: String) {
        imageList.clear()
        firestore.collection("plskits").document(firebasePath).get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    // Only entries with a numeric key and a string value, ordered by that number
                    val indexedImages = LinkedHashMap<Int, String>()
                    // Keys that parse to the same number, such as 1 and 01, collide, and the later
                    // one in iteration order replaces the earlier.
                    document.data?.forEach { (key, value) ->
                        val index = key.toIntOrNull()
                        val imagePath = value as? String
                        if (index != null && imagePath != null) {
                            indexedImages[index] = imagePath
                        }
                    }
                    // Sorting by numeric value puts 10 after 2, unlike a string sort: the keys 10
                    // to a and 2 to b give the order b, a.
                    val orderedImages = indexedImages.toSortedMap(compareBy { it }).values

                    orderedImages.forEach { imagePath ->
                        imageList.add(imagePath)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
    }

    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // The result comes back through onActivityResult tagged with IMAGE_PICK_CODE.
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and results without a data Uri are ignored.
        if (requestCode == IMAGE_PICK_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri: Uri? = data?.data
            imageUri?.let { saveImageLocally(it) }
        }
    }

    private fun saveImageLocally(imageUri: Uri) {
        try {
            val inputStream = requireContext().contentResolver.openInputStream(imageUri)
            // Whole KB of the bytes read (available() may count only part of them), rounded down.
            // 717,823 bytes gives 700 and is accepted; 717,824 gives 701 and is rejected. A null
            // stream counts as 0.
            val bytes = inputStream?.use { it.readBytes() }
            val fileSizeInKB = (bytes?.size ?: 0) / 1024

            if (fileSizeInKB > 700) {
                Toast.makeText(context, "The image exceeds the 700 KB limit", Toast.LENGTH_SHORT).show()
                inputStream?.close()
                return
            }

            // Images go under the app's private filesDir/images folder, which is created on the
            // first save.
            val dir = File(requireContext().filesDir, "images")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The name uses the current time in milliseconds, and the .jpg suffix is fixed
            // whatever format was picked.
            val fileName = "image_${System.currentTimeMillis()}.jpg"
            val file = File(dir, fileName)

            FileOutputStream(file).use { outputStream -> bytes?.let { outputStream.write(it) } }

            // The absolute path is persisted before it is shown in the grid.
            saveImageToSharedPreferences(file.absolutePath)

            // Position 0 puts the new image at the start of the grid, ahead of the Firestore
            // entries.
            imageList.add(0, file.absolutePath)
            adapter.notifyDataSetChanged()

            Toast.makeText(context, "Image saved successfully", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Error saving the image", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the JSON array stored under images, starting from an empty array if there is none,
     * appends the path and writes the array back. apply() persists asynchronously, and no path is
     * ever removed here.
     */
    private fun saveImageToSharedPreferences(imagePath: String) {
        val sharedPreferences = requireContext().getSharedPreferences("BannersPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val savedImagesJson = sharedPreferences.getString("images", "[]")
        val savedImagesArray = JSONArray(savedImagesJson)
        savedImagesArray.put(imagePath)
        editor.putString("images", savedImagesArray.toString())
        editor.apply()
    }

    /**
     * Glide.with(this) ties the preview load to this fragment's lifecycle. Because
     * setCancelable(false) is set, only the two cards close the dialog. The ad goes into the
     * dialog's own adContainer, not the adContainer field, and loading starts before show.
     */
    private fun showDownloadDialog(imageUrl: String) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_download, null)

        val selectedImagePreview: ImageView = dialogView.findViewById(R.id.selected_image_preview)
        val buttonCancel: CardView = dialogView.findViewById(R.id.button_cancel)
        val buttonDownload: CardView = dialogView.findViewById(R.id.button_download)

        Glide.with(this)
            .load(imageUrl)
            .into(selectedImagePreview)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()

        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonDownload.setOnClickListener {
            // The download is only started here; the dialog is dismissed at once without waiting
            // for it to finish.
            imageDownloader.downloadImage(imageUrl)
            dialog.dismiss()
        }
        val adContainer = dialogView.findViewById<FrameLayout>(R.id.adContainer)
        adNativeBanner.loadBannerAd(adContainer)
        dialog.show()
    }

    fun setOnImageSelectedListener(listener: (String) -> Unit) {
        onImageSelectedListener = listener
    }

}

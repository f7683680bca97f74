package evtelor.tnt.fragment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import java.util.UUID

import evtelor.tnt.R
import evtelor.tnt.adconfing.RewardedAdManager
import evtelor.tnt.clases.ImageCaptureHandler

class UploadDesignFragment : Fragment() {
    private lateinit var storage: FirebaseStorage
    private lateinit var storageReference: StorageReference
    private lateinit var imageCaptureHandler: ImageCaptureHandler
    private lateinit var rewardedAdManager: RewardedAdManager
    private var imageUrl = ""
    /**
     * The limit is checked only after the upload. 0.7 MB is 0.7 × 1,048,576 ≈ 734,003 bytes, and a
     * larger stored file is deleted.
     */
    private val MAX_IMAGE_SIZE_MB = 0.7

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_upload_design, container, false)

        // Inicializar Firebase Storage
        storage = FirebaseStorage.getInstance()
        storageReference = storage.reference

        // Inicializar ImageCaptureHandler
        imageCaptureHandler = ImageCaptureHandler(requireContext(), this)

        rewardedAdManager = RewardedAdManager(requireContext())

        // Inicializar vistas
        val btnUploadDesign: LinearLayout = view.findViewById(R.id.btnUploadDesign)
        val btnCopyLink: LinearLayout = view.findViewById(R.id.btnCopyLink)

        // Acción al hacer clic en el LinearLayout de subida
        btnUploadDesign.setOnClickListener {
            // The capture and upload run only if the user taps Yes in the consent dialog.
            showAdConsentDialog { captureAndUploadDesign() }
        }

        // Acción para copiar el link de la imagen
        btnCopyLink.setOnClickListener {
            copyImageUrlToClipboard(view)
        }

        return view
    }

    fun captureAndUploadDesign() {
        // 1. Capturar el Bitmap desde el FrameLayout vacaxp
        val vacaxp = requireActivity().findViewById<FrameLayout>(R.id.vacaxp)
        val originalBitmap = imageCaptureHandler.getBitmapFromView(vacaxp)

        // 2. Redimensionar el Bitmap a 512x512 antes de guardar y subir
        val resizedBitmap =
            imageCaptureHandler.resizeBitmap(originalBitmap, 512, 512)  // Redimensiona a 512x512

        // 3. Guardar el Bitmap redimensionado en la caché temporal de la app
        val fileName = "design_capture_${System.currentTimeMillis()}.png"
        val tempFile = imageCaptureHandler.saveBitmapToCache(resizedBitmap, fileName)

        // 4. Subir la imagen capturada a Firebase Storage si el archivo se guardó correctamente
        if (tempFile != null) {
            val fileUri = Uri.fromFile(tempFile)
            uploadImageToFirebase(fileUri)
        }
    }

    private fun uploadImageToFirebase(fileUri: Uri) {
        // Crear un ProgressDialog para mostrar el progreso de la carga
        val progressDialog = ProgressDialog(requireContext()).apply {
            setTitle(getString(R.string.subiendo))
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            isIndeterminate = false
            max = 100
            show()
        }

        // A random UUID as the object name keeps uploads from overwriting each other under the
        // same folder; ".png" makes the download link's path end in it.
        val imageRef = storageReference.child("bluelabel/${UUID.randomUUID()}.png")
        val uploadTask = imageRef.putFile(fileUri)

        uploadTask.addOnProgressListener { taskSnapshot ->
            val progress = (100.0 * taskSnapshot.bytesTransferred) / taskSnapshot.totalByteCount
            progressDialog.progress = progress.toInt()
        }.continueWithTask { task ->
            if (!task.isSuccessful) {
                // Rethrowing makes the chained task fail, so the complete listener gets the upload
                // error instead of a download URL request.
                task.exception?.let { throw it }
            }
            imageRef.downloadUrl
        }.addOnCompleteListener { task ->
            progressDialog.dismiss()
            if (task.isSuccessful) {
                val downloadUri = task.result
                val imageUrl = downloadUri.toString()
                handleUploadSuccess(imageUrl, imageRef)
            } else {
                // A screen left during the upload shows no message.
                val view = this.view ?: return@addOnCompleteListener
                Snackbar.make(
                    view,
                    getString(R.string.error_getting_download_link),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun handleUploadSuccess(imageUrl: String, imageRef: StorageReference) {
        imageRef.metadata.addOnSuccessListener { metadata ->
            val imageSizeInMB = metadata.sizeBytes / (1024.0 * 1024.0)
            if (imageSizeInMB > MAX_IMAGE_SIZE_MB) {
                // After an oversized upload, the stored URL and the copy button stay as they were,
                // and no message is shown.
                imageRef.delete()
            } else {
                // The URL kept for copying always has a path ending in ".png" (a download link's
                // query with its token follows the path).
                this.imageUrl = if (Uri.parse(imageUrl).path.orEmpty().endsWith(".png")) imageUrl else "$imageUrl.png"
                view?.findViewById<LinearLayout>(R.id.btnCopyLink)?.visibility = View.VISIBLE
                // A screen left during the upload shows no ad and no message.
                if (view == null) return@addOnSuccessListener
                // The rewarded ad is shown only after the size check passes.
                rewardedAdManager.showAd(requireActivity()) {
                    Snackbar.make(requireView(), "Thank you for viewing the Ads.", Snackbar.LENGTH_SHORT).show()
                }
                Snackbar.make(requireView(), getString(R.string.image_uploaded_success), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun copyImageUrlToClipboard(view: View) {
        // The URL is empty until an upload in this fragment instance has passed the size check.
        if (imageUrl.isNotEmpty()) {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(R.string.image_url), imageUrl)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(view, getString(R.string.link_copied_to_clipboard), Snackbar.LENGTH_SHORT)
                .show()
        } else {
            Snackbar.make(view, getString(R.string.upload_image_first), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun showAdConsentDialog(onConsentGiven: () -> Unit) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle("Watch an Ad?")
        dialogBuilder.setMessage("To upload your image, you need to watch a rewarded ad. Do you agree?")
        dialogBuilder.setPositiveButton("Yes") { dialog, _ ->
            dialog.dismiss()
            onConsentGiven()
        }
        dialogBuilder.setNegativeButton("No") { dialog, _ ->
            dialog.dismiss()
            Snackbar.make(requireView(), "You need to agree to proceed with the upload.", Snackbar.LENGTH_SHORT).show()
        }
        dialogBuilder.create().show()
    }


}

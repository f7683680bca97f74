/*
 * Handles the finished upload of a capture image, always dismissing the progress dialog first and
 * showing an error toast on a null URL. Otherwise it uploads the fragment's local images, and once
 * they return, folds every copy_* entry into one numbered copies list and adds the capture under
 * tetrisCapture. The result is saved to shared preferences and Firestore with a shared timestamp,
 * and a dialog confirms it.
 */
package evtelor.tnt.fragment

import android.app.AlertDialog
import android.app.ProgressDialog
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import evtelor.tnt.clases.FirebaseImageHandler

internal class UploadResultHandler(
    private val progressDialog: ProgressDialog,
    private val fragment: AdminEditorFragment
) : Function1<String?, Unit> {
    override fun invoke(downloadUrl: String?) {
        progressDialog.dismiss()
        if (downloadUrl == null) {
            Toast.makeText(fragment.requireContext(), "Failed to upload image", Toast.LENGTH_SHORT)
                .show()
            return
        }

        FirebaseImageHandler.uploadLocalImages(fragment.selectionHistory, fragment.requireContext()) { items ->
            // Null means a local image failed to upload, and nothing is saved either.
            if (items == null) {
                Toast.makeText(fragment.requireContext(), "Failed to upload image", Toast.LENGTH_SHORT).show()
                return@uploadLocalImages
            }
            val updatedItems = items.toMutableMap()

            // Reunir las URLs de las claves "copy_*" en "copies", numeradas "1", "2", etc.
            val numberedCopies = mutableListOf<Map<String, String>>()
            // Numbering runs across all copy_* keys, so two keys with two URLs each give 1 to 4,
            // in the map's iteration order.
            var index = 1
            // Iterating over a snapshot lets copy_* keys be removed from updatedItems inside the
            // loop without a concurrent modification error.
            for ((key, value) in updatedItems.toMap()) {
                if (key.startsWith("copy_")) {
                    value.forEach { image ->
                        image["url"]?.let {
                            // Images without a url key are skipped and use no number.
                            numberedCopies.add(mapOf("${index++}" to it))
                        }
                    }
                    updatedItems.remove(key) // Eliminas la clave original "copy_*"
                }
            }
            if (numberedCopies.isNotEmpty()) {
                updatedItems["copies"] = numberedCopies
            }

            // Agregar la imagen de captura
            updatedItems["tetrisCapture"] = listOf(mapOf("url" to downloadUrl))

            // One timestamp is shared by the items save and the capture save.
            val timestamp = System.currentTimeMillis().toString()

            // Guardar en SharedPreferences (usa los ítems actualizados)
            fragment.saveItemsToSharedPreferences(updatedItems)

            // Guardar en Firestore
            fragment.saveItemsToFirestore(updatedItems, timestamp)

            // Guardar también el Tetris
            fragment.saveTetrisCaptureToFirestore(downloadUrl, timestamp)

            Log.d(fragment.TAG, "Items procesados y guardados en favoritos con captura: ${Gson().toJson(updatedItems)}")
            AlertDialog.Builder(fragment.requireContext())
                .setTitle("Favorites")
                .setMessage("Your items, including the capture, have been added to favorites")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                    // Closing the alert also closes the fragment's dialog, if it has one.
                    fragment.dialog?.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }
}

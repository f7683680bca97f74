/*
 * Uploads a bitmap to Firebase Storage as PNG bytes under a path built from the given name, then
 * looks up its download URL. The upload and the URL lookup are chained tasks, and the callback
 * runs once per call: with the URL, or with null if either step fails.
 */
package evtelor.tnt.clases

import android.graphics.Bitmap
import android.util.Log
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream

class FirebaseImageUploader {
    /**
     * Resolved on first use, so creating an uploader doesn't touch Firebase.
     */
    private val storageReference: StorageReference by lazy {
        FirebaseStorage.getInstance().reference
    }

    // Subir la imagen a Firebase Storage
    fun uploadBitmap(bitmap: Bitmap, uniqueName: String, callback: (String?) -> Unit) {

        // Referencia dentro de la carpeta capturesfebrero
        val storageRef: StorageReference = storageReference.child("capturesfebrero/$uniqueName")
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val data = baos.toByteArray()

        // A repeated uniqueName writes to the same path and replaces the earlier object.
        val uploadTask = storageRef.putBytes(data)

        uploadTask.addOnSuccessListener {
            // Obtener la URL de descarga
            storageRef.downloadUrl.addOnSuccessListener { uri ->
                val downloadUrl = uri.toString()
                Log.d("FirebaseStorageUploader", "URL de descarga: $downloadUrl")
                callback(downloadUrl)  // Devolver la URL de descarga
            }.addOnFailureListener { error ->
                Log.e("FirebaseStorageUploader", "Error al obtener URL: ${error.message}")
                callback(null)
            }
        }.addOnFailureListener { error ->
            Log.e("FirebaseStorageUploader", "Error al subir imagen: ${error.message}")
            callback(null)
        }
    }
}

package evtelor.tnt.clases

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.security.MessageDigest
import evtelor.tnt.R
import evtelor.tnt.item.ImageData

class FirebaseImageHandler {
    companion object {
        /**
         * Maps the SHA-256 hex of file contents to its download URL. It lives in the companion, so
         * it persists across calls for the process lifetime. An entry is added only after the
         * download URL arrives.
         */
        private val knownImages = mutableMapOf<String, String>() // Para almacenar el hash de imagenes ya subidas
        private const val TAG = "FirebaseImageHandler"

        fun uploadLocalImages(selectionHistory: List<ImageView>, context: Context, onComplete: (Map<String, List<Map<String, String>>>?) -> Unit) {
            val uploadedPaths = mutableMapOf<String, MutableList<Map<String, String>>>()
            val storage = FirebaseStorage.getInstance()

            // Counts uploads still pending. Each success or failure path decrements it exactly
            // once, and whichever path brings it to zero dismisses the dialog and calls
            // onComplete, with null when any upload or URL request failed.
            var uploadsInProgress = 0
            var failed = false

            // 1. Crear y mostrar el diálogo de progreso al iniciar la subida de imágenes
            val progressDialog = AlertDialog.Builder(context)
                .setView(R.layout.progress_dialog)  // Usa un layout personalizado
                .setCancelable(false)
                .create()

            // Mostrar el diálogo de progreso antes de empezar la subida
            progressDialog.show()

            selectionHistory.forEach { imageViewHisto ->
                val imageData = imageViewHisto.tag as? ImageData ?: return@forEach
                val localPath = imageData.url ?: return@forEach
                val colorInt = imageData.color

                val colorHex = if (colorInt != null) {
                    // Alpha is masked off, so 0xFF336699 becomes "#336699". A null color gives the
                    // 8-digit "#00FFFFFF" instead.
                    String.format("#%06X", 0xFFFFFF and colorInt)
                } else {
                    "#00FFFFFF"
                }

                // Images without a targetReference are grouped under "normal".
                val targetReference = imageData.targetReference ?: "normal"

                // Paths under "/data" or the app's data folder are treated as local files to
                // upload. Any other string is passed through as an already-remote URL.
                if (localPath.startsWith("/data") || localPath.startsWith(context.dataDir.path)) {
                    val file = File(localPath)

                    // Calcular el hash de la imagen local
                    val fileHash = calculateImageHash(file)

                    // Verificar si la imagen ya ha sido subida
                    if (knownImages.containsKey(fileHash)) {
                        // A hash seen before reuses its URL without uploading, so the counter is
                        // not touched.
                        val existingFirebaseUrl = knownImages[fileHash]!!
                        val imageMap = mapOf("url" to existingFirebaseUrl, "color" to colorHex)
                        uploadedPaths.getOrPut(targetReference) { mutableListOf() }.add(imageMap)
                        return@forEach
                    }

                    // The object path starts with the content hash, so different files with the
                    // same name get storage locations of their own.
                    val storageRef = storage.reference.child("logos/${fileHash}_${file.name}")
                    val uploadTask = storageRef.putFile(Uri.fromFile(file))

                    uploadsInProgress++

                    uploadTask
                        .addOnSuccessListener {
                            // A second async step. The counter drops only after the URL is
                            // resolved or fails.
                            storageRef.downloadUrl.addOnSuccessListener { uri ->
                                val firebaseUrl = uri.toString()
                                knownImages[fileHash] = firebaseUrl  // Guardar el hash y la URL

                                val imageMap = mapOf("url" to firebaseUrl, "color" to colorHex)
                                uploadedPaths.getOrPut(targetReference) { mutableListOf() }.add(imageMap)

                                // Disminuir el contador de subidas en progreso
                                uploadsInProgress--

                                // Si todas las subidas han terminado, ocultar el diálogo
                                if (uploadsInProgress == 0) {
                                    progressDialog.dismiss()
                                    onComplete(uploadedPaths.takeUnless { failed })
                                }
                            }.addOnFailureListener { exception ->
                                Log.e(TAG, "Error al obtener URL: ${exception.message}")
                                failed = true

                                // Asegurarse de decrementar el contador para evitar bloqueos
                                uploadsInProgress--

                                if (uploadsInProgress == 0) {
                                    progressDialog.dismiss()
                                    onComplete(uploadedPaths.takeUnless { failed })
                                }
                            }
                        }
                        .addOnFailureListener { exception ->
                            Log.e(TAG, "Error al subir imagen: ${exception.message}")
                            failed = true

                            // Asegurarse de decrementar el contador aunque falle la subida
                            uploadsInProgress--

                            if (uploadsInProgress == 0) {
                                progressDialog.dismiss()
                                onComplete(uploadedPaths.takeUnless { failed })
                            }
                        }

                } else {
                    // Si es una URL remota
                    val imageMap = mapOf("url" to localPath, "color" to colorHex)
                    uploadedPaths.getOrPut(targetReference) { mutableListOf() }.add(imageMap)
                }
            }

            // Si no hay subidas en progreso (todas ya estaban hechas), cerrar el diálogo.
            if (uploadsInProgress == 0) {
                progressDialog.dismiss()
                onComplete(uploadedPaths)
            }
        }

        // Función para calcular el hash de una imagen
        private fun calculateImageHash(file: File): String {
            // The whole file is read into memory to hash it.
            val bytes = file.readBytes()
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(bytes)
            // The 32 digest bytes become 64 lowercase hex characters.
            return hash.joinToString("") { String.format("%02x", it) }
        }
    }
}

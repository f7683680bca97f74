/*
 * downloadImage only starts an asynchronous Glide bitmap load and returns before any file exists.
 * The anonymous CustomTarget receives the result: on success it writes a new timestamped PNG and
 * shows a toast, and on failure it only shows a toast.
 */
package evtelor.tnt.clases

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

/**
 * Loads an image through Glide and saves it as a PNG in the app's Pictures folder.
 */
class ImageDownloader(private val context: Context) {

    fun downloadImage(url: String) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // App-specific external storage needs no permission; when it is unavailable (null)
                // the file goes to internal storage instead.
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
                val file = File(dir, "image_${System.currentTimeMillis()}.png")
                // use closes the stream even if compress throws; no exception is caught here.
                FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
                Toast.makeText(context, "Image downloaded", Toast.LENGTH_SHORT).show()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
            }

            // Nothing to release: the bitmap is used only inside onResourceReady and no view holds
            // it.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}

/*
 * getBitmapFromView draws a view into a new ARGB_8888 bitmap, resizeBitmap scales a bitmap, and
 * saveBitmapToCache writes one as a PNG under cacheDir. The three are independent steps that the
 * caller chains in that order.
 */
package evtelor.tnt.clases

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * Captures a view as a bitmap, scales it and saves it as a PNG in the app's cache.
 */
class ImageCaptureHandler(private val context: Context, private val fragment: Fragment) {

    fun getBitmapFromView(view: View): Bitmap {
        // A view not yet laid out has width or height 0, which createBitmap rejects; coercing each
        // to at least 1 gives a blank 1x1 bitmap instead of an exception.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // ARGB_8888 keeps transparency, which the PNG written later also keeps.
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * filter = true smooths the scaled pixels; the aspect ratio changes unless width and height
     * keep it.
     */
    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * Returns null when the file cannot be written.
     */
    fun saveBitmapToCache(bitmap: Bitmap, fileName: String): File? {
        return try {
            val file = File(context.cacheDir, fileName)
            // use closes the stream even when compress throws; a file with the same name is
            // overwritten, and the quality of 100 is ignored for lossless PNG.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        } catch (e: Exception) {
            Log.e("ImageCaptureHandler", "Error saving capture: ${e.message}")
            null
        }
    }
}

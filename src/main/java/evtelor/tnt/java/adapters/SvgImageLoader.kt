/*
 * Downloads an SVG with Coil, rasterizes it, tints it with one colour and passes it to
 * LogoMakerActivity.addBitmapSticker. Each call builds a new ImageLoader and request. On success
 * the callback runs drawableToBitmap, then applyColorFilter, then adds the sticker; on failure it
 * only logs.
 */
package evtelor.tnt.java.adapters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Log

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.target.Target

import evtelor.tnt.java.LogoMakerActivity

object SvgImageLoader {

    // Функция для загрузки и применения фильтра к SVG
    fun loadSvgWithColorFilter(imageUrl: String, colorFilter: Int) {
        // The context comes from LogoMakerActivity.mContext rather than a parameter, so it must be
        // set before this is called.
        val context = LogoMakerActivity.mContext

        // Создаем ImageLoader
        val imageLoader = ImageLoader.Builder(context)
            .build()

        // Создаем запрос на загрузку изображения с SVG декодером
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val bitmap = drawableToBitmap(result) // Преобразуем Drawable в Bitmap
                    val filteredBitmap = applyColorFilter(bitmap, colorFilter) // Применяем фильтр
                    LogoMakerActivity.addBitmapSticker(filteredBitmap) // Добавляем как стикер
                }

                // A failed load adds no sticker; it only logs the URL.
                override fun onError(errorDrawable: Drawable?) {
                    Log.e("SvgImageLoader", "Error loading SVG: $imageUrl")
                }
            })
            .build()

        // Загружаем SVG изображение с учетом фильтра
        imageLoader.enqueue(request)
    }

    // Метод преобразования Drawable в Bitmap
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // The size is the drawable's intrinsic size. createBitmap throws if either side is zero or
        // negative, as for a drawable with no intrinsic size (-1).
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must match the canvas, or the drawable is not drawn at full bitmap size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    // Метод для применения фильтра к Bitmap
    private fun applyColorFilter(originalBitmap: Bitmap, color: Int): Bitmap {
        val filteredBitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, originalBitmap.config)
        val canvas = Canvas(filteredBitmap)
        val paint = Paint()

        // SRC_ATOP keeps the source alpha: with 0xFFFF0000, opaque pixels turn red and transparent
        // ones stay clear.
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        paint.colorFilter = filter

        canvas.drawBitmap(originalBitmap, 0f, 0f, paint)

        return filteredBitmap
    }
}

package evtelor.tnt.java.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import coil.Coil
import coil.decode.SvgDecoder
import coil.dispose
import coil.request.ImageRequest

import com.bumptech.glide.Glide

import evtelor.tnt.R

/**
 * Grid adapter with one image per URL string; the row position also serves as the item id.
 */
class DefaultBGAdapter(
    private val context: Context,
    private val data: List<String>
) : BaseAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Zero means no tint; any other value tints every row.
     */
    var colorFilter: Int = 0

    override fun getCount(): Int = data.size
    override fun getItem(position: Int): String = data[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View

        // A recycled row reuses the ViewHolder kept in its tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            view = inflater.inflate(R.layout.row_bggridview, parent, false)
            val imageView = view.findViewById<ImageView>(R.id.defaultbg)
            holder = ViewHolder(imageView)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // URLs ending in ".svg" (case-sensitive) go through Coil with SvgDecoder; all others go
        // through Glide. Each first drops the other's pending load of a recycled row.
        val imageUrl = data[position]

        // Проверка, является ли формат SVG
        if (imageUrl.endsWith(".svg")) {
            // Загружаем SVG с помощью Coil
            Glide.with(context).clear(holder.imageView)
            val imageLoader = Coil.imageLoader(holder.imageView.context)
            val request = ImageRequest.Builder(holder.imageView.context)
                .data(imageUrl)
                .target(holder.imageView)
                .decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }  // Указываем декодер
                .placeholder(R.drawable.loading_image)  // Заглушка во время загрузки
                .error(R.drawable.ic_stub)  // Изображение ошибки
                .build()
            imageLoader.enqueue(request)
        } else {
            // Используем Glide для загрузки всех остальных изображений
            holder.imageView.dispose()
            Glide.with(context)
                .load(imageUrl)  // Загружаем по URL
                .placeholder(R.drawable.loading_image)
                .error(R.drawable.ic_stub)
                .into(holder.imageView)
        }

        // Применяем цветовой фильтр, если он задан
        if (colorFilter != 0) {
            holder.imageView.setColorFilter(colorFilter)
        } else {
            // Cleared explicitly because a recycled ImageView would otherwise keep the previous
            // row's tint.
            holder.imageView.clearColorFilter()
        }

        return view
    }

    // ViewHolder хранит ImageView для переработки
    private class ViewHolder(val imageView: ImageView)
}

package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.decode.SvgDecoder
import coil.dispose
import coil.request.ImageRequest

import com.bumptech.glide.Glide

import evtelor.tnt.R

class BannerAdapter(
    private val images: List<String>,
    private val onImageClick: (String) -> Unit
) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * -1 matches no position, so no row shows the border until the first tap.
     */
    private var selectedPosition = -1
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.colorImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tnt_banners, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val imageUrl = images[position]

        // Only URLs ending exactly in ".svg" (case-sensitive) go to Coil with an SVG decoder.
        // Every other URL, including ".SVG" or an extension followed by a query string, goes to
        // Glide. Each first drops the other's pending load of a recycled row.
        if (imageUrl.endsWith(".svg")) {
            Glide.with(holder.itemView.context).clear(holder.imageView)
            val imageLoader = Coil.imageLoader(holder.imageView.context)
            val request = ImageRequest.Builder(holder.imageView.context)
                .data(imageUrl)
                .target(holder.imageView)

            request.decoderFactory { result, options, _ ->
                SvgDecoder(result.source, options)
            }
            request.placeholder(R.drawable.cargando)
            request.error(R.drawable.cargando)

            imageLoader.enqueue(request.build())

        } else {
            holder.imageView.dispose()
            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.cargando)
                .error(R.drawable.cargando)
                .into(holder.imageView)
        }
        // Aplicar el estilo de borde si la imagen está seleccionada
        if (position == selectedPosition) {
            holder.imageView.setBackgroundResource(R.drawable.selected_layer_border)
        } else {
            // Resource 0 clears a border that a recycled view may still carry from an earlier
            // selected row.
            holder.imageView.setBackgroundResource(0) // Sin fondo si no está seleccionado
        }

        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at bind time, because the
            // row may have moved since. NO_POSITION means the row is being removed or the adapter
            // is mid-update.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                val previousPosition = selectedPosition
                selectedPosition = currentPosition
                // Rebinding both rows moves the border from the old selection to the new one.
                notifyItemChanged(previousPosition)  // Desmarcar la anterior
                notifyItemChanged(selectedPosition)  // Marcar la nueva

                onImageClick(imageUrl)
            }
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

}

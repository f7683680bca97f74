package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evtelor.tnt.R
import evtelor.tnt.databinding.ItemImageBinding

/**
 * Items are either the "ADD_BUTTON" marker or image sources passed to Glide; items of any other
 * type are not bound. selectedImages belongs to the caller and is mutated here.
 */
class UploaderAdapter(
    private val items: List<Any>,
    private val selectedImages: MutableSet<String>, // Conjunto de imágenes seleccionadas
    private val onClick: (Any) -> Unit,
    private val onImageClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<UploaderAdapter.ViewHolder>() {

    class ViewHolder(binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.imageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // The marker check must come before the generic String branch, or the add button would be
        // loaded by Glide as an image.
        when {
            // Si es el botón de añadir
            item is String && item == "ADD_BUTTON" -> {
                // A load still pending from the holder's earlier image would replace the icon.
                Glide.with(holder.imageView.context).clear(holder.imageView)
                holder.imageView.setImageResource(R.drawable.baseline_add_photo_alternate_24)
                holder.imageView.setOnClickListener { onClick(item) }
                // Clears any selection border that a recycled holder may still carry.
                holder.imageView.setBackgroundResource(0) // Sin borde
            }
            // Si es una imagen
            item is String -> {
                Glide.with(holder.imageView.context).load(item)
                    .placeholder(R.drawable.dklogo) // Imagen de marcador de posición
                    .error(R.drawable.dklogo) // Imagen de error si falla la carga
                    .into(holder.imageView)

                // Cambia el borde si la imagen fue seleccionada
                if (selectedImages.contains(item)) {
                    holder.imageView.setBackgroundResource(R.drawable.selected_layer_border) // Borde de selección
                } else {
                    holder.imageView.setBackgroundResource(0) // Sin borde por defecto
                }

                // Configurar el listener de clic
                holder.imageView.setOnClickListener {
                    // Toggles membership. The set is keyed by source string, so duplicate sources
                    // in items share one selection state.
                    if (selectedImages.contains(item)) {
                        selectedImages.remove(item) // Si ya estaba seleccionada, deseleccionar
                    } else {
                        selectedImages.add(item) // Si no estaba seleccionada, seleccionar
                    }

                    // Notificar al adapter que la imagen ha cambiado y actualizar la UI
                    notifyItemChanged(position)

                    // Ejecutar acciones adicionales del listener si las hay
                    onImageClickListener(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}

package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evtelor.tnt.R
import evtelor.tnt.item.KeyData

/**
 * Each KeyData becomes one image row. A tap passes that item's key and targetReference to
 * onItemClicked.
 */
class AlmacenAdapter(
    private val items: List<KeyData>,
    private val onItemClicked: (String, String) -> Unit // -> Lambda para el click
) : RecyclerView.Adapter<AlmacenAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.keytext_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Cargar la imagen desde la URL usando Glide
        Glide.with(holder.itemView.context)
            .load(item.imageUrl)
            .into(holder.imageView)

        // Omitir el texto o configurarlo como invisible
        holder.textView.text = item.key
        // The key is still assigned to the text view, but the view takes no space in the row.
        holder.textView.visibility = View.GONE // Ocultar el texto si no es necesario

        // Configurar el click en el elemento
        holder.itemView.setOnClickListener {

            // The listener captures this bind's item, so rebinding a recycled row replaces it with
            // the new item's values.
            onItemClicked(item.key, item.targetReference) // Llama a la lambda con la key y la referencia
        }

    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val textView: TextView = itemView.findViewById(R.id.textView)
    }
}

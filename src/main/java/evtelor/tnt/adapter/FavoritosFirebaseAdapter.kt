/*
 * Lists the keys of a map whose values may be of any type, and keeps one selected row marked by an
 * overlay. For values that are maps, it loads the first "url" of their "tetrisCapture" list. Other
 * values, and maps without such a URL, show the loading drawable. updateData swaps the map and its
 * key snapshot together, then redraws all rows. A click moves the selection, redraws the old and
 * the new row, and reports the key and its raw value.
 */
package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evtelor.tnt.R

class FavoritosFirebaseAdapter(
    private var items: Map<String, Any>,
    private val onItemClick: (Pair<String, Any>) -> Unit
) : RecyclerView.Adapter<FavoritosFirebaseAdapter.FavoritosViewHolder>() {

    /**
     * The adapter reads rows by position from this list, so it must stay in step with items.
     */
    private var keys = items.keys.toList()
    private var selectedPosition = -1

    fun updateData(newItems: Map<String, Any>) {
        items = newItems
        keys = items.keys.toList()
        notifyDataSetChanged()
    }

    inner class FavoritosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val captureImageView: ImageView = view.findViewById(R.id.captureImageView)
        val selectionOverlay: View = view.findViewById(R.id.backgroundLayer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritosViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_favorite_layer, parent, false)
        return FavoritosViewHolder(view)
    }

    override fun onBindViewHolder(holder: FavoritosViewHolder, position: Int) {
        val key = keys[position]
        val item = items[key]

        // Map values get their capture. Any other value type shows the loading drawable, so a
        // recycled view drops the previous row's image.
        if (item is Map<*, *>) {
            // A missing "tetrisCapture" or a value that is not a List gives null here. That null
            // leads to the placeholder branch.
            val tetrisCapture = item["tetrisCapture"] as? List<Map<String, String>>
            val firstCapture = tetrisCapture?.firstOrNull()
            val imageUrl = firstCapture?.get("url")

            if (imageUrl != null) {
                Glide.with(holder.itemView.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.cargando)
                    .error(R.drawable.cargando)
                    .into(holder.captureImageView)
            } else {
                holder.captureImageView.setImageResource(R.drawable.cargando)
            }
        } else {
            holder.captureImageView.setImageResource(R.drawable.cargando)
        }

        // The overlay shows only on the row whose current position equals selectedPosition; every
        // other bound row hides it.
        holder.selectionOverlay.visibility = if (holder.adapterPosition == selectedPosition) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            val previousSelected = selectedPosition
            selectedPosition = holder.adapterPosition

            // -1 means nothing was selected before, so there is no earlier row to clear.
            if (previousSelected != -1) {
                notifyItemChanged(previousSelected)
            }
            notifyItemChanged(selectedPosition)

            // A null value is replaced by a new Any(), so the callback always receives a non-null
            // second element.
            onItemClick(Pair(key, item ?: Any()))
        }
    }

    override fun getItemCount(): Int = keys.size
}

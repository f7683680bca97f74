/*
 * Shows one row per key of a nested map. Each row loads the first "url" found under that key's
 * "tetrisCapture" list, and at most one row is marked by a selection overlay. keys is a snapshot
 * of the map's key order, so updateData replaces items and keys together before it redraws every
 * row. A click moves the selection, redraws the old and the new row, and passes the key with its
 * map to onItemClick.
 */
package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evtelor.tnt.R

class FavoritosAdapter(
    private var items: Map<String, Map<String, List<Map<String, String>>>>,
    private val onItemClick: (Pair<String, Map<String, List<Map<String, String>>>>) -> Unit
) : RecyclerView.Adapter<FavoritosAdapter.FavoritosViewHolder>() {

    /**
     * Positions index into this list, in the map's iteration order, and the map is read through
     * it.
     */
    private var keys = items.keys.toList()
    /**
     * -1 means no row is selected. It is reset neither by updateData nor by a change in row count.
     */
    private var selectedPosition = -1

    fun updateData(newItems: Map<String, Map<String, List<Map<String, String>>>>) {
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
        val dataMap = items[key] ?: mapOf()
        // This is null when the key has no "tetrisCapture", the list is empty, or its first entry
        // lacks "url"; the loading drawable is then set directly.
        val imageUrl = dataMap["tetrisCapture"]?.firstOrNull()?.get("url")

        imageUrl?.let {
            Glide.with(holder.itemView.context)
                .load(it)
                .placeholder(R.drawable.cargando)
                .error(R.drawable.cargando)
                .into(holder.captureImageView)
        } ?: holder.captureImageView.setImageResource(R.drawable.cargando)

        // Update selection visual state
        holder.selectionOverlay.visibility = if (holder.adapterPosition == selectedPosition) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            val previousSelected = selectedPosition
            selectedPosition = holder.adapterPosition

            // On the first click no earlier row is selected, so only the new row needs a redraw.
            if (previousSelected != -1) {
                notifyItemChanged(previousSelected)
            }
            notifyItemChanged(selectedPosition)

            // key and dataMap are captured at bind time, and a missing key arrives as an empty
            // map.
            onItemClick(Pair(key, dataMap))
        }
    }

    override fun getItemCount(): Int = keys.size
}

/*
 * Binds a map of saved designs to a grid, using a list of the map's keys as the position order and
 * a set of selected keys that survives rebinding. Each cell loads the url of its design's first
 * tetrisCapture entry and shows the overlay when its key is selected. A tap flips that key's
 * membership, redraws only that cell and sends a copy of the selection to the caller. updateData
 * swaps the map, drops selected keys that no longer exist, and reports the pruned set even when
 * nothing was dropped.
 */
package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evtelor.tnt.R

/**
 * Saved designs by document id, shown by their first tetrisCapture; taps toggle a multiple
 * selection, reported after each change.
 */
class FavoritosMultiAdapter(
    private var items: Map<String, Map<String, List<Map<String, String>>>>,
    private val onSelectionChanged: (Set<String>) -> Unit
) : RecyclerView.Adapter<FavoritosMultiAdapter.FavoritosViewHolder>() {

    /**
     * Positions index this list, so it is rebuilt whenever items changes; the map's iteration
     * order sets the cell order.
     */
    private var keys = items.keys.toList()
    private val selectedItems = mutableSetOf<String>()

    fun updateData(newItems: Map<String, Map<String, List<Map<String, String>>>>) {
        items = newItems
        keys = items.keys.toList()
        // Keeps the selection a subset of the current keys; e.g. selected {a, b} with new keys [b,
        // c] leaves {b}.
        selectedItems.retainAll(keys.toSet())
        notifyDataSetChanged()
        onSelectionChanged(selectedItems.toSet())
    }

    fun getSelectedItems(): Set<String> = selectedItems.toSet()

    class FavoritosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val captureImageView: ImageView = view.findViewById(R.id.captureImageView)
        val selectionOverlay: View = view.findViewById(R.id.backgroundLayer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritosViewHolder =
        FavoritosViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_layer, parent, false))

    override fun onBindViewHolder(holder: FavoritosViewHolder, position: Int) {
        val key = keys[position]
        // Any missing level (no entry, no tetrisCapture list, an empty list or no url) gives null,
        // and the cell then shows cargando.
        val imageUrl = items[key]?.get("tetrisCapture")?.firstOrNull()?.get("url")
        Glide.with(holder.itemView.context).load(imageUrl).placeholder(R.drawable.cargando)
            .error(R.drawable.cargando).into(holder.captureImageView)
        holder.selectionOverlay.visibility = if (key in selectedItems) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // remove returns false when the key was absent, so one call both deselects and decides
            // whether to add.
            if (!selectedItems.remove(key)) selectedItems.add(key)
            // The position is read at tap time rather than captured at bind time, so the redraw
            // hits the cell's current position.
            notifyItemChanged(holder.adapterPosition)
            // toSet sends a new set, so the caller cannot change the adapter's own selection.
            onSelectionChanged(selectedItems.toSet())
        }
    }

    override fun getItemCount() = keys.size
}

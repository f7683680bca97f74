/*
 * Inflates item_horizontal for each pair and fills it by position. The list is taken once at
 * construction and the adapter has no update method, so new contents need a new adapter.
 */
package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evtelor.tnt.R

/**
 * A row of (key, name) pairs showing the name; a tap reports the key.
 */
class HorizontalListAdapter(
    private val items: List<Pair<String, String>>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<HorizontalListAdapter.ItemViewHolder>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textViewTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The listener captures key, not position, so a recycled row always reports the pair it
        // was last bound to.
        val (key, name) = items[position]
        holder.title.text = name
        holder.itemView.setOnClickListener { onItemClick(key) }
    }

    override fun getItemCount() = items.size
}

/*
 * Same shape as the image grid but over pairs: only each pair's first value is loaded, into
 * firstImageView, and the second is not read here, so callers map the reported position back to
 * the pair themselves.
 */
package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evtelor.tnt.databinding.Cr7MarcasBinding

/**
 * Brand cells: each pair's first value is the image shown; a tap reports the cell's position.
 */
class MarcasAdapter(
    private val items: List<Pair<String, String>>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<MarcasAdapter.MarcasViewHolder>() {

    class MarcasViewHolder(val binding: Cr7MarcasBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarcasViewHolder =
        MarcasViewHolder(Cr7MarcasBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MarcasViewHolder, position: Int) {
        /**
         * first must be something Glide can load, such as a URL string.
         */
        Glide.with(holder.itemView.context).load(items[position].first).into(holder.binding.firstImageView)
        /**
         * Reports an index, not the pair, so the caller's list must still match items for it to
         * mean anything.
         */
        holder.itemView.setOnClickListener { onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount() = items.size
}

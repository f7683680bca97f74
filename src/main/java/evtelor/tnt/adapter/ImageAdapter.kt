/*
 * Each cell inflates TntImageBinding, and Glide loads the string at its position into
 * colorImageView, with no placeholder or error image. The list is fixed at construction.
 */
package evtelor.tnt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evtelor.tnt.databinding.TntImageBinding

/**
 * A grid of image URLs; a tap reports the cell's position.
 */
class ImageAdapter(
    private val images: List<String>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    class ImageViewHolder(val binding: TntImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(TntImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(holder.itemView.context).load(images[position]).into(holder.binding.colorImageView)
        /**
         * Read when tapped, so the callback gets the cell's current index into images, or
         * RecyclerView.NO_POSITION (-1) while the cell is being removed.
         */
        holder.itemView.setOnClickListener { onItemClick(holder.adapterPosition) }
    }

    override fun getItemCount() = images.size
}

/*
 * Shows a list of image URLs, loading each with Glide, and passes the tapped URL to the caller.
 * FavoritesFragment hands it a list that it later refills in place and then notifies, so size and
 * items are read from that shared list at each count and bind.
 */
package evtelor.tnt.footballkits.dataadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evtelor.tnt.R

class CompetitionImageAdapter(
    private val images: List<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<CompetitionImageAdapter.CompetitionImageViewHolder>() {

    class CompetitionImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        return CompetitionImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompetitionImageViewHolder, position: Int) {
        // The URL is captured per bind, so the click reports the URL of the row as bound now and
        // not that of an earlier row in a recycled holder.
        val imageUrl = images[position]

        Glide.with(holder.itemView.context)
            .load(imageUrl)
            .into(holder.imageView)

        holder.itemView.setOnClickListener {
            onItemClick(imageUrl)
        }
    }

    /**
     * This reads the live size of the passed list, which is why changes made in place followed by
     * a notify show up.
     */
    override fun getItemCount() = images.size
}

/*
 * Shows a list of competitions, each row with a text card and an image card, and lets the user
 * pick at most one card across the whole list. One shared selection, a row id plus a text-or-image
 * flag, drives both the highlighting in onBindViewHolder and the click handlers. Each click
 * updates that state, reports the chosen name or image to onSelectionChanged, and rebinds every
 * row so the old highlight clears.
 */
package evtelor.tnt.footballkits.dataadapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evtelor.tnt.R
import evtelor.tnt.footballkits.dataclass.Competition

class DetailTextoImagenAdapter(
    private val competitions: List<Pair<String, Competition>>,
    private val onSelectionChanged: (String?, String?) -> Unit
) : RecyclerView.Adapter<DetailTextoImagenAdapter.CompetitionViewHolder>() {

    /**
     * Id of the row whose card is selected, or null when nothing is; compared against each pair's
     * first element.
     */
    private var selectedItemId: String? = null
    /**
     * Only meaningful while selectedItemId is set: true means the text card is highlighted, false
     * the image card.
     */
    private var isTextSelected: Boolean = false

    class CompetitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val competitionName: TextView = view.findViewById(R.id.tv_competition_name)
        val competitionLogo: ImageView = view.findViewById(R.id.iv_competition_kit)
        val textCard: LinearLayout = view.findViewById(R.id.text_card)
        val imageCard: LinearLayout = view.findViewById(R.id.image_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_txt_img, parent, false)
        return CompetitionViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompetitionViewHolder, position: Int) {
        val (documentId, competition) = competitions[position]
        holder.competitionName.text = competition.name

        Glide.with(holder.itemView.context)
            .load(competition.image)
            .into(holder.competitionLogo)


        if (documentId == selectedItemId) {
            val borderDrawable = GradientDrawable().apply {
                setColor(Color.WHITE)
                setStroke(6, Color.BLUE)
                cornerRadius = 2f
            }

            // One card gets the border and the other is explicitly cleared, since a recycled
            // holder may still carry a border from an earlier row.
            if (isTextSelected) {
                holder.textCard.background = borderDrawable
                holder.imageCard.background = null
            } else {
                holder.imageCard.background = borderDrawable
                holder.textCard.background = null
            }
        } else {
            holder.textCard.background = null
            holder.imageCard.background = null
        }

        holder.textCard.setOnClickListener {
            // Clicking the already selected text card deselects and reports (null, null);
            // otherwise the selection moves here, even from another row, and only the name is
            // reported.
            if (selectedItemId == documentId && isTextSelected) {
                selectedItemId = null
                onSelectionChanged(null, null)
            } else {
                selectedItemId = documentId
                isTextSelected = true
                onSelectionChanged(competition.name, null)
            }
            // Rebinding every row is what removes the border from the previously selected card
            // elsewhere in the list.
            notifyDataSetChanged()
        }

        holder.imageCard.setOnClickListener {
            if (selectedItemId == documentId && !isTextSelected) {
                selectedItemId = null
                onSelectionChanged(null, null)
            } else {
                selectedItemId = documentId
                isTextSelected = false
                onSelectionChanged(null, competition.image)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = competitions.size
}

/*
 * Lists Competition entries by name and logo, each paired with a node id, and hands the node id of
 * a tapped row to the caller. Rows use the item_detalles layout, and Glide loads competition.image
 * into the logo view.
 */
package evtelor.tnt.footballkits.dataadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import evtelor.tnt.R
import evtelor.tnt.footballkits.dataclass.Competition

class CompetitionAdapter(
    private val competitions: List<Pair<String, Competition>>,
    private val onItemClick: (String) -> Unit // Pasa el nodeId
) : RecyclerView.Adapter<CompetitionAdapter.CompetitionViewHolder>() {

    class CompetitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val competitionName: TextView = view.findViewById(R.id.tv_competition_name)
        val competitionLogo: ImageView = view.findViewById(R.id.iv_competition_kit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_detalles, parent, false)
        return CompetitionViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompetitionViewHolder, position: Int) {
        val (nodeId, competition) = competitions[position] // Obtén nodeId y competition
        holder.competitionName.text = competition.name
        // Glide ties the request to the target view, so a recycled holder's earlier load is
        // cancelled and an old logo does not land in the new row.
        Glide.with(holder.itemView.context).load(competition.image).into(holder.competitionLogo)
        // This sits on itemView, so the whole row is tappable. Rebinding replaces the listener, so
        // it always reports the node id of the position bound last.
        holder.itemView.setOnClickListener {
            onItemClick(nodeId)
        }
    }

    override fun getItemCount() = competitions.size
}

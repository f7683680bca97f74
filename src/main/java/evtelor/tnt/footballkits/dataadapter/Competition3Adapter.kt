/*
 * Lists Competition3 entries by name, each paired with a node id, and reports taps on the card to
 * the caller. The callback receives the pair's node id and, as its second argument, R.id.teams,
 * the id of the CardView that was tapped.
 */
package evtelor.tnt.footballkits.dataadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import evtelor.tnt.R
import evtelor.tnt.footballkits.dataclass.Competition3

class Competition3Adapter(
    private val competitions: List<Pair<String, Competition3>>,
    private val onItemClick: (String, Int) -> Unit // Pasa el nodeId y el id de la tarjeta
) : RecyclerView.Adapter<Competition3Adapter.CompetitionViewHolder>() {

    class CompetitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val competitionName: TextView = view.findViewById(R.id.tv_competition_name)
        val competitionLogo: ImageView = view.findViewById(R.id.iv_competition_kit)
        /**
         * This must exist in item_competition, or findViewById returns null and the non-null
         * property throws when the holder is created.
         */
        val cardView: CardView = view.findViewById(R.id.teams)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_competition, parent, false)
        return CompetitionViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompetitionViewHolder, position: Int) {
        val (nodeId, competition) = competitions[position] // Obtén nodeId y competition

        holder.competitionName.text = competition.name
        // The listener sits on the card, not on itemView, so only taps inside R.id.teams count.
        // Each bind replaces the listener of a recycled holder with one that carries the current
        // position's node id.
        holder.cardView.setOnClickListener {
            onItemClick(nodeId, R.id.teams)

        }
    }

    override fun getItemCount() = competitions.size
}

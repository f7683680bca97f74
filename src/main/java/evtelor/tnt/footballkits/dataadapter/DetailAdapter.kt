/*
 * Displays a plain list of Competition entries, each with its name and a Glide-loaded logo, in the
 * item_competition layout. Unlike CompetitionAdapter it carries no node ids and sets no click
 * listener, so rows are display-only.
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

/**
 * It takes bare Competition objects rather than node-id pairs, so there is no id that a row could
 * report.
 */
class DetailAdapter(
    private val competitions: List<Competition>
) : RecyclerView.Adapter<DetailAdapter.CompetitionViewHolder>() {

    class CompetitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val competitionName: TextView = view.findViewById(R.id.tv_competition_name)
        val competitionLogo: ImageView = view.findViewById(R.id.iv_competition_kit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_competition, parent, false)
        return CompetitionViewHolder(view)
    }

    override fun onBindViewHolder(holder: CompetitionViewHolder, position: Int) {
        val competition = competitions[position]
        holder.competitionName.text = competition.name
        // Glide cancels any earlier load on this recycled logo view before starting the new one,
        // so rows do not show another entry's logo.
        Glide.with(holder.itemView.context).load(competition.image).into(holder.competitionLogo)
    }

    override fun getItemCount() = competitions.size
}

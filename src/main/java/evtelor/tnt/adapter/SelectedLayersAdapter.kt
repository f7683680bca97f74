/*
 * Shows each ImageView in the given selection history as a small thumbnail and reports taps on a
 * row to an optional listener as that row's position. Each row copies the drawable the source
 * ImageView holds when the row is bound. The adapter only reads the history list, so a caller that
 * changes the list must notify the adapter itself.
 */
package evtelor.tnt.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import evtelor.tnt.R

class SelectedLayersAdapter(
    private val context: Context,
    private val selectionHistory: List<ImageView> // Historial de selección
) : RecyclerView.Adapter<SelectedLayersAdapter.SelectedLayerViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; a tap before that is still logged but
     * reaches no one.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedLayerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_selected_layer, parent, false)
        return SelectedLayerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectedLayerViewHolder, position: Int) {
        // The drawable is copied only at bind time, so a later image change on the source
        // ImageView appears only after this row is rebound.
        val imageView = selectionHistory[position]
        holder.bind(imageView)
    }

    override fun getItemCount(): Int {
        return selectionHistory.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class SelectedLayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.imagen)

        fun bind(imageView: ImageView) {
            // Configurar la imagen para el indicador pequeño
            this.imageView.setImageDrawable(imageView.drawable)

            // Establecer el listener de clic para seleccionar la imagen
            itemView.setOnClickListener {
                // The position is read when the tap happens, not captured at bind, so it stays
                // correct after rows shift; NO_POSITION means the holder has no valid place in the
                // list at that moment, and the tap is dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    Log.d("SelectedLayersAdapter", "Item clicked at position: $position")
                    listener?.onItemClick(position)
                }
            }
        }
    }
}

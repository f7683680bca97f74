/*
 * Binds each CarouselItem to a row that loads its image with Glide and shows its optional text
 * below it. Text that parses as a URL with a host becomes a link that starts a view activity when
 * tapped. Other text is shown as plain text, and a null text hides the text view. onBindViewHolder
 * passes the item at each position to the holder's bind, which picks between these three cases.
 * The item list is fixed when the adapter is built.
 */
package evtelor.tnt.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import evtelor.tnt.R
import evtelor.tnt.item.CarouselItem

class CarruselAdapter(private val items: List<CarouselItem>) : RecyclerView.Adapter<CarruselAdapter.CarouselViewHolder>() {

    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.image_view)
        private val textView: TextView = itemView.findViewById(R.id.text_view)

        fun bind(item: CarouselItem) {
            Glide.with(imageView.context)
                .load(item.imageUrl)
                .into(imageView)

            // Views are recycled, so each branch sets visibility, text and movement method again,
            // and no state from an earlier row carries over.
            item.text?.let { text ->
                textView.visibility = View.VISIBLE

                // Convertir el texto a un Spannable
                val spannableText = SpannableString(text)

                // Verificar si el texto es un enlace
                if (isValidUrl(text)) {
                    // The span covers the whole string, from 0 to its length, so a tap anywhere on
                    // the text opens the link.
                    spannableText.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Abre el enlace en el navegador
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.text))
                            // A scheme that no installed app handles leaves the tap without effect.
                            try {
                                itemView.context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }, 0, text.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                    textView.text = spannableText
                    // LinkMovementMethod is what routes taps to the ClickableSpan; without it the
                    // span never receives clicks.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    textView.text = text
                    // Clearing the movement method keeps a recycled view from keeping link
                    // handling for plain text.
                    textView.movementMethod = null
                }
            } ?: run {
                textView.visibility = View.GONE
            }
        }

        // Función para validar si el texto es un enlace
        private fun isValidUrl(url: String): Boolean {
            return try {
                Uri.parse(url).host != null
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_carrusel, parent, false)
        return CarouselViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}

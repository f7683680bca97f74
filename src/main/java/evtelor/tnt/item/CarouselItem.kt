package evtelor.tnt.item

/**
 * One carousel slide; text stays null when the slide has no caption.
 */
data class CarouselItem(
    val imageUrl: String,    // URL для изображения
    val text: String? = null // Текст (если текст не пишется, ставим null)
)

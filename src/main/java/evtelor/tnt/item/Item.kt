package evtelor.tnt.item

/**
 * An Item built without arguments holds an empty list, never null.
 */
data class Item(
    val images: List<ImageItem> = emptyList() // Пустой список по умолчанию
)

/*
 * Pairs an image URL with a colour string; both default empty.
 */
package evtelor.tnt.item

data class ImageItem(
    val url: String = "",
    val color: String = ""
)

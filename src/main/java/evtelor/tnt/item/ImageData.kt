/*
 * Image entry: optional URL and colour, optional target reference, VIP flag.
 */
package evtelor.tnt.item

data class ImageData(
    val url: String?,
    val color: Int?,
    val targetReference: String? = null,
    val isVip: Boolean = false // флаг isVip
)

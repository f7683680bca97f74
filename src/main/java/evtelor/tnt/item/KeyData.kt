/*
 * Links an image URL and a key to a target reference.
 */
package evtelor.tnt.item

data class KeyData(
    val imageUrl: String,
    val key: String,
    val targetReference: String
)

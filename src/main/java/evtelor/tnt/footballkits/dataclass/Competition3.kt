/*
 * Holds a competition with only a name, defaulting to empty.
 */
package evtelor.tnt.footballkits.dataclass

data class Competition3(
    val name: String = ""
)

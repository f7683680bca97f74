package evtelor.tnt.footballkits.dataclass

/**
 * Giving every field a default produces a no-argument constructor, which reflective deserializers
 * need.
 */
data class Competition(
    val name: String = "", // Nombre visible en la UI
    val image: String = ""  // URL de la imagen
)

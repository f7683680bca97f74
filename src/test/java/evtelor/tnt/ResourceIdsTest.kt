/*
 * Checks that every id pinned in src/main/res/values/public.xml matches both the Int fields of the
 * R classes on the classpath and the id the resource table resolves at run time, and that the pins
 * cover eight resource types.
 */
package evtelor.tnt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class ResourceIdsTest : AppTest() {

    /** Each resource that the project writes resolves to the id that the hand-kept R classes give it. */
    @Test
    fun handKeptIdsMatchTheResourceTable() {
        val fields = listOf(R::class.java, androidx.recyclerview.R::class.java, coil.base.R::class.java)
            .flatMap { r -> r.declaredClasses.flatMap { type -> type.fields.filter { it.type == Int::class.java }.map { "${type.simpleName}/${it.name}" to it.getInt(null) } } }
            .groupBy({ it.first }, { it.second })
        val pins = Regex("""<public type="(\w+)" name="([^"]+)" id="0x(\w+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).toList()
        val types = mutableSetOf<String>()
        for (pin in pins) {
            val (type, name, hex) = pin.destructured
            val id = hex.toLong(16).toInt()
            // R field names use '_' where resource names use '.'. A pin with no matching field
            // fails on the !!, and duplicate fields must all agree.
            assertTrue("$type/$name", fields["$type/${name.replace('.', '_')}"]!!.all { it == id })
            // This text compare needs pins written in lowercase hex without leading zeros, as
            // Integer.toHexString writes them.
            assertEquals("$type/$name", hex, Integer.toHexString(app.resources.getIdentifier(name, type, app.packageName)))
            types += type
        }
        assertTrue(types.toString(), types.containsAll(listOf("color", "dimen", "drawable", "id", "layout", "mipmap", "string", "style")))
    }
}

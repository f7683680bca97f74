/*
 * Exercises helpers and adapters used inside other screens: the two font managers and the font
 * adapter, DefaultBGAdapter with PNG and SVG images and tinting, the competition detail adapters,
 * UploaderAdapter and NativeAdHelper. show() puts each view in a real LogoMakerActivity window so
 * it is measured, bound and loads its images, and list() does the same for a RecyclerView.
 * loaded() tells a finished image from the loading or error drawable. Files go under
 * temp.root/storage, and pending() makes a file whose read blocks until release() writes it, which
 * holds an image load open.
 */
package evtelor.tnt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import evtelor.tnt.adapter.UploaderAdapter
import evtelor.tnt.adconfing.NativeAdHelper
import evtelor.tnt.footballkits.dataadapter.DetailAdapter
import evtelor.tnt.footballkits.dataadapter.DetailTextoImagenAdapter
import evtelor.tnt.footballkits.dataclass.Competition
import evtelor.tnt.java.LogoMakerActivity
import evtelor.tnt.java.adapters.DefaultBGAdapter
import evtelor.tnt.java.adapters.FontLogoAdapter
import evtelor.tnt.java.adapters.FontLogoManager
import evtelor.tnt.java.adapters.FontManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.net.URI

/** The public calls that have no screen of their own, each used as a caller would. */
class PublicCallsTest : AppTest() {
    /**
     * The sample font bytes, read relative to the working directory; the font tests copy them into
     * storage and compare them with the cached copy.
     */
    private val font = File("stubs/sample/storage/ttf/DejaVuSans-Bold.ttf").readBytes()

    private fun store(path: String, bytes: ByteArray) =
        File(temp.root, "storage/$path").apply { parentFile!!.mkdirs(); writeBytes(bytes) }

    private fun png(path: String, color: Int): String {
        val bytes = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return "file://" + store(path, bytes.toByteArray())
    }

    private fun waitFor(done: () -> Boolean) = repeat(150) { if (!done()) { idle(50); Thread.sleep(30) } }

    /** Shows the view in a window, so that it is laid out and its images load. */
    private fun <V : View> show(make: (Context) -> V): V {
        // The activity only lends its window: setContentView replaces its layout with the view
        // under test, and idle() lets layout and binding run.
        val activity = Robolectric.buildActivity(LogoMakerActivity::class.java).setup().get()
        return make(activity).also { activity.setContentView(it); idle() }
    }

    private fun list(adapter: RecyclerView.Adapter<*>) =
        show { RecyclerView(it).apply { layoutManager = LinearLayoutManager(it); this.adapter = adapter } }

    /**
     * The !! fails when the position has no laid-out row, as for a row outside the window.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /** The image that a load put in the view (not a placeholder or error image), or null. */
    private fun loaded(view: ImageView) = view.drawable?.takeIf {
        // Robolectric's shadow records the resource id a drawable was inflated from. Decoded
        // images have none, so only the loading_image and ic_stub drawables are filtered out, and
        // an empty view gives null.
        shadowOf(it).createdFromResId !in listOf(R.drawable.loading_image, R.drawable.ic_stub) }

    @Test
    fun fontManagersListAndCacheStorageFontsAndFallBackToDefault() {
        store("ttf/DejaVuSans-Bold.ttf", font)
        // This file is one byte past 1 MB, just over the caching limit that getFont(1) checks
        // below.
        store("ttf/big.ttf", ByteArray(1024 * 1024 + 1))
        val fonts = FontManager(app)
        var listed = 0
        // Both calls run their callback, so loading can be repeated and each caller is notified.
        repeat(2) { fonts.loadFontsFromFirebase { listed++ } }
        idle()
        assertEquals(2, listed)
        assertEquals(listOf("DejaVuSans-Bold.ttf", "big.ttf"), fonts.allFonts.map { it.name })
        // A font under the limit is copied into filesDir under its own name, byte for byte.
        assertArrayEquals(font, File(app.filesDir, "DejaVuSans-Bold.ttf").readBytes())
        assertNotSame(Typeface.DEFAULT, fonts.getFont(0))
        // Past 1 MB a font stays listed but is never cached; out of range gives the default too.
        assertSame(Typeface.DEFAULT, fonts.getFont(1))
        assertSame(Typeface.DEFAULT, fonts.getFont(2))
        assertSame(Typeface.DEFAULT, fonts.getFont(-1))

        store("stickers/logo.ttf", font)
        val logos = FontLogoManager(app)
        // A null callback is accepted. This manager reads the stickers folder, not ttf.
        logos.loadFontsFromFirebase(null)
        idle()
        assertEquals(listOf("logo.ttf"), logos.allFonts.map { it.name })
        val adapter = FontLogoAdapter(app, logos)
        var clicked = -1
        adapter.setOnItemClickListener { clicked = it }
        // The adapter shows one TextView per font, each reading "FONT" in its own typeface, and a
        // click reports the row position.
        val row = list(adapter).row(0) as TextView
        assertEquals(1, adapter.itemCount)
        assertEquals("FONT", row.text)
        assertNotSame(Typeface.DEFAULT, row.typeface)
        row.performClick()
        assertEquals(0, clicked)
    }

    @Test
    fun fontManagersNotifyOnceTheFirstLoadsFontFilesAreSaved() {
        store("ttf/a.ttf", font)
        store("stickers/b.ttf", font)
        val fonts = FontManager(app)
        val logos = FontLogoManager(app)
        val faces = mutableListOf<Typeface>()
        // Each callback asks for font 0 at once, so a non-default face in both shows that the file
        // is saved before the callback runs.
        fonts.loadFontsFromFirebase { faces += fonts.getFont(0) }
        logos.loadFontsFromFirebase { faces += logos.getFont(0) }
        idle()
        assertEquals(2, faces.size)
        assertTrue(faces.none { it === Typeface.DEFAULT })
    }

    @Test
    fun defaultBgAdapterLoadsPngAndSvgAndTintsOnlyWhileAColourIsSet() {
        val svg = store("bg/square.svg", """<svg xmlns="http://www.w3.org/2000/svg" width="8" height="8"><rect width="8" height="8" fill="#00F"/></svg>""".toByteArray())
        val adapter = DefaultBGAdapter(app, listOf(png("bg/red.png", Color.RED), "file://$svg"))
        // Two columns put both cells in one row, so both are bound without scrolling.
        val grid = show { GridView(it).apply { numColumns = 2; this.adapter = adapter } }
        val images = { (0..1).map { grid.getChildAt(it).findViewById<ImageView>(R.id.defaultbg) } }
        // Images arrive off the main thread. The PNG comes as a BitmapDrawable, the SVG as some
        // drawable, and with no colour set no filter is applied.
        waitFor { images().all { loaded(it) != null } }
        assertEquals(Color.RED, (loaded(images()[0]) as BitmapDrawable).bitmap.getPixel(4, 4))
        assertNotNull(loaded(images()[1]))
        assertNull(images()[0].colorFilter)

        // Each change is followed by notifyDataSetChanged and idle() so the cells rebind with the
        // new colour. Green comes out as a SRC_ATOP filter.
        adapter.colorFilter = Color.GREEN
        adapter.notifyDataSetChanged()
        idle()
        assertEquals(PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), images()[1].colorFilter)
        // Rows are reused: setting the colour back to 0 must clear the old tint.
        adapter.colorFilter = 0
        adapter.notifyDataSetChanged()
        idle()
        assertEquals(listOf(null, null), images().map { it.colorFilter })
    }

    /** A storage file whose reading waits until [release] writes its bytes, as a slow download. */
    private fun pending(path: String): String {
        val file = File(temp.root, "storage/$path").apply { parentFile!!.mkdirs() }
        // mkfifo creates a named pipe, so a reader of this path blocks until a writer sends data.
        // The test needs the mkfifo command and fails if it exits non-zero.
        assertEquals(0, ProcessBuilder("mkfifo", file.path).start().waitFor())
        return "file://$file"
    }

    /**
     * Writing the bytes and closing the pipe ends the blocked read, so the slow load finishes only
     * now.
     */
    private fun release(url: String, bytes: ByteArray) = RandomAccessFile(url.removePrefix("file://"), "rw").use { it.write(bytes) }

    @Test
    fun defaultBgAdapterRowReusedBeforeItsLoadEndsKeepsTheNewImage() {
        val svg = store("bg/square.svg", """<svg xmlns="http://www.w3.org/2000/svg" width="8" height="8"><rect width="8" height="8" fill="#00F"/></svg>""".toByteArray())
        val red = File(URI(png("bg/red.png", Color.RED)))
        // Each way: a slow PNG (Glide) replaced by an SVG (Coil), a slow SVG replaced by a PNG.
        for ((slow, now) in listOf(pending("bg/slow.png") to svg, pending("bg/slow.svg") to red)) {
            // The row is bound to the slow file, then rebound to the other file before that read
            // can end.
            val urls = mutableListOf(slow)
            val adapter = DefaultBGAdapter(app, urls)
            val grid = show { GridView(it).apply { this.adapter = adapter } }
            val image = grid.getChildAt(0).findViewById<ImageView>(R.id.defaultbg)
            urls[0] = "file://$now"
            adapter.notifyDataSetChanged()
            waitFor { loaded(image) != null }
            val shown = loaded(image)
            assertNotNull(shown)
            // The slow load is fed valid bytes of its own type (the red PNG for slow.png, the SVG
            // for slow.svg), so it would succeed if its result could still reach the view.
            release(slow, (if (now == svg) red else svg).readBytes())
            // This waits the full 150 rounds, since the drawable must not change: the late result
            // of the replaced load is dropped.
            waitFor { image.drawable !== shown }
            assertSame(shown, image.drawable)
        }
    }

    @Test
    fun detailAdaptersBindRowsAndTextImageSelectionMovesAndClears() {
        val kit = png("c/kit.png", Color.BLUE)
        val detail = list(DetailAdapter(listOf(Competition("Liga", kit)))).row(0)
        assertEquals("Liga", detail.findViewById<TextView>(R.id.tv_competition_name).text)
        val logo = detail.findViewById<ImageView>(R.id.iv_competition_kit)
        waitFor { logo.drawable != null }
        assertTrue(logo.drawable is BitmapDrawable)

        val picks = mutableListOf<Pair<String?, String?>>()
        // The callback gets (text, image) for each tap. A text card reports the competition's name
        // ("A", not the key "a"), an image card its image URL, and clearing a selection reports
        // (null, null).
        val rows = list(DetailTextoImagenAdapter(listOf("a" to Competition("A", kit), "b" to Competition("B", "none"))) { t, i -> picks += t to i })
        fun card(position: Int, id: Int) = rows.row(position).findViewById<View>(id)
        fun tap(position: Int, id: Int) { card(position, id).performClick(); idle() }
        // The taps trace one selection shared by all rows. Text 0 gives (A, null). Image 0 moves
        // the mark off text 0 and gives (null, kit). Image 0 again clears it, giving (null, null),
        // and once more gives (null, kit). Text 1 clears row 0 and gives (B, null).
        tap(0, R.id.text_card)
        assertNotNull(card(0, R.id.text_card).background)
        tap(0, R.id.image_card)
        assertNull(card(0, R.id.text_card).background)
        assertNotNull(card(0, R.id.image_card).background)
        tap(0, R.id.image_card)
        assertNull(card(0, R.id.image_card).background)
        tap(0, R.id.image_card)
        tap(1, R.id.text_card)
        assertEquals(listOf(null, null), listOf(card(0, R.id.text_card).background, card(0, R.id.image_card).background))
        assertNotNull(card(1, R.id.text_card).background)
        assertEquals(listOf("A" to null, null to kit, null to null, null to kit, "B" to null), picks)
    }

    @Test
    fun uploaderAdapterReportsTheAddButtonAndTogglesImageSelection() {
        val (a, b) = png("u/a.png", Color.RED) to png("u/b.png", Color.BLUE)
        val selected = mutableSetOf(b)
        val clicks = mutableListOf<Any>()
        val imageClicks = mutableListOf<Int>()
        // "ADD_BUTTON" at position 0 is the add tile. The set of selected URLs is passed in and
        // changed in place, so it shows the taps afterwards; b starts in it, so only row 2 starts
        // with a background.
        val rows = list(UploaderAdapter(listOf("ADD_BUTTON", a, b), selected, { clicks += it }, { imageClicks += it }))
        fun image(position: Int) = rows.row(position).findViewById<ImageView>(R.id.imageView)
        fun tap(position: Int) { image(position).performClick(); idle() }
        assertEquals(listOf(null, null), listOf(image(0).background, image(1).background))
        assertNotNull(image(2).background)
        // Tapping the add tile calls only the first callback, with its string. Tapping images
        // toggles them in the set (a in, b out), reports positions 1 and 2 to the second callback
        // and moves the background mark.
        tap(0)
        assertEquals(listOf<Any>("ADD_BUTTON"), clicks)
        tap(1)
        tap(2)
        assertEquals(setOf(a), selected)
        assertEquals(listOf(1, 2), imageClicks)
        assertNotNull(image(1).background)
        assertNull(image(2).background)
        assertEquals(listOf<Any>("ADD_BUTTON"), clicks)
    }

    /**
     * A NativeAd built in code, so no ad request is made. A null icon makes getIcon() return null,
     * which covers the missing-icon branch.
     */
    private fun ad(icon: Drawable?) = object : NativeAd() {
        override fun getHeadline() = "Kits"
        override fun getBody() = "New kits every week"
        override fun getCallToAction() = "Install"
        override fun getAdvertiser() = null
        override fun destroy() {}
        override fun getIcon() = icon?.let {
            object : NativeAd.Image() {
                override fun getDrawable() = it
                override fun getUri() = Uri.EMPTY
                override fun getScale() = 1.0
            }
        }
    }

    @Test
    fun populateNativeAdViewFillsTheAdLayoutAndHidesAMissingIcon() {
        val container = FrameLayout(app)
        val helper = NativeAdHelper(app)
        val icon = ColorDrawable(Color.RED)
        // The ad layout is inflated into the container, its views are registered with NativeAdView
        // (the headline is R.id.primary), and they are filled from the ad.
        helper.populateNativeAdView(ad(icon), container)
        assertEquals(1, container.childCount)
        val adView = container.findViewById<NativeAdView>(R.id.native_ad_view)
        assertSame(adView.findViewById<View>(R.id.primary), adView.headlineView)
        assertSame(adView.findViewById<View>(R.id.media_view), adView.mediaView)
        assertEquals(listOf("Kits", "New kits every week", "Install"),
            listOf(adView.headlineView, adView.bodyView, adView.callToActionView).map { (it as TextView).text.toString() })
        assertSame(icon, (adView.iconView as ImageView).drawable)
        assertEquals(View.VISIBLE, adView.iconView.visibility)

        // A second call replaces the earlier layout rather than adding one, and with no icon the
        // icon view is GONE.
        helper.populateNativeAdView(ad(null), container)
        assertEquals(1, container.childCount)
        assertEquals(View.GONE, container.findViewById<View>(R.id.icon).visibility)
    }
}

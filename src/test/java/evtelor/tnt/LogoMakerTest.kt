package evtelor.tnt

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import evtelor.tnt.java.LogoMakerActivity
import evtelor.tnt.java.StickersActivity
import evtelor.tnt.java.adapters.DefaultBGAdapter
import evtelor.tnt.java.fragmentos.LayersFragment
import evtelor.tnt.java.utilities.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

class LogoMakerTest : AppTest() {
    /**
     * Each must match exactly one swatch of the colour dialog, since pickColor finds swatches by
     * their #AARRGGBB content description and calls single().
     */
    private val blue = 0xFF2196F3.toInt()
    private val green = 0xFF4CAF50.toInt()

    private fun editor() = Robolectric.buildActivity(LogoMakerActivity::class.java).setup().get()
    private fun LogoMakerActivity.stickers() = findViewById<ViewGroup>(R.id.stickerLayout)
    /**
     * Drains the main looper after the click, so dialogs, fragments and started activities that
     * the click posts exist before the caller looks for them.
     */
    private fun LogoMakerActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** Waits for image loads on background threads. */
    private fun waitFor(done: () -> Boolean) = repeat(150) { if (!done()) { idle(50); Thread.sleep(30) } }

    /** A square PNG with a transparent corner pixel, in the stand-in Storage; returns its URL. */
    private fun png(name: String, color: Int): String {
        val bitmap = bitmap(color)
        val file = File(temp.root, "storage/s/$name").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "file://$file"
    }

    /**
     * 16x16 of one colour with pixel (0, 0) made fully transparent, so tests can check that a tint
     * recolours opaque pixels, read at (8, 8), while the corner keeps alpha 0.
     */
    private fun bitmap(color: Int) = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color); setPixel(0, 0, 0) }

    /** Picks a swatch of the colour dialog that is showing and presses OK. */
    private fun pickColor(color: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val swatches = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(swatches, "#%08X".format(color), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        swatches.single().performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun openHost(editor: LogoMakerActivity): StickersActivity {
        editor.tap(R.id.imgSticker)
        // Robolectric records the intent instead of launching it, so the host is built from that
        // same intent, extras included, while the editor stays alive for the sticker to arrive in.
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(StickersActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StickersActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun stickerHostListsTintsAndAddsThePickedSticker() {
        val star = File(temp.root, "storage/s/star.svg").apply { parentFile!!.mkdirs() }
        star.writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="40" height="40"><rect x="10" y="10" width="20" height="20" fill="#FFF"/></svg>""")
        db("stickers").setValue(listOf(png("red.png", Color.RED), "file://$star"))
        val editor = editor()

        val host = openHost(editor)
        val grid = host.findViewById<GridView>(R.id.bggridview)
        assertEquals(2, grid.adapter.count)
        host.findViewById<View>(R.id.btn_color_picker).performClick()
        pickColor(blue)
        // Choosing a colour sets the adapter's colorFilter and gives each cell a SRC_ATOP filter,
        // which colours only where the image is opaque.
        assertEquals(blue, (grid.adapter as DefaultBGAdapter).colorFilter)
        assertEquals(PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_ATOP), grid.getChildAt(0).findViewById<ImageView>(R.id.defaultbg).colorFilter)
        // Picking cell 0 finishes the host at once, but the sticker reaches the editor only after
        // its image loads off the main thread, hence waitFor.
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        assertTrue(host.isFinishing)
        waitFor { editor.stickers().childCount == 1 }
        val pngSticker = editor.stickers().getChildAt(0) as StickerView
        // The host's tint is baked into the sticker's bitmap: the centre is blue, the corner is
        // still transparent, and the newest sticker is the selected one.
        assertTrue(pngSticker.isSelected)
        assertEquals(blue, pngSticker.bitmap.getPixel(8, 8))
        assertEquals(0, Color.alpha(pngSticker.bitmap.getPixel(0, 0)))

        // A fresh host starts untinted; an SVG pick comes through SvgImageLoader.
        val again = openHost(editor)
        again.findViewById<GridView>(R.id.bggridview).run { performItemClick(getChildAt(1), 1, 1) }
        waitFor { editor.stickers().childCount == 2 }
        val svgSticker = editor.stickers().getChildAt(1) as StickerView
        assertNotNull(svgSticker.bitmap)
        assertTrue(svgSticker.isSelected)
        assertFalse(pngSticker.isSelected)
    }

    @Test
    fun layersPickSelectsAStickerThatArrowsMoveAndColourTints() {
        val editor = editor()
        // This is a static call, yet each sticker lands in the editor built above, in the order
        // added, so child 0 is red and child 1 is yellow.
        LogoMakerActivity.addBitmapSticker(bitmap(Color.RED))
        LogoMakerActivity.addBitmapSticker(bitmap(Color.YELLOW))
        val (first, second) = (0..1).map { editor.stickers().getChildAt(it) as StickerView }

        editor.tap(R.id.imgLayers)
        val layers = editor.supportFragmentManager.findFragmentByTag("layers") as LayersFragment
        val list = layers.requireDialog().findViewById<RecyclerView>(R.id.recyclerViewLayers)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertSame(first.bitmap, (row.findViewById<ImageView>(R.id.imageViewLayer).drawable as BitmapDrawable).bitmap)
        // Clicking a row selects only that sticker and dismisses the dialog, which isAdded turning
        // false confirms.
        row.performClick()
        idle()
        assertTrue(first.isSelected)
        assertFalse(second.isSelected)
        assertFalse(layers.isAdded)

        // One arrow press moves the sticker by 8 dp. Right, right, up, left, down, down gives x =
        // 2 - 1 = 1 step and y = -1 + 2 = 1 step, and the unselected sticker stays at 0.
        val step = 8 * app.resources.displayMetrics.density
        listOf(R.id.button_right, R.id.button_right, R.id.button_up, R.id.button_left, R.id.button_down, R.id.button_down).forEach { editor.tap(it) }
        assertEquals(step, first.translationX)
        assertEquals(step, first.translationY)
        assertEquals(0f, second.translationX)

        // The colour dialog now tints only the selected sticker, again keeping its transparent
        // corner, and leaves the yellow one unchanged.
        editor.tap(R.id.imgChangeColor)
        pickColor(green)
        assertEquals(green, first.bitmap.getPixel(8, 8))
        assertEquals(0, Color.alpha(first.bitmap.getPixel(0, 0)))
        assertEquals(Color.YELLOW, second.bitmap.getPixel(8, 8))
    }

    @Test
    fun aDestroyedStickerHostNoLongerFollowsTheStickerList() {
        db("stickers").setValue(listOf("a.png"))
        val host = Robolectric.buildActivity(StickersActivity::class.java).setup()
        idle()
        val grid = host.get().findViewById<GridView>(R.id.bggridview)
        // Running the lifecycle through to destroy must detach the host from the list, so the
        // later two-URL update leaves its adapter at one item.
        host.pause().stop().destroy()
        db("stickers").setValue(listOf("a.png", "b.png"))
        idle()
        assertEquals(1, grid.adapter.count)
    }

    @Test
    fun layersDialogOpenWhileTheEditorIsSavedAndRecreatedClosesItself() {
        val editor = Robolectric.buildActivity(LogoMakerActivity::class.java).setup()
        LogoMakerActivity.addBitmapSticker(bitmap(Color.RED))
        editor.get().tap(R.id.imgLayers)
        val state = Bundle().also { editor.saveInstanceState(it) }
        // In the background the system keeps the saved state as a Parcel.
        Parcel.obtain().run { writeBundle(state); recycle() }
        // The Parcel write above throws when the saved state holds a value a Parcel cannot carry,
        // so an unparcelable value left by the open dialog fails the test before recreate.
        editor.recreate()
        idle()
        assertNull(editor.get().supportFragmentManager.findFragmentByTag("layers"))
    }

    /**
     * listFiles() gives null while the Pictures folder does not exist yet, and orEmpty() turns
     * that into an empty list.
     */
    private fun pictures() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().orEmpty().toList()

    @Test
    fun saveWritesTheCanvasAsAPngInPicturesWithoutAskingFromApi29() {
        val editor = editor()
        LogoMakerActivity.addBitmapSticker(bitmap(Color.RED))
        idle()
        // At this run's default SDK, saving asks for no permission, writes one PNG the size of the
        // sticker layout, keeps the selection and reports it in a toast.
        editor.tap(R.id.SaveImage)
        assertNull(shadowOf(editor).lastRequestedPermission)
        val saved = pictures().single { it.name.endsWith(".png") }.inputStream().use { BitmapFactory.decodeStream(it) }
        val canvas = editor.stickers()
        assertEquals(listOf(canvas.width, canvas.height), listOf(saved.width, saved.height))
        assertTrue(canvas.getChildAt(0).isSelected)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to Pictures"))
    }

    @Test
    fun belowApi29SavingAsksForStoragePermissionAndARefusalSaysSo() {
        val editor = editor()
        // SDK_INT is a static final field, so reflection sets it to make the app take its
        // pre-API-29 path. The finally puts 35 back for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            editor.tap(R.id.SaveImage)
            val request = shadowOf(editor).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
            // The grant result is fed straight to the callback. A denial shows
            // storage_permission_denied and writes nothing, and a grant for the same request then
            // saves one file.
            editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertEquals(app.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast())
            assertTrue(pictures().isEmpty())
            editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            assertEquals(1, pictures().size)

            // Once the permission is held, a tap saves without a new request, so
            // lastRequestedPermission stays the same object. The second save must add a file
            // rather than replace the first.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            Thread.sleep(5)
            editor.tap(R.id.SaveImage)
            assertSame(request, shadowOf(editor).lastRequestedPermission)
            assertEquals(2, pictures().size)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}

/*
 * Drives the kit editor of MainActivity2 under Robolectric through its pickers, layer tools,
 * layers dialog, saves and uploads, and checks the layers, placeholders, Firestore documents,
 * preferences and stored files that result. The helpers open the editor from the menu, or with a
 * design picked in GulaFragment, then click views or tap RecyclerView rows and idle after each
 * action. Each test seeds its data first and then acts only through views, dialogs, activity
 * results and the back dispatcher. Results are read from selectionHistory, from the ImageData tags
 * on views, and from files under temp.root.
 */
package evtelor.tnt

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import evtelor.tnt.clases.FirebaseImageHandler
import evtelor.tnt.fragment.AdminEditorFragment
import evtelor.tnt.fragment.AlmacenFragment
import evtelor.tnt.fragment.BannersFragment
import evtelor.tnt.fragment.CloudMultiFragment
import evtelor.tnt.fragment.CopiesFragment
import evtelor.tnt.fragment.DynamicItemFragment
import evtelor.tnt.fragment.DynamicMarcasFragment
import evtelor.tnt.fragment.GulaFragment
import evtelor.tnt.fragment.UploadDesignFragment
import evtelor.tnt.fragment.item_camiseta
import evtelor.tnt.fragment.item_variable
import evtelor.tnt.item.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.io.OutputStream
import java.io.SequenceInputStream
import java.util.Collections
import kotlin.random.Random

class EditorTest : AppTest() {

    /**
     * Design fixture in the shape the editor saves. The normal and logo lists hold layers with url
     * and colour, copies maps a copy number to a url, and tetrisCapture holds the canvas capture.
     * #00FFFFFF marks an untinted layer, while the navy part carries a real tint.
     */
    private val design = mapOf(
        "normal" to listOf(mapOf("url" to "file:///kit/red.png", "color" to "#00FFFFFF"),
            mapOf("url" to "file:///parts/navy.png", "color" to "#1E50C8")),
        "logo" to listOf(mapOf("url" to "file:///items/gold.png", "color" to "#00FFFFFF")),
        "copies" to listOf(mapOf("1" to "file:///items/silver.png")),
        "tetrisCapture" to listOf(mapOf("url" to "file:///captures/c1.png")))

    /**
     * Launches the app and opens the editor from the menu. The fragment is read only after idle,
     * once the transaction has run.
     */
    private fun openEditor(): Pair<MainActivity2, AdminEditorFragment> {
        val activity = launch()
        activity.findViewById<View>(R.id.kiteditor).performClick()
        idle()
        return activity to activity.current() as AdminEditorFragment
    }

    /** Menu → kiteditor → disco (GulaFragment) → the design: a new editor opened with it. */
    private fun openDesign(item: Map<String, Any> = design): Pair<MainActivity2, AdminEditorFragment> {
        // Stores item as the single entry design1 of item_gulax, so the disco picker has exactly
        // one row for tap(0).
        db("item_gulax").setValue(mapOf("design1" to item))
        val (activity, editor) = openEditor()
        editor.click(R.id.disco)
        assertTrue(editor.picker() is GulaFragment)
        editor.list().tap(0)
        // Picking a design opens a new editor, so the current fragment is looked up again instead
        // of reusing the one from openEditor.
        return activity to activity.current() as AdminEditorFragment
    }

    /**
     * Clicks a view of the editor, then idles so transactions and posted work settle before the
     * next assertion.
     */
    private fun AdminEditorFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle(100)
    }

    /** keyas shows item_camiseta in the editor's place, and Back brings the editor's view again. */
    private fun AdminEditorFragment.awayAndBack(activity: MainActivity2) {
        click(R.id.keyas)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(100)
    }

    /**
     * Returns null once the picker is closed, as the cross step checks.
     */
    private fun AdminEditorFragment.picker() = childFragmentManager.findFragmentById(R.id.fragmentContainer)
    private fun AdminEditorFragment.list(): RecyclerView = requireView().findViewById<View>(R.id.fragmentContainer).list()
    /**
     * Falls back to favoritesRecyclerView when this view has no child with the recyclerView id.
     */
    private fun View.list(): RecyclerView = findViewById(R.id.recyclerView) ?: findViewById(R.id.favoritesRecyclerView)
    /**
     * Every layer view in selectionHistory must carry an ImageData tag, or the cast throws.
     */
    private fun AdminEditorFragment.layers() = selectionHistory.map { it.tag as ImageData }
    private fun AdminEditorFragment.view(id: Int) = requireView().findViewById<ImageView>(id)
    private fun AdminEditorFragment.tetris() = requireView().findViewById<ViewGroup>(R.id.tetris)

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row that isn't
     * bound, and the !! would then throw.
     */
    private fun RecyclerView.tap(position: Int) {
        idle(100)
        scrollToPosition(position)
        idle(100)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(100)
    }

    /**
     * Task.result throws if the task hasn't completed. data is null when the document doesn't
     * exist.
     */
    private fun doc(collection: String, id: String) =
        FirebaseFirestore.getInstance().collection(collection).document(id).get().result.data

    @Test
    fun partIconOpensBrandsOfItsNodeAndAnImageAddsALayer() {
        // Brand b1 of cuello names plskits document cuello_1 in its field 2, and that document's
        // images make the item list.
        db("cuello").setValue(mapOf("b1" to mapOf("1" to "file:///brand1.png", "2" to "cuello_1")))
        FirebaseFirestore.getInstance().collection("plskits").document("cuello_1")
            .set(mapOf("1" to "file:///collar1.png", "2" to "file:///collar2.png"))
        val (_, editor) = openEditor()
        editor.click(R.id.imagen3)
        val brands = editor.picker() as DynamicMarcasFragment
        assertEquals("cuello", brands.arguments?.getString("databaseKey"))
        editor.list().tap(0)
        // Tapping the brand swaps the brands picker for the items of the document named in the
        // brand's field 2.
        assertEquals("cuello_1", (editor.picker() as DynamicItemFragment).arguments?.getString("databaseKey"))
        editor.list().tap(1)
        assertEquals(listOf(ImageData("file:///collar1.png", null, null)), editor.layers())
        val tetris = editor.tetris()
        // The new layer is added just below strip in the tetris group, so strip is drawn above
        // every layer.
        assertEquals(tetris.indexOfChild(editor.view(R.id.strip)) - 1, tetris.indexOfChild(editor.selectedImageView))
        editor.click(R.id.cross)
        assertNull(editor.picker())
    }

    @Test
    fun shirtFromItemVariableAddsALayerWhenBackInTheEditor() {
        db("cago").setValue(mapOf("lisas" to mapOf("name" to "Plain")))
        db("lisas").setValue(listOf("file:///kits/red.png", "file:///kits/blue.png"))
        val (activity, editor) = openEditor()
        // imagen1 opens a brands picker, which is still shown at the end. keyas then shows
        // item_camiseta in the editor's place.
        editor.click(R.id.imagen1)
        editor.click(R.id.keyas)
        assertTrue(activity.current() is item_camiseta)
        activity.findViewById<View>(R.id.fragment_container).list().tap(0)
        assertTrue(activity.current() is item_variable)
        activity.findViewById<View>(R.id.fragment_container).list().tap(1)
        // The first back leaves item_variable and the second leaves item_camiseta, returning to
        // the same editor instance.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        assertSame(editor, activity.current())
        // Position 1 of the lisas list is blue.png, and it arrives as the only layer once the
        // editor is back.
        assertEquals(listOf("file:///kits/blue.png"), editor.layers().map { it.url })
        assertTrue(editor.tetris().indexOfChild(editor.selectedImageView) > 0)
        assertTrue(editor.picker() is DynamicMarcasFragment)
    }

    @Test
    fun logosFillThePlaceholderOfTheGroupAndSpecialFillsEspecial() {
        val store = FirebaseFirestore.getInstance().collection("plskits")
        store.document("item_clublogo").set(mapOf("1" to "file:///logo1.png"))
        store.document("item_logoespecial").set(mapOf("1" to "file:///special1.png"))
        val (_, editor) = openEditor()
        // The AlmacenFragment picker nests a BannersFragment among the editor's own child
        // fragments.
        editor.click(R.id.btnManageImages)
        val almacen = editor.picker() as AlmacenFragment
        assertTrue(editor.childFragmentManager.fragments.any { it is BannersFragment })
        // Tapping the first banner fills the placeholder of the group chosen in almacen, and the
        // group name becomes the ImageData's third field.
        fun tapBanner() = almacen.requireView().findViewById<View>(R.id.fragment_container).list().tap(0)
        tapBanner()
        assertEquals(ImageData("file:///logo1.png", null, "logo"), editor.view(R.id.logo).tag)
        // Row 10 of the almacen list switches the group, so the same banner tap now fills especial
        // instead of logo and selects it.
        almacen.requireView().list().tap(10)
        tapBanner()
        assertEquals(ImageData("file:///special1.png", null, "special"), editor.view(R.id.especial).tag)
        assertSame(editor.view(R.id.especial), editor.selectedImageView)
    }

    @Test
    fun designFromAListShowsItsLayersPlaceholdersAndColoursAndItsCopies() {
        val (_, editor) = openDesign()
        // The normal layers come first in their saved order, then the logo.
        assertEquals(listOf("file:///kit/red.png", "file:///parts/navy.png", "file:///items/gold.png"), editor.layers().map { it.url })
        val (kit, part) = editor.selectionHistory
        // #00FFFFFF is loaded as no tint, so the kit layer has no filter, while #1E50C8 becomes an
        // SRC_IN filter of that colour.
        assertNull(kit.colorFilter)
        assertEquals(PorterDuffColorFilter(Color.parseColor("#1E50C8"), PorterDuff.Mode.SRC_IN), part.colorFilter)
        assertEquals(ImageData("file:///items/gold.png", null, "logo"), editor.view(R.id.logo).tag)

        // The copies picker lists the design's one copy. Its key 1 becomes the tag copy_1 on a new
        // selected layer.
        editor.click(R.id.copies)
        assertTrue(editor.picker() is CopiesFragment)
        editor.list().tap(0)
        assertEquals(ImageData("file:///items/silver.png", null, "copy_1"), editor.selectedImageView!!.tag)
    }

    /** Android's PNG encoder ignores quality; Robolectric's legacy one stores quality 100 unpacked. */
    @Implements(Bitmap::class)
    class DevicePngBitmap : ShadowLegacyBitmap() {
        /**
         * Quality is set to 0 only for PNG, so stored PNGs don't depend on the quality the app
         * passes. Other formats keep the given quality.
         */
        @Implementation
        override fun compress(format: Bitmap.CompressFormat, quality: Int, stream: OutputStream) =
            super.compress(format, if (format == Bitmap.CompressFormat.PNG) 0 else quality, stream)
    }

    @Test
    @Config(shadows = [DevicePngBitmap::class])
    fun uploadDesignAsksConsentUploadsTheCanvasAndCopiesTheLink() {
        val (activity, editor) = openEditor()
        editor.click(R.id.btnOpenUploadDesign)
        val upload = editor.picker() as UploadDesignFragment
        // Pressing upload shows a consent AlertDialog, and nothing is stored until its positive
        // button is clicked.
        upload.requireView().findViewById<View>(R.id.btnUploadDesign).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(100)
        // The canvas is stored as exactly one file in the bluelabel folder. single throws if there
        // are none or several.
        val stored = File(temp.root, "storage/bluelabel").listFiles()!!.single()
        val copy = upload.requireView().findViewById<View>(R.id.btnCopyLink)
        assertEquals(View.VISIBLE, copy.visibility)
        copy.performClick()
        // The copy button, shown only after the upload, puts the stored file's uri on the
        // clipboard.
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(Uri.fromFile(stored).toString(), clip)
        assertTrue(clip.endsWith(".png"))

        // Leaving while a second upload runs ends it quietly.
        upload.requireView().findViewById<View>(R.id.btnUploadDesign).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Back right after confirming leaves the upload fragment while the second upload is still
        // running.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(100)
        // Two files show that the second upload still stored its file after the fragment was left.
        assertEquals(2, File(temp.root, "storage/bluelabel").listFiles()!!.size)
    }

    @Test
    fun pickersShowTheirEntriesOnceWhenTheEditorComesBack() {
        val (activity, editor) = openDesign()
        editor.click(R.id.copies)
        // After a trip to item_camiseta and back, the copies picker must show the design's one
        // copy once, not again added on return.
        editor.awayAndBack(activity)
        assertEquals(1, editor.list().adapter!!.itemCount)

        editor.click(R.id.btnManageImages)
        editor.awayAndBack(activity)
        // The almacen list still has its 11 rows after the return, and the editor's child back
        // stack holds one entry.
        assertEquals(11, editor.list().adapter!!.itemCount)
        assertEquals(1, editor.childFragmentManager.backStackEntryCount)

        // Seeds one cuerpo brand for the brands picker that imagen1 opens.
        db("cuerpo").setValue(mapOf("b1" to mapOf("1" to "file:///brand1.png", "2" to "cuerpo_1")))
        editor.click(R.id.imagen1)
        editor.awayAndBack(activity)
        var changes = 0
        // Counts full data-set changes after the return. Adding one brand must give exactly one
        // change.
        editor.list().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        db("cuerpo/b2").setValue(mapOf("1" to "file:///brand2.png", "2" to "cuerpo_2"))
        idle()
        assertEquals(1, changes)
    }

    @Test
    fun cloudListOpensWithTheSavedDesignsAndDeletesTheSelectedOne() {
        val favourites = FirebaseFirestore.getInstance().collection("item_favoritoskk")
        favourites.document("fav1").set(design)
        favourites.document("fav2").set(design)
        val (_, editor) = openEditor()
        // The cloud picker shows one row per document in item_favoritoskk, so two here.
        editor.click(R.id.refreshButton)
        val cloud = editor.picker() as CloudMultiFragment
        assertEquals(2, editor.list().adapter!!.itemCount)
        editor.list().tap(0)
        // Row 0 is fav1, as the ids sort, and deleteButton removes it, so only fav2 is left.
        cloud.requireView().findViewById<View>(R.id.deleteButton).performClick()
        idle(100)
        assertEquals(listOf("fav2"), favourites.get().result.documents.map { it.id })
    }

    @Test
    fun toolsChangeTheSelectedLayer() {
        val (_, editor) = openDesign()
        val logo = editor.view(R.id.logo)
        // One move step is 4 dp in pixels.
        val step = 4 * app.resources.displayMetrics.density
        // Two rights and one up give translation (2·step, −step). rotate2 adds 15, zoom-in scales
        // by 1.1, and flip negates scaleX, so scaleX ends at −1.1.
        listOf(R.id.btnMoveRight, R.id.btnMoveRight, R.id.btnMoveUp, R.id.btnRotate2, R.id.btnZoomIn, R.id.btnFlip)
            .forEach { editor.click(it) }
        assertEquals(listOf(2 * step, -step, 15f, -1.1f, 1.1f),
            listOf(logo.translationX, logo.translationY, logo.rotation, logo.scaleX, logo.scaleY))
        // Each opposite button takes back one step: X keeps one step, Y and rotation return to 0,
        // and scale returns to 1 with the flip kept.
        listOf(R.id.btnMoveLeft, R.id.btnMoveDown, R.id.btnRotate, R.id.btnZoomOut).forEach { editor.click(it) }
        assertEquals(listOf(step, 0f, 0f, -1f, 1f),
            listOf(logo.translationX, logo.translationY, logo.rotation, logo.scaleX, logo.scaleY))

        // Duplicating the selected logo makes a copy_1 layer of gold.png that keeps the flip but
        // starts at rotation 0.
        editor.click(R.id.btnDuplicate)
        val copy = editor.selectedImageView!!
        assertEquals(ImageData("file:///items/gold.png", null, "copy_1"), copy.tag)
        assertEquals(listOf(-1f, 0f), listOf(copy.scaleX, copy.rotation))

        editor.click(R.id.colorPickerButton)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker's swatches are found by a tag equal to their colour int.
        picker.window!!.decorView.findViewWithTag<View>(0xFFF44336.toInt()).performClick()
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming stores the colour in the layer's ImageData, tints the view with SRC_IN, and
        // remembers the colour as lastSelectedColor.
        assertEquals(0xFFF44336.toInt(), (copy.tag as ImageData).color)
        assertEquals(PorterDuffColorFilter(0xFFF44336.toInt(), PorterDuff.Mode.SRC_IN), copy.colorFilter)
        assertEquals(0xFFF44336.toInt(), editor.lastSelectedColor)

        // The first undo removes the copy view. The second clears the logo placeholder's tag but
        // keeps the view, which leaves the two normal layers in selectionHistory.
        editor.click(R.id.btnUndo)
        assertNull(copy.parent)
        editor.click(R.id.btnUndo)
        assertNull(logo.tag)
        assertEquals(2, editor.selectionHistory.size)
    }

    @Test
    fun layersDialogSelectsAndSavesTheDesignWithItsLocalImage() {
        val (activity, editor) = openDesign()
        // The copy is made while the logo is still gold.png, so the saved copies keep that url
        // even after the logo is replaced.
        editor.click(R.id.btnDuplicate)
        // A local image uploaded through the banners picker replaces the logo.
        editor.click(R.id.btnManageImages)
        val banners = editor.childFragmentManager.fragments.filterIsInstance<BannersFragment>().single()
        banners.requireView().findViewById<View>(R.id.uploadButton).performClick()
        val picked = File(temp.root, "picked.png")
        // A real PNG with 16 random bytes appended, so each run has unique content that can be
        // matched byte for byte once stored.
        picked.writeBytes(File("stubs/sample/storage/items/lime.png").readBytes() + Random.nextBytes(16))
        // Answers the picker intent that the upload button started with the local file's uri.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        // The imported image is the first banner row. Tapping it sets the logo to a copy under
        // filesDir.
        banners.requireView().list().tap(0)
        val local = (editor.view(R.id.logo).tag as ImageData).url!!
        assertTrue(local.startsWith(app.filesDir.path))
        editor.click(R.id.cross)

        // The layers dialog is kept in editor.dialog and has one row per selectionHistory entry.
        editor.click(R.id.btnShowLayers)
        val layers = ShadowDialog.getLatestDialog()
        assertSame(layers, editor.dialog)
        val rows = layers.findViewById<RecyclerView>(R.id.selectedLayersRecyclerView)
        assertEquals(editor.selectionHistory.size, rows.adapter!!.itemCount)
        rows.tap(0)
        assertSame(editor.selectionHistory[0], editor.selectedImageView)
        // Saving as a favourite writes the design to FavoritosPrefs and Firestore, then shows a
        // confirmation dialog.
        layers.findViewById<View>(R.id.btn_favorites).performClick()
        idle(100)

        // The preference holds a JSON map with one saved design, whose values are used as items.
        val saved = app.getSharedPreferences("FavoritosPrefs", 0).getString("favorite_items", null)!!
        val items = Gson().fromJson(saved, Map::class.java).values.single() as Map<*, *>
        val capture = (items["tetrisCapture"] as List<Map<*, *>>).single()["url"] as String
        assertTrue(File(Uri.parse(capture).path!!).isFile)
        // The capture and the design go to cara_pls and cuerpo_pls under the same document id,
        // found as the only cara_pls document.
        val timestamp = FirebaseFirestore.getInstance().collection("cara_pls").get().result.documents.single().id
        assertEquals(mapOf("tetrisCapture" to listOf(mapOf("url" to capture))), doc("cara_pls", timestamp))
        val cloud = doc("cuerpo_pls", timestamp)!!
        // The cloud map is round-tripped through Gson so its numbers and lists have the same types
        // as the parsed prefs JSON before comparing.
        assertEquals(items, Gson().fromJson(Gson().toJson(cloud), Map::class.java))
        assertEquals(listOf(mapOf("1" to "file:///items/gold.png")), cloud["copies"])
        val uploaded = (cloud["logo"] as List<Map<*, *>>).single()["url"] as String
        // The local logo is uploaded to storage/logos under a name ending in the local file's
        // name, with the same bytes, and the saved logo url points at that file.
        val stored = File(temp.root, "storage/logos").listFiles()!!.single()
        assertTrue(stored.name.endsWith(File(local).name))
        assertEquals(stored.readBytes().toList(), picked.readBytes().toList())
        assertEquals(Uri.fromFile(stored).toString(), uploaded)

        // Accepting the confirmation closes both it and the layers dialog.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(confirm.isShowing)
        assertFalse(layers.isShowing)
    }

    @Test
    fun copyLayersAreSavedAsNumberedCopies() {
        val (_, editor) = openDesign()
        editor.click(R.id.btnDuplicate)
        // Clicking the first normal layer selects it, so the second duplicate copies red.png.
        editor.selectionHistory[0].performClick()
        editor.click(R.id.btnDuplicate)
        // captureButton saves straight to cuerpo_pls, with copies numbered 1 and 2 in the order
        // they were made.
        editor.click(R.id.captureButton)
        val saved = FirebaseFirestore.getInstance().collection("cuerpo_pls").get().result.documents.single().data!!
        assertEquals(listOf(mapOf("1" to "file:///items/gold.png"), mapOf("2" to "file:///kit/red.png")), saved["copies"])
        assertEquals(setOf("normal", "logo", "copies", "tetrisCapture"), saved.keys)
    }

    @Test
    fun untintedLayersAreSavedBackAsTransparentWhite() {
        val (_, editor) = openDesign()
        assertEquals(listOf(null, Color.parseColor("#1E50C8"), null), editor.layers().map { it.color })
        // The untinted layers held null colours, and saving writes them back as #00FFFFFF.
        editor.click(R.id.captureButton)
        val saved = FirebaseFirestore.getInstance().collection("cuerpo_pls").get().result.documents.single().data!!
        assertEquals(listOf("#00FFFFFF", "#1E50C8"), (saved["normal"] as List<Map<*, *>>).map { it["color"] })
        assertEquals("#00FFFFFF", (saved["logo"] as List<Map<*, *>>).single()["color"])
    }

    @Test
    fun anUnchangedLocalImageIsUploadedOnceAndAnotherOfTheSameNameApart() {
        val activity = launch()
        // A 64-byte random file under filesDir/images serves as a local image on a layer tagged
        // logo.
        val file = File(app.filesDir, "images/mine.png").apply { parentFile!!.mkdirs(); writeBytes(Random.nextBytes(64)) }
        val layer = ImageView(activity).apply { tag = ImageData(file.path, null, "logo") }
        // Uploads the single layer and returns the url the callback reports for the logo group.
        // idle lets the callback run.
        fun upload(): String {
            var result: Map<String, List<Map<String, String>>>? = null
            FirebaseImageHandler.uploadLocalImages(listOf(layer), activity) { result = it }
            idle()
            return result!!["logo"]!!.single()["url"]!!
        }
        fun stored(url: String) = File(Uri.parse(url).path!!)
        val first = file.readBytes().toList()
        val url = upload()
        assertEquals(File(temp.root, "storage/logos"), stored(url).parentFile)
        assertEquals(first, stored(url).readBytes().toList())
        // New bytes at the same path count as another image: they get a new url, and the first
        // stored file stays unchanged.
        file.writeBytes(Random.nextBytes(64))
        val other = upload()
        assertNotEquals(url, other)
        assertEquals(file.readBytes().toList(), stored(other).readBytes().toList())
        assertEquals(first, stored(url).readBytes().toList())
        // With the second stored file deleted, uploading the unchanged local file returns the same
        // url without storing it again, so the file stays missing.
        stored(other).delete()
        assertEquals(other, upload())
        assertFalse(stored(other).exists())
    }

    @Test
    fun aLocalImageThatFailsToUploadSavesNothing() {
        val local = File(app.filesDir, "images/mine.png").apply { parentFile!!.mkdirs(); writeBytes(Random.nextBytes(64)) }
        val (_, editor) = openDesign(design + ("logo" to listOf(mapOf("url" to local.path, "color" to "#00FFFFFF"))))
        // Storage refuses the upload: its logos folder can't be made.
        File(temp.root, "storage").mkdirs()
        File(temp.root, "storage/logos").writeText("")
        // The design's logo is a local file that capture must upload first. The failed upload
        // stops both the Firestore and the preferences write.
        editor.click(R.id.captureButton)
        assertEquals("Failed to upload image", ShadowToast.getTextOfLatestToast())
        assertTrue(FirebaseFirestore.getInstance().collection("cuerpo_pls").get().result.isEmpty)
        assertNull(app.getSharedPreferences("FavoritosPrefs", 0).getString("favorite_items", null))
    }

    @Test
    fun aPickedImageOverTheLimitIsRefusedWhateverItsStreamCallsAvailable() {
        val (activity, editor) = openEditor()
        editor.click(R.id.btnManageImages)
        val banners = editor.childFragmentManager.fragments.filterIsInstance<BannersFragment>().single()
        banners.requireView().findViewById<View>(R.id.uploadButton).performClick()
        // A provider's stream of 832 KB that comes in 64 KB pieces: available() counts one piece.
        val picked = Uri.parse("content://media/external/images/media/7")
        // Thirteen 64 KB pieces make 832 KB, over the 700 KB limit, while available() on the
        // sequence reports only one piece. The refusal must therefore come from the bytes read.
        shadowOf(app.contentResolver).registerInputStream(picked,
            SequenceInputStream(Collections.enumeration(List(13) { ByteArrayInputStream(ByteArray(64 * 1024)) })))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(picked))
        idle()
        assertEquals("The image exceeds the 700 KB limit", ShadowToast.getTextOfLatestToast())
        // With no images folder, nothing was copied before the refusal.
        assertFalse(File(app.filesDir, "images").exists())
    }
}

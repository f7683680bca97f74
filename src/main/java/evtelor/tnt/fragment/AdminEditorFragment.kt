/*
 * Every layer goes through setLayerImage, whether it comes from a picker, a loaded design or a
 * duplicate. That call tags the layer with its ImageData, tints it, pushes it onto
 * selectionHistory and makes it selectedImageView, and the tool buttons act only on
 * selectedImageView. Part layers go just under strip, copy layers go on top, and placeholders that
 * already exist in the layout are refilled in place. Pickers send their results back through the
 * activity-scoped SharedViewModel and SharedViewModel2, or through listeners set when the picker
 * is built. selectionHistory doubles as the undo stack.
 */
package evtelor.tnt.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import evtelor.tnt.R
import evtelor.tnt.adapter.SelectedLayersAdapter
import evtelor.tnt.adconfing.AdNativeBanner
import evtelor.tnt.clases.ColorPickerManager
import evtelor.tnt.clases.FirebaseImageUploader
import evtelor.tnt.clases.ImageCaptureHandler
import evtelor.tnt.clases.SharedViewModel
import evtelor.tnt.clases.SharedViewModel2
import evtelor.tnt.databinding.DialogSelectedLayersBinding
import evtelor.tnt.databinding.FragmentRelacionBinding
import evtelor.tnt.item.ImageData

/**
 * The kit editor: layers of images on the square canvas tetris, the pickers that add them (opened
 * in fragmentContainer), tools that change the selected layer, and saving the design to favourites.
 */
class AdminEditorFragment : Fragment() {
    val TAG = "AdminEditorFragment"
    /**
     * The layer the tool buttons act on; while it is null every tool does nothing.
     */
    var selectedImageView: ImageView? = null
    /**
     * Starting colour handed to the colour picker; white until changed.
     */
    var lastSelectedColor: Int = Color.WHITE
    /**
     * Layers in the order they were set, newest last. New layers appear once each; a refilled
     * placeholder is moved to the end rather than listed twice.
     */
    val selectionHistory: MutableList<ImageView> = mutableListOf()
    /**
     * Holds the last layers dialog built by showLayersDialog.
     */
    var dialog: Dialog? = null

    /**
     * Kept when the view is destroyed: item_camiseta replaces the editor in the activity container,
     * and the layers must still be there when Back returns to it.
     */
    private var binding: FragmentRelacionBinding? = null
    /**
     * JSON of a loaded design's copies entries, handed to CopiesFragment; null when no design with
     * copies was loaded.
     */
    private var copiesData: String? = null
    /**
     * Gives each copy layer a distinct copy_N reference; it starts at 0, so the first copy is
     * copy_1.
     */
    private var copyCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks arrive while the editor is started; each is cleared once used, so a later editor
        // does not receive it again.
        val models = ViewModelProvider(requireActivity())
        val parts = models[SharedViewModel2::class.java].selectedImageUrl
        // Observing with the fragment rather than its view lifecycle keeps the observer across
        // view rebuilds, matching the kept binding.
        parts.observe(this, ObserverAdapter { url ->
            if (url is String) {
                addLayer(url, null, null)
                // Setting null notifies this observer again, and the String check ignores it.
                parts.value = null
            }
        })
        // A logo pick belongs to the editor whose AlmacenFragment is open (an editor opened from
        // the cloud list sits inside another one).
        val banners = models[SharedViewModel::class.java]
        banners.selectedImageUrl.observe(this, ObserverAdapter { url ->
            val target = banners.targetReference.value
            val mine = childFragmentManager.findFragmentById(R.id.fragmentContainer) is AlmacenFragment
            // Unless all three hold, the pick stays in selectedImageUrl for another observer, such
            // as a nested editor.
            if (url is String && target != null && mine) {
                fillPlaceholder(target, url, null)
                // Cleared only after filling; the null that this sends back fails the String
                // check.
                banners.selectedImageUrl.value = null
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returning the kept root reuses the old views and listeners; nothing below runs again, so
        // the ad and the passed design load only once.
        binding?.let { return it.root }
        val b = FragmentRelacionBinding.inflate(inflater, container, false)
        binding = b
        AdNativeBanner(requireContext()).loadBannerAd(b.adContainer)

        // Each part icon opens the brand picker for its node name; the names are passed unchanged
        // to DynamicMarcasFragment.newInstance.
        val parts = listOf(b.imagen1 to "cuerpo", b.imagen2 to "brazos", b.imagen3 to "cuello",
            b.imagen4 to "pantalon", b.imagen5 to "medias", b.imagen6 to "polo", b.imagen7 to "especial")
        parts.forEach { (icon, node) -> icon.setOnClickListener { openMarcas(node) } }
        b.keyas.setOnClickListener {
            // Uses the activity's manager and fragment_container, not the child fragmentContainer
            // that pickers use.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, item_camiseta()).addToBackStack(null).commit()
        }
        b.copies.setOnClickListener {
            // copiesData is null unless a loaded design had copies, so the picker can receive a
            // null argument.
            openPicker(CopiesFragment().apply {
                arguments = bundleOf("copiesData" to copiesData)
                // Each chosen copy becomes a 48dp copy layer centred on the canvas.
                setOnImageSelectedListener2 { _, url -> addCopyLayer(url, null, null) }
            })
        }
        b.btnManageImages.setOnClickListener { openPicker(AlmacenFragment()) }
        b.btnOpenUploadDesign.setOnClickListener { openPicker(UploadDesignFragment()) }
        b.disco.setOnClickListener { openPicker(GulaFragment()) }
        b.refreshButton.setOnClickListener { openPicker(CloudMultiFragment()) }
        b.cross.setOnClickListener { closePicker() }

        // Moves are 4dp per tap; e.g. at density 2.75 that is 11 pixels.
        val step = 4 * resources.displayMetrics.density
        b.btnMoveUp.setOnClickListener { selectedImageView?.let { it.translationY -= step } }
        b.btnMoveDown.setOnClickListener { selectedImageView?.let { it.translationY += step } }
        b.btnMoveLeft.setOnClickListener { selectedImageView?.let { it.translationX -= step } }
        b.btnMoveRight.setOnClickListener { selectedImageView?.let { it.translationX += step } }
        // Rotation is in degrees about the view's centre, 15 per tap.
        b.btnRotate.setOnClickListener { selectedImageView?.let { it.rotation -= 15f } }
        b.btnRotate2.setOnClickListener { selectedImageView?.let { it.rotation += 15f } }
        // Zooming in and then out multiplies and divides by the same factor, so one of each
        // returns to the start up to float rounding: 1.0 becomes 1.1, then 1.0 again.
        b.btnZoomIn.setOnClickListener { selectedImageView?.let { it.scaleX *= 1.1f; it.scaleY *= 1.1f } }
        b.btnZoomOut.setOnClickListener { selectedImageView?.let { it.scaleX /= 1.1f; it.scaleY /= 1.1f } }
        // Negating scaleX mirrors the layer and keeps its zoom; flipping twice restores it.
        b.btnFlip.setOnClickListener { selectedImageView?.let { it.scaleX = -it.scaleX } }
        b.btnDuplicate.setOnClickListener { selectedImageView?.let { duplicate(it) } }
        b.colorPickerButton.setOnClickListener {
            ColorPickerManager(requireContext()).showColorPicker(lastSelectedColor, SelectedColorHandler(this))
        }
        // Pops the newest history entry, which need not be the selected layer, and removes or
        // empties it; with no history nothing happens.
        b.btnUndo.setOnClickListener { selectionHistory.removeLastOrNull()?.let { removeLayer(it) } }
        b.btnHideAd.setOnClickListener { b.adContainer.visibility = View.GONE }
        b.btnShowLayers.setOnClickListener { showLayersDialog() }
        b.captureButton.setOnClickListener { saveToFavorites() }

        // The design arrives as JSON under selectedItem; null or empty starts a blank editor. It
        // loads after binding is set, so addLayer finds the canvas.
        arguments?.getString("selectedItem")?.takeIf { it.isNotEmpty() }?.let { loadItem(it) }
        return b.root
    }

    /** "normal" entries become part layers in order, a placeholder name fills that placeholder. */
    private fun loadItem(json: String) {
        // Gson throws on malformed JSON, and nothing here catches it.
        val item: Map<String, List<Map<String, String>>> = Gson().fromJson(json, SelectedItemToken().type)
        // Keys are handled in map order. normal entries stack in list order, each just under
        // strip, so later ones draw above earlier ones. Entries without a url are skipped, and a
        // placeholder uses only its first entry.
        item.forEach { (key, entries) ->
            when (key) {
                "copies" -> copiesData = Gson().toJson(entries)
                "normal" -> entries.forEach { addLayer(it["url"] ?: return@forEach, tint(it["color"]), null) }
                else -> entries.firstOrNull()?.let { fillPlaceholder(key, it["url"] ?: return@let, tint(it["color"])) }
            }
        }
    }

    /** "#00FFFFFF" (how an untinted layer is saved) leaves the layer untinted. */
    private fun tint(hex: String?): Int? =
        hex?.takeIf { it != "#00FFFFFF" }?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    /**
     * A two-step pick: the brand picker reports a document key and is replaced by the item picker
     * for that key, whose pick becomes a part layer.
     */
    private fun openMarcas(node: String) {
        openPicker(DynamicMarcasFragment.newInstance(node).apply {
            setOnImageSelectedListener { _, documentKey ->
                openPicker(DynamicItemFragment.newInstance(documentKey).apply {
                    setOnImageSelectedListener { _, url -> addLayer(url, null, null) }
                })
            }
        })
    }

    /** Shows a picker in fragmentContainer in place of the open one (and of what it opened). */
    private fun openPicker(picker: Fragment) {
        // The immediate pop runs synchronously, so the replace below acts on the container as it
        // is after the pop.
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Not added to the back stack, so Back does not undo this replace; only cross or another
        // openPicker removes the picker.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, picker).commit()
        binding?.cross?.visibility = View.VISIBLE
    }

    /**
     * Pops any nested pickers, then removes whatever is still shown, since openPicker's replace is
     * not on the back stack to pop.
     */
    private fun closePicker() {
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        binding?.cross?.visibility = View.GONE
    }

    /** A part layer covers the canvas, under the overlays and placeholders. */
    private fun addLayer(url: String, color: Int?, targetReference: String?) {
        // Without a view the pick is dropped.
        val b = binding ?: return
        val layer = ImageView(requireContext()).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // Inserting at strip's index puts the layer just below strip and pushes strip up; e.g.
        // with strip at 3, the new layer takes 3 and strip moves to 4.
        b.tetris.addView(layer, b.tetris.indexOfChild(b.strip), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setLayerImage(layer, ImageData(url, color, targetReference))
    }

    /** A copy layer ("copy_N") sits on top, as big as the layer it copies or a logo. */
    private fun addCopyLayer(url: String, color: Int?, like: ImageView?): ImageView {
        // The default size is 48dp square, e.g. 132 pixels at density 2.75.
        val size = (48 * resources.displayMetrics.density).toInt()
        val layer = ImageView(requireContext()).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // Copying the source's params keeps its size, gravity and margins; the cast assumes the
        // source sits in a FrameLayout such as tetris.
        val params = like?.let { FrameLayout.LayoutParams(it.layoutParams as FrameLayout.LayoutParams) }
            ?: FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER)
        // addView without an index appends, so copies draw above every part layer and placeholder.
        binding?.tetris?.addView(layer, params)
        setLayerImage(layer, ImageData(url, color, "copy_${++copyCount}"))
        return layer
    }

    /** Fills the placeholder named by targetReference; the group "special" fills especial. */
    private fun fillPlaceholder(targetReference: String, url: String, color: Int?) {
        // The group name special maps to the view id especial; every other reference is used
        // directly as an id name.
        val name = if (targetReference == "special") "especial" else targetReference
        // Looks the id up by name at run time; an unknown name gives 0, no view is found, and the
        // pick is dropped.
        val id = resources.getIdentifier(name, "id", requireContext().packageName)
        val placeholder = binding?.tetris?.findViewById<ImageView>(id) ?: return
        // Removing first moves the placeholder to the newest end of the history instead of listing
        // it twice.
        selectionHistory.remove(placeholder)
        setLayerImage(placeholder, ImageData(url, color, targetReference))
    }

    /** Tags and loads a layer, adds it to the history and selects it; a tap selects it again. */
    private fun setLayerImage(layer: ImageView, data: ImageData) {
        // duplicate reads this tag back, and removeLayer clears it.
        layer.tag = data
        // Glide tied to the fragment stops the load when the fragment is destroyed.
        Glide.with(this).load(data.url).into(layer)
        // SRC_IN keeps the image's alpha and paints every visible pixel in the tint, so a tinted
        // layer becomes a flat shape in that colour; no colour clears any earlier tint from a
        // refilled placeholder.
        if (data.color != null) layer.setColorFilter(data.color, PorterDuff.Mode.SRC_IN) else layer.clearColorFilter()
        // Replaces any earlier listener and makes the view clickable again.
        layer.setOnClickListener { selectedImageView = layer }
        selectionHistory.add(layer)
        selectedImageView = layer
    }

    private fun duplicate(source: ImageView) {
        // Layers without ImageData, such as an emptied placeholder, and layers without a url are
        // not copied.
        val data = source.tag as? ImageData ?: return
        addCopyLayer(data.url ?: return, data.color, source).apply {
            // The copy is offset 8dp right and down so it shows beside the source (22 pixels at
            // density 2.75), and it copies the source's rotation and scale.
            translationX = source.translationX + 8 * resources.displayMetrics.density
            translationY = source.translationY + 8 * resources.displayMetrics.density
            rotation = source.rotation
            scaleX = source.scaleX
            scaleY = source.scaleY
        }
    }

    /** Added layers leave the canvas; a placeholder stays, emptied. */
    private fun removeLayer(layer: ImageView) {
        // Views created here have no id while layout placeholders do, so the id tells the two
        // apart; a duplicated placeholder is a new view without an id and is removed.
        if (layer.id == View.NO_ID) (layer.parent as? ViewGroup)?.removeView(layer) else {
            Glide.with(this).clear(layer)
            layer.tag = null
            layer.clearColorFilter()
            layer.setOnClickListener(null)
            // setOnClickListener(null) leaves the view clickable, so clickability is cleared
            // explicitly.
            layer.isClickable = false
        }
        // Undo has already taken the layer out of the history, so the newest remaining entry, or
        // null, becomes selected.
        if (selectedImageView == layer) selectedImageView = selectionHistory.lastOrNull()
    }

    private fun showLayersDialog() {
        val dialogBinding = DialogSelectedLayersBinding.inflate(layoutInflater)
        val layersDialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialog = layersDialog
        // Clicked positions are used as indices into selectionHistory, so the adapter must list it
        // in the same order.
        val adapter = SelectedLayersAdapter(requireContext(), selectionHistory)
        adapter.setOnItemClickListener(object : SelectedLayersAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Selecting from the dialog leaves the history order unchanged.
                selectedImageView = selectionHistory[position]
            }
        })
        dialogBinding.selectedLayersRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dialogBinding.selectedLayersRecyclerView.adapter = adapter
        dialogBinding.btnOk.setOnClickListener { layersDialog.dismiss() }
        // Starts saving without dismissing the dialog.
        dialogBinding.btnFavorites.setOnClickListener { saveToFavorites() }
        AdNativeBanner(requireContext()).loadBannerAd(dialogBinding.adContainer)
        layersDialog.show()
    }

    /** Captures tetris and uploads it; UploadResultHandler then uploads the local images and saves. */
    private fun saveToFavorites() {
        // Without a view nothing is saved and no dialog appears.
        val tetris = binding?.tetris ?: return
        // Not cancellable by the user; the only reference to it goes to UploadResultHandler.
        val progressDialog = ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.subiendo))
            setCancelable(false)
            show()
        }
        // Captures what tetris shows now, at its on-screen size; parts of layers moved outside its
        // bounds are cut off.
        val bitmap = ImageCaptureHandler(requireContext(), this).getBitmapFromView(tetris)
        FirebaseImageUploader().uploadBitmap(bitmap, "tetris_${System.currentTimeMillis()}.png",
            UploadResultHandler(progressDialog, this))
    }

    /** Adds the design under a new key to the saved favourites. */
    fun saveItemsToSharedPreferences(items: Map<String, List<Map<String, String>>>) {
        // All favourites live in one JSON string, so each save reads, merges and rewrites the
        // whole map.
        val prefs = requireContext().getSharedPreferences("FavoritosPrefs", Context.MODE_PRIVATE)
        // Nullable because Gson returns null for empty input; orEmpty below covers that case.
        val saved: Map<String, Map<String, List<Map<String, String>>>>? =
            Gson().fromJson(prefs.getString("favorite_items", "{}"), ExistingItemsToken().type)
        // The key is the current millisecond as text; + builds a new map, and an existing entry
        // with the same key would be replaced.
        val favorites = saved.orEmpty() + (System.currentTimeMillis().toString() to items)
        // apply writes in the background, while reads from these prefs see the new value at once.
        prefs.edit().putString("favorite_items", Gson().toJson(favorites)).apply()
    }

    fun saveItemsToFirestore(items: Map<String, List<Map<String, String>>>, timestamp: String) {
        // set replaces the whole document with this id in cuerpo_pls.
        FirebaseFirestore.getInstance().collection("cuerpo_pls").document(timestamp).set(items)
    }

    fun saveTetrisCaptureToFirestore(url: String, timestamp: String) {
        // Stores the capture in the shape FavoritosMultiAdapter reads: tetrisCapture holding a
        // list whose first map has url.
        FirebaseFirestore.getInstance().collection("cara_pls").document(timestamp)
            .set(mapOf("tetrisCapture" to listOf(mapOf("url" to url))))
    }
}

package evtelor.tnt.fragment

import android.app.Dialog
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * The kit editor.
 */
class AdminEditorFragment : Fragment() {
    val TAG = "AdminEditorFragment"
    var selectedImageView: ImageView? = null
    var lastSelectedColor: Int = android.graphics.Color.WHITE
    val selectionHistory: MutableList<ImageView> = mutableListOf()
    var dialog: Dialog? = null

    fun saveItemsToSharedPreferences(items: Map<String, List<Map<String, String>>>) {}

    fun saveItemsToFirestore(items: Map<String, List<Map<String, String>>>, timestamp: String) {}

    fun saveTetrisCaptureToFirestore(url: String, timestamp: String) {}
}

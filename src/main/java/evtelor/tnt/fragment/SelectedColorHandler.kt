/*
 * Tints the fragment's selected image view with a picked color, records it in the view's ImageData
 * tag, and always stores it as the fragment's last color.
 */
package evtelor.tnt.fragment

import android.graphics.PorterDuff
import evtelor.tnt.item.ImageData

internal class SelectedColorHandler(private val fragment: AdminEditorFragment) :
    Function1<Int, Unit> {
    override fun invoke(color: Int) {
        fragment.selectedImageView?.let { imageView ->
            val imageData = imageView.tag as? ImageData
            imageView.tag = imageData?.copy(color = color)
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        fragment.lastSelectedColor = color
    }
}

/*
 * Shows a flower-wheel color picker dialog seeded with the given color, and hands the chosen color
 * to the callback only when OK is pressed; Cancel just closes the dialog.
 */
package evtelor.tnt.clases

import android.content.Context
import android.graphics.Color
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

class ColorPickerManager(private val context: Context) {

    private var lastSelectedColor: Int = Color.BLACK

    fun showColorPicker(initialColor: Int, onColorSelected: (Int) -> Unit) {
        val colorPicker = ColorPickerDialogBuilder.with(context)
            .setTitle("Choose color")
            .initialColor(initialColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton("OK") { dialog, selectedColor, _ ->
                onColorSelected(selectedColor)  // Detecta el color seleccionado
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .build()

        // The dialog is built fresh on each call, so every showing starts from the initialColor
        // passed in.
        colorPicker.show()
    }
}

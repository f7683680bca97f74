// Stand-in written for this project (the real com.flask.colorpicker library is not available here).
// Positive-button listener: receives the dialog, the selected ARGB colour and all offered colours.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}

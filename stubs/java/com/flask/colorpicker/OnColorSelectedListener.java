// Stand-in written for this project (the real com.flask.colorpicker library is not available here).
// Called with the ARGB colour each time a swatch is tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

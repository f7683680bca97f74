// Stand-in written for this project (the real com.flask.colorpicker library is not available here).
// Builds an android.app.AlertDialog holding a ColorPickerView swatch grid. OK passes the chosen
// colour to the ColorPickerClickListener; Cancel calls its listener (and the dialog closes).
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final Context context;
    private CharSequence title;
    private int initialColor = Color.WHITE;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private int density = 10;
    private OnColorSelectedListener onColorSelectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) { this.context = context; }

    public static ColorPickerDialogBuilder with(Context context) { return new ColorPickerDialogBuilder(context); }

    public ColorPickerDialogBuilder setTitle(CharSequence title) { this.title = title; return this; }
    public ColorPickerDialogBuilder initialColor(int color) { this.initialColor = color; return this; }
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) { this.wheelType = type; return this; }
    /**
     * wheelType and density are only stored, and build() never reads them, whereas the library
     * draws its colour wheel with the chosen type and density.
     */
    public ColorPickerDialogBuilder density(int density) { this.density = density; return this; }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener l) {
        this.onColorSelectedListener = l;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener l) {
        this.positiveText = text;
        this.positiveListener = l;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) {
        this.negativeText = text;
        this.negativeListener = l;
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView picker = new ColorPickerView(context, initialColor);
        picker.setOnColorSelectedListener(onColorSelectedListener);
        AlertDialog.Builder b = new AlertDialog.Builder(context).setView(picker);
        if (title != null) b.setTitle(title);
        if (positiveText != null) {
            b.setPositiveButton(positiveText, (dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, picker.getSelectedColor(), picker.getAllColors());
                }
            });
        }
        if (negativeText != null) b.setNegativeButton(negativeText, negativeListener);
        return b.create();
    }
}

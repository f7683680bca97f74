// Stand-in written for this project (the real com.flask.colorpicker library is not available here).
// A vertical layout with a preview strip and a grid of plain coloured swatch Views; tapping a
// swatch selects it. Built entirely in code (no XML resources). WHEEL_TYPE is accepted but the
// layout is always the same swatch grid.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * The library's ColorPickerView is a View that draws a colour wheel whose style WHEEL_TYPE sets.
 * This stub is instead a LinearLayout of plain swatch Views: the initial colour, then the fixed
 * palette without it, each with its #AARRGGBB text as its content description.
 */
public class ColorPickerView extends LinearLayout {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    /** The fixed palette offered besides the initial colour. */
    public static final int[] PALETTE = {
        Color.BLACK, Color.WHITE, Color.GRAY, Color.LTGRAY,
        0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
        0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
        0xFF8BC34A, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800,
        0xFFFF5722, 0xFF795548,
    };
    private static final int COLUMNS = 6;

    private final List<Integer> colors = new ArrayList<>();
    private final List<View> swatches = new ArrayList<>();
    private final View preview;
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dp(16);
        setPadding(pad, pad / 2, pad, 0);

        colors.add(initialColor);
        for (int c : PALETTE) if (c != initialColor) colors.add(c);

        preview = new View(context);
        preview.setContentDescription("selected color");
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));

        LinearLayout row = null;
        for (int i = 0; i < colors.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowLp.topMargin = dp(8);
                addView(row, rowLp);
            }
            final int color = colors.get(i);
            View swatch = new View(context);
            swatch.setTag(color);
            swatch.setContentDescription(String.format("#%08X", color));
            swatch.setClickable(true);
            swatch.setOnClickListener(v -> {
                setSelectedColor(color);
                if (listener != null) listener.onColorSelected(color);
            });
            LayoutParams lp = new LayoutParams(0, dp(36), 1f);
            lp.leftMargin = lp.rightMargin = dp(3);
            row.addView(swatch, lp);
            swatches.add(swatch);
        }
        // Pad the last row so every swatch keeps the same width.
        for (int i = colors.size(); i % COLUMNS != 0; i++) {
            LayoutParams lp = new LayoutParams(0, dp(36), 1f);
            lp.leftMargin = lp.rightMargin = dp(3);
            row.addView(new View(context), lp);
        }
        setSelectedColor(initialColor);
    }

    public int getSelectedColor() { return selectedColor; }

    public void setSelectedColor(int color) {
        selectedColor = color;
        preview.setBackgroundColor(color);
        for (View s : swatches) {
            int c = (Integer) s.getTag();
            GradientDrawable d = new GradientDrawable();
            d.setColor(c);
            d.setCornerRadius(dp(4));
            boolean sel = c == color;
            d.setStroke(sel ? dp(3) : dp(1), sel ? 0xFF2196F3 : 0xFF9E9E9E);
            s.setBackground(d);
            s.setSelected(sel);
        }
    }

    public Integer[] getAllColors() { return colors.toArray(new Integer[0]); }

    public List<View> getSwatches() { return swatches; }

    public void setOnColorSelectedListener(OnColorSelectedListener l) { listener = l; }

    private int dp(int v) { return Math.round(v * getResources().getDisplayMetrics().density); }
}

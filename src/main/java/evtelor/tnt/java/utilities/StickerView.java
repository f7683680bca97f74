/*
 * An image view for one logo-maker sticker. It remembers the bitmap last given to setImageBitmap,
 * so tinting can start from that bitmap, and while selected it draws a border drawable as its
 * foreground. Both constructors scale the image to fit, centred.
 */
package evtelor.tnt.java.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import evtelor.tnt.R;

/**
 * A sticker placed on the logo maker's canvas: it keeps the bitmap it shows (the layers list shows
 * it) and is framed while selected.
 */
public class StickerView extends AppCompatImageView {
    private Bitmap bitmap;

    public StickerView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only this setter records the bitmap; setImageDrawable or setImageResource leave
        // getBitmap unchanged.
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setForeground(selected ? ContextCompat.getDrawable(getContext(), R.drawable.selected_layer_border) : null);
    }
}

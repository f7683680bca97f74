package evtelor.tnt.java;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The logo maker: stickers placed on a canvas.
 */
public class LogoMakerActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    public static void addStickerView(String name, int colorFilter) {
    }

    public static void addBitmapSticker(Bitmap bitmap) {
    }
}

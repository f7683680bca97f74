/*
 * Builds a logo from stickers on a ConstraintLayout canvas and exports it as a PNG. Stickers
 * arrive through the static addStickerView, which loads an image by URL, optionally tints it and
 * passes the bitmap to addBitmapSticker; these static entry points reach the running screen
 * through mContext, which onCreate sets. Each new sticker becomes selectedSticker, the one sticker
 * that the arrow buttons, the colour picker and the layers list act on. Saving first gets write
 * permission where the platform needs it, then draws the canvas without the selection frame.
 */
package evtelor.tnt.java;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import evtelor.tnt.R;
import evtelor.tnt.block.PermissionUtils;
import evtelor.tnt.databinding.ActivityEditImageBinding;
import evtelor.tnt.java.adapters.SvgImageLoader;
import evtelor.tnt.java.fragmentos.LayersFragment;
import evtelor.tnt.java.utilities.StickerView;

/**
 * The logo maker: stickers placed on a canvas (stickerLayout), selected through the layers list,
 * moved with the arrow buttons, tinted, and saved as a PNG in Pictures.
 */
public class LogoMakerActivity extends AppCompatActivity {
    /**
     * Holds the most recently created instance, so the static methods work only after onCreate,
     * and addBitmapSticker's cast fails with ClassCastException for any other context.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;

    private static final int REQUEST_WRITE_STORAGE = 112;
    /**
     * Arrow step in dp: at density 2.0 one press moves the sticker 16 px.
     */
    private static final int MOVE_STEP_DP = 8;
    /**
     * New stickers are square, this many dp a side: 360 px at density 3.0.
     */
    private static final int STICKER_SIZE_DP = 120;

    private ActivityEditImageBinding binding;
    /**
     * Null until the first sticker is added; move and changeColor return early while it is null.
     */
    private StickerView selectedSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        binding.constraintTools.imgSticker.setOnClickListener(v -> startActivity(new Intent(this, StickersActivity.class)));
        binding.constraintTools.imgLayers.setOnClickListener(v -> showLayers());
        binding.constraintTools.imgChangeColor.setOnClickListener(v -> changeColor());
        binding.constraintTools.SaveImage.setOnClickListener(v -> saveWithPermission());
        binding.buttonUp.setOnClickListener(v -> move(0, -1));
        binding.buttonDown.setOnClickListener(v -> move(0, 1));
        binding.buttonLeft.setOnClickListener(v -> move(-1, 0));
        binding.buttonRight.setOnClickListener(v -> move(1, 0));
    }

    /** Adds the sticker at the URL, tinted unless colorFilter is 0: SVGs through SvgImageLoader. */
    public static void addStickerView(String name, int colorFilter) {
        // The suffix test is case-sensitive, so a name ending in ".SVG" goes to Glide; the SVG
        // branch adds nothing here itself.
        if (name.endsWith(".svg")) {
            SvgImageLoader.INSTANCE.loadSvgWithColorFilter(name, colorFilter);
            return;
        }
        // Glide decodes off the main thread and calls onResourceReady on it, so the view work in
        // addBitmapSticker runs there. A colorFilter of 0 means untinted, so fully transparent
        // black cannot be asked for as a tint.
        Glide.with(mContext.getApplicationContext()).asBitmap().load(name).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                addBitmapSticker(colorFilter != 0 ? tint(resource, colorFilter) : resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Puts a new sticker in the middle of the canvas and selects it. */
    public static void addBitmapSticker(Bitmap bitmap) {
        LogoMakerActivity activity = (LogoMakerActivity) mContext;
        StickerView sticker = new StickerView(activity);
        sticker.setImageBitmap(bitmap);
        int size = activity.dp(STICKER_SIZE_DP);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
        // Pinning all four sides to the parent centres the sticker; move later offsets it from
        // there through translation and leaves these params unchanged.
        params.topToTop = params.bottomToBottom = params.startToStart = params.endToEnd =
                ConstraintLayout.LayoutParams.PARENT_ID;
        activity.binding.stickerLayout.addView(sticker, params);
        activity.select(sticker);
    }

    /**
     * Unframes the previous sticker before framing the new one, so at most one frame shows;
     * selecting the current sticker again leaves it framed.
     */
    private void select(StickerView sticker) {
        if (selectedSticker != null) {
            selectedSticker.setSelected(false);
        }
        selectedSticker = sticker;
        sticker.setSelected(true);
    }

    private void showLayers() {
        // Children are copied in drawing order, index 0 at the bottom; the listener casts the
        // picked view back to StickerView.
        ArrayList<View> layers = new ArrayList<>();
        for (int i = 0; i < binding.stickerLayout.getChildCount(); i++) {
            layers.add(binding.stickerLayout.getChildAt(i));
        }
        LayersFragment layersFragment = LayersFragment.newInstance(layers);
        layersFragment.setOnLayerSelectedListener(layer -> {
            select((StickerView) layer);
            layersFragment.dismiss();
        });
        layersFragment.show(getSupportFragmentManager(), "layers");
    }

    /**
     * Translation adds up with no bound: at density 2.0, two presses right add 32 px to
     * translationX, and a sticker can go past the canvas edge.
     */
    private void move(int dx, int dy) {
        if (selectedSticker == null) {
            return;
        }
        int step = dp(MOVE_STEP_DP);
        selectedSticker.setTranslationX(selectedSticker.getTranslationX() + dx * step);
        selectedSticker.setTranslationY(selectedSticker.getTranslationY() + dy * step);
    }

    private void changeColor() {
        if (selectedSticker == null) {
            return;
        }
        // The OK callback tints this captured sticker. Because tint replaces the colour but keeps
        // alpha, repeated recolouring does not build up: only the latest colour shows.
        StickerView sticker = selectedSticker;
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(Color.WHITE)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton("OK", (dialog, selectedColor, allColors) ->
                        sticker.setImageBitmap(tint(sticker.getBitmap(), selectedColor)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    /** Gives the bitmap's pixels the colour, keeping their alpha (as SvgImageLoader's SRC_ATOP does). */
    private static Bitmap tint(Bitmap bitmap, int color) {
        // Example: pixel 0x80123456 with colour 0xFFFF0000 becomes 0x80FF0000, and the colour's
        // own alpha is dropped. The result is always a new ARGB_8888 bitmap, and the work array
        // holds width*height ints.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xFF000000) | (color & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Saves at once when allowed; otherwise requests the permission and leaves saving to
     * onRequestPermissionsResult.
     */
    private void saveWithPermission() {
        // From API 29 an app writes its own images to Pictures without this permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && PermissionUtils.checkPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        } else {
            saveImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_WRITE_STORAGE) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as a refusal and shows the
        // toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            Toast.makeText(this, R.string.storage_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The canvas must already be laid out, since Bitmap.createBitmap rejects a zero width or
     * height.
     */
    private void saveImage() {
        View canvasView = binding.stickerLayout;
        // The selection frame is not part of the logo.
        if (selectedSticker != null) {
            selectedSticker.setSelected(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        canvasView.draw(new Canvas(bitmap));
        if (selectedSticker != null) {
            selectedSticker.setSelected(true);
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is not checked. If the folder is missing, FileOutputStream throws
        // FileNotFoundException, an IOException, and the failure toast shows.
        dir.mkdirs();
        File file = new File(dir, "logo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect; the scan makes the file
            // visible to gallery apps.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            Toast.makeText(this, "Saved to Pictures: " + file.getName(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the logo", Toast.LENGTH_SHORT).show();
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 8 dp at density 2.625 is 21.0, so 21 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

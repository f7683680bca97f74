/*
 * Lists the files under the "stickers/" folder of Firebase Storage, records each as a TtfFile and
 * copies each one into the app's files directory under the same name. The list is rebuilt as soon
 * as listing succeeds, while the downloads run in the background, and the listener fires once all
 * downloads have ended. getFont turns a list position into a Typeface read from the saved file, so
 * it gives the real font only after that file is written. If listing fails, the error is logged,
 * the list is left unchanged and the listener is never called.
 */
package evtelor.tnt.java.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontLogoManager {

    private Context context;
    private List<TtfFile> allFonts;

    public FontLogoManager(Context context) {
        this.context = context;
        this.allFonts = new ArrayList<>();
    }

    public void loadFontsFromFirebase(FontDownloadListener listener) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference().child("stickers/");

        storageRef.listAll()
                .addOnSuccessListener(listResult -> {
                    // The list is cleared and refilled in place, so anything holding getAllFonts
                    // sees the new entries at once, before their files exist.
                    allFonts.clear();
                    List<Task<byte[]>> downloads = new ArrayList<>();
                    Log.d("FontManager", "Fuentes cargadas exitosamente desde Firebase");

                    for (StorageReference fontRef : listResult.getItems()) {
                        String fontName = fontRef.getName();
                        TtfFile fontLogo = new TtfFile(fontName, fontRef);
                        allFonts.add(fontLogo);
                        // Downloads are started here and finish later, in any order; the listener
                        // below fires once all of them have ended, saved or failed.
                        downloads.add(downloadFontToLocal(fontRef, fontName));
                    }

                    Log.d("FontManager", "Lista de fuentes actualizada");
                    // With an empty folder the download list is empty and the combined task
                    // completes at once, so the listener still fires.
                    Tasks.whenAllComplete(downloads).addOnCompleteListener(all -> {
                        if (listener != null) {
                            listener.onFontsDownloaded();
                        }
                    });
                })
                .addOnFailureListener(e -> {
                    Log.e("FontManager", "Error al cargar las fuentes desde Firebase", e);
                });
    }
    private Task<byte[]> downloadFontToLocal(StorageReference fontRef, String fontName) {
        // A later download with the same name overwrites the earlier saved file.
        File localFile = new File(context.getFilesDir(), fontName);

        // getBytes fails for any file larger than 1024 * 1024 = 1,048,576 bytes; such a font is
        // logged and never saved, so getFont returns the default typeface for it.
        return fontRef.getBytes(1024 * 1024)
                .addOnSuccessListener(bytes -> {
                    try (FileOutputStream fos = new FileOutputStream(localFile)) {
                        fos.write(bytes);
                        Log.d("FontManager", "Fuente descargada y guardada localmente: " + localFile.getAbsolutePath());
                    } catch (IOException e) {
                        Log.e("FontManager", "Error al guardar la fuente localmente", e);
                    }
                })
                .addOnFailureListener(e -> {
                    Log.e("FontManager", "Error al descargar la fuente", e);
                });
    }

    public List<TtfFile> getAllFonts() {
        // Returns the live list, not a copy; the adapter's item count reads it directly.
        return allFonts;
    }
    public Typeface getFont(int position) {
        // A position outside 0..size-1 skips the lookup; for example, with three fonts, position 3
        // or -1 returns the default typeface.
        if (position >= 0 && position < allFonts.size()) {
            TtfFile fontLogo = allFonts.get(position);
            File localFile = new File(context.getFilesDir(), fontLogo.getName());

            if (localFile.exists()) {
                Log.d("FontManager", "Fuente cargada desde el archivo: " + localFile.getAbsolutePath());
                return Typeface.createFromFile(localFile);
            } else {
                Log.e("FontManager", "Fuente no encontrada en el archivo: " + localFile.getAbsolutePath());
            }
        }
        return Typeface.DEFAULT;
    }

    /**
     * The name serves both as the entry's name and as the local file name that getFont looks up.
     */
    static public class TtfFile {
        private String name;
        private StorageReference reference;

        public TtfFile(String name, StorageReference reference) {
            this.name = name;
            this.reference = reference;
        }

        public String getName() {
            return name;
        }

        public StorageReference getReference() {
            return reference;
        }
    }

    public interface FontDownloadListener {
        void onFontsDownloaded();
    }
}

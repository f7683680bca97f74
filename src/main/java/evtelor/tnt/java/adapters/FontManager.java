/*
 * Keeps a list of the font files found under the "ttf/" folder of Firebase Storage, with a local
 * copy of each in the app's files directory named after the storage item. loadFontsFromFirebase
 * replaces the list once the folder is listed, starts one download per item and notifies the
 * listener after every download has ended. getFont maps a list position to a Typeface read from
 * the local copy. Before a copy is written, getFont returns the default typeface. A failed listing
 * is only logged, which leaves the old list in place and never calls the listener.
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

public class FontManager {

    private Context context;
    private List<TtfFile> allFonts;

    public FontManager(Context context) {
        this.context = context;
        this.allFonts = new ArrayList<>();
    }

    public void loadFontsFromFirebase(FontDownloadListener listener) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference().child("ttf/");

        storageRef.listAll()
                .addOnSuccessListener(listResult -> {
                    allFonts.clear(); // Limpiar la lista existente
                    // One task per item; an empty folder gives an empty list, and its combined
                    // task completes immediately, so the listener is still called.
                    List<Task<byte[]>> downloads = new ArrayList<>();
                    Log.d("FontManager", "Fuentes cargadas exitosamente desde Firebase");

                    for (StorageReference fontRef : listResult.getItems()) {
                        String fontName = fontRef.getName();
                        TtfFile ttfFile = new TtfFile(fontName, fontRef);
                        allFonts.add(ttfFile);
                        // Descargar y guardar la fuente localmente
                        downloads.add(downloadFontToLocal(fontRef, fontName));
                    }

                    Log.d("FontManager", "Lista de fuentes actualizada");
                    // Fires once every download started above has ended, saved or failed, so the
                    // caller's refresh finds the saved files.
                    Tasks.whenAllComplete(downloads).addOnCompleteListener(all -> {
                        if (listener != null) {
                            listener.onFontsDownloaded();
                        }
                    });
                })
                .addOnFailureListener(e -> {
                    // Nothing is reported to the listener on this path.
                    Log.e("FontManager", "Error al cargar las fuentes desde Firebase", e);
                });
    }

    private Task<byte[]> downloadFontToLocal(StorageReference fontRef, String fontName) {
        // Files land in the app's private files directory; a repeat download of the same name
        // replaces the earlier file.
        File localFile = new File(context.getFilesDir(), fontName);

        // The limit is 1024 * 1024 = 1,048,576 bytes; a larger file makes the task fail, so it is
        // logged and never written.
        return fontRef.getBytes(1024 * 1024) // Tamaño máximo en bytes (1 MB)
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
        // The live list is handed out, so callers see each reload clear and refill it.
        return allFonts;
    }

    public Typeface getFont(int position) {
        // Out-of-range positions fall through to the default typeface; for example, with two
        // fonts, position 2 returns Typeface.DEFAULT.
        if (position >= 0 && position < allFonts.size()) {
            TtfFile ttfFile = allFonts.get(position);
            File localFile = new File(context.getFilesDir(), ttfFile.getName());
            if (localFile.exists()) {
                Log.d("FontManager", "Fuente cargada desde el archivo: " + localFile.getAbsolutePath());
                // Each call builds a new Typeface from disk; nothing is cached.
                return Typeface.createFromFile(localFile);
            } else {
                Log.e("FontManager", "Fuente no encontrada en el archivo: " + localFile.getAbsolutePath());
            }
        }
        return Typeface.DEFAULT;
    }

    /**
     * Pairs the storage item's name, which is also used as the local file name, with its storage
     * reference.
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

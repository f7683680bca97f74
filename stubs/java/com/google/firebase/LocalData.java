// Stand-in support written for this project: the Firebase Realtime Database, Firestore and Storage
// stand-ins (which do their work locally, on files) share this helper. It is not a Firebase API.
// - Data folder: system property firebase.stub.dir (read whenever an instance is asked for);
//   default <java.io.tmpdir>/firebase-stub.
// - JSON files in that folder: the token ${stub.dir} in them stands for the folder's absolute path.
//   It is replaced on load and put back on save, so sample data can hold portable URLs such as
//   file://${stub.dir}/storage/kits/red.png.
// - Callbacks are posted to the main looper, as on a device.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalData {
    public static final String TOKEN = "${stub.dir}";
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    private LocalData() {}

    /** The data folder, absolute and normalised. */
    public static File dir() {
        String p = System.getProperty("firebase.stub.dir");
        File d = (p == null || p.isEmpty())
                ? new File(System.getProperty("java.io.tmpdir"), "firebase-stub") : new File(p);
        return d.getAbsoluteFile().toPath().normalize().toFile();
    }

    /** Parses dir/fileName; JsonNull when the file is absent or empty. A broken file fails loudly. */
    public static JsonElement read(File dir, String fileName) {
        File f = new File(dir, fileName);
        if (!f.isFile()) return JsonNull.INSTANCE;
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace(TOKEN, escaped(dir)));
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Firebase stand-in: cannot read " + f + ": " + e.getMessage(), e);
        }
    }

    /** Writes tree to dir/fileName (pretty JSON, data-folder path turned back into the token). */
    public static void write(File dir, String fileName, JsonElement tree) throws IOException {
        Files.createDirectories(dir.toPath());
        String text = GSON.toJson(tree == null ? JsonNull.INSTANCE : tree).replace(escaped(dir), TOKEN) + "\n";
        Files.write(new File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String escaped(File dir) {
        String quoted = GSON.toJson(dir.getPath());
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * JSON tree to plain Java: Map (key order kept) / List / String / Boolean / Long / Double.
     * Integral numbers become Long. With keepDoubles (Firestore) a number written with a fraction
     * or exponent stays Double; without it (Realtime Database) any integral value becomes Long.
     */
    public static Object toPlain(JsonElement e, boolean keepDoubles) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                map.put(x.getKey(), toPlain(x.getValue(), keepDoubles));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) list.add(toPlain(x, keepDoubles));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        Number n = p.getAsNumber();
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        if (!(n instanceof Double || n instanceof Float) && n.toString().matches("-?\\d{1,18}")) {
            return Long.parseLong(n.toString());
        }
        double d = n.doubleValue();
        if (!keepDoubles && d == Math.rint(d) && Math.abs(d) < 9.0E18) return (long) d;
        return d;
    }

    /** Runs r on the main looper. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

/*
 * Stand-in for Firebase Remote Config (a server; not served): a small working replacement.
 * fetchAndActivate reads the key-values of the local source, the JSON object in the app's file
 * "remote_config.json" (files dir), which a user or a test fills; a nested object or array is kept
 * as its JSON text. No file means the fetch fails and only the in-app defaults answer. The files
 * dir is the running process's Application's (the real SDK finds its app the same way, at start).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import android.app.Application;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public final class FirebaseRemoteConfig {
    private static final String LOCAL_SOURCE_FILE = "remote_config.json";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        try {
            // The file is read on the calling thread and the task is already complete on return,
            // whereas the SDK fetches in the background.
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            File file = new File(app.getFilesDir(), LOCAL_SOURCE_FILE);
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            synchronized (this) {
                // The result is true whenever the content differs from the active values; the SDK
                // reports whether this call activated a newer fetch.
                boolean changed = !fetched.equals(active);
                active.clear();
                active.putAll(fetched);
                return Tasks.forResult(changed);
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true; the SDK also accepts values such as 1, yes or on.
        return Boolean.parseBoolean(value(key));
    }

    public double getDouble(String key) {
        String value = value(key);
        try {
            return value != null ? Double.parseDouble(value) : 0.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}

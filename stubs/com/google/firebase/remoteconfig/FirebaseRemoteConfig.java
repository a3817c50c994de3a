// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here).
// Values come from a local JSON settings file that a run names with the system property
// "holi.remote.config": an object whose keys are the config keys; a value that is an object or an
// array is handed out as its JSON text. A missing file fails the fetch, as a fetch offline does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String SETTINGS_PROPERTY = "holi.remote.config";
    private static FirebaseRemoteConfig instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private volatile JSONObject fetched;
    private volatile JSONObject active = new JSONObject();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Ignored here, unlike the library.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the settings file on a worker thread and makes its values active. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            String path = System.getProperty(SETTINGS_PROPERTY);
            if (path == null) throw new IllegalStateException("no remote config settings: -D" + SETTINGS_PROPERTY + " unset");
            fetched = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            return activateFetched();
        });
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    private synchronized boolean activateFetched() {
        // A fetch always parses a new object, so even an unchanged file gives true.
        if (fetched == null || fetched == active) return false;
        active = fetched;
        return true;
    }

    /** The active value of key, or "" when it has none (as the real default is). */
    public String getString(String key) {
        Object value = active.opt(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }
}

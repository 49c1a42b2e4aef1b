/*
 * Stand-in for the Xposed framework API: reads another package's preferences file from its
 * data directory, read-only, as the framework lets a hooked process do.
 */
package de.robv.android.xposed;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.os.Environment;

import com.android.internal.util.XmlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class XSharedPreferences implements SharedPreferences {
    private final File file;
    private Map<String, Object> map = new HashMap<>();

    public XSharedPreferences(String packageName, String prefFileName) {
        // Unlike the framework, which builds this path from the data directory alone, this stub
        // first asks the package manager.
        file = new File(dataDir(packageName), "shared_prefs/" + prefFileName + ".xml");
        reload();
    }

    /** The package's data directory, as the package manager of this process knows it. */
    private static File dataDir(String packageName) {
        try {
            return new File(ActivityThread.currentApplication().getPackageManager().getApplicationInfo(packageName, 0).dataDir);
        } catch (Exception e) {
            return new File(Environment.getDataDirectory(), "data/" + packageName);
        }
    }

    /** Reads the file again; a missing or unreadable file reads as empty. */
    public synchronized void reload() {
        try (InputStream in = new FileInputStream(file)) {
            map = new HashMap<>(XmlUtils.readMapXml(in));
        } catch (Exception e) {
            map = new HashMap<>();
        }
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(map);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        Object value = map.get(key);
        return value != null ? (String) value : defValue;
    }

    @Override
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object value = map.get(key);
        return value != null ? (Set<String>) value : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Object value = map.get(key);
        return value != null ? (Integer) value : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Object value = map.get(key);
        return value != null ? (Long) value : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Object value = map.get(key);
        return value != null ? (Float) value : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object value = map.get(key);
        return value != null ? (Boolean) value : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return map.containsKey(key);
    }

    @Override
    public Editor edit() {
        throw new UnsupportedOperationException("read-only implementation");
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("listeners are not supported in this implementation");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("listeners are not supported in this implementation");
    }
}

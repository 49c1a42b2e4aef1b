package c2;

import android.content.Context;
import android.content.SharedPreferences;

import de.robv.android.xposed.XSharedPreferences;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import text.StringUtils;

/**
 * The module's preferences: file b (the default preferences when blank) of context a, or, inside
 * a hooked process, the same file read through the framework.
 */
public final class b_2 {
    public static final String MODULE_PACKAGE = "com.evrenia.unlockmilink";

    /** True inside a process that the module hooks, where the preferences are read-only. */
    public static boolean d;

    public Context a;
    public String b;

    public SharedPreferences prefs() {
        String name = StringUtils.isBlank(b) ? MODULE_PACKAGE + "_preferences" : b;
        if (d) {
            return new XSharedPreferences(MODULE_PACKAGE, name);
        }
        return a.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, read by the type of its default.
     */
    public static Object a(b_2 bridge, String key, Object defaultValue) {
        SharedPreferences prefs = bridge.prefs();
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Set) {
            return prefs.getStringSet(key, (Set<String>) defaultValue);
        }
        throw new IllegalStateException("Key-Value type " + (defaultValue != null ? defaultValue.getClass().getName() : null) + " is not allowed");
    }

    /**
     * Runs block on an edit scope and commits it; inside a hooked process the scope has no editor.
     */
    public void edit(Function1 block) {
        PrefsEditScope scope = new PrefsEditScope(d ? null : prefs().edit());
        block.invoke(scope);
        if (scope.a != null) {
            scope.a.commit();
        }
    }
}

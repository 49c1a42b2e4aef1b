package c2;

import android.content.SharedPreferences;

/**
 * An edit of the module's preferences; a is null where writing is not allowed.
 */
public final class PrefsEditScope {
    public final SharedPreferences.Editor a;

    public PrefsEditScope(SharedPreferences.Editor a) {
        this.a = a;
    }
}

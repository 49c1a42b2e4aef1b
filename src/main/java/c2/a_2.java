package c2;

import android.content.SharedPreferences;

/**
 * An edit of the module's preferences; a is null where writing is not allowed.
 */
public final class a_2 {
    public final SharedPreferences.Editor a;

    public a_2(SharedPreferences.Editor a) {
        this.a = a;
    }
}

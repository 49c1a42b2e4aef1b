package com.evrenia.unlockmilink.activity;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import config.PreferenceKeys;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;
import java.util.Set;

/**
 * Writes one map entry's key into the preferences edit scope under the fixed preference key.
 */
public final class SavePrefsEntry extends Lambda implements Function1 {
    public final Map.Entry entry;

    public SavePrefsEntry(Map.Entry entry) {
        super(1);
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj) {
        c2.PrefsEditScope prefsEditScope = (c2.PrefsEditScope) obj;
        Intrinsics.checkNotNullParameter(prefsEditScope, "$this$edit");
        String firstKey = PreferenceKeys.DEVICE_TYPE.a;
        Object key = this.entry.getKey();
        SharedPreferences.Editor editor = prefsEditScope.a;
        // Stores the entry's key under the preference key, chosen by the key's type;
        // writing is refused inside the Xposed environment
        if (key instanceof String) {
            String str2 = (String) key;
            if (c2.b_2.d) {
                k1.c_2.e("YukiHookPrefsBridge.Editor not allowed in Xposed Environment", null, 6);
            } else if (editor != null) {
                editor.putString(firstKey, str2);
                return Unit.INSTANCE;
            }
        } else {
            if (key instanceof Set) {
                // This check can never pass inside the enclosing Set branch, so set is never null
                // here and the throw below cannot be reached.
                if (!(key instanceof Set)) {
                    key = null;
                }
                Set set = (Set) key;
                if (set != null) {
                    if (c2.b_2.d) {
                        k1.c_2.e("YukiHookPrefsBridge.Editor not allowed in Xposed Environment", null, 6);
                    } else if (editor != null) {
                        // Unlike the other branches this falls through to the final return rather
                        // than returning early, with the same result.
                        editor.putStringSet(firstKey, set);
                    }
                } else {
                    throw new IllegalStateException(("Key-Value type " + key.getClass().getName() + " is not allowed").toString());
                }
            } else if (key instanceof Integer) {
                int intValue = ((Number) key).intValue();
                if (c2.b_2.d) {
                    k1.c_2.e("YukiHookPrefsBridge.Editor not allowed in Xposed Environment", null, 6);
                } else if (editor != null) {
                    editor.putInt(firstKey, intValue);
                    return Unit.INSTANCE;
                }
            } else if (key instanceof Float) {
                float floatValue = ((Number) key).floatValue();
                if (c2.b_2.d) {
                    k1.c_2.e("YukiHookPrefsBridge.Editor not allowed in Xposed Environment", null, 6);
                } else if (editor != null) {
                    editor.putFloat(firstKey, floatValue);
                    return Unit.INSTANCE;
                }
            } else if (key instanceof Long) {
                long longValue = ((Number) key).longValue();
                if (c2.b_2.d) {
                    k1.c_2.e("YukiHookPrefsBridge.Editor not allowed in Xposed Environment", null, 6);
                } else if (editor != null) {
                    editor.putLong(firstKey, longValue);
                    return Unit.INSTANCE;
                }
            } else if (key instanceof Boolean) {
                boolean booleanValue = ((Boolean) key).booleanValue();
                if (c2.b_2.d) {
                    k1.c_2.e("YukiHookPrefsBridge.Editor not allowed in Xposed Environment", null, 6);
                } else if (editor != null) {
                    editor.putBoolean(firstKey, booleanValue);
                    return Unit.INSTANCE;
                }
            } else {
                throw new IllegalStateException(("Key-Value type " + (key != null ? key.getClass().getName() : null) + " is not allowed").toString());
            }
        }
        return Unit.INSTANCE;
    }
}

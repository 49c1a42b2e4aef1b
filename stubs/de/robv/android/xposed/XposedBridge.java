/*
 * Stand-in for the Xposed framework API: keeps the hooks that modules register; the framework
 * (here XposedDriver) runs them around each call of the hooked method.
 */
package de.robv.android.xposed;

import android.util.Log;

import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XposedBridge {
    static final Map<Member, List<XC_MethodHook>> hooks = new HashMap<>();

    /**
     * Unlike Xposed, returns no Unhook and ignores priority.
     */
    public static synchronized void hookMethod(Member method, XC_MethodHook callback) {
        hooks.computeIfAbsent(method, key -> new ArrayList<>()).add(callback);
    }

    public static void log(Throwable throwable) {
        Log.e("Xposed", Log.getStackTraceString(throwable));
    }
}

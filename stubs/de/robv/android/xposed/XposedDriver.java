/*
 * Stand-in for the Xposed framework itself, which runs only on a rooted device: it plays the
 * framework for one target package. It reads the module's assets/xposed_init, calls each entry
 * named there for the package, then creates the target's Application and calls attach and
 * onCreate on it with the registered hooks around them; a hook that throws is logged, as the
 * framework does.
 */
package de.robv.android.xposed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class XposedDriver {

    /**
     * Starts the target app in a new process (hooks of an earlier start are dropped), with the
     * module loaded into it; returns the target's Application.
     */
    public static Application startApp(Context module, ApplicationInfo target, ClassLoader targetLoader) throws Throwable {
        synchronized (XposedBridge.class) {
            XposedBridge.hooks.clear();
        }
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = target.packageName;
        param.classLoader = targetLoader;
        param.appInfo = target;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(module.getAssets().open("xposed_init"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    Object entry = module.getClassLoader().loadClass(line.trim()).getDeclaredConstructor().newInstance();
                    ((IXposedHookLoadPackage) entry).handleLoadPackage(param);
                }
            }
        }
        String appClass = target.className != null ? target.className : Application.class.getName();
        Application application = (Application) targetLoader.loadClass(appClass).getDeclaredConstructor().newInstance();
        Context base = module.createPackageContext(target.packageName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        call(Application.class.getDeclaredMethod("attach", Context.class), application, base);
        call(Application.class.getDeclaredMethod("onCreate"), application);
        return application;
    }

    /** Calls method with the hooks registered for it: before ones in order, after ones reversed. */
    public static Object call(Method method, Object thisObject, Object... args) throws Throwable {
        List<XC_MethodHook> callbacks;
        synchronized (XposedBridge.class) {
            callbacks = new ArrayList<>(XposedBridge.hooks.getOrDefault(method, List.of()));
        }
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        for (XC_MethodHook callback : callbacks) {
            try {
                callback.beforeHookedMethod(param);
            } catch (Throwable t) {
                XposedBridge.log(t);
            }
        }
        method.setAccessible(true);
        try {
            // Unlike Xposed, a result set by a before hook does not skip the call here; the call
            // still runs and overwrites it.
            param.result = method.invoke(thisObject, param.args);
        } catch (InvocationTargetException e) {
            // Unlike Xposed, a throwing method skips the after hooks here, so no hook sees or
            // replaces the throwable.
            throw e.getCause();
        }
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            try {
                callbacks.get(i).afterHookedMethod(param);
            } catch (Throwable t) {
                XposedBridge.log(t);
            }
        }
        return param.result;
    }
}

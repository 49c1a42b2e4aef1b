/*
 * Stand-in for the Xposed framework API (de.robv.android.xposed), which only a rooted device
 * with the framework installed has. See XposedDriver.
 */
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

/** A module entry, named in the module's assets/xposed_init, called for each loaded package. */
public interface IXposedHookLoadPackage {
    void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable;
}

package m1;

import android.content.pm.ApplicationInfo;

import app.support.CompatHelpers;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * A loaded target package: its ApplicationInfo and its class loader.
 */
public final class PackageParam {
    public final String packageName;
    public final ApplicationInfo appInfo;
    public final ClassLoader classLoader;

    public PackageParam(XC_LoadPackage.LoadPackageParam param) {
        this.packageName = param.packageName;
        this.appInfo = param.appInfo;
        this.classLoader = param.classLoader;
    }

    /**
     * The named class from the target's class loader, or null when it has none.
     */
    public static Class loadClass(PackageParam param, String name) {
        return CompatHelpers.loadClassSafely(0, param.classLoader, name);
    }
}

package com.evrenia.unlockmilink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import app.module.TargetMembers;

import com.example.target.TargetApp;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Every test builds its own target APK, so a test can rewrite the members cache without affecting
 * the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class HookTest {
    private File apk;

    @Before
    public void build() throws Exception {
        // The module's flags are static and outlive a test, so each test starts and ends from the
        // state of a fresh settings app.
        Targets.reset();
        apk = Targets.apk(true);
    }

    @After
    public void reset() {
        Targets.reset();
    }

    /**
     * This is the members cache inside the target's data directory. It opens only because
     * Targets.install registered the package with that directory.
     */
    private static SharedPreferences cache() throws Exception {
        return RuntimeEnvironment.getApplication().createPackageContext(Targets.PACKAGE, 0)
                .getSharedPreferences("UnlockMiLink_anti_obfuscation", Context.MODE_PRIVATE);
    }

    /** Starts the target once and returns the module's log of that start. */
    private static String start(ApplicationInfo target) throws Throwable {
        // Cleared first, so the log holds nothing but this start.
        ShadowLog.clear();
        Targets.start(target, false);
        StringBuilder log = new StringBuilder();
        ShadowLog.getLogs().forEach(item -> log.append(item.msg).append('\n'));
        return log.toString();
    }

    @Test
    public void appliesTheStoredDeviceType() throws Throwable {
        ApplicationInfo target = Targets.install(apk, 1, "1.0");
        // type, what the ROM reports, what the app sees afterwards
        boolean[][] cases = {{true, true}, {false, false}, {true, false}, {false, true}};
        // Type 0 keeps what the ROM reports. Type 1 gives false on a tablet ROM, and type 2 gives
        // true on a phone ROM.
        int[] types = {0, 0, 1, 2};
        for (int i = 0; i < types.length; i++) {
            // Each case stores its own type on a fresh state, so nothing carries over from the
            // case before.
            Targets.reset();
            Targets.storeDeviceType(types[i]);
            Targets.start(target, cases[i][0]);
            assertEquals("type " + types[i], cases[i][1], miui.os.Build.IS_TABLET);
        }
    }

    @Test
    public void theFieldFinderReportsAMissingClassOrField() {
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.classLoader = getClass().getClassLoader();
        m1.PackageParam packageParam = new m1.PackageParam(param);
        // Loading a missing class does not throw here; the failure shows only when u runs.
        h1.FieldFinder noClass = new h1.FieldFinder(m1.PackageParam.loadClass(packageParam, "miui.os.Missing"));
        noClass.g.h = "IS_TABLET";
        assertThrows(NoClassDefFoundError.class, noClass::u);
        h1.FieldFinder noField = new h1.FieldFinder(m1.PackageParam.loadClass(packageParam, "miui.os.Build"));
        noField.g.h = "IS_PAD";
        assertThrows(NoSuchFieldError.class, noField::u);
        // Each of the two failures logs once.
        assertEquals(2, ShadowLog.getLogs().stream().filter(item -> item.msg.contains("can't find field")).count());
    }

    @Test
    public void searchesFirstThenLoadsFromTheCache() throws Throwable {
        ApplicationInfo target = Targets.install(apk, 1, "1.0");
        // The first start has no cache, so it searches the dex.
        assertTrue(start(target).contains("load members from dexkit"));
        assertEquals(TargetApp.class.getDeclaredMethod("isTablet"), TargetMembers.isTablet);
        SharedPreferences cache = cache();
        // The cache records the app and module versions next to each member, which is stored as a
        // dex method descriptor.
        assertEquals(1L, cache.getLong("app_version_code", 0));
        assertEquals("1.0", cache.getString("app_version_name", ""));
        assertEquals("1.6", cache.getString("module_version_name", ""));
        assertEquals(16, cache.getInt("module_version_code", 0));
        assertEquals("Lcom/example/target/TargetApp;->isTablet()Z", cache.getString("isTablet", ""));

        // Same versions, so the second start reads the member from the cache instead of searching.
        String log = start(target);
        assertTrue(log.contains("load members from prefs"));
        assertTrue(log.contains("member isTablet of com.example.target: public boolean com.example.target.TargetApp.isTablet()"));
        assertEquals(TargetApp.class.getDeclaredMethod("isTablet"), TargetMembers.isTablet);
    }

    @Test
    public void searchesAgainWhenTheCacheIsStale() throws Throwable {
        start(Targets.install(apk, 1, "1.0"));
        // A new version code with the same name makes the cache stale, so the start searches again
        // and rewrites the cache.
        ApplicationInfo updated = Targets.install(apk, 2, "1.0");
        assertTrue(start(updated).contains("load members from dexkit"));
        assertEquals(2L, cache().getLong("app_version_code", 0));

        // An empty entry is a failed load and falls back to a search.
        cache().edit().putString("isTablet", "").commit();
        String log = start(updated);
        assertTrue(log.contains("failed to load isTablet, pref empty") && log.contains("load members from dexkit"));

        // So does a descriptor naming a method that the dex lacks.
        cache().edit().putString("isTablet", "Lcom/example/target/TargetApp;->gone()Z").commit();
        log = start(updated);
        assertTrue(log.contains("failed to load isTablet, no such members") && log.contains("load members from dexkit"));
        assertEquals(TargetApp.class.getDeclaredMethod("isTablet"), TargetMembers.isTablet);
    }

    @Test
    public void findsNothingInAnAppThatNeverReadsTheFlag() throws Throwable {
        // Here isTablet returns a constant. The search finds nothing, the member stays null, and
        // nothing is cached.
        String log = start(Targets.install(Targets.apk(false), 1, "1.0"));
        assertTrue(log.contains("NoSuchMethodException: no method of com.example.target.TargetApp reads miui.os.Build.IS_TABLET"));
        assertNull(TargetMembers.isTablet);
        assertTrue(cache().getAll().isEmpty());
    }
}

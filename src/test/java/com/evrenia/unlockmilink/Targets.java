package com.evrenia.unlockmilink;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.hookmanager.HookStatus;
import app.module.TargetMembers;

import com.evrenia.unlockmilink.activity.SavePrefsEntry;
import com.example.target.TargetApp;

import de.robv.android.xposed.XposedDriver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jf.dexlib2.Opcode;
import org.jf.dexlib2.Opcodes;
import org.jf.dexlib2.iface.instruction.Instruction;
import org.jf.dexlib2.immutable.ImmutableClassDef;
import org.jf.dexlib2.immutable.ImmutableDexFile;
import org.jf.dexlib2.immutable.ImmutableMethod;
import org.jf.dexlib2.immutable.ImmutableMethodImplementation;
import org.jf.dexlib2.immutable.instruction.ImmutableInstruction11n;
import org.jf.dexlib2.immutable.instruction.ImmutableInstruction11x;
import org.jf.dexlib2.immutable.instruction.ImmutableInstruction21c;
import org.jf.dexlib2.immutable.reference.ImmutableFieldReference;
import org.jf.dexlib2.writer.io.FileDataStore;
import org.jf.dexlib2.writer.pool.DexPool;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The target app: its APK, its installation, and its start under the Xposed stand-in.
 */
public final class Targets {
    public static final String PACKAGE = "com.example.target";
    /**
     * Dex type descriptor form, as the members cache stores it.
     */
    static final String APP = "Lcom/example/target/TargetApp;";

    /** An APK whose dex holds TargetApp; without reader, isTablet returns false as isPhone does. */
    public static File apk(boolean reader) throws Exception {
        // The reader APK loads IS_TABLET into v0 with sget-boolean. Otherwise v0 gets the constant
        // 0.
        Instruction read = reader
                ? new ImmutableInstruction21c(Opcode.SGET_BOOLEAN, 0, new ImmutableFieldReference("Lmiui/os/Build;", "IS_TABLET", "Z"))
                : new ImmutableInstruction11n(Opcode.CONST_4, 0, 0);
        // Access flag 1 is public. The nulls leave out interfaces, source file, annotations and
        // fields.
        ImmutableClassDef app = new ImmutableClassDef(APP, 1, "Landroid/app/Application;", null, null, null, null,
                List.of(method("isTablet", read), method("isPhone", new ImmutableInstruction11n(Opcode.CONST_4, 0, 0))));
        File dex = File.createTempFile("classes", ".dex");
        DexPool.writeTo(new FileDataStore(dex), new ImmutableDexFile(Opcodes.getDefault(), Set.of(app)));
        File apk = File.createTempFile("target", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // An APK's code is read from the entry named classes.dex.
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(Files.readAllBytes(dex.toPath()));
        }
        return apk;
    }

    private static ImmutableMethod method(String name, Instruction first) {
        // One register is enough because both instructions use only v0. The return type Z makes
        // the method return a boolean.
        return new ImmutableMethod(APP, name, null, "Z", 1, null, null,
                new ImmutableMethodImplementation(1, List.of(first, new ImmutableInstruction11x(Opcode.RETURN, 0)), null, null));
    }

    /**
     * Installs the target package with the APK as its source, or updates it, keeping its data;
     * returns its ApplicationInfo.
     */
    public static ApplicationInfo install(File apk, long versionCode, String versionName) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String dataDir;
        try {
            // An already installed package keeps its data directory, so an update keeps the
            // members cache.
            dataDir = pm.getApplicationInfo(PACKAGE, 0).dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            dataDir = Files.createTempDirectory("target").toString();
        }
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionName = versionName;
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        // The Application class that a start instantiates.
        info.applicationInfo.className = TargetApp.class.getName();
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.dataDir = dataDir;
        Shadows.shadowOf(pm).installPackage(info);
        return info.applicationInfo;
    }

    /** Stores the device type as the settings screen does. */
    public static void storeDeviceType(int type) {
        c2.b_2 prefs = new c2.b_2();
        prefs.a = RuntimeEnvironment.getApplication();
        prefs.b = "";
        // The key is the stored value. "type N" is only the label.
        prefs.edit(new SavePrefsEntry(Map.entry(type, "type " + type)));
    }

    /**
     * Starts the target app in a new process, on a ROM that reports romIsTablet, with the module
     * loaded by the framework.
     */
    public static Application start(ApplicationInfo target, boolean romIsTablet) throws Throwable {
        // These are cleared so that each start behaves as a new process, and any member found
        // comes from this start.
        HookStatus.injected = false;
        c2.b_2.d = false;
        TargetMembers.isTablet = null;
        // Set before the module runs, as a ROM would set it.
        miui.os.Build.IS_TABLET = romIsTablet;
        return XposedDriver.startApp(RuntimeEnvironment.getApplication(), target, Targets.class.getClassLoader());
    }

    /** Leaves the module's process state as a fresh settings app has it. */
    public static void reset() {
        HookStatus.injected = false;
        c2.b_2.d = false;
        // The module counts as inactive, as it does in the settings app.
        r1.ModuleStatus.active = false;
    }
}

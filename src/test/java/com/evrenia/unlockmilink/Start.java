package com.evrenia.unlockmilink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evrenia.unlockmilink.activity.MainSettings;

import config.LogConfig;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start commands: the settings screen, and the hook in a target app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** Opens the settings screen and writes its screenshot, with any dialog on top. */
    @Test
    public void settings() throws Exception {
        MainSettings activity = Robolectric.buildActivity(MainSettings.class).setup().get();
        // Runs the posted work, such as showing the dialog, before the frame is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // At w360dp-h640dp and xhdpi (2 px per dp), the screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // An alpha of 0x66 (102 of 255, about 40 %) dims the page the way a dialog's backdrop
            // does.
            canvas.drawColor(0x66000000);
            // Centres the dialog: a 600 px wide dialog on a 720 px bitmap starts at x = 60.
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // A relative path is resolved against the working directory.
        File out = new File(System.getProperty("screenshot", "target/settings.png")).getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("title: " + activity.getTitle() + (dialog != null && dialog.isShowing() ? ", with the not-active dialog" : ""));
        System.out.println("screenshot: " + out);
    }

    /**
     * Stores the device type (-Ddevice.type, default 2) as the settings screen would, then starts
     * the target app (-Dtarget.apk, default one that Targets writes) twice under the Xposed
     * stand-in, printing IS_TABLET and the module's log of each start. -Drom.is_tablet=true makes
     * the ROM report a tablet before the module runs.
     */
    @Test
    public void hook() throws Throwable {
        int type = Integer.getInteger("device.type", 2);
        String apk = System.getProperty("target.apk");
        Targets.storeDeviceType(type);
        ApplicationInfo target = Targets.install(apk != null ? new File(apk) : Targets.apk(true), 1, "1.0");
        System.out.println("stored device type: " + type);
        // Two starts: the first searches the dex, and the second reads the cache it wrote.
        for (int start = 1; start <= 2; start++) {
            ShadowLog.clear();
            // "Before" is the value this start gives the ROM, not a read of the field.
            System.out.println("start " + start + ": IS_TABLET before = " + Boolean.getBoolean("rom.is_tablet"));
            Targets.start(target, Boolean.getBoolean("rom.is_tablet"));
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // Only the module's own lines and the framework's lines are printed.
                if (item.tag.equals(LogConfig.tag) || item.tag.equals("Xposed")) {
                    System.out.println("  log: " + item.msg);
                }
            }
            System.out.println("start " + start + ": IS_TABLET after = " + miui.os.Build.IS_TABLET);
        }
    }
}

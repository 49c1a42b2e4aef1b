package com.example.target;

import android.app.Application;

import miui.os.Build;

/**
 * The target app of the tests; Targets.apk writes its dex form.
 */
public class TargetApp extends Application {
    /**
     * HookTest expects the search to return this method.
     */
    public boolean isTablet() {
        return Build.IS_TABLET;
    }

    public boolean isPhone() {
        return false;
    }
}

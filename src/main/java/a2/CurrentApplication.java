package a2;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import host.AppInfo;

public abstract class CurrentApplication {

    /**
     * The current process's ApplicationInfo, or null before it has an application.
     */
    public static ApplicationInfo applicationInfo() {
        Application application = AppInfo.appContext();
        return application != null ? application.getApplicationInfo() : null;
    }
}

package host;

import android.app.ActivityThread;
import android.app.Application;

/**
 * The application of the current process.
 */
public abstract class AppInfo {

    /** Null before the process has an application. */
    public static Application appContext() {
        return ActivityThread.currentApplication();
    }

    /** Empty before the process has an application. */
    public static String packageName() {
        Application application = appContext();
        return application != null ? application.getPackageName() : "";
    }
}

package app.log;

import android.os.UserHandle;

import config.LogConfig;

import finder.MethodFinder;
import finder.MethodResult;

import app.hookmanager.HookStatus;

import host.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import text.StringUtils;

import util.PrimitiveTypes;

/**
 * One log line. redacted affects only toString; equals and hashCode ignore it.
 */
public final class LogEntry implements Serializable {
    public boolean redacted;
    public long timeMillis;
    public String timestamp;
    public final String tag;
    public final String threadName;
    public String processName;
    public int uid;
    public final String message;
    public final Throwable throwable;

    public LogEntry(long timeMillis, String timestamp, String tag, String threadName, String processName, int uid, String message, Throwable throwable) {
        this.timeMillis = timeMillis;
        this.timestamp = timestamp;
        this.tag = tag;
        this.threadName = threadName;
        this.processName = processName;
        this.uid = uid;
        this.message = message;
        this.throwable = throwable;
        // Time, timestamp, process name and uid passed in are always replaced here by values
        // computed at construction.
        long now = this.timeMillis = System.currentTimeMillis();
        // Locale.ROOT keeps ASCII digits whatever the device locale, e.g. 2024-01-02T03:04:05.678.
        this.timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date(now));
        // Inside the zygote a fixed name is reported instead of the package name
        String name;
        if (HookStatus.isInjected() && HookStatus.zygote) {
            name = "android-zygote";
        } else {
            name = AppInfo.packageName();
        }
        this.processName = name;
        String packageName = AppInfo.packageName();
        Integer userId;
        try {
            // Looks up the static UserHandle.getUserId(int) by reflection and applies it to this
            // package's app uid.
            MethodFinder finder = new MethodFinder(UserHandle.class);
            finder.rules.name = "getUserId";
            finder.param(PrimitiveTypes.intType());
            MethodResult found = finder.result();
            found.config.ignored = true;
            Method method = found.method();
            Object[] args = new Object[]{Integer.valueOf(AppInfo.appContext().getPackageManager()
                    .getApplicationInfo(packageName, 1).uid)};
            Object value = method != null ? method.invoke(null, args) : null;
            userId = (Integer) value;
        } catch (Throwable e) {
            userId = null;
        }
        this.uid = userId != null ? userId.intValue() : 0;
    }

    /**
     * Each set mask bit swaps an argument for its default: 4 uses LogConfig.tag, 8 and 0x40 give
     * an empty thread name and message, 0x80 drops the throwable.
     */
    public LogEntry(String tag, String threadName, String message, Throwable throwable, int mask) {
        this(0L, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? LogConfig.tag : tag, (mask & 8) != 0 ? "" : threadName, (mask & 0x10) != 0 ? "" : null, 0, (mask & 0x40) != 0 ? "" : message, (mask & 0x80) != 0 ? null : throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) obj;
        if (this.timeMillis != logEntry.timeMillis) {
            return false;
        }
        return Intrinsics.areEqual(this.timestamp, logEntry.timestamp) && Intrinsics.areEqual(this.tag, logEntry.tag) && Intrinsics.areEqual(this.threadName, logEntry.threadName) && Intrinsics.areEqual(this.processName, logEntry.processName) && this.uid == logEntry.uid && Intrinsics.areEqual(this.message, logEntry.message) && Intrinsics.areEqual(this.throwable, logEntry.throwable);
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.timeMillis) * 31;
        hash = (this.timestamp.hashCode() + hash) * 31;
        hash = (this.tag.hashCode() + hash) * 31;
        hash = (this.threadName.hashCode() + hash) * 31;
        hash = (this.processName.hashCode() + hash) * 31;
        hash = (Integer.hashCode(this.uid) + hash) * 31;
        hash = (this.message.hashCode() + hash) * 31;
        Throwable th = this.throwable;
        return hash + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        String prefix = "";
        // LogConfig.elements orders the bracketed fields: 1000 tag, 1001 thread, 1002 process,
        // 1003 uid. Process and uid are hidden when redacted, as are a blank process and uid 0.
        for (Integer element : LogConfig.elements) {
            int intValue = element.intValue();
            if (intValue == 1000) {
                prefix = prefix + "[" + this.tag + "]";
            }
            if (intValue == 1001) {
                prefix = prefix + "[" + this.threadName + "]";
            }
            if (intValue == 1002 && !this.redacted && !StringUtils.isBlank(this.processName)) {
                prefix = prefix + "[" + this.processName + "]";
            }
            if (intValue == 1003 && !this.redacted && this.uid != 0) {
                prefix = prefix + "[" + this.uid + "]";
            }
        }
        // With elements [1000, 1001], tag "A", thread "main" and message "hi", the result is
        // "[A][main] hi"; a blank prefix leaves only the message.
        String nonBlankPrefix = !StringUtils.isBlank(prefix) ? prefix : null;
        String text = this.message;
        if (nonBlankPrefix != null) {
            String combined = prefix + " " + text;
            if (combined != null) {
                text = combined;
            }
        }
        return text;
    }
}

package app.module

import java.lang.reflect.Method

/**
 * The target app's obfuscated members, found by the search or loaded from its cache.
 */
object TargetMembers {
    /** The application's no-argument method that returns miui.os.Build.IS_TABLET. */
    @JvmField
    var isTablet: Method? = null
}

package app.module

import app.rentatia.matcher.ClassQuery
import java.lang.reflect.Method
import org.luckypray.dexkit.DexKitBridge

/**
 * What the module knows of one target app: its versions, class loader and package, and the
 * holder whose static member fields the search or the cache fills.
 */
class ModuleState(
    val targetName: String,
    val packageParam: m1.PackageParam?,
    val appClassLoader: ClassLoader?,
    val membersHolder: Any?,
) {
    var appVersionCode: Long? = null
    var appVersionName: String? = null

    /**
     * Searches the target's dex for the holder's members and queues a SetupTask that sets each
     * one; a member with no match fails the search.
     */
    fun findMembers(bridge: DexKitBridge) {
        SetupTask.tasks.clear()
        val appClass = m1.PackageParam.loadClass(packageParam!!, packageParam.appInfo.className)
            ?: throw ClassNotFoundException("application class ${packageParam.appInfo.className} of $targetName")
        val query = ClassQuery()
        ModuleSetupBlock(1, appClass).invoke(query)
        val found = bridge.findMethod(query)
        val descriptor = found.firstOrNull()
            ?: throw NoSuchMethodException("no method of ${appClass.name} reads miui.os.Build.IS_TABLET")
        SetupTask.tasks.add(SetupTask {
            TargetMembers.isTablet = h3.MethodDescriptor(descriptor).resolve(appClassLoader!!).apply { isAccessible = true }
        })
    }

    /** Logs each member of the holder, however it was loaded. */
    fun onMembersLoaded() {
        membersHolder!!::class.java.declaredFields
            .filter { it.type == Method::class.java }
            .forEach { k1.c_2.b("member ${it.name} of $targetName: ${it.get(null)}") }
    }
}

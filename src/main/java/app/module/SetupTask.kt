package app.module

/**
 * A step that runs after the member search, such as setting a found member on its holder.
 */
class SetupTask(private val action: () -> Unit) {
    fun load() = action()

    companion object {
        /** The steps that the last search queued, run in order. */
        @JvmField
        val tasks = ArrayList<SetupTask>()
    }
}

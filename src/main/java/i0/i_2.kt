package i0

/**
 * One choice of a spinner: its name, an optional data binding, and what picking it does.
 */
class i_2(val name: String, val binding: Any?, val callback: () -> Any?)

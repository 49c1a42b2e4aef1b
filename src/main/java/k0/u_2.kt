package k0

/**
 * Collects a spinner's choices, in order.
 */
class u_2 {
    @JvmField
    val a = ArrayList<i0.i_2>()
}

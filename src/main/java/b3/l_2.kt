package b3

import org.luckypray.dexkit.query.base.BaseQuery

class l_2 : BaseQuery() {
    /** Name matcher, set by [f] */
    @JvmField
    var b: c3.c_2? = null
    @JvmField
    var c: c_2? = null
    @JvmField
    var d: c_2? = null
    @JvmField
    var e: o_2? = null
    @JvmField
    var f: b_2? = null
    @JvmField
    var g: ArrayList<c3.c_2>? = null
    @JvmField
    var h: List<p_2>? = null
    /** Entries written as a union: one vector of types and one vector of values */
    @JvmField
    var i: ArrayList<c3.b_2>? = null

    /**
     * Replaces any earlier list; each string becomes its own matcher, in argument order.
     */
    fun g(vararg strings: String) {
        g = ArrayList(strings.map { c3.c_2(it) })
    }

    override fun d(fbb: n0.b_2): Int {
        val schema = f3.j_2.f
        // Child objects are written before the table that references them
        val nameOffset = b?.d(fbb) ?: 0
        var classID = c?.d(fbb) ?: 0
        var superClassID = d?.d(fbb) ?: 0
        val modifierID = e?.d(fbb) ?: 0
        var memberID = f?.d(fbb) ?: 0
        // An unset list writes offset 0, so the field is left out of the table.
        val ifaceListID = g?.let { matchers ->
            fbb.h(matchers.map { it.d(fbb) }.toIntArray())
        } ?: 0

        val methodArrayID = h?.let { matchers ->
            fbb.h(matchers.map { it.d(fbb) }.toIntArray())
        } ?: 0

        // Built from the same list as the values vector, so index k in both vectors describes the
        // same entry.
        val subqueryTypesID = i?.let { queries ->
            val types = queries.map { g2.g_2(a3.a_2.a(it.b)) }
            val bytes = ByteArray(types.size)
            types.forEachIndexed { index, type -> bytes[index] = type.a }
            f3.j_2.f
            fbb.q(1, bytes.size, 1)
            // Bytes are pushed last to first so the finished vector reads in list order.
            for (index in bytes.size - 1 downTo 0) {
                fbb.b(bytes[index])
            }
            fbb.j()
        } ?: 0

        val subqueryIDs = i?.let { queries ->
            val offsets = queries.map { (it.a as BaseQuery).d(fbb) }.toIntArray()
            f3.j_2.f
            fbb.q(4, offsets.size, 4)
            // Offsets are pushed last to first so each one lines up with its type byte at the same
            // index.
            for (index in offsets.size - 1 downTo 0) {
                fbb.e(offsets[index])
            }
            fbb.j()
        } ?: 0

        // Table holds 13 slots (0 to 12); slots given offset 0 stay unset.
        fbb.p(13)
        fbb.f(12, 0)
        fbb.f(11, 0)
        fbb.f(10, subqueryIDs)
        fbb.f(9, subqueryTypesID)
        fbb.f(8, methodArrayID)
        fbb.f(7, ifaceListID)
        fbb.f(6, 0)
        val schemaKind = schema.a
        when (schemaKind) {
            4 -> fbb.f(5, memberID)
            else -> fbb.f(0, memberID)
        }
        when (schemaKind) {
            4 -> fbb.f(4, modifierID)
            else -> fbb.f(0, modifierID)
        }
        fbb.f(3, superClassID)
        fbb.f(2, classID)
        fbb.f(1, 0)
        fbb.f(0, nameOffset)
        // The offset of the finished table is both passed on and returned to the caller.
        val end = fbb.i()
        fbb.k(end)

        return end
    }

    companion object {
        @JvmStatic
        fun f(query: l_2, name: String) {
            query.b = c3.c_2(name, 5, false)
        }
    }
}

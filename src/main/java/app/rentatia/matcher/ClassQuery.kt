package app.rentatia.matcher

import app.rentatia.FlatBufferSchema
import app.util.Utils
import com.google.flatbuffers.FlatBufferBuilder
import u0.BaseQuery

class ClassQuery : BaseQuery() {
    /** Name matcher, set by [f] */
    @JvmField
    var b: c3.ClassMatcher? = null
    @JvmField
    var c: ClassMatchTable? = null
    @JvmField
    var d: ClassMatchTable? = null
    @JvmField
    var e: MatcherGroup? = null
    @JvmField
    var f: MatcherListTable? = null
    @JvmField
    var g: ArrayList<c3.ClassMatcher>? = null
    @JvmField
    var h: ArrayList<FieldMatcherTable>? = null
    /** Entries written as a union: one vector of types and one vector of values */
    @JvmField
    var i: ArrayList<c3.b_2>? = null

    /**
     * Replaces any earlier list; each string becomes its own matcher, in argument order.
     */
    fun g(vararg strings: String) {
        g = ArrayList(strings.map { c3.ClassMatcher(it) })
    }

    override fun serialize(fbb: FlatBufferBuilder): Int {
        val schema = FlatBufferSchema.TYPE
        // Child objects are written before the table that references them
        val nameOffset = b?.serialize(fbb) ?: 0
        var classID = c?.serialize(fbb) ?: 0
        var superClassID = d?.serialize(fbb) ?: 0
        val modifierID = e?.serialize(fbb) ?: 0
        var memberID = f?.serialize(fbb) ?: 0
        // An unset list writes offset 0, so the field is left out of the table.
        val ifaceListID = g?.let { matchers ->
            fbb.createVectorOfTables(matchers.map { it.serialize(fbb) }.toIntArray())
        } ?: 0

        val methodArrayID = h?.let { matchers ->
            fbb.createVectorOfTables(matchers.map { it.serialize(fbb) }.toIntArray())
        } ?: 0

        // Built from the same list as the values vector, so index k in both vectors describes the
        // same entry.
        val subqueryTypesID = i?.let { queries ->
            val types = queries.map { Utils.toByteForward(it.b).toUByte() }
            val bytes = ByteArray(types.size)
            types.forEachIndexed { index, type -> bytes[index] = type.toByte() }
            FlatBufferSchema.TYPE
            fbb.startVector(1, bytes.size, 1)
            // Bytes are pushed last to first so the finished vector reads in list order.
            for (index in bytes.size - 1 downTo 0) {
                fbb.addByte(bytes[index])
            }
            fbb.endVector()
        } ?: 0

        val subqueryIDs = i?.let { queries ->
            val offsets = queries.map { (it.a as BaseQuery).serialize(fbb) }.toIntArray()
            FlatBufferSchema.TYPE
            fbb.startVector(4, offsets.size, 4)
            // Offsets are pushed last to first so each one lines up with its type byte at the same
            // index.
            for (index in offsets.size - 1 downTo 0) {
                fbb.addOffset(offsets[index])
            }
            fbb.endVector()
        } ?: 0

        // Table holds 13 slots (0 to 12); slots given offset 0 stay unset.
        fbb.startTable(13)
        fbb.addOffset(12, 0, 0)
        fbb.addOffset(11, 0, 0)
        fbb.addOffset(10, subqueryIDs, 0)
        fbb.addOffset(9, subqueryTypesID, 0)
        fbb.addOffset(8, methodArrayID, 0)
        fbb.addOffset(7, ifaceListID, 0)
        fbb.addOffset(6, 0, 0)
        val schemaKind = schema.kind
        when (schemaKind) {
            4 -> fbb.addOffset(5, memberID, 0)
            else -> fbb.addOffset(0, memberID, 0)
        }
        when (schemaKind) {
            4 -> fbb.addOffset(4, modifierID, 0)
            else -> fbb.addOffset(0, modifierID, 0)
        }
        fbb.addOffset(3, superClassID, 0)
        fbb.addOffset(2, classID, 0)
        fbb.addOffset(1, 0, 0)
        fbb.addOffset(0, nameOffset, 0)
        // The offset of the finished table is both passed on and returned to the caller.
        val end = fbb.endTable()
        fbb.finish(end)

        return end
    }

    companion object {
        @JvmStatic
        fun f(query: ClassQuery, name: String) {
            query.b = c3.ClassMatcher(name, 5, false)
        }
    }
}

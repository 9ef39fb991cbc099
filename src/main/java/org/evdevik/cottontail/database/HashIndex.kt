package org.evdevik.cottontail.database

/**
 * A hash index on the column at position [column] of an entity: each value to the ids of the
 * tuples that hold it, in insertion order.
 */
class HashIndex(val name: String, val column: Int) {
    var entries: Map<Any?, List<Long>> = emptyMap()

    /** CLEAN from a build until the entity's rows change, STALE after: a stale index is not used. */
    var clean = false

    fun rebuild(rows: Map<Long, List<Any?>>) {
        entries = rows.entries.groupBy({ it.value[column] }, { it.key })
        clean = true
    }
}

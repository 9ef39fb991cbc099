package org.evdevik.cottontail.database

import io.grpc.Status.NOT_FOUND
import java.util.TreeMap
import org.evdevik.cottontail.database.queries.ColumnDef

/**
 * An entity of a schema: its columns, its rows (tuple id to values, in insertion order), its
 * indexes, its last statistics and the transaction that holds its lock.
 */
class Entity(val schema: String, val name: String, val columns: List<ColumnDef<*>>) {
    var rows = LinkedHashMap<Long, List<Any?>>()
    var nextTupleId = 1L
    val indexes = TreeMap<String, HashIndex>()
    var statistics: Table? = null
    var lock: Transaction? = null

    /** The position of the column [name], or NOT_FOUND. */
    fun column(name: String): Int =
        columns.indexOfFirst { it.name == name }.takeIf { it >= 0 } ?: throw fail(NOT_FOUND, "column $name not found in $this")

    /** The index [name], or NOT_FOUND. */
    fun index(name: String) = indexes[name] ?: throw fail(NOT_FOUND, "index $this.$name not found")

    /** Marks the indexes STALE: the rows have changed. */
    fun changed() = indexes.values.forEach { it.clean = false }

    override fun toString() = "$schema.$name"
}

package org.evdevik.cottontail.database

import io.grpc.Status.NOT_FOUND
import org.evdevik.cottontail.database.queries.ColumnDef

/**
 * An entity of a schema: its columns and its rows (tuple id to values, in insertion order).
 */
class Entity(val schema: String, val name: String, val columns: List<ColumnDef<*>>) {
    var rows = LinkedHashMap<Long, List<Any?>>()
    var nextTupleId = 1L

    /** The position of the column [name], or NOT_FOUND. */
    fun column(name: String): Int =
        columns.indexOfFirst { it.name == name }.takeIf { it >= 0 } ?: throw fail(NOT_FOUND, "column $name not found in $this")

    override fun toString() = "$schema.$name"
}

package org.evdevik.cottontail.database

import org.evdevik.cottontail.database.queries.ColumnDef

/**
 * An entity of a schema: its columns and its rows (tuple id to values, in insertion order).
 */
class Entity(val schema: String, val name: String, val columns: List<ColumnDef<*>>) {
    var rows = LinkedHashMap<Long, List<Any?>>()

    override fun toString() = "$schema.$name"
}

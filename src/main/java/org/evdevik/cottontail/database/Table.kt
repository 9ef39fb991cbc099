package org.evdevik.cottontail.database

import org.evdevik.cottontail.database.queries.ColumnDef

/**
 * What every call answers: its columns, and a row of values per tuple.
 */
class Table(val columns: List<ColumnDef<*>>, val rows: List<List<Any?>>) {
    companion object {
        /** A table of one [column] with a row per value. */
        fun of(column: ColumnDef<*>, values: List<Any?>) = Table(listOf(column), values.map { listOf(it) })

        /** The answer that names the object a call acted on. */
        fun named(name: String) = of(ColumnDef("name", String::class), listOf(name))

        /** The answer of a write: the number of rows it modified. */
        fun modified(count: Int) = of(ColumnDef("modified", Long::class), listOf(count.toLong()))
    }
}

package org.evdevik.cottontail.database.queries

import org.evdevik.cottontail.database.Entity
import org.evdevik.cottontail.database.Table

/**
 * The plan of a query on [entity]: a scan of its tuples, filtered by the predicates [where], then
 * the columns of [projection] (all when it is empty). Explain shows it; Query, Update and Delete
 * run it. An unknown column is NOT_FOUND; a literal that does not fit its column, INVALID_ARGUMENT.
 */
class Plan(private val entity: Entity, where: List<Predicate>, projection: List<String> = emptyList()) {
    private val where = where.map { entity.column(it.column).also { i -> entity.columns[i].validate(it.value) } to it }
    private val projection = projection.ifEmpty { entity.columns.map { it.name } }.map(entity::column)

    /** The ids of the matching tuples, in insertion order. */
    fun ids(): List<Long> = entity.rows.filter { (_, row) -> where.all { (i, predicate) -> predicate.holds(row[i]) } }.keys.toList()

    fun explain() = Table.of(
        ColumnDef("operator", String::class),
        listOfNotNull(
            "SCAN $entity",
            where.takeIf { it.isNotEmpty() }?.joinToString(" AND ", "FILTER ") { it.second.toString() },
            projection.joinToString(", ", "PROJECT ") { entity.columns[it].name }
        )
    )

    fun execute() = Table(projection.map { entity.columns[it] }, ids().map { id -> entity.rows.getValue(id).let { row -> projection.map { row[it] } } })
}

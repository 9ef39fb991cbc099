package org.evdevik.cottontail.database.queries

import org.evdevik.cottontail.database.Entity
import org.evdevik.cottontail.database.Table

/**
 * The plan of a query on [entity]: the ids of the tuples of a CLEAN index on the column of an EQUAL
 * predicate, or else a scan of all tuples; filtered by the other predicates of [where]; then the
 * columns of [projection] (all when it is empty). Explain shows it; Query, Update and Delete run
 * it. An unknown column is NOT_FOUND; a literal that does not fit its column, INVALID_ARGUMENT.
 */
class Plan(private val entity: Entity, where: List<Predicate>, projection: List<String> = emptyList()) {
    private val where = where.map { entity.column(it.column).also { i -> entity.columns[i].validate(it.value) } to it }
    private val projection = projection.ifEmpty { entity.columns.map { it.name } }.map(entity::column)
    private val lookup = this.where.firstNotNullOfOrNull { (i, predicate) ->
        entity.indexes.values.firstOrNull { it.clean && it.column == i && predicate.comparison == Comparison.EQUAL }?.let { it to predicate }
    }
    private val filters = this.where.filter { it.second !== lookup?.second }

    /** The ids of the matching tuples, in insertion order. */
    fun ids(): List<Long> = (lookup?.let { (index, predicate) -> index.entries[predicate.value].orEmpty() } ?: entity.rows.keys)
        .filter { id -> filters.all { (i, predicate) -> predicate.holds(entity.rows.getValue(id)[i]) } }

    fun explain() = Table.of(
        ColumnDef("operator", String::class),
        listOfNotNull(
            lookup?.let { (index, predicate) -> "INDEX $entity.${index.name} ($predicate)" } ?: "SCAN $entity",
            filters.takeIf { it.isNotEmpty() }?.joinToString(" AND ", "FILTER ") { it.second.toString() },
            projection.joinToString(", ", "PROJECT ") { entity.columns[it].name }
        )
    )

    fun execute() = Table(projection.map { entity.columns[it] }, ids().map { id -> entity.rows.getValue(id).let { row -> projection.map { row[it] } } })
}

package org.evdevik.cottontail.database

import io.grpc.Status
import io.grpc.Status.ALREADY_EXISTS
import io.grpc.Status.FAILED_PRECONDITION
import io.grpc.Status.INVALID_ARGUMENT
import io.grpc.Status.NOT_FOUND
import io.grpc.StatusException
import java.util.TreeMap
import org.evdevik.cottontail.database.Table.Companion.modified
import org.evdevik.cottontail.database.Table.Companion.named
import org.evdevik.cottontail.database.Transaction.State
import org.evdevik.cottontail.database.queries.ColumnDef
import org.evdevik.cottontail.database.queries.Plan
import org.evdevik.cottontail.database.queries.Predicate

/**
 * The error a call fails with: [status] with [message] as its description.
 */
fun fail(status: Status, message: String) = StatusException(status.withDescription(message))

/**
 * The database, in memory: a catalogue of schemas, each holding entities by name, and the
 * transactions opened by [begin]. Its monitor guards it, so calls run one at a time.
 */
class Database {
    private val schemas = TreeMap<String, TreeMap<String, Entity>>()
    private val transactions = TreeMap<Long, Transaction>()
    private var nextTransactionId = 1L

    @Synchronized
    fun listSchemas() = Table.of(ColumnDef("schema", String::class), schemas.keys.toList())

    @Synchronized
    fun createSchema(schema: String): Table {
        if (schema in schemas) throw fail(ALREADY_EXISTS, "schema $schema already exists")
        schemas[schema] = TreeMap()
        return named(schema)
    }

    @Synchronized
    fun dropSchema(schema: String): Table = write(0) { transaction ->
        schema(schema).values.forEach(transaction::lock)
        schemas.remove(schema)
        named(schema)
    }

    @Synchronized
    fun listEntities(schema: String) = Table.of(ColumnDef("entity", String::class), schema(schema).values.map { it.toString() })

    @Synchronized
    fun createEntity(schema: String, name: String, columns: List<ColumnDef<*>>): Table {
        val entities = schema(schema)
        if (name in entities) throw fail(ALREADY_EXISTS, "entity $schema.$name already exists")
        columns.groupBy { it.name }.values.firstOrNull { it.size > 1 }?.let { throw fail(ALREADY_EXISTS, "column ${it[0].name} already exists") }
        entities[name] = Entity(schema, name, columns)
        return named("$schema.$name")
    }

    @Synchronized
    fun dropEntity(schema: String, name: String): Table = write(0) { transaction ->
        val entity = entity(schema, name)
        transaction.lock(entity)
        schema(schema).remove(name)
        named(entity.toString())
    }

    /** A row per column: column, type, nullable, index. */
    @Synchronized
    fun entityDetails(schema: String, name: String): Table {
        val entity = entity(schema, name)
        return Table(
            listOf(ColumnDef("column", String::class), ColumnDef("type", String::class), ColumnDef("nullable", Boolean::class), ColumnDef("index", String::class, true)),
            entity.columns.mapIndexed { i, column ->
                listOf(column.name, column.typeName, column.nullable, entity.indexes.values.filter { it.column == i }.joinToString { it.name }.ifEmpty { null })
            }
        )
    }

    @Synchronized
    fun truncateEntity(schema: String, name: String): Table = write(0) { transaction ->
        val entity = entity(schema, name)
        transaction.lock(entity)
        val count = entity.rows.size
        entity.rows.clear()
        changed(entity, count)
    }

    /**
     * Adds [tuples], each holding values for [columns], in the transaction [transactionId]; the
     * other columns get NULL. All are checked before any is added.
     */
    @Synchronized
    fun insert(transactionId: Long, schema: String, name: String, columns: List<String>, tuples: List<List<Any?>>): Table = write(transactionId) { transaction ->
        val entity = entity(schema, name)
        val positions = columns.map(entity::column)
        val rows = tuples.map { tuple ->
            if (tuple.size != columns.size) throw fail(INVALID_ARGUMENT, "a tuple of ${tuple.size} values for the ${columns.size} columns $columns of $entity")
            entity.columns.mapIndexed { i, column -> column.validate(positions.indexOf(i).let { if (it < 0) null else tuple[it] }) }
        }
        transaction.lock(entity)
        rows.forEach { entity.rows[entity.nextTupleId++] = it }
        changed(entity, rows.size)
    }

    /**
     * Sets [columns] to [values] on every row where all predicates of [where] hold, in the
     * transaction [transactionId].
     */
    @Synchronized
    fun update(transactionId: Long, schema: String, name: String, where: List<Predicate>, columns: List<String>, values: List<Any?>): Table = write(transactionId) { transaction ->
        val entity = entity(schema, name)
        if (values.size != columns.size) throw fail(INVALID_ARGUMENT, "${values.size} values for the ${columns.size} columns $columns of $entity")
        val changes = columns.map(entity::column).zip(values) { i, value -> i to entity.columns[i].validate(value) }
        val ids = Plan(entity, where).ids()
        transaction.lock(entity)
        ids.forEach { id -> entity.rows[id] = entity.rows.getValue(id).toMutableList().apply { changes.forEach { (i, value) -> this[i] = value } } }
        changed(entity, ids.size)
    }

    /** Removes every row where all predicates of [where] hold, in the transaction [transactionId]. */
    @Synchronized
    fun delete(transactionId: Long, schema: String, name: String, where: List<Predicate>): Table = write(transactionId) { transaction ->
        val entity = entity(schema, name)
        val ids = Plan(entity, where).ids()
        transaction.lock(entity)
        ids.forEach(entity.rows::remove)
        changed(entity, ids.size)
    }

    @Synchronized
    fun explain(schema: String, name: String, projection: List<String>, where: List<Predicate>) =
        Plan(entity(schema, name), where, projection).explain()

    @Synchronized
    fun query(schema: String, name: String, projection: List<String>, where: List<Predicate>) =
        Plan(entity(schema, name), where, projection).execute()

    /** Builds the hash index [index] on [column] of the entity from its rows. */
    @Synchronized
    fun createIndex(schema: String, name: String, index: String, column: String): Table {
        val entity = entity(schema, name)
        if (index in entity.indexes) throw fail(ALREADY_EXISTS, "index $entity.$index already exists")
        entity.indexes[index] = HashIndex(index, entity.column(column)).apply { rebuild(entity.rows) }
        return named("$entity.$index")
    }

    @Synchronized
    fun dropIndex(schema: String, name: String, index: String): Table {
        val entity = entity(schema, name)
        entity.index(index)
        entity.indexes.remove(index)
        return named("$entity.$index")
    }

    @Synchronized
    fun rebuildIndex(schema: String, name: String, index: String): Table {
        val entity = entity(schema, name)
        entity.index(index).rebuild(entity.rows)
        return named("$entity.$index")
    }

    /** index, column, state (CLEAN or STALE) and entries, the number of tuples it holds. */
    @Synchronized
    fun indexDetails(schema: String, name: String, index: String): Table {
        val entity = entity(schema, name)
        val found = entity.index(index)
        return Table(
            listOf(ColumnDef("index", String::class), ColumnDef("column", String::class), ColumnDef("state", String::class), ColumnDef("entries", Long::class)),
            listOf(listOf(found.name, entity.columns[found.column].name, if (found.clean) "CLEAN" else "STALE", found.entries.values.sumOf { it.size }.toLong()))
        )
    }

    /** Computes and keeps, per column: column, count (of values not NULL), nulls, min and max. */
    @Synchronized
    fun analyzeEntity(schema: String, name: String): Table {
        val entity = entity(schema, name)
        entity.statistics = Table(
            listOf(ColumnDef("column", String::class), ColumnDef("count", Long::class), ColumnDef("nulls", Long::class), ColumnDef("min", String::class, true), ColumnDef("max", String::class, true)),
            entity.columns.mapIndexed { i, column ->
                @Suppress("UNCHECKED_CAST")
                val values = entity.rows.values.mapNotNull { it[i] as Comparable<Any>? }
                listOf(column.name, values.size.toLong(), (entity.rows.size - values.size).toLong(), values.minOrNull()?.toString(), values.maxOrNull()?.toString())
            }
        )
        return named(entity.toString())
    }

    /** What the last analysis of the entity found; before any, FAILED_PRECONDITION. */
    @Synchronized
    fun entityStatistics(schema: String, name: String): Table {
        val entity = entity(schema, name)
        return entity.statistics ?: throw fail(FAILED_PRECONDITION, "$entity has not been analysed")
    }

    /** Opens a transaction and answers its id. */
    @Synchronized
    fun begin(): Long = Transaction(nextTransactionId++).also { transactions[it.id] = it }.id

    /** Ends the running transaction [id] in [state]: COMMITTED, ROLLED_BACK or KILLED. */
    @Synchronized
    fun end(id: Long, state: State) = running(id).end(state)

    /** A row per transaction opened by [begin]: transactionId, state. */
    @Synchronized
    fun listTransactions() = Table(
        listOf(ColumnDef("transactionId", Long::class), ColumnDef("state", String::class)),
        transactions.values.map { listOf(it.id, it.state.name) }
    )

    /** A row per lock: entity, transactionId. */
    @Synchronized
    fun listLocks() = Table(
        listOf(ColumnDef("entity", String::class), ColumnDef("transactionId", Long::class)),
        schemas.values.flatMap { it.values }.mapNotNull { entity -> entity.lock?.let { listOf(entity.toString(), it.id) } }
    )

    /**
     * Runs [change] in the running transaction [transactionId], or, for 0, in one of its own that
     * commits when [change] succeeds and rolls back when it fails.
     */
    private fun write(transactionId: Long, change: (Transaction) -> Table): Table {
        if (transactionId != 0L) return change(running(transactionId))
        val transaction = Transaction(nextTransactionId++)
        try {
            return change(transaction).also { transaction.end(State.COMMITTED) }
        } catch (e: Exception) {
            transaction.end(State.ROLLED_BACK)
            throw e
        }
    }

    private fun running(id: Long): Transaction {
        val transaction = transactions[id] ?: throw fail(NOT_FOUND, "transaction $id not found")
        if (transaction.state != State.RUNNING) throw fail(FAILED_PRECONDITION, "transaction $id is ${transaction.state}")
        return transaction
    }

    /** Marks the indexes of [entity] STALE when [count] rows changed, and answers the count. */
    private fun changed(entity: Entity, count: Int): Table {
        if (count > 0) entity.changed()
        return modified(count)
    }

    private fun schema(name: String) = schemas[name] ?: throw fail(NOT_FOUND, "schema $name not found")

    private fun entity(schema: String, name: String) = schema(schema)[name] ?: throw fail(NOT_FOUND, "entity $schema.$name not found")
}

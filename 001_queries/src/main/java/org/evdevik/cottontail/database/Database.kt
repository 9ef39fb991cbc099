package org.evdevik.cottontail.database

import io.grpc.Status
import io.grpc.Status.ALREADY_EXISTS
import io.grpc.Status.NOT_FOUND
import io.grpc.StatusException
import java.util.TreeMap
import org.evdevik.cottontail.database.Table.Companion.named
import org.evdevik.cottontail.database.queries.ColumnDef

/**
 * The error a call fails with: [status] with [message] as its description.
 */
fun fail(status: Status, message: String) = StatusException(status.withDescription(message))

/**
 * The database, in memory: a catalogue of schemas, each holding entities by name. Its monitor
 * guards it, so calls run one at a time.
 */
class Database {
    private val schemas = TreeMap<String, TreeMap<String, Entity>>()

    @Synchronized
    fun listSchemas() = Table.of(ColumnDef("schema", String::class), schemas.keys.toList())

    @Synchronized
    fun createSchema(schema: String): Table {
        if (schema in schemas) throw fail(ALREADY_EXISTS, "schema $schema already exists")
        schemas[schema] = TreeMap()
        return named(schema)
    }

    @Synchronized
    fun dropSchema(schema: String): Table {
        schema(schema)
        schemas.remove(schema)
        return named(schema)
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
    fun dropEntity(schema: String, name: String): Table {
        val entity = entity(schema, name)
        schema(schema).remove(name)
        return named(entity.toString())
    }

    /** A row per column: column, type, nullable, index. */
    @Synchronized
    fun entityDetails(schema: String, name: String): Table {
        val entity = entity(schema, name)
        return Table(
            listOf(ColumnDef("column", String::class), ColumnDef("type", String::class), ColumnDef("nullable", Boolean::class), ColumnDef("index", String::class, true)),
            entity.columns.map { listOf(it.name, it.typeName, it.nullable, null) }
        )
    }

    private fun schema(name: String) = schemas[name] ?: throw fail(NOT_FOUND, "schema $name not found")

    private fun entity(schema: String, name: String) = schema(schema)[name] ?: throw fail(NOT_FOUND, "entity $schema.$name not found")
}

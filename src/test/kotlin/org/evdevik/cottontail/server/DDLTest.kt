/*
 * Tests the DDL service through the ServerTest helpers: creating, listing and dropping schemas and
 * entities, entity details, and the status codes of mistakes. Results are compared as rows, one
 * list of values per tuple. Several tests check that a failed call leaves the listings as they
 * were.
 */
package org.evdevik.cottontail.server

import io.grpc.Status.Code.ALREADY_EXISTS
import io.grpc.Status.Code.INVALID_ARGUMENT
import io.grpc.Status.Code.NOT_FOUND
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.Type
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DDLTest : ServerTest() {
    /**
     * ListSchemas answers in a flow, so single() both takes the message and asserts there is
     * exactly one.
     */
    private suspend fun schemas() = ddl.listSchemas(ListSchemaMessage.getDefaultInstance()).single()

    private suspend fun entities(schema: String) = ddl.listEntities(ListEntityMessage.newBuilder().setSchema(schema).build()).single()

    private fun dropSchema(schema: String) = DropSchemaMessage.newBuilder().setSchema(schema).build()

    private fun dropEntity(schema: String, name: String) = DropEntityMessage.newBuilder().setEntity(entityName(schema, name)).build()

    @Test
    fun `CreateSchema answers the name and ListSchemas lists the schemas sorted`(): Unit = runBlocking {
        assertEquals(listOf(listOf("b")), createSchema("b").rows)
        createSchema("a")
        val schemas = schemas()
        assertEquals("schema", schemas.columnsList.single().name)
        assertEquals(listOf(listOf("a"), listOf("b")), schemas.rows)
    }

    @Test
    fun `DropSchema removes the schema with its entities`(): Unit = runBlocking {
        createSchema("s")
        createEntity("s", "e", column("id", Type.LONG))
        // The drop answers the dropped schema name. Recreating s afterwards must show no entities,
        // which proves e went with the schema.
        assertEquals(listOf(listOf("s")), ddl.dropSchema(dropSchema("s")).rows)
        assertEquals(emptyList<Any>(), schemas().rows)
        createSchema("s")
        assertEquals(emptyList<Any>(), entities("s").rows)
    }

    @Test
    fun `CreateEntity answers the qualified name and ListEntities lists them sorted`(): Unit = runBlocking {
        createSchema("s")
        // CreateEntity answers schema and name joined with a dot, s.b, in a one-cell row.
        assertEquals(listOf(listOf("s.b")), createEntity("s", "b", column("id", Type.LONG)).rows)
        createEntity("s", "a", column("id", Type.LONG))
        assertEquals(listOf(listOf("s.a"), listOf("s.b")), entities("s").rows)
    }

    @Test
    fun `EntityDetails answers a row per column`(): Unit = runBlocking {
        createSchema("s")
        // The entity has one column of each of the four types, with only name nullable, so type
        // names and nullable flags can be checked per row.
        createEntity("s", "e", column("id", Type.LONG), column("name", Type.STRING, true), column("score", Type.DOUBLE), column("ok", Type.BOOLEAN))
        val details = ddl.entityDetails(EntityDetailsMessage.newBuilder().setEntity(entityName("s", "e")).build())
        // These are the expected columns of the details answer; the index cell stays null while no
        // index covers the column.
        assertEquals(listOf("column", "type", "nullable", "index"), details.columnsList.map { it.name })
        assertEquals(
            listOf(listOf("id", "LONG", false, null), listOf("name", "STRING", true, null), listOf("score", "DOUBLE", false, null), listOf("ok", "BOOLEAN", false, null)),
            details.rows
        )
    }

    @Test
    fun `DropEntity removes the entity`(): Unit = runBlocking {
        createSchema("s")
        createEntity("s", "a", column("id", Type.LONG))
        createEntity("s", "b", column("id", Type.LONG))
        assertEquals(listOf(listOf("s.a")), ddl.dropEntity(dropEntity("s", "a")).rows)
        assertEquals(listOf(listOf("s.b")), entities("s").rows)
    }

    @Test
    fun `schema and entity mistakes fail with their codes and change nothing`(): Unit = runBlocking {
        createSchema("s")
        createEntity("s", "e", column("id", Type.LONG))
        // Each check gives the expected status code together with the name the mistake concerns.
        assertFails(ALREADY_EXISTS, "s") { createSchema("s") }
        assertFails(NOT_FOUND, "x") { ddl.dropSchema(dropSchema("x")) }
        assertFails(NOT_FOUND, "x") { entities("x") }
        assertFails(NOT_FOUND, "x") { createEntity("x", "e", column("id", Type.LONG)) }
        assertFails(ALREADY_EXISTS, "s.e") { createEntity("s", "e", column("id", Type.LONG)) }
        // Two columns named id in one request are refused with ALREADY_EXISTS, even though the
        // entity f itself is new.
        assertFails(ALREADY_EXISTS, "id") { createEntity("s", "f", column("id", Type.LONG), column("id", Type.STRING)) }
        // A raw type value matching none of the four handled types reaches toColumnDef's else
        // branch and fails with INVALID_ARGUMENT.
        assertFails(INVALID_ARGUMENT, "id") { createEntity("s", "f", column("id", Type.LONG).toBuilder().setTypeValue(9).build()) }
        assertFails(NOT_FOUND, "s.f") { ddl.dropEntity(dropEntity("s", "f")) }
        assertFails(NOT_FOUND, "s.f") { ddl.entityDetails(EntityDetailsMessage.newBuilder().setEntity(entityName("s", "f")).build()) }
        // After all the failures, the only schema and entity are still the ones created at the
        // start.
        assertEquals(listOf(listOf("s")), schemas().rows)
        assertEquals(listOf(listOf("s.e")), entities("s").rows)
    }
}

/*
 * Tests inserts, batch inserts, updates, deletes and truncation on the items entity, which is
 * created fresh before every test and read back through query(). Each write answers one modified
 * column holding the count of rows it touched. The last test checks that rejected writes leave the
 * one inserted row untouched.
 */
package org.evdevik.cottontail.server

import io.grpc.Status.Code.INVALID_ARGUMENT
import io.grpc.Status.Code.NOT_FOUND
import kotlinx.coroutines.runBlocking
import org.evdevik.cottontail.grpc.CottontailGrpc.DeleteMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.InsertMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.EQUAL
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.GREATER
import org.evdevik.cottontail.grpc.CottontailGrpc.Predicate
import org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.Tuple
import org.evdevik.cottontail.grpc.CottontailGrpc.UpdateMessage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class DMLTest : ServerTest() {
    @BeforeEach
    fun create(): Unit = runBlocking { createItems() }

    /**
     * Builds an InsertMessage for items with explicit column names, and the tuple values go to
     * those columns by position.
     */
    private fun insert(columns: List<String>, tuple: Tuple) = InsertMessage.newBuilder().setEntity(items).addAllColumns(columns).setTuple(tuple).build()

    /**
     * The values are packed into one tuple to match the columns list, and every given predicate is
     * added to where.
     */
    private fun update(columns: List<String>, values: List<Any?>, vararg where: Predicate) = UpdateMessage.newBuilder()
        .setEntity(items).addAllWhere(where.asList()).addAllColumns(columns).setValues(tuple(*values.toTypedArray())).build()

    private fun delete(vararg where: Predicate) = DeleteMessage.newBuilder().setEntity(items).addAllWhere(where.asList()).build()

    @Test
    fun `Insert adds one tuple and the columns not named get NULL`(): Unit = runBlocking {
        // The columns are named out of table order, name then id. The query still shows the row in
        // table order, with score and ok left NULL.
        val answer = dml.insert(insert(listOf("name", "id"), tuple("a", 1L)))
        assertEquals("modified", answer.columnsList.single().name)
        assertEquals(listOf(listOf(1L)), answer.rows)
        assertEquals(listOf(listOf(1L, "a", null, null)), query())
    }

    @Test
    fun `InsertBatch adds all tuples`(): Unit = runBlocking {
        assertEquals(listOf(listOf(2L)), insertItems(tuple(1L, "a", 1.5, true), tuple(2L, null, null, false)).rows)
        assertEquals(listOf(listOf(1L, "a", 1.5, true), listOf(2L, null, null, false)), query())
    }

    @Test
    fun `Update sets the named columns where all predicates hold`(): Unit = runBlocking {
        insertItems(tuple(1L, "a", 1.0, true), tuple(2L, "b", 2.0, true), tuple(3L, "b", 3.0, true))
        // Only id 3 has name b and an id above 2, so exactly one row is modified, getting a NULL
        // score and ok false.
        assertEquals(listOf(listOf(1L)), dml.update(update(listOf("score", "ok"), listOf(null, false), where("name", EQUAL, "b"), where("id", GREATER, 2L))).rows)
        assertEquals(listOf(listOf(1L, "a", 1.0, true), listOf(2L, "b", 2.0, true), listOf(3L, "b", null, false)), query())
    }

    @Test
    fun `Delete removes the rows where all predicates hold`(): Unit = runBlocking {
        insertItems(tuple(1L, "a", 1.0, true), tuple(2L, "b", 2.0, true), tuple(3L, "c", 3.0, true))
        // Rows 2 and 3 have an id greater than 1, giving a count of 2.
        assertEquals(listOf(listOf(2L)), dml.delete(delete(where("id", GREATER, 1L))).rows)
        assertEquals(listOf(listOf(1L, "a", 1.0, true)), query())
    }

    @Test
    fun `TruncateEntity removes all rows`(): Unit = runBlocking {
        insertItems(tuple(1L, "a", 1.0, true), tuple(2L, "b", 2.0, true))
        assertEquals(listOf(listOf(2L)), ddl.truncateEntity(TruncateEntityMessage.newBuilder().setEntity(items).build()).rows)
        assertEquals(emptyList<Any>(), query())
    }

    @Test
    fun `writes that do not fit fail with their codes and change nothing`(): Unit = runBlocking {
        insertItems(tuple(1L, "a", 1.0, true))
        // The second tuple's id is the string 3, so the whole batch is refused, and the valid
        // first tuple is not kept either.
        assertFails(INVALID_ARGUMENT, "id") { insertItems(tuple(2L, "b", 2.0, true), tuple("3", "c", 3.0, true)) }
        assertFails(INVALID_ARGUMENT, "id") { insertItems(tuple(null, "b", 2.0, true)) }
        // Leaving out id, which is not nullable, fails on id even though the tuple fits the
        // columns that were given.
        assertFails(INVALID_ARGUMENT, "id") { dml.insert(insert(listOf("name"), tuple("b"))) }
        // Two columns with only one value is a mismatch, and it is reported against the entity
        // s.e.
        assertFails(INVALID_ARGUMENT, "s.e") { dml.insert(insert(listOf("id", "name"), tuple(2L))) }
        assertFails(NOT_FOUND, "nope") { dml.insert(insert(listOf("id", "nope"), tuple(2L, "b"))) }
        assertFails(NOT_FOUND, "s.x") { insertItems(tuple(2L, "b", 2.0, true), entity = entityName("s", "x")) }
        assertFails(INVALID_ARGUMENT, "score") { dml.update(update(listOf("score"), listOf("high"))) }
        assertFails(INVALID_ARGUMENT, "s.e") { dml.update(update(listOf("score", "ok"), listOf(2.0))) }
        // Comparing the long column id with a double is refused rather than converted.
        assertFails(INVALID_ARGUMENT, "id") { dml.delete(delete(where("id", EQUAL, 1.0))) }
        assertFails(NOT_FOUND, "nope") { dml.delete(delete(where("nope", EQUAL, 1L))) }
        assertEquals(listOf(listOf(1L, "a", 1.0, true)), query())
    }
}

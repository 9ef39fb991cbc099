/*
 * Tests indexes and statistics on the items entity. Each test starts with three rows: ids 1 to 3,
 * names a, b and a, and a NULL score in row 2. The tests check that creating or rebuilding an
 * index leaves it CLEAN with the current row count, and that writes mark it STALE. They check that
 * queries use only a clean index for EQUAL yet return the same rows either way. They also check
 * that statistics reflect the rows at the last analysis, not later inserts.
 */
package org.evdevik.cottontail.server

import io.grpc.Status.Code.ALREADY_EXISTS
import io.grpc.Status.Code.FAILED_PRECONDITION
import io.grpc.Status.Code.NOT_FOUND
import kotlinx.coroutines.runBlocking
import org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DeleteMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.EQUAL
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.GREATER
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.LESS
import org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.UpdateMessage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class IndexTest : ServerTest() {
    @BeforeEach
    fun create(): Unit = runBlocking {
        createItems()
        // Row 3 is the only row with name a and a score above 1, which the query test relies on.
        insertItems(tuple(1L, "a", 1.0, true), tuple(2L, "b", null, true), tuple(3L, "a", 3.0, false))
    }

    private suspend fun createIndex(index: String, column: String) =
        ddl.createIndex(CreateIndexMessage.newBuilder().setEntity(items).setIndex(index).setColumn(column).build())

    private suspend fun rebuild(index: String) = ddl.rebuildIndex(RebuildIndexMessage.newBuilder().setEntity(items).setIndex(index).build())

    /**
     * IndexDetails answers one row of index name, column, state and row count, for example
     * by_name, name, CLEAN, 3.
     */
    private suspend fun details(index: String) = ddl.indexDetails(IndexDetailsMessage.newBuilder().setEntity(items).setIndex(index).build()).rows.single()

    private suspend fun analyze() = ddl.analyzeEntity(AnalyzeEntityMessage.newBuilder().setEntity(items).build())

    private suspend fun statistics() = ddl.entityStatistics(EntityDetailsMessage.newBuilder().setEntity(items).build())

    /**
     * Pairs each column name with the fourth cell of its EntityDetails row, which holds the
     * indexes on that column.
     */
    private suspend fun indexOfColumns() = ddl.entityDetails(EntityDetailsMessage.newBuilder().setEntity(items).build()).rows.map { it[0] to it[3] }

    @Test
    fun `CreateIndex builds a clean index that EntityDetails and IndexDetails show`(): Unit = runBlocking {
        assertEquals(listOf(listOf("s.e.by_name")), createIndex("by_name", "name").rows)
        createIndex("names", "name")
        assertEquals(listOf("by_name", "name", "CLEAN", 3L), details("by_name"))
        // Two indexes on one column share its cell as one comma-separated text.
        assertEquals(listOf("id" to null, "name" to "by_name, names", "score" to null, "ok" to null), indexOfColumns())
    }

    @Test
    fun `RebuildIndex makes a stale index clean with the rows of now`(): Unit = runBlocking {
        createIndex("by_name", "name")
        insertItems(tuple(4L, "c", 4.0, true))
        // The insert makes the index STALE, and its count stays at the 3 rows it was built from
        // until the rebuild brings it to 4.
        assertEquals(listOf("by_name", "name", "STALE", 3L), details("by_name"))
        assertEquals(listOf(listOf("s.e.by_name")), rebuild("by_name").rows)
        assertEquals(listOf("by_name", "name", "CLEAN", 4L), details("by_name"))
    }

    @Test
    fun `DropIndex removes the index`(): Unit = runBlocking {
        createIndex("by_name", "name")
        assertEquals(listOf(listOf("s.e.by_name")), ddl.dropIndex(DropIndexMessage.newBuilder().setEntity(items).setIndex("by_name").build()).rows)
        assertEquals(listOf(null, null, null, null), indexOfColumns().map { it.second })
        assertFails(NOT_FOUND, "by_name") { details("by_name") }
    }

    @Test
    fun `Query uses a clean index for EQUAL, a scan when it is stale, and the same rows either way`(): Unit = runBlocking {
        val name = where("name", EQUAL, "a")
        val score = where("score", GREATER, 1.0)
        val rows = listOf(listOf(3L, "a", 3.0, false))
        assertEquals(listOf("SCAN s.e", "FILTER name = a AND score > 1.0", "PROJECT id, name, score, ok"), explain(name, score))
        assertEquals(rows, query(name, score))
        createIndex("by_name", "name")
        // With a clean index, the EQUAL predicate on name becomes the INDEX step even when given
        // second. Only the score predicate remains in FILTER.
        assertEquals(listOf("INDEX s.e.by_name (name = a)", "FILTER score > 1.0", "PROJECT id, name, score, ok"), explain(score, name))
        // GREATER cannot use the index, so the plan keeps the scan.
        assertEquals(listOf("SCAN s.e", "FILTER name > a", "PROJECT id, name, score, ok"), explain(where("name", GREATER, "a")))
        assertEquals(rows, query(name, score))
        insertItems(tuple(4L, "a", 4.0, true))
        // After the insert the index is stale, so the plan falls back to a scan, and the new row 4
        // is still found.
        assertEquals("SCAN s.e", explain(name, score).first())
        assertEquals(rows + listOf(listOf(4L, "a", 4.0, true)), query(name, score))
        rebuild("by_name")
        assertEquals("INDEX s.e.by_name (name = a)", explain(name, score).first())
        assertEquals(rows + listOf(listOf(4L, "a", 4.0, true)), query(name, score))
        assertEquals(emptyList<Any>(), query(where("name", EQUAL, "z")))
    }

    @Test
    fun `every kind of write marks the indexes stale, a write of no rows does not`(): Unit = runBlocking {
        createIndex("by_name", "name")
        val writes = listOf<suspend () -> Any>(
            { dml.update(UpdateMessage.newBuilder().setEntity(items).addColumns("ok").setValues(tuple(false)).build()) },
            { dml.delete(DeleteMessage.newBuilder().setEntity(items).addWhere(where("id", EQUAL, 1L)).build()) },
            { ddl.truncateEntity(TruncateEntityMessage.newBuilder().setEntity(items).build()) }
        )
        // Each write starts from a freshly rebuilt index, so STALE afterwards can come only from
        // that write.
        for (write in writes) {
            rebuild("by_name")
            write()
            assertEquals("STALE", details("by_name")[2])
        }
        rebuild("by_name")
        // No row has a negative id, so this delete touches nothing and the index stays CLEAN.
        dml.delete(DeleteMessage.newBuilder().setEntity(items).addWhere(where("id", LESS, 0L)).build())
        assertEquals("CLEAN", details("by_name")[2])
    }

    @Test
    fun `AnalyzeEntity keeps per column count, nulls, min and max that EntityStatistics answers`(): Unit = runBlocking {
        assertEquals(listOf(listOf("s.e")), analyze().rows)
        // This insert comes after the analysis, so the expected statistics still describe only the
        // first three rows.
        insertItems(tuple(9L, "z", 9.0, true))
        // The count excludes nulls, here 2 scores and 1 null. Min and max are given as text, false
        // and true for booleans.
        val expected = listOf(
            listOf("id", 3L, 0L, "1", "3"), listOf("name", 3L, 0L, "a", "b"), listOf("score", 2L, 1L, "1.0", "3.0"), listOf("ok", 3L, 0L, "false", "true")
        )
        val statistics = statistics()
        assertEquals(listOf("column", "count", "nulls", "min", "max"), statistics.columnsList.map { it.name })
        assertEquals(expected, statistics.rows)
        analyze()
        // A second analysis picks up the row with id 9, giving count 4 and max 9.
        assertEquals(listOf("id", 4L, 0L, "1", "9"), statistics().rows[0])
    }

    @Test
    fun `index and statistics mistakes fail with their codes`(): Unit = runBlocking {
        createIndex("by_name", "name")
        assertFails(NOT_FOUND, "nope") { createIndex("by_nope", "nope") }
        // An index name already in use is refused, even for another column.
        assertFails(ALREADY_EXISTS, "by_name") { createIndex("by_name", "id") }
        assertFails(NOT_FOUND, "x") { rebuild("x") }
        assertFails(NOT_FOUND, "x") { ddl.dropIndex(DropIndexMessage.newBuilder().setEntity(items).setIndex("x").build()) }
        // Statistics for s.e fail with FAILED_PRECONDITION because no analysis ran in this test.
        assertFails(FAILED_PRECONDITION, "s.e") { statistics() }
        assertFails(NOT_FOUND, "s.x") { ddl.analyzeEntity(AnalyzeEntityMessage.newBuilder().setEntity(entityName("s", "x")).build()) }
        assertEquals(listOf("by_name", "name", "CLEAN", 3L), details("by_name"))
    }
}

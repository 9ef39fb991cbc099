/*
 * Tests the DQL service: ping, projected queries, plan explanations, the six comparison operators
 * and their treatment of NULL, and the failure codes of bad queries. Each test that needs the
 * items entity creates it itself.
 */
package org.evdevik.cottontail.server

import com.google.protobuf.Empty
import io.grpc.Status.Code.INVALID_ARGUMENT
import io.grpc.Status.Code.NOT_FOUND
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.EQUAL
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.GREATER
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.GREATER_EQUAL
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.LESS
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.LESS_EQUAL
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.NOT_EQUAL
import org.evdevik.cottontail.grpc.CottontailGrpc.Type
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DQLTest : ServerTest() {
    @Test
    fun `ping answers Empty`(): Unit = runBlocking {
        assertEquals(Empty.getDefaultInstance(), dql.ping(Empty.getDefaultInstance()))
    }

    @Test
    fun `Query answers the projected columns of the matching tuples in insertion order`(): Unit = runBlocking {
        createItems()
        insertItems(tuple(3L, "c", 1.0, true), tuple(1L, "a", 2.0, false), tuple(2L, "b", 3.0, true))
        // Only tuples with ok true match, ids 3 and 2. They come back in insertion order rather
        // than sorted, with just name and id in the order asked.
        val answer = dql.query(queryMessage(where("ok", EQUAL, true), projection = listOf("name", "id"))).single()
        assertEquals(listOf("name" to Type.STRING, "id" to Type.LONG), answer.columnsList.map { it.name to it.type })
        assertEquals(listOf(listOf("c", 3L), listOf("b", 2L)), answer.rows)
    }

    @Test
    fun `Explain answers the steps of the plan`(): Unit = runBlocking {
        createItems()
        // Predicates are joined with AND in the FILTER step, and with no projection every column
        // is projected. Without predicates the FILTER step is absent.
        assertEquals(listOf("SCAN s.e", "FILTER id > 1 AND ok = true", "PROJECT id, name, score, ok"), explain(where("id", GREATER, 1L), where("ok", EQUAL, true)))
        assertEquals(listOf("SCAN s.e", "PROJECT id, name, score, ok"), explain())
    }

    @Test
    fun `predicates compare by each operator and NULL equals NULL only`(): Unit = runBlocking {
        createItems()
        // Row 2 has a NULL score, so each operator's treatment of NULL shows in the results.
        insertItems(tuple(1L, "a", 1.0, true), tuple(2L, "b", null, true), tuple(3L, "c", 3.0, true))
        suspend fun ids(op: Operator, value: Any?) = query(where("score", op, value), projection = listOf("id")).map { it.single() }
        assertEquals(listOf(3L), ids(EQUAL, 3.0))
        // NOT_EQUAL 3.0 includes row 2's NULL score, while LESS skips it.
        assertEquals(listOf(1L, 2L), ids(NOT_EQUAL, 3.0))
        assertEquals(listOf(1L), ids(LESS, 3.0))
        assertEquals(listOf(1L, 3L), ids(LESS_EQUAL, 3.0))
        assertEquals(listOf(3L), ids(GREATER, 1.0))
        assertEquals(listOf(1L, 3L), ids(GREATER_EQUAL, 1.0))
        // EQUAL null picks only the NULL row, NOT_EQUAL null picks the others, and an ordering
        // against null matches nothing.
        assertEquals(listOf(2L), ids(EQUAL, null))
        assertEquals(listOf(1L, 3L), ids(NOT_EQUAL, null))
        assertEquals(emptyList<Any>(), ids(GREATER_EQUAL, null))
    }

    @Test
    fun `queries that do not fit fail with their codes`(): Unit = runBlocking {
        createItems()
        assertFails(NOT_FOUND, "nope") { query(projection = listOf("id", "nope")) }
        assertFails(NOT_FOUND, "nope") { explain(where("nope", EQUAL, 1L)) }
        // A string compared against the long column id is refused with INVALID_ARGUMENT.
        assertFails(INVALID_ARGUMENT, "id") { query(where("id", LESS, "1")) }
        assertFails(NOT_FOUND, "s.x") { dql.query(queryMessage(entity = entityName("s", "x"))).single() }
    }
}

/*
 * A base class for tests that drive a gRPC server through real calls over a local channel. Because
 * JUnit builds a new instance for each test method by default, each test gets a fresh server and
 * channel, and stop closes both afterwards. The helpers build protobuf messages for the DDL, DML,
 * DQL and TXN stubs, and the rows extension turns the answers into plain Kotlin lists for
 * assertions. createItems must run before insertItems or query, since both default to the entity
 * s.e.
 */
package org.evdevik.cottontail.server

import io.grpc.ManagedChannelBuilder
import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.flow.single
import org.evdevik.cottontail.grpc.CottontailGrpc.BatchInsertMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.ColumnDefinition
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.EntityName
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator
import org.evdevik.cottontail.grpc.CottontailGrpc.Predicate
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.RequestMetadata
import org.evdevik.cottontail.grpc.CottontailGrpc.Tuple
import org.evdevik.cottontail.grpc.CottontailGrpc.Type
import org.evdevik.cottontail.grpc.DDLGrpcKt
import org.evdevik.cottontail.grpc.DMLGrpcKt
import org.evdevik.cottontail.grpc.DQLGrpcKt
import org.evdevik.cottontail.grpc.TXNGrpcKt
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue

/**
 * Starts a server of its own on a free port for each test, with the start code, and holds the
 * first commit's Kotlin client stubs to it.
 */
abstract class ServerTest {
    /**
     * Properties initialise in declaration order, so the server has started and has a port before
     * the channel reads server.port.
     */
    private val server = server(0).start()
    /**
     * usePlaintext makes the channel connect without TLS.
     */
    private val channel = ManagedChannelBuilder.forAddress("localhost", server.port).usePlaintext().build()
    val ddl = DDLGrpcKt.DDLCoroutineStub(channel)
    val dml = DMLGrpcKt.DMLCoroutineStub(channel)
    val dql = DQLGrpcKt.DQLCoroutineStub(channel)
    val txn = TXNGrpcKt.TXNCoroutineStub(channel)

    @AfterEach
    fun stop() {
        // shutdownNow cancels calls still in flight instead of waiting for them, and the channel
        // is closed before the server.
        channel.shutdownNow()
        server.shutdownNow()
    }

    fun entityName(schema: String, name: String): EntityName = EntityName.newBuilder().setSchema(schema).setName(name).build()

    /**
     * Columns are not nullable unless the caller asks, so only createItems' last three columns
     * accept nulls.
     */
    fun column(name: String, type: Type, nullable: Boolean = false): ColumnDefinition =
        ColumnDefinition.newBuilder().setName(name).setType(type).setNullable(nullable).build()

    suspend fun createSchema(schema: String): QueryResponseMessage =
        ddl.createSchema(CreateSchemaMessage.newBuilder().setSchema(schema).build())

    suspend fun createEntity(schema: String, name: String, vararg columns: ColumnDefinition): QueryResponseMessage =
        ddl.createEntity(CreateEntityMessage.newBuilder().setEntity(entityName(schema, name)).addAllColumns(columns.asList()).build())

    /** The entity s.e that the data tests write: id LONG, name STRING, score DOUBLE and ok BOOLEAN, the last three nullable. */
    val items = entityName("s", "e")

    /**
     * Neither result is checked, but a failing unary call on a coroutine stub throws
     * StatusException, so setup cannot fail silently.
     */
    suspend fun createItems() {
        createSchema("s")
        createEntity("s", "e", column("id", Type.LONG), column("name", Type.STRING, true), column("score", Type.DOUBLE, true), column("ok", Type.BOOLEAN, true))
    }

    /**
     * Values are positional, so they must follow the column order that insertItems sends, for
     * example tuple(1L, "a", 1.0, true) for id, name, score and ok.
     */
    fun tuple(vararg values: Any?): Tuple = Tuple.newBuilder().addAllData(values.map(::literal)).build()

    fun where(column: String, op: Operator, value: Any?): Predicate =
        Predicate.newBuilder().setColumn(column).setOp(op).setValue(literal(value)).build()

    fun metadata(transactionId: Long): RequestMetadata = RequestMetadata.newBuilder().setTransactionId(transactionId).build()

    /** Inserts [tuples] of values for the columns id, name, score and ok into s.e, in the transaction [transactionId]. */
    suspend fun insertItems(vararg tuples: Tuple, entity: EntityName = items, transactionId: Long = 0): QueryResponseMessage = dml.insertBatch(
        BatchInsertMessage.newBuilder().setMetadata(metadata(transactionId)).setEntity(entity)
            .addAllColumns(listOf("id", "name", "score", "ok")).addAllTuples(tuples.asList()).build()
    )

    /**
     * An empty projection adds no projection entries, and predicates are added in the order given.
     */
    fun queryMessage(vararg where: Predicate, projection: List<String> = emptyList(), entity: EntityName = items): QueryMessage =
        QueryMessage.newBuilder().setEntity(entity).addAllProjection(projection).addAllWhere(where.asList()).build()

    /**
     * Flow.single throws if the stream answers no message or more than one, so each query must
     * come back in exactly one response message.
     */
    suspend fun query(vararg where: Predicate, projection: List<String> = emptyList()): List<List<Any?>> =
        dql.query(queryMessage(*where, projection = projection)).single().rows

    /**
     * Each explain row must hold exactly one value, and it must be a String, or single or the cast
     * throws.
     */
    suspend fun explain(vararg where: Predicate): List<String> = dql.explain(queryMessage(*where)).single().rows.map { it.single() as String }

    /** The values of the answer's tuples, a list per tuple. */
    val QueryResponseMessage.rows: List<List<Any?>> get() = tuplesList.map { tuple -> tuple.dataList.map { it.value() } }

    /** Asserts that [call] fails with [code] and a description that names [name]. */
    suspend fun assertFails(code: Status.Code, name: String, call: suspend () -> Any?) {
        // A normal return gives a null status, which the next assertion then reports as a failure.
        val status = try {
            call()
            null
        } catch (e: StatusException) {
            e.status
        }
        // This check runs before the !! below, so a call that succeeded fails with a readable
        // message instead of a NullPointerException.
        assertEquals(code, status?.code, "status of the call")
        // A failure status without a description throws here rather than failing the assertion.
        assertTrue(status!!.description!!.contains(name), "${status.description} names $name")
    }
}

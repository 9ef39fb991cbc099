package org.evdevik.cottontail.server

import io.grpc.ManagedChannelBuilder
import io.grpc.Status
import io.grpc.StatusException
import org.evdevik.cottontail.grpc.CottontailGrpc.ColumnDefinition
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.EntityName
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage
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
    private val server = server(0).start()
    private val channel = ManagedChannelBuilder.forAddress("localhost", server.port).usePlaintext().build()
    val ddl = DDLGrpcKt.DDLCoroutineStub(channel)
    val dml = DMLGrpcKt.DMLCoroutineStub(channel)
    val dql = DQLGrpcKt.DQLCoroutineStub(channel)
    val txn = TXNGrpcKt.TXNCoroutineStub(channel)

    @AfterEach
    fun stop() {
        channel.shutdownNow()
        server.shutdownNow()
    }

    fun entityName(schema: String, name: String): EntityName = EntityName.newBuilder().setSchema(schema).setName(name).build()

    fun column(name: String, type: Type, nullable: Boolean = false): ColumnDefinition =
        ColumnDefinition.newBuilder().setName(name).setType(type).setNullable(nullable).build()

    suspend fun createSchema(schema: String): QueryResponseMessage =
        ddl.createSchema(CreateSchemaMessage.newBuilder().setSchema(schema).build())

    suspend fun createEntity(schema: String, name: String, vararg columns: ColumnDefinition): QueryResponseMessage =
        ddl.createEntity(CreateEntityMessage.newBuilder().setEntity(entityName(schema, name)).addAllColumns(columns.asList()).build())

    /** The values of the answer's tuples, a list per tuple. */
    val QueryResponseMessage.rows: List<List<Any?>> get() = tuplesList.map { tuple -> tuple.dataList.map { it.value() } }

    /** Asserts that [call] fails with [code] and a description that names [name]. */
    suspend fun assertFails(code: Status.Code, name: String, call: suspend () -> Any?) {
        val status = try {
            call()
            null
        } catch (e: StatusException) {
            e.status
        }
        assertEquals(code, status?.code, "status of the call")
        assertTrue(status!!.description!!.contains(name), "${status.description} names $name")
    }
}

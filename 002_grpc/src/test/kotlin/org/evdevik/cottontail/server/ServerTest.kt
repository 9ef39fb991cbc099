package org.evdevik.cottontail.server

import io.grpc.ManagedChannelBuilder
import org.evdevik.cottontail.grpc.DDLGrpcKt
import org.evdevik.cottontail.grpc.DMLGrpcKt
import org.evdevik.cottontail.grpc.DQLGrpcKt
import org.evdevik.cottontail.grpc.TXNGrpcKt
import org.junit.jupiter.api.AfterEach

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
}

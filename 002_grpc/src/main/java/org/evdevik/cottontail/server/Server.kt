package org.evdevik.cottontail.server

import io.grpc.Server
import io.grpc.ServerBuilder

/**
 * Builds the server that serves the four services DDL, DML, DQL and TXN on [port] (0: a free one).
 */
fun server(port: Int): Server = ServerBuilder.forPort(port)
    .addService(DDLService())
    .addService(DMLService())
    .addService(DQLService())
    .addService(TXNService())
    .build()

/**
 * Starts the server on the port given as first argument, 50051 when none is given, and waits.
 */
fun main(args: Array<String>) {
    val server = server(args.firstOrNull()?.toInt() ?: 50051).start()
    println("Cottontail listening on port ${server.port}")
    server.awaitTermination()
}

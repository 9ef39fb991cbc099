package org.evdevik.cottontail.server

import io.grpc.Server
import io.grpc.ServerBuilder
import org.evdevik.cottontail.database.Database

/**
 * Builds the server that serves the four services DDL, DML, DQL and TXN of one new database on
 * [port] (0: a free one).
 */
fun server(port: Int): Server {
    val database = Database()
    return ServerBuilder.forPort(port)
        .addService(DDLService(database))
        .addService(DMLService(database))
        .addService(DQLService(database))
        .addService(TXNService(database))
        .build()
}

/**
 * Starts the server on the port given as first argument, 50051 when none is given, and waits.
 */
fun main(args: Array<String>) {
    val server = server(args.firstOrNull()?.toInt() ?: 50051).start()
    println("Back end listening on port ${server.port}")
    server.awaitTermination()
}

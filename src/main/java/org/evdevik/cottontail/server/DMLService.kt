/*
 * Maps each DML request onto Database.insert, update or delete. Each call passes the transaction
 * id from the request metadata, the entity's schema and name, and values decoded from protobuf
 * literals by the Messages.kt conversions. Insert and insertBatch share one database call, with a
 * single insert wrapped as a one-tuple list.
 */
package org.evdevik.cottontail.server

import org.evdevik.cottontail.database.Database
import org.evdevik.cottontail.grpc.CottontailGrpc.BatchInsertMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DeleteMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.InsertMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.UpdateMessage
import org.evdevik.cottontail.grpc.DMLGrpcKt

/**
 * The DML service: writes rows of the [database]'s entities, in the transaction that the request's
 * metadata names, or, for 0, in one of their own.
 */
class DMLService(private val database: Database) : DMLGrpcKt.DMLCoroutineImplBase() {
    override suspend fun insert(request: InsertMessage) =
        database.insert(request.metadata.transactionId, request.entity.schema, request.entity.name, request.columnsList, listOf(request.tuple.values())).toMessage()

    override suspend fun insertBatch(request: BatchInsertMessage) =
        database.insert(request.metadata.transactionId, request.entity.schema, request.entity.name, request.columnsList, request.tuplesList.map { it.values() }).toMessage()

    /**
     * The predicates are converted before the call, and the new values arrive as a single tuple
     * passed alongside columnsList.
     */
    override suspend fun update(request: UpdateMessage) = database.update(
        request.metadata.transactionId, request.entity.schema, request.entity.name, request.whereList.map { it.toPredicate() }, request.columnsList, request.values.values()
    ).toMessage()

    override suspend fun delete(request: DeleteMessage) =
        database.delete(request.metadata.transactionId, request.entity.schema, request.entity.name, request.whereList.map { it.toPredicate() }).toMessage()
}

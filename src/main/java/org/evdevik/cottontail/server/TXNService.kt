/*
 * Runs transactions against the Database. begin returns the new transaction id in
 * ResponseMetadata, and clients pass that id in the metadata of DML calls. commit, rollback and
 * kill end the id through one helper and differ only in the State they give. The two list calls
 * each answer one message with the database's current transactions or locks.
 */
package org.evdevik.cottontail.server

import com.google.protobuf.Empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.evdevik.cottontail.database.Database
import org.evdevik.cottontail.database.Transaction.State
import org.evdevik.cottontail.grpc.CottontailGrpc.BeginTransaction
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.RequestMetadata
import org.evdevik.cottontail.grpc.CottontailGrpc.ResponseMetadata
import org.evdevik.cottontail.grpc.TXNGrpcKt

/**
 * The TXN service: transactions of the [database] and their locks.
 */
class TXNService(private val database: Database) : TXNGrpcKt.TXNCoroutineImplBase() {
    override suspend fun begin(request: BeginTransaction): ResponseMetadata =
        ResponseMetadata.newBuilder().setTransactionId(database.begin()).build()

    override suspend fun commit(request: RequestMetadata) = end(request, State.COMMITTED)

    override suspend fun rollback(request: RequestMetadata) = end(request, State.ROLLED_BACK)

    override suspend fun kill(request: RequestMetadata) = end(request, State.KILLED)

    override fun listTransactions(request: Empty): Flow<QueryResponseMessage> = flowOf(database.listTransactions().toMessage())

    override fun listLocks(request: Empty): Flow<QueryResponseMessage> = flowOf(database.listLocks().toMessage())

    /**
     * Whatever the target state, the reply is the default Empty, so any failure comes from
     * database.end.
     */
    private fun end(request: RequestMetadata, state: State): Empty {
        database.end(request.transactionId, state)
        return Empty.getDefaultInstance()
    }
}

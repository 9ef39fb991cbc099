/*
 * Answers queries and their plans by converting the request's where predicates and passing them,
 * with the entity and projection, to the Database. Each result is emitted as a one-message flow,
 * and ping answers the default Empty without touching the database.
 */
package org.evdevik.cottontail.server

import com.google.protobuf.Empty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.evdevik.cottontail.database.Database
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage
import org.evdevik.cottontail.grpc.DQLGrpcKt

/**
 * The DQL service: queries on the [database], their plans, and Ping.
 */
class DQLService(private val database: Database) : DQLGrpcKt.DQLCoroutineImplBase() {
    /**
     * This uses the same arguments as query but asks the database for the plan steps instead of
     * the rows.
     */
    override fun explain(request: QueryMessage): Flow<QueryResponseMessage> = flowOf(
        database.explain(request.entity.schema, request.entity.name, request.projectionList, request.whereList.map { it.toPredicate() }).toMessage()
    )

    override fun query(request: QueryMessage): Flow<QueryResponseMessage> = flowOf(
        database.query(request.entity.schema, request.entity.name, request.projectionList, request.whereList.map { it.toPredicate() }).toMessage()
    )

    override suspend fun ping(request: Empty): Empty = Empty.getDefaultInstance()
}

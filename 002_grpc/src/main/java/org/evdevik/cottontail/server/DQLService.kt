package org.evdevik.cottontail.server

import com.google.protobuf.Empty
import org.evdevik.cottontail.grpc.DQLGrpcKt

/**
 * The DQL service: queries, their plans, and Ping.
 */
class DQLService : DQLGrpcKt.DQLCoroutineImplBase() {
    override suspend fun ping(request: Empty): Empty = Empty.getDefaultInstance()
}

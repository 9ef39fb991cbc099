/*
 * Exposes entityStatistics on a receiver as a suspend function from an entity-details message. The
 * JVM signature given to the superclass names the same EntityDetailsMessage type that invoke
 * accepts.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.entityStatistics]
 */
internal class EntityStatisticsReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "entityStatistics", "entityStatistics(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$EntityDetailsMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.EntityDetailsMessage) -> Any? {
    /**
     * The override declares QueryResponseMessage, which is narrower than the Any? of the
     * implemented suspend function type.
     */
    override suspend fun invoke(p1: CottontailGrpc.EntityDetailsMessage): CottontailGrpc.QueryResponseMessage {
        // Throws ClassCastException if the receiver passed to the constructor is not a
        // DDLCoroutineImplBase.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).entityStatistics(p1)
    }
}

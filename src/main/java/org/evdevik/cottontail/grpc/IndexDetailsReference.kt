/*
 * Turns a receiver into a suspend function that passes an index-details message to its
 * indexDetails method. The superclass is given the method name, owner class and a two-parameter
 * JVM signature.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.indexDetails]
 */
internal class IndexDetailsReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "indexDetails", "indexDetails(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$IndexDetailsMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.IndexDetailsMessage) -> Any? {
    override suspend fun invoke(p1: CottontailGrpc.IndexDetailsMessage): CottontailGrpc.QueryResponseMessage {
        // The untyped receiver is cast on each call, so a receiver of the wrong type fails only
        // when invoke runs.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).indexDetails(p1)
    }
}

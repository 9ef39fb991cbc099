/*
 * Adapts a receiver into a suspend function from a create-index message, forwarding each call to
 * its createIndex. The signature string shows two JVM parameters, the message and a Continuation.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.createIndex]
 */
internal class CreateIndexReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "createIndex", "createIndex(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$CreateIndexMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.CreateIndexMessage) -> Any? {
    override suspend fun invoke(p1: CottontailGrpc.CreateIndexMessage): CottontailGrpc.QueryResponseMessage {
        // The cast fails with ClassCastException when the constructor was given a receiver of
        // another type.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).createIndex(p1)
    }
}

/*
 * Wraps a receiver so that invoking the resulting suspend function with a drop-index message calls
 * dropIndex on it. Arity 2 counts the message and the Continuation in the signature.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.dropIndex]
 */
internal class DropIndexReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "dropIndex", "dropIndex(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$DropIndexMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.DropIndexMessage) -> Any? {
    override suspend fun invoke(p1: CottontailGrpc.DropIndexMessage): CottontailGrpc.QueryResponseMessage {
        // The response from dropIndex is returned unchanged to the caller of invoke.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).dropIndex(p1)
    }
}

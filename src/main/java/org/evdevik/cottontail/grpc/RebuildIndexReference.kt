/*
 * Packages rebuildIndex on a receiver as a suspend function taking a rebuild-index message. The
 * signature string lists the message and a Continuation, consistent with the arity 2 given to the
 * superclass.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.rebuildIndex]
 */
internal class RebuildIndexReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "rebuildIndex", "rebuildIndex(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$RebuildIndexMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.RebuildIndexMessage) -> Any? {
    override suspend fun invoke(p1: CottontailGrpc.RebuildIndexMessage): CottontailGrpc.QueryResponseMessage {
        // The receiver is cast on each call, so a non-DDLCoroutineImplBase receiver raises
        // ClassCastException here.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).rebuildIndex(p1)
    }
}

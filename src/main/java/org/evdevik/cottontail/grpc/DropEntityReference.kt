/*
 * Presents dropEntity on a given receiver as a suspend function taking a drop-entity message. The
 * superclass records the name, owner class and JVM signature of the referenced method.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.dropEntity]
 */
internal class DropEntityReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "dropEntity", "dropEntity(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$DropEntityMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.DropEntityMessage) -> Any? {
    override suspend fun invoke(p1: CottontailGrpc.DropEntityMessage): CottontailGrpc.QueryResponseMessage {
        // The cast works only if the stored receiver is a DDLCoroutineImplBase; otherwise
        // ClassCastException is thrown.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).dropEntity(p1)
    }
}

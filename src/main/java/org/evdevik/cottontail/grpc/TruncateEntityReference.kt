/*
 * Wraps a receiver as a suspend function value that forwards a truncate-entity message to
 * truncateEntity. The superclass holds the receiver plus the method's name, owner class and JVM
 * signature.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.truncateEntity]
 */
internal class TruncateEntityReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "truncateEntity", "truncateEntity(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$TruncateEntityMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.TruncateEntityMessage) -> Any? {
    /**
     * The return type is narrowed to QueryResponseMessage from the Any? declared by the
     * implemented suspend function type.
     */
    override suspend fun invoke(p1: CottontailGrpc.TruncateEntityMessage): CottontailGrpc.QueryResponseMessage {
        // ClassCastException is thrown here if the constructor received anything other than a
        // DDLCoroutineImplBase.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).truncateEntity(p1)
    }
}

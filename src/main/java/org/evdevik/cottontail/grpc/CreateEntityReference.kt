/*
 * Turns a receiver into a suspend function value whose invocation passes a create-entity message
 * to createEntity on that receiver. The superclass is given the method's name, owner class and JVM
 * signature.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.createEntity]
 */
internal class CreateEntityReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "createEntity", "createEntity(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$CreateEntityMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.CreateEntityMessage) -> Any? {
    /**
     * The return type is narrowed from the Any? of the implemented function type to
     * QueryResponseMessage.
     */
    override suspend fun invoke(p1: CottontailGrpc.CreateEntityMessage): CottontailGrpc.QueryResponseMessage {
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).createEntity(p1)
    }
}

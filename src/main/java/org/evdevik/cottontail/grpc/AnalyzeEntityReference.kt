/*
 * Wraps a receiver as a suspend function that forwards an analyze-entity message to analyzeEntity
 * on it. The JVM signature lists the message and a Continuation, matching arity 2.
 */
package org.evdevik.cottontail.grpc

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Helper class to express a method reference to [DDLGrpcKt.DDLCoroutineImplBase.analyzeEntity]
 */
internal class AnalyzeEntityReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, DDLGrpcKt.DDLCoroutineImplBase::class.java, "analyzeEntity", "analyzeEntity(Lorg/evdevik/cottontail/grpc/CottontailGrpc\$AnalyzeEntityMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend (CottontailGrpc.AnalyzeEntityMessage) -> Any? {
    override suspend fun invoke(p1: CottontailGrpc.AnalyzeEntityMessage): CottontailGrpc.QueryResponseMessage {
        // The receiver is stored untyped, so this cast throws ClassCastException for any
        // non-DDLCoroutineImplBase receiver.
        return (this.receiver as DDLGrpcKt.DDLCoroutineImplBase).analyzeEntity(p1)
    }
}

/*
 * Exposes a gRPC service with four unary calls (insert, batch insert, update, delete) to Kotlin
 * coroutines, on both the client and the server side. Method descriptors come from DMLGrpc. The
 * client stub sends each request through unaryRpc with its own channel and call options,
 * suspending until the single response arrives. The server base class answers every call with
 * UNIMPLEMENTED by default, and bindService registers all four calls, so a subclass overrides only
 * the calls it serves.
 */
package org.evdevik.cottontail.grpc

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object DMLGrpcKt {
  /**
   * Matches the service prefix in the UNIMPLEMENTED descriptions below.
   */
  const val SERVICE_NAME: String = "org.evdevik.cottontail.grpc.DML"
  /**
   * Each read delegates to DMLGrpc; nothing is cached here.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = DMLGrpc.getServiceDescriptor()

  @JvmStatic
  val insertMethod: MethodDescriptor<CottontailGrpc.InsertMessage, CottontailGrpc.QueryResponseMessage>
    get() = DMLGrpc.getInsertMethod()

  @JvmStatic
  val insertBatchMethod: MethodDescriptor<CottontailGrpc.BatchInsertMessage, CottontailGrpc.QueryResponseMessage>
    get() = DMLGrpc.getInsertBatchMethod()

  @JvmStatic
  val updateMethod: MethodDescriptor<CottontailGrpc.UpdateMessage, CottontailGrpc.QueryResponseMessage>
    get() = DMLGrpc.getUpdateMethod()

  @JvmStatic
  val deleteMethod: MethodDescriptor<CottontailGrpc.DeleteMessage, CottontailGrpc.QueryResponseMessage>
    get() = DMLGrpc.getDeleteMethod()

  @StubFor(DMLGrpc::class)
  class DMLCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<DMLCoroutineStub>(channel, callOptions) {
    // The inherited with-style methods call this to make a copy on the same channel with changed
    // call options.
    override fun build(channel: Channel, callOptions: CallOptions): DMLCoroutineStub =
        DMLCoroutineStub(channel, callOptions)

    // Each call without headers gets a fresh, empty Metadata. A failed call surfaces as a
    // StatusException, not as a null response.
    suspend fun insert(request: CottontailGrpc.InsertMessage, headers: Metadata = Metadata()):
        CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DMLGrpc.getInsertMethod(),
      request,
      callOptions,
      headers
    )

    suspend fun insertBatch(request: CottontailGrpc.BatchInsertMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DMLGrpc.getInsertBatchMethod(),
      request,
      callOptions,
      headers
    )

    suspend fun update(request: CottontailGrpc.UpdateMessage, headers: Metadata = Metadata()):
        CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DMLGrpc.getUpdateMethod(),
      request,
      callOptions,
      headers
    )

    suspend fun delete(request: CottontailGrpc.DeleteMessage, headers: Metadata = Metadata()):
        CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DMLGrpc.getDeleteMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Handlers run in this context, which defaults to the empty context.
   */
  abstract class DMLCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Throwing StatusException makes the client receive UNIMPLEMENTED with this description,
     * rather than an unknown error.
     */
    open suspend fun insert(request: CottontailGrpc.InsertMessage): CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DML.Insert is unimplemented"))

    open suspend fun insertBatch(request: CottontailGrpc.BatchInsertMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DML.InsertBatch is unimplemented"))

    open suspend fun update(request: CottontailGrpc.UpdateMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DML.Update is unimplemented"))

    open suspend fun delete(request: CottontailGrpc.DeleteMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DML.Delete is unimplemented"))

    /**
     * This is final so every subclass registers the same four calls. The method references
     * dispatch dynamically, so a subclass that overrides only insert still serves its own insert,
     * while the other three keep the UNIMPLEMENTED defaults.
     */
    final override fun bindService(): ServerServiceDefinition =
        builder(DMLGrpc.getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DMLGrpc.getInsertMethod(),
      implementation = ::insert
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DMLGrpc.getInsertBatchMethod(),
      implementation = ::insertBatch
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DMLGrpc.getUpdateMethod(),
      implementation = ::update
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DMLGrpc.getDeleteMethod(),
      implementation = ::delete
    )).build()
  }
}

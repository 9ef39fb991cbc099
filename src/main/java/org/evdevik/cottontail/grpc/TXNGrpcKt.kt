package org.evdevik.cottontail.grpc

import com.google.protobuf.Empty
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.serverStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow
import org.evdevik.cottontail.grpc.CottontailGrpc.BeginTransaction
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.RequestMetadata

/**
 * Holder for Kotlin coroutine-based client and server APIs for org.evdevik.cottontail.grpc.TXN.
 */
object TXNGrpcKt {

  /**
   * This string is not used to build any descriptor, since those all come from TXNGrpc. Editing it
   * therefore does not rename the service, and it would drift from the names in the UNIMPLEMENTED
   * messages below.
   */
  const val SERVICE_NAME = "org.evdevik.cottontail.grpc.TXN"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = TXNGrpc.getServiceDescriptor()

  val beginMethod: MethodDescriptor<CottontailGrpc.BeginTransaction, CottontailGrpc.ResponseMetadata>
    @JvmStatic
    get() = TXNGrpc.getBeginMethod()

  /**
   * Commit, Rollback and Kill share the shape RequestMetadata to Empty, so a request built for one
   * has the type the others accept.
   */
  val commitMethod: MethodDescriptor<CottontailGrpc.RequestMetadata, Empty>
    @JvmStatic
    get() = TXNGrpc.getCommitMethod()

  val rollbackMethod: MethodDescriptor<CottontailGrpc.RequestMetadata, Empty>
    @JvmStatic
    get() = TXNGrpc.getRollbackMethod()

  val killMethod: MethodDescriptor<CottontailGrpc.RequestMetadata, Empty>
    @JvmStatic
    get() = TXNGrpc.getKillMethod()

  /**
   * The request carries no fields, and the response is a stream of QueryResponseMessage, matching
   * the streaming registration in bindService.
   */
  val listTransactionsMethod: MethodDescriptor<Empty, CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = TXNGrpc.getListTransactionsMethod()

  /**
   * ListLocks has the same empty-request, streamed-response shape as ListTransactions.
   */
  val listLocksMethod: MethodDescriptor<Empty, CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = TXNGrpc.getListLocksMethod()

  /**
   * A stub for issuing RPCs to a(n) org.evdevik.cottontail.grpc.TXN service as suspending coroutines.
   */
  @StubFor(TXNGrpc::class)
  class TXNCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<TXNCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this to make copies with changed call options, such as a new
    // deadline. The copy must be a TXNCoroutineStub on the same channel, or those derived stubs
    // would lose this type's RPC methods.
    override fun build(channel: Channel, callOptions: CallOptions): TXNCoroutineStub =
        TXNCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun begin(request: BeginTransaction, headers: Metadata = Metadata()): CottontailGrpc.ResponseMetadata = unaryRpc(
      channel,
      TXNGrpc.getBeginMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun commit(request: RequestMetadata, headers: Metadata = Metadata()): Empty = unaryRpc(
      channel,
      TXNGrpc.getCommitMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun rollback(request: RequestMetadata, headers: Metadata = Metadata()): Empty = unaryRpc(
      channel,
      TXNGrpc.getRollbackMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun kill(request: RequestMetadata, headers: Metadata = Metadata()): Empty = unaryRpc(
      channel,
      TXNGrpc.getKillMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][io.grpc.Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun listTransactions(request: Empty, headers: Metadata = Metadata()): Flow<CottontailGrpc.QueryResponseMessage> = serverStreamingRpc(
      channel,
      TXNGrpc.getListTransactionsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][io.grpc.Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun listLocks(request: Empty, headers: Metadata = Metadata()): Flow<CottontailGrpc.QueryResponseMessage> = serverStreamingRpc(
      channel,
      TXNGrpc.getListLocksMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the org.evdevik.cottontail.grpc.TXN service based on Kotlin coroutines.
   */
  abstract class TXNCoroutineImplBase @JvmOverloads constructor(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for org.evdevik.cottontail.grpc.TXN.Begin.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun begin(request: BeginTransaction): CottontailGrpc.ResponseMetadata = throw
        /**
         * The default answers with status UNIMPLEMENTED and this description, which the client
         * sees in the StatusException thrown by the stub.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.TXN.Begin is unimplemented"))

    /**
     * Returns the response to an RPC for org.evdevik.cottontail.grpc.TXN.Commit.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun commit(request: RequestMetadata): Empty = throw
        /**
         * The default rejects Commit with UNIMPLEMENTED until a subclass overrides it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.TXN.Commit is unimplemented"))

    /**
     * Returns the response to an RPC for org.evdevik.cottontail.grpc.TXN.Rollback.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun rollback(request: RequestMetadata): Empty = throw
        /**
         * The default rejects Rollback with UNIMPLEMENTED until a subclass overrides it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.TXN.Rollback is unimplemented"))

    /**
     * Returns the response to an RPC for org.evdevik.cottontail.grpc.TXN.Kill.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun kill(request: RequestMetadata): Empty = throw
        /**
         * The default rejects Kill with UNIMPLEMENTED until a subclass overrides it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.TXN.Kill is unimplemented"))

    /**
     * Returns a [Flow] of responses to an RPC for org.evdevik.cottontail.grpc.TXN.ListTransactions.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [io.grpc.Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail with status `Status.CANCELLED`.  If
     * creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open fun listTransactions(request: Empty): Flow<QueryResponseMessage> = throw
        /**
         * This is not a suspend function, so the default throw happens as soon as the flow is
         * requested, not when it is collected. An override may likewise fail while building the
         * flow or while emitting; per the KDoc, both cases map to a status in the same way.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.TXN.ListTransactions is unimplemented"))

    /**
     * Returns a [Flow] of responses to an RPC for org.evdevik.cottontail.grpc.TXN.ListLocks.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [io.grpc.Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail with status `Status.CANCELLED`.  If
     * creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open fun listLocks(request: Empty): Flow<QueryResponseMessage> = throw
        /**
         * As with listTransactions, the default fails on the call itself, before any flow exists,
         * so the client receives UNIMPLEMENTED and no messages.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.TXN.ListLocks is unimplemented"))

    /**
     * Every RPC is registered here, so a method left unoverridden still answers with UNIMPLEMENTED
     * instead of being unknown to the server. Each implementation is a member reference, so
     * overrides in a subclass are what get served. The helper for each method must match its
     * descriptor: Begin, Commit, Rollback and Kill are unary, while ListTransactions and ListLocks
     * are server-streaming. All handlers run in the same context that was passed to the
     * constructor. Subclasses cannot override this because it is final; they change behaviour only
     * through the RPC methods.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(TXNGrpc.getServiceDescriptor())
          .addMethod(unaryServerMethodDefinition(
          context = this.context,
          descriptor = TXNGrpc.getBeginMethod(),
          implementation = ::begin
        ))
          .addMethod(unaryServerMethodDefinition(
          context = this.context,
          descriptor = TXNGrpc.getCommitMethod(),
          implementation = ::commit
        ))
          .addMethod(unaryServerMethodDefinition(
          context = this.context,
          descriptor = TXNGrpc.getRollbackMethod(),
          implementation = ::rollback
        ))
          .addMethod(unaryServerMethodDefinition(
          context = this.context,
          descriptor = TXNGrpc.getKillMethod(),
          implementation = ::kill
        ))
          .addMethod(serverStreamingServerMethodDefinition(
          context = this.context,
          descriptor = TXNGrpc.getListTransactionsMethod(),
          implementation = ::listTransactions
        ))
          .addMethod(serverStreamingServerMethodDefinition(
          context = this.context,
          descriptor = TXNGrpc.getListLocksMethod(),
          implementation = ::listLocks
        )).build()
  }
}

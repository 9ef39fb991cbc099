package org.evdevik.cottontail.grpc

import com.google.protobuf.Empty
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.kotlin.ServerCalls.serverStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage

/**
 * Holder for Kotlin coroutine-based client and server APIs for org.evdevik.cottontail.grpc.DQL.
 */
object DQLGrpcKt {
  /**
   * Fully qualified with the package, matching the name used in the method descriptors below.
   */
  const val SERVICE_NAME: String = "org.evdevik.cottontail.grpc.DQL"

  /**
   * Marked static so Java callers can reach it through the class without the object instance.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = DQLGrpc.getServiceDescriptor()

  /**
   * Each read delegates to DQLGrpc, so this is the same descriptor the stub and bindService use.
   */
  val explainMethod: MethodDescriptor<QueryMessage, QueryResponseMessage>
    /**
     * Placed on the getter so Java sees a static getExplainMethod().
     */
    @JvmStatic
    get() = DQLGrpc.getExplainMethod()

  /**
   * Server-streaming method, same request and response types as explain.
   */
  val queryMethod: MethodDescriptor<QueryMessage, QueryResponseMessage>
    @JvmStatic
    get() = DQLGrpc.getQueryMethod()

  /**
   * Unary method taking and returning Empty; used only as a connectivity check.
   */
  val pingMethod: MethodDescriptor<Empty, Empty>
    @JvmStatic
    get() = DQLGrpc.getPingMethod()

  /**
   * A stub for issuing RPCs to a(n) org.evdevik.cottontail.grpc.DQL service as suspending coroutines.
   */
  @StubFor(DQLGrpc::class)
  class DQLCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<DQLCoroutineStub>(channel, callOptions) {
    // Called by the base stub whenever new call options are applied; it returns this type so
    // chained options keep the explain, query and ping methods. The channel is passed on to each
    // new stub.
    override fun build(channel: Channel, callOptions: CallOptions): DQLCoroutineStub =
        DQLCoroutineStub(channel, callOptions)

    /**
     * Issues an Explain RPC for the given query and returns a [Flow] of [QueryResponseMessage]s.
     *
     * This is a **lazy** [Flow]. The RPC is not issued, until the [Flow] returned is collected.
     * Furthermore, the RPC is issued every time, the [Flow] is collected.
     *
     * @param request The [QueryMessage] with the details of the request.
     * @param headers Call options. You can use this to add HTTP headers to the request.
     * @return [Flow] of responses; the [Flow] completes once the RPC call completes.
     * @throws StatusException If the RPC completes with a non-OK status.
     */
    fun explain(request: QueryMessage, headers: Metadata = Metadata()): Flow<QueryResponseMessage> =
        ClientCalls.serverStreamingRpc(
          channel,
          DQLGrpc.getExplainMethod(),
          request,
          callOptions,
          headers
        )

    /**
     * Executes a query on the database and returns a [Flow] of [QueryResponseMessage]s.
     *
     * This is a **lazy** [Flow]. The query is not executed, until the [Flow] returned is collected.
     * Furthermore, the query is executed every time, the [Flow] is collected.
     *
     * @param request [QueryMessage] with the query to execute.
     * @param headers Call options. You can use this to add HTTP headers to the request.
     * @return [Flow] of [QueryResponseMessage]s; the [Flow] completes once the  RPC call completes.
     * @throws StatusException If the RPC completes with a non-OK status.
     */
    fun query(request: QueryMessage, headers: Metadata = Metadata()): Flow<QueryResponseMessage> =
        ClientCalls.serverStreamingRpc(
          channel,
          DQLGrpc.getQueryMethod(),
          request,
          callOptions,
          headers
        )

    /**
     * Tests connectivity to the database and returns an [Empty] message in case of success.
     *
     * @param request The [Empty] message with the details of the request.
     * @param headers Call options. You can use this to add HTTP headers to the request.
     * @return Empty response in case of success; if an error occurs, an exception is thrown.
     * @throws StatusException If the RPC completes with a non-OK status.
     */
    suspend fun ping(request: Empty, headers: Metadata = Metadata()): Empty =
        ClientCalls.unaryRpc(
          channel,
          DQLGrpc.getPingMethod(),
          request,
          callOptions,
          headers
        )
  }

  /**
   * Skeletal implementation of the org.evdevik.cottontail.grpc.DQL service based on Kotlin coroutines.
   */
  abstract class DQLCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for org.evdevik.cottontail.grpc.DQL.Explain.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open fun explain(request: QueryMessage): Flow<QueryResponseMessage> = throw
        /**
         * Thrown when the server calls explain, before any Flow exists, so the client sees
         * UNIMPLEMENTED as the call's status instead of an empty stream.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DQL.Explain is unimplemented"))

    /**
     * Returns the response to an RPC for org.evdevik.cottontail.grpc.DQL.Query.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open fun query(request: QueryMessage): Flow<QueryResponseMessage> = throw
        /**
         * Thrown at call time like explain; an override must return a Flow rather than call super.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DQL.Query is unimplemented"))

    /**
     * Returns the response to an RPC for org.evdevik.cottontail.grpc.DQL.Ping.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun ping(request: Empty): Empty = throw
        /**
         * Reaches the client as a failed ping with status UNIMPLEMENTED, so a client probing
         * connectivity gets an error unless ping is overridden.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DQL.Ping is unimplemented"))

    /**
     * Final so every subclass exposes exactly these three methods under the DQLGrpc descriptor.
     * Methods a subclass leaves alone are still registered and answer with UNIMPLEMENTED rather
     * than being missing. Each handler runs in the context given to the constructor.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(DQLGrpc.getServiceDescriptor())
      .addMethod(
        serverStreamingServerMethodDefinition(
          context = this.context,
          descriptor = DQLGrpc.getExplainMethod(),
          implementation = ::explain
        ))
      .addMethod(
        serverStreamingServerMethodDefinition(
          context = this.context,
          descriptor = DQLGrpc.getQueryMethod(),
          implementation = ::query
        ))
      .addMethod(
        unaryServerMethodDefinition(
          context = this.context,
          descriptor = DQLGrpc.getPingMethod(),
          implementation = ::ping
        ))
        .build()
  }
}

package org.evdevik.cottontail.grpc

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status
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

/**
 * Holder for Kotlin coroutine-based client and server APIs for DDL.
 */
object DDLGrpcKt {
  /**
   * This must equal the fully qualified service name that DDLGrpc's descriptor uses. The
   * UNIMPLEMENTED descriptions below use the same prefix before each method name.
   */
  const val SERVICE_NAME: String = "org.evdevik.cottontail.grpc.DDL"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = DDLGrpc.getServiceDescriptor()

  /**
   * Every getter returns DDLGrpc's descriptor for the call and keeps no copy of its own. Both type
   * parameters must stay in step with the request and response types the stub and server methods
   * use. All responses in this service are QueryResponseMessage.
   */
  val listSchemasMethod: MethodDescriptor<CottontailGrpc.ListSchemaMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getListSchemasMethod()

  /**
   * CreateSchema is unary. The stub suspends until a single response arrives and throws
   * StatusException if the status is not OK.
   */
  val createSchemaMethod: MethodDescriptor<CottontailGrpc.CreateSchemaMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getCreateSchemaMethod()

  val dropSchemaMethod: MethodDescriptor<CottontailGrpc.DropSchemaMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getDropSchemaMethod()

  /**
   * ListEntities is a server-streaming call, like ListSchemas. The stub exposes it as a Flow that
   * starts the call only when collected, and it fails with StatusException on a non-OK close.
   */
  val listEntitiesMethod: MethodDescriptor<CottontailGrpc.ListEntityMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getListEntitiesMethod()

  val entityDetailsMethod: MethodDescriptor<CottontailGrpc.EntityDetailsMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getEntityDetailsMethod()

  /**
   * This shares the EntityDetailsMessage request type with entityDetailsMethod. Swapping the two
   * descriptors would still compile, but each call would reach the wrong handler.
   */
  val entityStatisticsMethod: MethodDescriptor<CottontailGrpc.EntityDetailsMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getEntityStatisticsMethod()

  val indexDetailsMethod: MethodDescriptor<CottontailGrpc.IndexDetailsMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getIndexDetailsMethod()

  /**
   * CreateEntity, DropEntity, TruncateEntity and AnalyzeEntity each take their own request message
   * type. A wrong message cannot be sent to one of them by mistake.
   */
  val createEntityMethod: MethodDescriptor<CottontailGrpc.CreateEntityMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getCreateEntityMethod()

  val dropEntityMethod: MethodDescriptor<CottontailGrpc.DropEntityMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getDropEntityMethod()

  val truncateEntityMethod: MethodDescriptor<CottontailGrpc.TruncateEntityMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getTruncateEntityMethod()

  val analyzeEntityMethod: MethodDescriptor<CottontailGrpc.AnalyzeEntityMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getAnalyzeEntityMethod()

  /**
   * CreateIndex and RebuildIndex take separate message types, even though both act on an index.
   */
  val createIndexMethod: MethodDescriptor<CottontailGrpc.CreateIndexMessage,
      CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getCreateIndexMethod()

  /**
   * DropIndex is a unary call, so both the stub and the server register it through the unary
   * helpers and not the streaming ones.
   */
  val dropIndexMethod: MethodDescriptor<CottontailGrpc.DropIndexMessage, CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getDropIndexMethod()

  /**
   * RebuildIndex is also unary. Its descriptor, the stub's rebuildIndex, and the entry in
   * bindService must all refer to the same DDLGrpc method.
   */
  val rebuildIndexMethod: MethodDescriptor<CottontailGrpc.RebuildIndexMessage, CottontailGrpc.QueryResponseMessage>
    @JvmStatic
    get() = DDLGrpc.getRebuildIndexMethod()

  /**
   * A stub for issuing RPCs to a(n) org.evdevik.cottontail.grpc.DDL service as suspending
   * coroutines.
   */
  @StubFor(DDLGrpc::class)
  class DDLCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<DDLCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this to make a copy with changed call options, such as a
    // deadline. It must return this concrete stub type built from the given channel and options,
    // or the copy would lose the new options.
    override fun build(channel: Channel, callOptions: CallOptions): DDLCoroutineStub =
        DDLCoroutineStub(channel, callOptions)

    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response
     * with [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the response messages from the server.
     */
    fun listSchemas(request: CottontailGrpc.ListSchemaMessage, headers: Metadata = Metadata()):
        Flow<CottontailGrpc.QueryResponseMessage> = serverStreamingRpc(
      channel,
      DDLGrpc.getListSchemasMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun createSchema(request: CottontailGrpc.CreateSchemaMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getCreateSchemaMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun dropSchema(request: CottontailGrpc.DropSchemaMessage, headers: Metadata = Metadata()):
        CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getDropSchemaMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response
     * with [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the response messages from the server.
     */
    fun listEntities(request: CottontailGrpc.ListEntityMessage, headers: Metadata = Metadata()):
        Flow<CottontailGrpc.QueryResponseMessage> = serverStreamingRpc(
      channel,
      DDLGrpc.getListEntitiesMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun entityDetails(request: CottontailGrpc.EntityDetailsMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getEntityDetailsMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun entityStatistics(request: CottontailGrpc.EntityDetailsMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getEntityStatisticsMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun indexDetails(request: CottontailGrpc.IndexDetailsMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getIndexDetailsMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun createEntity(request: CottontailGrpc.CreateEntityMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getCreateEntityMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun dropEntity(request: CottontailGrpc.DropEntityMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getDropEntityMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun truncateEntity(request: CottontailGrpc.TruncateEntityMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getTruncateEntityMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun analyzeEntity(request: CottontailGrpc.AnalyzeEntityMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getAnalyzeEntityMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun createIndex(request: CottontailGrpc.CreateIndexMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getCreateIndexMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun dropIndex(request: CottontailGrpc.DropIndexMessage, headers: Metadata = Metadata()):
        CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getDropIndexMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding [StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun rebuildIndex(request: CottontailGrpc.RebuildIndexMessage, headers: Metadata =
        Metadata()): CottontailGrpc.QueryResponseMessage = unaryRpc(
      channel,
      DDLGrpc.getRebuildIndexMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the org.evdevik.cottontail.grpc.DDL service based on Kotlin coroutines.
   */
  abstract class DDLCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * This is one of the two streaming calls, so it returns a Flow and is not suspend. The default
     * throws as soon as it is called, before any Flow exists. The client therefore sees the
     * UNIMPLEMENTED status and never receives an empty stream.
     */
    open fun listSchemas(request: CottontailGrpc.ListSchemaMessage):
        Flow<CottontailGrpc.QueryResponseMessage> = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.ListSchemas is unimplemented"))

    /**
     * Each default throws a StatusException carrying UNIMPLEMENTED instead of returning a value. A
     * subclass that overrides only some methods still binds a complete service, and every call it
     * skips fails with this status and description.
     */
    open suspend fun createSchema(request: CottontailGrpc.CreateSchemaMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.CreateSchema is unimplemented"))

    /**
     * If the calling coroutine is cancelled, the client stub cancels the RPC. The server handler
     * then runs in a cancelled context and should not count on finishing.
     */
    open suspend fun dropSchema(request: CottontailGrpc.DropSchemaMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.DropSchema is unimplemented"))

    /**
     * Like listSchemas, this streaming default throws when invoked. An override should return a
     * Flow and not emit inside this function body.
     */
    open fun listEntities(request: CottontailGrpc.ListEntityMessage):
        Flow<CottontailGrpc.QueryResponseMessage> = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.ListEntities is unimplemented"))

    open suspend fun entityDetails(request: CottontailGrpc.EntityDetailsMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.EntityDetails is unimplemented"))

    /**
     * The request type is EntityDetailsMessage, the same type entityDetails takes. The two calls
     * are told apart only by their method descriptor, never by the message.
     */
    open suspend fun entityStatistics(request: CottontailGrpc.EntityDetailsMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.EntityStatistics is unimplemented"))

    open suspend fun indexDetails(request: CottontailGrpc.IndexDetailsMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.IndexDetails is unimplemented"))

    open suspend fun createEntity(request: CottontailGrpc.CreateEntityMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.CreateEntity is unimplemented"))

    open suspend fun dropEntity(request: CottontailGrpc.DropEntityMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.DropEntity is unimplemented"))

    open suspend fun truncateEntity(request: CottontailGrpc.TruncateEntityMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.TruncateEntity is unimplemented"))

    open suspend fun analyzeEntity(request: CottontailGrpc.AnalyzeEntityMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.AnalyzeEntity is unimplemented"))

    open suspend fun createIndex(request: CottontailGrpc.CreateIndexMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.CreateIndex is unimplemented"))

    open suspend fun dropIndex(request: CottontailGrpc.DropIndexMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.DropIndex is unimplemented"))

    /**
     * This is the last method in the class. Adding a new RPC means adding a descriptor getter, a
     * stub method, a default here and an entry in bindService, or the builder check will fail.
     */
    open suspend fun rebuildIndex(request: CottontailGrpc.RebuildIndexMessage):
        CottontailGrpc.QueryResponseMessage = throw
        StatusException(UNIMPLEMENTED.withDescription("Method org.evdevik.cottontail.grpc.DDL.RebuildIndex is unimplemented"))

    /**
     * Every RPC is registered here against its descriptor, so a subclass only overrides the
     * handlers and cannot leave one out. The builder checks the result against DDLGrpc's service
     * descriptor: a missing, extra or duplicate method makes build() throw IllegalStateException.
     * ListSchemas and ListEntities must go through serverStreamingServerMethodDefinition and the
     * rest through unaryServerMethodDefinition, matching the Flow or suspend return types above.
     * The references ::listSchemas and the others are bound to this instance, so they call the
     * subclass overrides. All handlers run in this.context, the coroutine context passed to the
     * constructor.
     */
    final override fun bindService(): ServerServiceDefinition = builder(DDLGrpc.getServiceDescriptor())
      .addMethod(serverStreamingServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getListSchemasMethod(),
      implementation = ::listSchemas
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getCreateSchemaMethod(),
      implementation = ::createSchema
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getDropSchemaMethod(),
      implementation = ::dropSchema
    ))
      .addMethod(serverStreamingServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getListEntitiesMethod(),
      implementation = ::listEntities
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getEntityDetailsMethod(),
      implementation = ::entityDetails
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getEntityStatisticsMethod(),
      implementation = ::entityStatistics
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getIndexDetailsMethod(),
      implementation = ::indexDetails
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getCreateEntityMethod(),
      implementation = ::createEntity
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getDropEntityMethod(),
      implementation = ::dropEntity
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getTruncateEntityMethod(),
      implementation = ::truncateEntity
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getAnalyzeEntityMethod(),
      implementation = ::analyzeEntity
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getCreateIndexMethod(),
      implementation = ::createIndex
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getDropIndexMethod(),
      implementation = ::dropIndex
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DDLGrpc.getRebuildIndexMethod(),
      implementation = ::rebuildIndex
    ))
      .build()
  }
}

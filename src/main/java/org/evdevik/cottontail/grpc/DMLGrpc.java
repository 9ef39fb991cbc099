/*
 * Provides the client and server plumbing for a gRPC service with four unary calls, Insert,
 * InsertBatch, Update and Delete. Each call takes its own CottontailGrpc request message and
 * answers with a QueryResponseMessage. Lazily built, cached method descriptors carry each call's
 * wire name and protobuf marshallers. The three stub kinds use these descriptors to start calls
 * over a Channel, and bindService uses them to route incoming calls through MethodHandlers to an
 * AsyncService implementation. All descriptor fields are filled under one lock on the class, and
 * the service descriptor pulls in the four method descriptors, while descriptor suppliers link
 * them back to the protobuf file so reflection can find the DML schema.
 */
package org.evdevik.cottontail.grpc;

/**
 * <pre>
 * The Data Manipulation GRPC service for Cottontail DB.
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DMLGrpc {

  /**
   * Private, so the class cannot be instantiated from outside; it only holds static members and
   * nested types.
   */
  private DMLGrpc() {
  }

  /**
   * This is the fully qualified proto service name. Full method names append "/" and the method,
   * for example "org.evdevik.cottontail.grpc.DML/Insert". Client and server match calls on this
   * string, so changing it breaks calls between peers that disagree.
   */
  public static final String SERVICE_NAME = "org.evdevik.cottontail.grpc.DML";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.InsertMessage,
      CottontailGrpc.QueryResponseMessage> getInsertMethod;

  /**
   * Returns the single cached descriptor for Insert, creating it on first use; the stubs, the
   * default AsyncService reply, bindService and getServiceDescriptor all go through here, so they
   * share one instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Insert",
      requestType = CottontailGrpc.InsertMessage.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.InsertMessage,
      CottontailGrpc.QueryResponseMessage> getInsertMethod() {
    // Local copy so the volatile field is read once on the fast path and the method returns
    // exactly the value it checked, even if another thread writes the field meanwhile.
    io.grpc.MethodDescriptor<CottontailGrpc.InsertMessage, CottontailGrpc.QueryResponseMessage> getInsertMethod;
    // First check without the lock: once the field is set, every later call returns without
    // synchronizing.
    if ((getInsertMethod = DMLGrpc.getInsertMethod) == null) {
      // Locks on DMLGrpc.class, the same monitor getServiceDescriptor holds while it calls this
      // method; Java locks are reentrant, so that nesting does not block.
      synchronized (DMLGrpc.class) {
        // Second check inside the lock: a thread that waited here while another built the
        // descriptor reuses that one instead of building a second.
        if ((getInsertMethod = DMLGrpc.getInsertMethod) == null) {
          // The volatile field is written only after build() returns, so readers on the fast path
          // see either null or a complete descriptor. The full name becomes SERVICE_NAME plus
          // "/Insert", the marshallers parse bytes through the default instances, and the schema
          // supplier lets reflection find the protobuf method by name.
          DMLGrpc.getInsertMethod = getInsertMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.InsertMessage, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Insert"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.InsertMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DMLMethodDescriptorSupplier("Insert"))
              .build();
        }
      }
    }
    return getInsertMethod;
  }

  /**
   * Cached InsertBatch descriptor; volatile so the unlocked read in getInsertBatchMethod sees
   * either null or a fully built object.
   */
  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.BatchInsertMessage,
      CottontailGrpc.QueryResponseMessage> getInsertBatchMethod;

  /**
   * Same lazy, double-checked construction as getInsertMethod, but for BatchInsertMessage
   * requests; the response type is the QueryResponseMessage shared by all four calls.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "InsertBatch",
      requestType = CottontailGrpc.BatchInsertMessage.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.BatchInsertMessage,
      CottontailGrpc.QueryResponseMessage> getInsertBatchMethod() {
    io.grpc.MethodDescriptor<CottontailGrpc.BatchInsertMessage, CottontailGrpc.QueryResponseMessage> getInsertBatchMethod;
    if ((getInsertBatchMethod = DMLGrpc.getInsertBatchMethod) == null) {
      synchronized (DMLGrpc.class) {
        if ((getInsertBatchMethod = DMLGrpc.getInsertBatchMethod) == null) {
          DMLGrpc.getInsertBatchMethod = getInsertBatchMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.BatchInsertMessage, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "InsertBatch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.BatchInsertMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DMLMethodDescriptorSupplier("InsertBatch"))
              .build();
        }
      }
    }
    return getInsertBatchMethod;
  }

  /**
   * Cached Update descriptor, filled once by getUpdateMethod.
   */
  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.UpdateMessage,
      CottontailGrpc.QueryResponseMessage> getUpdateMethod;

  /**
   * Builds and caches the Update descriptor the same way; the name given to generateFullMethodName
   * and to the schema supplier must both be "Update", so that wire routing and reflection agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Update",
      requestType = CottontailGrpc.UpdateMessage.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.UpdateMessage,
      CottontailGrpc.QueryResponseMessage> getUpdateMethod() {
    io.grpc.MethodDescriptor<CottontailGrpc.UpdateMessage, CottontailGrpc.QueryResponseMessage> getUpdateMethod;
    if ((getUpdateMethod = DMLGrpc.getUpdateMethod) == null) {
      synchronized (DMLGrpc.class) {
        if ((getUpdateMethod = DMLGrpc.getUpdateMethod) == null) {
          DMLGrpc.getUpdateMethod = getUpdateMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.UpdateMessage, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Update"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.UpdateMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DMLMethodDescriptorSupplier("Update"))
              .build();
        }
      }
    }
    return getUpdateMethod;
  }

  /**
   * Cached Delete descriptor, filled once by getDeleteMethod.
   */
  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.DeleteMessage,
      CottontailGrpc.QueryResponseMessage> getDeleteMethod;

  /**
   * Lazily builds the Delete descriptor under the class lock; it is UNARY like the others, which
   * is why bindService wraps it with asyncUnaryCall.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Delete",
      requestType = CottontailGrpc.DeleteMessage.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.DeleteMessage,
      CottontailGrpc.QueryResponseMessage> getDeleteMethod() {
    io.grpc.MethodDescriptor<CottontailGrpc.DeleteMessage, CottontailGrpc.QueryResponseMessage> getDeleteMethod;
    if ((getDeleteMethod = DMLGrpc.getDeleteMethod) == null) {
      synchronized (DMLGrpc.class) {
        if ((getDeleteMethod = DMLGrpc.getDeleteMethod) == null) {
          DMLGrpc.getDeleteMethod = getDeleteMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.DeleteMessage, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Delete"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.DeleteMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DMLMethodDescriptorSupplier("Delete"))
              .build();
        }
      }
    }
    return getDeleteMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DMLStub newStub(io.grpc.Channel channel) {
    // The anonymous factory gives AbstractStub.newStub access to the private constructor; later
    // copies with changed options go through build instead.
    io.grpc.stub.AbstractStub.StubFactory<DMLStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DMLStub>() {
        @java.lang.Override
        public DMLStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DMLStub(channel, callOptions);
        }
      };
    // The base class creates the first stub through the factory, using default call options.
    return DMLStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DMLBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub; calls on the resulting stub block the calling thread until
    // the server answers.
    io.grpc.stub.AbstractStub.StubFactory<DMLBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DMLBlockingStub>() {
        @java.lang.Override
        public DMLBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DMLBlockingStub(channel, callOptions);
        }
      };
    return DMLBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DMLFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern; each call on this stub returns a ListenableFuture at once instead of
    // waiting.
    io.grpc.stub.AbstractStub.StubFactory<DMLFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DMLFutureStub>() {
        @java.lang.Override
        public DMLFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DMLFutureStub(channel, callOptions);
        }
      };
    return DMLFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * The Data Manipulation GRPC service for Cottontail DB.
   * </pre>
   */
  public interface AsyncService {

    /**
     * The default body answers with an UNIMPLEMENTED status, so a service that does not override
     * insert still replies instead of leaving the call open.
     */
    default void insert(CottontailGrpc.InsertMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInsertMethod(), responseObserver);
    }

    /**
     * Default InsertBatch reply; it passes the InsertBatch descriptor so that the UNIMPLEMENTED
     * status names the right method.
     */
    default void insertBatch(CottontailGrpc.BatchInsertMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInsertBatchMethod(), responseObserver);
    }

    /**
     * Default Update reply, UNIMPLEMENTED like the other defaults.
     */
    default void update(CottontailGrpc.UpdateMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateMethod(), responseObserver);
    }

    /**
     * Default Delete reply, UNIMPLEMENTED like the other defaults.
     */
    default void delete(CottontailGrpc.DeleteMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteMethod(), responseObserver);
    }
  }

  /**
   * <pre>
   * The Data Manipulation GRPC service for Cottontail DB.
   * </pre>
   */
  public static abstract class DMLImplBase implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass registers through the static bindService, which routes the four
     * calls to this object's overrides or to the interface defaults.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return DMLGrpc.bindService(this);
    }
  }

  /**
   * <pre>
   * The Data Manipulation GRPC service for Cottontail DB.
   * </pre>
   */
  public static final class DMLStub extends io.grpc.stub.AbstractAsyncStub<DMLStub> {
    /**
     * Private; instances come only from DMLGrpc.newStub or from build when the options change.
     */
    private DMLStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub's with-methods, such as setting a deadline, to make a copy on the
     * same channel carrying the changed CallOptions; the original stub keeps its options.
     */
    @java.lang.Override
    protected DMLStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DMLStub(channel, callOptions);
    }

    /**
     * Starts the call and returns at once; the observer later receives one onNext with the
     * response and then onCompleted, or onError if the call fails.
     */
    public void insert(CottontailGrpc.InsertMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Each call opens a new ClientCall with this stub's current options, so a deadline set
      // through a with-method applies to it.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInsertMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous InsertBatch; the result arrives through the observer exactly as in insert.
     */
    public void insertBatch(CottontailGrpc.BatchInsertMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInsertBatchMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous Update; same observer contract as insert.
     */
    public void update(CottontailGrpc.UpdateMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous Delete; same observer contract as insert.
     */
    public void delete(CottontailGrpc.DeleteMessage request,
        io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * The Data Manipulation GRPC service for Cottontail DB.
   * </pre>
   */
  public static final class DMLBlockingStub extends io.grpc.stub.AbstractBlockingStub<DMLBlockingStub> {
    /**
     * Private; created only through newBlockingStub or build.
     */
    private DMLBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy factory for the with-methods, as in DMLStub.
     */
    @java.lang.Override
    protected DMLBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DMLBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the single response arrives; a failed call surfaces here as a thrown
     * StatusRuntimeException rather than a return value.
     */
    public CottontailGrpc.QueryResponseMessage insert(CottontailGrpc.InsertMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInsertMethod(), getCallOptions(), request);
    }

    /**
     * Blocking InsertBatch with the same failure behaviour as insert.
     */
    public CottontailGrpc.QueryResponseMessage insertBatch(CottontailGrpc.BatchInsertMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInsertBatchMethod(), getCallOptions(), request);
    }

    public CottontailGrpc.QueryResponseMessage update(CottontailGrpc.UpdateMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMethod(), getCallOptions(), request);
    }

    public CottontailGrpc.QueryResponseMessage delete(CottontailGrpc.DeleteMessage request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * The Data Manipulation GRPC service for Cottontail DB.
   * </pre>
   */
  public static final class DMLFutureStub extends io.grpc.stub.AbstractFutureStub<DMLFutureStub> {
    private DMLFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected DMLFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DMLFutureStub(channel, callOptions);
    }

    /**
     * Returns immediately; the future completes with the response or fails with the call's status,
     * and cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<CottontailGrpc.QueryResponseMessage> insert(
        CottontailGrpc.InsertMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInsertMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CottontailGrpc.QueryResponseMessage> insertBatch(
        CottontailGrpc.BatchInsertMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInsertBatchMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CottontailGrpc.QueryResponseMessage> update(
        CottontailGrpc.UpdateMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CottontailGrpc.QueryResponseMessage> delete(
        CottontailGrpc.DeleteMessage request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids tell MethodHandlers which AsyncService method to call; bindService pairs each id
   * with its descriptor, so ids must stay distinct and matched to the right descriptor.
   */
  private static final int METHODID_INSERT = 0;
  private static final int METHODID_INSERT_BATCH = 1;
  private static final int METHODID_UPDATE = 2;
  private static final int METHODID_DELETE = 3;

  /**
   * One handler class serves every method by implementing all four server-call interfaces; the id
   * chosen in bindService decides which service method each invoke reaches.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Receives the decoded requests; the same object backs all four handlers bound for one
     * service.
     */
    private final AsyncService serviceImpl;
    /**
     * One of the METHODID_ constants, fixed for the life of this handler.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point: gRPC has already decoded the request with the descriptor's marshaller, so
     * each cast matches the type bindService registered with that id, for example id 1 with
     * getInsertBatchMethod and BatchInsertMessage.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_INSERT:
          serviceImpl.insert((CottontailGrpc.InsertMessage) request,
              (io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_INSERT_BATCH:
          serviceImpl.insertBatch((CottontailGrpc.BatchInsertMessage) request,
              (io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_UPDATE:
          serviceImpl.update((CottontailGrpc.UpdateMessage) request,
              (io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_DELETE:
          serviceImpl.delete((CottontailGrpc.DeleteMessage) request,
              (io.grpc.stub.StreamObserver<CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        // An id outside 0 to 3 can only come from a mismatched bindService, so the call fails
        // loudly instead of being dropped.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point; the service defines no streaming calls, so the switch has no cases
     * and every id reaches the default branch.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs each of the four descriptors with a unary handler carrying the matching id. The builder
   * checks the bound methods against the service descriptor's list, so a descriptor added here but
   * not in getServiceDescriptor, or the reverse, makes build() fail.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getInsertMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CottontailGrpc.InsertMessage,
              CottontailGrpc.QueryResponseMessage>(
                service, METHODID_INSERT)))
        .addMethod(
          getInsertBatchMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CottontailGrpc.BatchInsertMessage,
              CottontailGrpc.QueryResponseMessage>(
                service, METHODID_INSERT_BATCH)))
        .addMethod(
          getUpdateMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CottontailGrpc.UpdateMessage,
              CottontailGrpc.QueryResponseMessage>(
                service, METHODID_UPDATE)))
        .addMethod(
          getDeleteMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CottontailGrpc.DeleteMessage,
              CottontailGrpc.QueryResponseMessage>(
                service, METHODID_DELETE)))
        .build();
  }

  /**
   * Shared base that points gRPC reflection at the protobuf file descriptor from CottontailGrpc
   * and at the DML service inside it.
   */
  private static abstract class DMLBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    DMLBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return CottontailGrpc.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name "DML"; protobuf returns null if the file declares
      // no service of that name.
      return getFileDescriptor().findServiceByName("DML");
    }
  }

  /**
   * Service-level schema supplier attached in getServiceDescriptor; it adds nothing to the base.
   */
  private static final class DMLFileDescriptorSupplier
      extends DMLBaseDescriptorSupplier {
    DMLFileDescriptorSupplier() {}
  }

  /**
   * Method-level supplier, attached to each method descriptor together with that method's proto
   * name.
   */
  private static final class DMLMethodDescriptorSupplier
      extends DMLBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    DMLMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves on each call, by name within the DML service; protobuf returns null for a name
      // the service lacks.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor; volatile for the same unlocked fast path used by the method
   * descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method getters, with the local holding the value to
    // return.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DMLGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Calls the four method getters while holding the class lock; they take the same lock
          // again, which Java allows, and reuse any descriptor already built, so the service
          // descriptor lists the same instances the stubs use.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DMLFileDescriptorSupplier())
              .addMethod(getInsertMethod())
              .addMethod(getInsertBatchMethod())
              .addMethod(getUpdateMethod())
              .addMethod(getDeleteMethod())
              .build();
        }
      }
    }
    return result;
  }
}

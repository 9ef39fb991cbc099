/*
 * Describes the TXN remote service for the gRPC runtime: six methods for starting, ending and
 * listing transactions and their locks. Begin takes a BeginTransaction and answers one
 * ResponseMetadata. Commit, Rollback and Kill each take a RequestMetadata and answer Empty, while
 * ListTransactions and ListLocks take Empty and stream back QueryResponseMessage values. Every
 * method descriptor is created lazily by its static getter under double-checked locking on the
 * TXNGrpc class monitor and kept in a volatile field, so each getter returns one shared instance.
 * getServiceDescriptor collects all six into a single ServiceDescriptor, itself built once in the
 * same way.
 */
package org.evdevik.cottontail.grpc;

/**
 * <pre>
 * The Transaction Management GRPC service for Cottontail DB.
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class TXNGrpc {

  /**
   * Holds only static members and is never instantiated.
   */
  private TXNGrpc() {
  }

  /**
   * Full service name. Joined with a slash to a method name, it yields the call path, such as
   * org.evdevik.cottontail.grpc.TXN/Begin, matching the fullMethodName in each RpcMethod
   * annotation.
   */
  public static final String SERVICE_NAME = "org.evdevik.cottontail.grpc.TXN";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.BeginTransaction,
      CottontailGrpc.ResponseMetadata> getBeginMethod;

  /**
   * Begin is UNARY: a single BeginTransaction request yields a single ResponseMetadata reply.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Begin",
      requestType = CottontailGrpc.BeginTransaction.class,
      responseType = CottontailGrpc.ResponseMetadata.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.BeginTransaction,
      CottontailGrpc.ResponseMetadata> getBeginMethod() {
    // The local has the same name as the static field and shadows it, which is why the field is
    // written as TXNGrpc.getBeginMethod; it also lets the common path do one volatile read.
    io.grpc.MethodDescriptor<CottontailGrpc.BeginTransaction, CottontailGrpc.ResponseMetadata> getBeginMethod;
    // Fast path: once the field is set, no lock is taken.
    if ((getBeginMethod = TXNGrpc.getBeginMethod) == null) {
      synchronized (TXNGrpc.class) {
        // Re-check under the lock: another thread may have built and stored the descriptor between
        // the first check and entering the block.
        if ((getBeginMethod = TXNGrpc.getBeginMethod) == null) {
          // Assigns the field and the local in one expression. The volatile field is written after
          // build returns, so a reader that sees it non-null also sees the finished descriptor.
          TXNGrpc.getBeginMethod = getBeginMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.BeginTransaction, CottontailGrpc.ResponseMetadata>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Begin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.BeginTransaction.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.ResponseMetadata.getDefaultInstance()))
              .setSchemaDescriptor(new TXNMethodDescriptorSupplier("Begin"))
              .build();
        }
      }
    }
    // Returns the local, avoiding a further volatile read of the field.
    return getBeginMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata,
      com.google.protobuf.Empty> getCommitMethod;

  /**
   * Commit, Rollback and Kill share request type RequestMetadata and response type Empty, so only
   * their full method names and schema suppliers tell them apart. Swapping the name strings would
   * route calls to the wrong method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Commit",
      requestType = CottontailGrpc.RequestMetadata.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata,
      com.google.protobuf.Empty> getCommitMethod() {
    io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata, com.google.protobuf.Empty> getCommitMethod;
    if ((getCommitMethod = TXNGrpc.getCommitMethod) == null) {
      synchronized (TXNGrpc.class) {
        if ((getCommitMethod = TXNGrpc.getCommitMethod) == null) {
          TXNGrpc.getCommitMethod = getCommitMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.RequestMetadata, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Commit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.RequestMetadata.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TXNMethodDescriptorSupplier("Commit"))
              .build();
        }
      }
    }
    return getCommitMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata,
      com.google.protobuf.Empty> getRollbackMethod;

  /**
   * Rollback is unary, with RequestMetadata in and Empty out, built exactly like Commit.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Rollback",
      requestType = CottontailGrpc.RequestMetadata.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata,
      com.google.protobuf.Empty> getRollbackMethod() {
    io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata, com.google.protobuf.Empty> getRollbackMethod;
    if ((getRollbackMethod = TXNGrpc.getRollbackMethod) == null) {
      synchronized (TXNGrpc.class) {
        if ((getRollbackMethod = TXNGrpc.getRollbackMethod) == null) {
          TXNGrpc.getRollbackMethod = getRollbackMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.RequestMetadata, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Rollback"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.RequestMetadata.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TXNMethodDescriptorSupplier("Rollback"))
              .build();
        }
      }
    }
    return getRollbackMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata,
      com.google.protobuf.Empty> getKillMethod;

  /**
   * Kill is unary with the same message types as Commit and Rollback.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Kill",
      requestType = CottontailGrpc.RequestMetadata.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata,
      com.google.protobuf.Empty> getKillMethod() {
    io.grpc.MethodDescriptor<CottontailGrpc.RequestMetadata, com.google.protobuf.Empty> getKillMethod;
    if ((getKillMethod = TXNGrpc.getKillMethod) == null) {
      synchronized (TXNGrpc.class) {
        if ((getKillMethod = TXNGrpc.getKillMethod) == null) {
          TXNGrpc.getKillMethod = getKillMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.RequestMetadata, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Kill"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.RequestMetadata.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TXNMethodDescriptorSupplier("Kill"))
              .build();
        }
      }
    }
    return getKillMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      CottontailGrpc.QueryResponseMessage> getListTransactionsMethod;

  /**
   * ListTransactions is SERVER_STREAMING: its Empty request carries no data, and the answer
   * arrives as a stream of QueryResponseMessage values rather than one message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListTransactions",
      requestType = com.google.protobuf.Empty.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      CottontailGrpc.QueryResponseMessage> getListTransactionsMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, CottontailGrpc.QueryResponseMessage> getListTransactionsMethod;
    if ((getListTransactionsMethod = TXNGrpc.getListTransactionsMethod) == null) {
      synchronized (TXNGrpc.class) {
        if ((getListTransactionsMethod = TXNGrpc.getListTransactionsMethod) == null) {
          TXNGrpc.getListTransactionsMethod = getListTransactionsMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListTransactions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new TXNMethodDescriptorSupplier("ListTransactions"))
              .build();
        }
      }
    }
    return getListTransactionsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      CottontailGrpc.QueryResponseMessage> getListLocksMethod;

  /**
   * ListLocks has the same shape and message types as ListTransactions.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListLocks",
      requestType = com.google.protobuf.Empty.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      CottontailGrpc.QueryResponseMessage> getListLocksMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, CottontailGrpc.QueryResponseMessage> getListLocksMethod;
    if ((getListLocksMethod = TXNGrpc.getListLocksMethod) == null) {
      synchronized (TXNGrpc.class) {
        if ((getListLocksMethod = TXNGrpc.getListLocksMethod) == null) {
          TXNGrpc.getListLocksMethod = getListLocksMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListLocks"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new TXNMethodDescriptorSupplier("ListLocks"))
              .build();
        }
      }
    }
    return getListLocksMethod;
  }

  /**
   * Shared base for the schema suppliers: the file and the service descriptor are looked up from
   * CottontailGrpc each time they are requested, not stored.
   */
  private static abstract class TXNBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    TXNBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return CottontailGrpc.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by the exact name TXN; findServiceByName answers null when the file
      // descriptor declares no such service.
      return getFileDescriptor().findServiceByName("TXN");
    }
  }

  /**
   * Supplies only the file and service descriptors; getServiceDescriptor uses it for the service
   * as a whole.
   */
  private static final class TXNFileDescriptorSupplier
      extends TXNBaseDescriptorSupplier {
    TXNFileDescriptorSupplier() {}
  }

  /**
   * Adds the method-level lookup; each getter above passes the bare method name, such as Begin,
   * not the full path.
   */
  private static final class TXNMethodDescriptorSupplier
      extends TXNBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    TXNMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves within the TXN service, so methodName must equal a method name declared there;
      // findMethodByName answers null otherwise.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, published once by getServiceDescriptor under the same locking
   * scheme as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into result so the fast path costs a single read; the second
    // read inside the lock catches a descriptor built by a concurrent caller.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TXNGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Built from the six getters, so the service shares their cached method descriptors;
          // registration order is Begin, Commit, Rollback, Kill, ListTransactions, ListLocks.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new TXNFileDescriptorSupplier())
              .addMethod(getBeginMethod())
              .addMethod(getCommitMethod())
              .addMethod(getRollbackMethod())
              .addMethod(getKillMethod())
              .addMethod(getListTransactionsMethod())
              .addMethod(getListLocksMethod())
              .build();
        }
      }
    }
    // Never null here: it is either the cached value or the one just built.
    return result;
  }
}

/*
 * Describes the DQL remote service for the gRPC runtime: its full name, the three methods Explain,
 * Query and Ping, and the protobuf descriptors behind them. Each method descriptor is built on
 * first request by its static getter under double-checked locking on the class monitor. It is then
 * kept in a volatile field, so every later call returns the same instance. getServiceDescriptor
 * gathers the three getters' results into one ServiceDescriptor, built once in the same lazy way.
 * Protobuf marshallers encode requests and responses, and schema suppliers look up the matching
 * service and methods by name in the CottontailGrpc file descriptor when asked.
 */
package org.evdevik.cottontail.grpc;

/**
 * <pre>
 * The Data Query GRPC service for Cottontail DB.
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DQLGrpc {

  /**
   * Holds only static members and is never instantiated.
   */
  private DQLGrpc() {
  }

  /**
   * Prefix of every full method name: generateFullMethodName joins it to the method with a slash.
   * For example, it gives org.evdevik.cottontail.grpc.DQL/Explain, the same string the RpcMethod
   * annotations spell out.
   */
  public static final String SERVICE_NAME = "org.evdevik.cottontail.grpc.DQL";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.QueryMessage,
      CottontailGrpc.QueryResponseMessage> getExplainMethod;

  /**
   * Explain is SERVER_STREAMING: the client sends one QueryMessage and reads back a stream of
   * QueryResponseMessage values.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Explain",
      requestType = CottontailGrpc.QueryMessage.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<CottontailGrpc.QueryMessage,
      CottontailGrpc.QueryResponseMessage> getExplainMethod() {
    // The local shadows the static field of the same name, hence the DQLGrpc qualifier below; it
    // holds the single volatile read on the fast path and is what the method returns.
    io.grpc.MethodDescriptor<CottontailGrpc.QueryMessage, CottontailGrpc.QueryResponseMessage> getExplainMethod;
    if ((getExplainMethod = DQLGrpc.getExplainMethod) == null) {
      // Only the first callers get here; the lock plus the second null check keep concurrent first
      // callers from each building and publishing a different descriptor.
      synchronized (DQLGrpc.class) {
        if ((getExplainMethod = DQLGrpc.getExplainMethod) == null) {
          // The chained assignment sets field and local together. The volatile field is written
          // only after build completes, so another thread that sees it non-null sees a finished
          // descriptor.
          DQLGrpc.getExplainMethod = getExplainMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.QueryMessage, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Explain"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DQLMethodDescriptorSupplier("Explain"))
              .build();
        }
      }
    }
    return getExplainMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CottontailGrpc.QueryMessage,
      CottontailGrpc.QueryResponseMessage> getQueryMethod;

  /**
   * Query has the same message types and streaming shape as Explain; only the method name and its
   * schema supplier differ, so the two cannot be told apart by type alone.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Query",
      requestType = CottontailGrpc.QueryMessage.class,
      responseType = CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<CottontailGrpc.QueryMessage,
      CottontailGrpc.QueryResponseMessage> getQueryMethod() {
    io.grpc.MethodDescriptor<CottontailGrpc.QueryMessage, CottontailGrpc.QueryResponseMessage> getQueryMethod;
    if ((getQueryMethod = DQLGrpc.getQueryMethod) == null) {
      synchronized (DQLGrpc.class) {
        if ((getQueryMethod = DQLGrpc.getQueryMethod) == null) {
          DQLGrpc.getQueryMethod = getQueryMethod =
              io.grpc.MethodDescriptor.<CottontailGrpc.QueryMessage, CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Query"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DQLMethodDescriptorSupplier("Query"))
              .build();
        }
      }
    }
    return getQueryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getPingMethod;

  /**
   * Ping is UNARY with Empty both ways: one empty request, one empty response.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Ping",
      requestType = com.google.protobuf.Empty.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.google.protobuf.Empty> getPingMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.google.protobuf.Empty> getPingMethod;
    if ((getPingMethod = DQLGrpc.getPingMethod) == null) {
      synchronized (DQLGrpc.class) {
        if ((getPingMethod = DQLGrpc.getPingMethod) == null) {
          DQLGrpc.getPingMethod = getPingMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Ping"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new DQLMethodDescriptorSupplier("Ping"))
              .build();
        }
      }
    }
    return getPingMethod;
  }

  /**
   * Resolves descriptors by name on demand rather than holding them, so nothing is looked up until
   * a caller asks.
   */
  private static abstract class DQLBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    DQLBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return CottontailGrpc.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The name must match the service declaration in the file descriptor exactly;
      // findServiceByName answers null when none does.
      return getFileDescriptor().findServiceByName("DQL");
    }
  }

  private static final class DQLFileDescriptorSupplier
      extends DQLBaseDescriptorSupplier {
    DQLFileDescriptorSupplier() {}
  }

  /**
   * One instance is created per method in each getter above; it names the method whose protobuf
   * descriptor it resolves through the service lookup.
   */
  private static final class DQLMethodDescriptorSupplier
      extends DQLBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    DQLMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DQLGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Calling the getters here shares the cached method descriptors with direct callers;
          // methods are registered in the order Explain, Query, Ping.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DQLFileDescriptorSupplier())
              .addMethod(getExplainMethod())
              .addMethod(getQueryMethod())
              .addMethod(getPingMethod())
              .build();
        }
      }
    }
    return result;
  }
}

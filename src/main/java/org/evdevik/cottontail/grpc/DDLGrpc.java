/*
 * Declares the client and server plumbing for the DDL RPC service, which has fourteen schema,
 * entity and index operations, and every one of them replies with QueryResponseMessage. Each
 * operation has a lazily built, cached MethodDescriptor, and the same descriptors feed three
 * places. The first is three client stubs: callback, blocking and future. The second is
 * bindService, which pairs each descriptor with a MethodHandlers instance keyed by an integer id
 * that forwards to an AsyncService implementation. The third is getServiceDescriptor, which lists
 * them all. The only shared mutable state is the set of volatile static descriptor fields, each
 * written once under the class lock. The supplier classes tie every descriptor back to the
 * protobuf file descriptor exposed by CottontailGrpc.
 */
package org.evdevik.cottontail.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * <pre>
 *CottontailDB services
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DDLGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor stops
   * instantiation; callers use the static getters, stub factories and bindService directly.
   */
  private DDLGrpc() {}

  /**
   * Fully qualified service name, made of the proto package plus the service. Each full method
   * name is this plus "/" plus the method, for example
   * "org.evdevik.cottontail.grpc.DDL/CreateSchema". Client and server route calls by that string,
   * so both sides must use the same value.
   */
  public static final String SERVICE_NAME = "org.evdevik.cottontail.grpc.DDL";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getListSchemasMethod;

  /**
   * Returns the descriptor for ListSchemas, a server-streaming call: one ListSchemaMessage goes in
   * and zero or more QueryResponseMessage values come back. The annotation repeats the name, types
   * and kind so tools can read them without running the method, but channels and servers use only
   * what the builder below produces. The descriptor is built at most once and then shared by every
   * stub call, by the server binding and by the service descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListSchemas",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getListSchemasMethod() {
    // Copies the volatile field into a local once, so the common already-built path costs a single
    // volatile read and returns exactly the reference it tested against null.
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getListSchemasMethod;
    // Unlocked fast path. Once the field is non-null it is never written again, so any later
    // caller can return it without taking the lock.
    if ((getListSchemasMethod = DDLGrpc.getListSchemasMethod) == null) {
      // Locks the class object, which is the same lock used by every descriptor getter and by
      // getServiceDescriptor. Two threads racing on first use therefore cannot each build their
      // own descriptor. The lock is reentrant, and that matters because getServiceDescriptor calls
      // this getter while it already holds the lock.
      synchronized (DDLGrpc.class) {
        // Second check under the lock: another thread may have finished building between the
        // unlocked read and acquiring the lock, and this re-read picks up its result instead of
        // replacing it.
        if ((getListSchemasMethod = DDLGrpc.getListSchemasMethod) == null) {
          // Builds and publishes the descriptor in one chain; the full name comes out as
          // "org.evdevik.cottontail.grpc.DDL/ListSchemas". The volatile field is written only
          // after build() returns, so no other thread can see a partly configured descriptor. Both
          // the local and the field receive the same object.
          DDLGrpc.getListSchemasMethod = getListSchemasMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListSchemas"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("ListSchemas"))
              .build();
        }
      }
    }
    // Returns the local copy rather than reading the field again; on every path it holds the
    // single shared descriptor.
    return getListSchemasMethod;
  }

  /**
   * Cache for the CreateSchema descriptor. It is null until the first call to its getter and then
   * stays fixed for the life of the class.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateSchemaMethod;

  /**
   * Descriptor for CreateSchema, a unary call: exactly one CreateSchemaMessage in and one
   * QueryResponseMessage out. It uses the same double-checked locking as the ListSchemas getter;
   * only the kind, the name and the request class differ.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateSchema",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateSchemaMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateSchemaMethod;
    if ((getCreateSchemaMethod = DDLGrpc.getCreateSchemaMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getCreateSchemaMethod = DDLGrpc.getCreateSchemaMethod) == null) {
          // The kind must stay UNARY. The client stubs drive this descriptor through
          // asyncUnaryCall, blockingUnaryCall and futureUnaryCall, and bindService wraps its
          // handler with asyncUnaryCall. Changing the kind in one place alone would leave clients
          // and server disagreeing on the shape of the call.
          DDLGrpc.getCreateSchemaMethod = getCreateSchemaMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateSchema"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("CreateSchema"))
              .build();
        }
      }
    }
    return getCreateSchemaMethod;
  }

  /**
   * Cache for DropSchema, filled on first use under the class lock and never reset.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropSchemaMethod;

  /**
   * Descriptor for DropSchema, a unary call taking a DropSchemaMessage. It is built lazily on the
   * first call to this getter, whether from a stub, bindService or getServiceDescriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DropSchema",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropSchemaMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropSchemaMethod;
    if ((getDropSchemaMethod = DDLGrpc.getDropSchemaMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getDropSchemaMethod = DDLGrpc.getDropSchemaMethod) == null) {
          // The server routes an incoming call to this method only if the client sent exactly
          // "org.evdevik.cottontail.grpc.DDL/DropSchema". The literal "DropSchema" therefore has
          // to match in the full-name call, in the annotation and in the supplier argument.
          DDLGrpc.getDropSchemaMethod = getDropSchemaMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DropSchema"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("DropSchema"))
              .build();
        }
      }
    }
    return getDropSchemaMethod;
  }

  /**
   * Cache for the ListEntities descriptor, the second of the two streaming descriptors in this
   * class.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getListEntitiesMethod;

  /**
   * Descriptor for ListEntities, a server-streaming call: one ListEntityMessage produces a stream
   * of QueryResponseMessage values. Its kind decides which helpers may use it:
   * asyncServerStreamingCall and blockingServerStreamingCall on the client and
   * asyncServerStreamingCall in bindService. The future stub has no method for it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListEntities",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getListEntitiesMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getListEntitiesMethod;
    if ((getListEntitiesMethod = DDLGrpc.getListEntitiesMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getListEntitiesMethod = DDLGrpc.getListEntitiesMethod) == null) {
          // The SERVER_STREAMING kind set here must agree with the annotation above and with the
          // server-streaming wrapper chosen for it in bindService.
          DDLGrpc.getListEntitiesMethod = getListEntitiesMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListEntities"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("ListEntities"))
              .build();
        }
      }
    }
    return getListEntitiesMethod;
  }

  /**
   * Cache for EntityDetails. Its generic types are identical to those of the EntityStatistics
   * field, so the compiler cannot catch a mix-up between the two fields.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getEntityDetailsMethod;

  /**
   * Descriptor for EntityDetails, a unary call. EntityStatistics takes the same
   * EntityDetailsMessage request, so the two calls are told apart only by their full method names,
   * never by message type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "EntityDetails",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getEntityDetailsMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getEntityDetailsMethod;
    if ((getEntityDetailsMethod = DDLGrpc.getEntityDetailsMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getEntityDetailsMethod = DDLGrpc.getEntityDetailsMethod) == null) {
          // The request marshaller parses EntityDetailsMessage. The response marshaller parses
          // QueryResponseMessage, the same reply type used by all fourteen descriptors.
          DDLGrpc.getEntityDetailsMethod = getEntityDetailsMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "EntityDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("EntityDetails"))
              .build();
        }
      }
    }
    return getEntityDetailsMethod;
  }

  /**
   * Cache for EntityStatistics. Its request type is EntityDetailsMessage even though the RPC is a
   * different one.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getEntityStatisticsMethod;

  /**
   * Descriptor for EntityStatistics, a unary call. Because its request class equals that of
   * EntityDetails, sending the same message object through either stub method reaches a different
   * server handler purely by name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "EntityStatistics",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getEntityStatisticsMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getEntityStatisticsMethod;
    if ((getEntityStatisticsMethod = DDLGrpc.getEntityStatisticsMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getEntityStatisticsMethod = DDLGrpc.getEntityStatisticsMethod) == null) {
          // The full name becomes "org.evdevik.cottontail.grpc.DDL/EntityStatistics". The supplier
          // receives "EntityStatistics", so the protobuf lookup resolves to this method and not to
          // EntityDetails, which shares its input type.
          DDLGrpc.getEntityStatisticsMethod = getEntityStatisticsMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "EntityStatistics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("EntityStatistics"))
              .build();
        }
      }
    }
    return getEntityStatisticsMethod;
  }

  /**
   * Cache for IndexDetails, set once and read lock-free afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getIndexDetailsMethod;

  /**
   * Descriptor for IndexDetails, a unary call taking one IndexDetailsMessage and returning one
   * QueryResponseMessage, created lazily under the class lock.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IndexDetails",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getIndexDetailsMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getIndexDetailsMethod;
    if ((getIndexDetailsMethod = DDLGrpc.getIndexDetailsMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getIndexDetailsMethod = DDLGrpc.getIndexDetailsMethod) == null) {
          // setSampledToLocalTracing(true) flags this method for local trace sampling, as on every
          // other descriptor here. The supplier name "IndexDetails" must equal a method in the DDL
          // service for the descriptor lookup to find anything.
          DDLGrpc.getIndexDetailsMethod = getIndexDetailsMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "IndexDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("IndexDetails"))
              .build();
        }
      }
    }
    return getIndexDetailsMethod;
  }

  /**
   * Cache for the CreateEntity descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateEntityMethod;

  /**
   * Descriptor for CreateEntity, a unary call taking a CreateEntityMessage. Repeated calls return
   * the identical object, so callers may compare descriptors by reference.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateEntity",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateEntityMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateEntityMethod;
    if ((getCreateEntityMethod = DDLGrpc.getCreateEntityMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getCreateEntityMethod = DDLGrpc.getCreateEntityMethod) == null) {
          // ProtoUtils.marshaller uses the default instance only for its parser and type; each
          // incoming byte stream is parsed into a fresh CreateEntityMessage or
          // QueryResponseMessage.
          DDLGrpc.getCreateEntityMethod = getCreateEntityMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateEntity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("CreateEntity"))
              .build();
        }
      }
    }
    return getCreateEntityMethod;
  }

  /**
   * Cache for DropEntity.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropEntityMethod;

  /**
   * Descriptor for DropEntity, a unary call with a DropEntityMessage request. It is built on first
   * use through the shared double-checked locking pattern.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DropEntity",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropEntityMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropEntityMethod;
    if ((getDropEntityMethod = DDLGrpc.getDropEntityMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getDropEntityMethod = DDLGrpc.getDropEntityMethod) == null) {
          // The assignment chain writes the finished descriptor to both the volatile field and the
          // local. Later callers take the unlocked path and receive this same instance.
          DDLGrpc.getDropEntityMethod = getDropEntityMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DropEntity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("DropEntity"))
              .build();
        }
      }
    }
    return getDropEntityMethod;
  }

  /**
   * Cache for TruncateEntity.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getTruncateEntityMethod;

  /**
   * Descriptor for TruncateEntity, a unary call taking a TruncateEntityMessage and returning a
   * single QueryResponseMessage.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TruncateEntity",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getTruncateEntityMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getTruncateEntityMethod;
    if ((getTruncateEntityMethod = DDLGrpc.getTruncateEntityMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getTruncateEntityMethod = DDLGrpc.getTruncateEntityMethod) == null) {
          // The full name is "org.evdevik.cottontail.grpc.DDL/TruncateEntity".
          // generateFullMethodName joins service and method with a slash, matching the string in
          // the annotation.
          DDLGrpc.getTruncateEntityMethod = getTruncateEntityMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "TruncateEntity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("TruncateEntity"))
              .build();
        }
      }
    }
    return getTruncateEntityMethod;
  }

  /**
   * Cache for AnalyzeEntity.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getAnalyzeEntityMethod;

  /**
   * Descriptor for AnalyzeEntity, a unary call taking an AnalyzeEntityMessage. Like the others, it
   * is null-checked, locked, rechecked and then published.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AnalyzeEntity",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getAnalyzeEntityMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getAnalyzeEntityMethod;
    if ((getAnalyzeEntityMethod = DDLGrpc.getAnalyzeEntityMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getAnalyzeEntityMethod = DDLGrpc.getAnalyzeEntityMethod) == null) {
          // The supplier created here is not resolved at build time. It looks up the protobuf
          // method "AnalyzeEntity" only when something later asks it for the method descriptor.
          DDLGrpc.getAnalyzeEntityMethod = getAnalyzeEntityMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AnalyzeEntity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("AnalyzeEntity"))
              .build();
        }
      }
    }
    return getAnalyzeEntityMethod;
  }

  /**
   * Cache for CreateIndex.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateIndexMethod;

  /**
   * Descriptor for CreateIndex, a unary call taking a CreateIndexMessage and returning one
   * QueryResponseMessage.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateIndex",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateIndexMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getCreateIndexMethod;
    if ((getCreateIndexMethod = DDLGrpc.getCreateIndexMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getCreateIndexMethod = DDLGrpc.getCreateIndexMethod) == null) {
          // If an exception escaped this builder chain, the field would stay null and the next
          // call would simply try to build again under the lock.
          DDLGrpc.getCreateIndexMethod = getCreateIndexMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateIndex"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("CreateIndex"))
              .build();
        }
      }
    }
    return getCreateIndexMethod;
  }

  /**
   * Cache for DropIndex.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropIndexMethod;

  /**
   * Descriptor for DropIndex, a unary call with a DropIndexMessage request, shared by all three
   * stub kinds and the server binding.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DropIndex",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropIndexMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getDropIndexMethod;
    if ((getDropIndexMethod = DDLGrpc.getDropIndexMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getDropIndexMethod = DDLGrpc.getDropIndexMethod) == null) {
          // The request marshaller is typed to DropIndexMessage. That is what lets the unchecked
          // cast in MethodHandlers for METHODID_DROP_INDEX receive the right class.
          DDLGrpc.getDropIndexMethod = getDropIndexMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DropIndex"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("DropIndex"))
              .build();
        }
      }
    }
    return getDropIndexMethod;
  }

  /**
   * Cache for RebuildIndex, the last of the fourteen descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getRebuildIndexMethod;

  /**
   * Descriptor for RebuildIndex, a unary call taking a RebuildIndexMessage. It is the last method
   * added to both bindService and getServiceDescriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RebuildIndex",
      requestType = org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage.class,
      responseType = org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage,
      org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getRebuildIndexMethod() {
    io.grpc.MethodDescriptor<org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> getRebuildIndexMethod;
    if ((getRebuildIndexMethod = DDLGrpc.getRebuildIndexMethod) == null) {
      synchronized (DDLGrpc.class) {
        if ((getRebuildIndexMethod = DDLGrpc.getRebuildIndexMethod) == null) {
          // The full name is "org.evdevik.cottontail.grpc.DDL/RebuildIndex". The name, the
          // marshallers and the supplier all follow the same pattern as the thirteen getters
          // above.
          DDLGrpc.getRebuildIndexMethod = getRebuildIndexMethod = 
              io.grpc.MethodDescriptor.<org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage, org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RebuildIndex"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage.getDefaultInstance()))
              .setSchemaDescriptor(new DDLMethodDescriptorSupplier("RebuildIndex"))
              .build();
        }
      }
    }
    return getRebuildIndexMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DDLStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is how the stub base class builds DDLStub instances, since the DDLStub
    // constructor is private to this class.
    io.grpc.stub.AbstractStub.StubFactory<DDLStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DDLStub>() {
        @java.lang.Override
        public DDLStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DDLStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub pairs the channel with default call options. Deadlines or other options
    // are added later with the base class's with... methods, each of which returns a new stub.
    return DDLStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DDLBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory approach for the blocking stub; the factory only forwards channel and options
    // to the private constructor.
    io.grpc.stub.AbstractStub.StubFactory<DDLBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DDLBlockingStub>() {
        @java.lang.Override
        public DDLBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DDLBlockingStub(channel, callOptions);
        }
      };
    // The returned stub starts with default call options. Each blocking call made on it waits on
    // the calling thread.
    return DDLBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DDLFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, again the only route to its private constructor besides build.
    io.grpc.stub.AbstractStub.StubFactory<DDLFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DDLFutureStub>() {
        @java.lang.Override
        public DDLFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DDLFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub with default options; it exposes only the unary calls.
    return DDLFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   *CottontailDB services
   * </pre>
   */
  public interface AsyncService {

    /**
     * <pre>
     * Lists the available schemas
     * </pre>
     */
    default void listSchemas(org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Without an override, the call ends with status UNIMPLEMENTED for ListSchemas. The helper
      // only reports an error to the observer, so it also serves this server-streaming method
      // despite its unary name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListSchemasMethod(), responseObserver);
    }

    /**
     * <pre>
     * Creates a schema
     * </pre>
     */
    default void createSchema(org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Default reply for an implementation that does not override createSchema: the client gets
      // an UNIMPLEMENTED status naming this method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateSchemaMethod(), responseObserver);
    }

    /**
     * <pre>
     * Drops a schema
     * </pre>
     */
    default void dropSchema(org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Falls back to an UNIMPLEMENTED error on the observer; no QueryResponseMessage is sent.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDropSchemaMethod(), responseObserver);
    }

    /**
     * <pre>
     * Lists the available entities
     * </pre>
     */
    default void listEntities(org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Streaming default: the client's response stream ends at once with UNIMPLEMENTED and yields
      // no elements.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListEntitiesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns details about an entity
     * </pre>
     */
    default void entityDetails(org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, entityDetails answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getEntityDetailsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns statistics for an entity
     * </pre>
     */
    default void entityStatistics(org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Uses the EntityStatistics descriptor, not the EntityDetails one, so the error names the
      // right method although both take EntityDetailsMessage.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getEntityStatisticsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns details about an index
     * </pre>
     */
    default void indexDetails(org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, indexDetails answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIndexDetailsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Creates an entity
     * </pre>
     */
    default void createEntity(org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, createEntity answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateEntityMethod(), responseObserver);
    }

    /**
     * <pre>
     * Drops an entity
     * </pre>
     */
    default void dropEntity(org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, dropEntity answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDropEntityMethod(), responseObserver);
    }

    /**
     * <pre>
     * Truncates an entity
     * </pre>
     */
    default void truncateEntity(org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, truncateEntity answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTruncateEntityMethod(), responseObserver);
    }

    /**
     * <pre>
     * Analyzes an entity
     * </pre>
     */
    default void analyzeEntity(org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, analyzeEntity answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAnalyzeEntityMethod(), responseObserver);
    }

    /**
     * <pre>
     * Creates an index
     * </pre>
     */
    default void createIndex(org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, createIndex answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateIndexMethod(), responseObserver);
    }

    /**
     * <pre>
     * Drops an index from given entity
     * </pre>
     */
    default void dropIndex(org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, dropIndex answers with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDropIndexMethod(), responseObserver);
    }

    /**
     * <pre>
     * Rebuilds an index
     * </pre>
     */
    default void rebuildIndex(org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unless overridden, rebuildIndex answers with UNIMPLEMENTED; an implementation overrides
      // only the calls it supports.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRebuildIndexMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service DDL.
   * <pre>
   *CottontailDB services
   * </pre>
   */
  public static abstract class DDLImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so a subclass cannot change how it is registered. It is always bound through the
     * static bindService, which maps all fourteen methods to it, and any method it does not
     * override falls back to the UNIMPLEMENTED defaults.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return DDLGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service DDL.
   * <pre>
   *CottontailDB services
   * </pre>
   */
  public static final class DDLStub
      extends io.grpc.stub.AbstractAsyncStub<DDLStub> {
    /**
     * Private: instances come only from the newStub factory or from build, so every DDLStub
     * carries a channel and call options.
     */
    private DDLStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The base class calls this whenever a derived stub is needed, for example after
     * withDeadlineAfter. It returns a new stub on the same channel instead of changing this one.
     */
    @java.lang.Override
    protected DDLStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DDLStub(channel, callOptions);
    }

    /**
     * <pre>
     * Lists the available schemas
     * </pre>
     */
    public void listSchemas(org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Opens a new call for each invocation using this stub's options and returns at once. The
      // observer then gets one onNext per streamed response, followed by onCompleted or onError.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getListSchemasMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates a schema
     * </pre>
     */
    public void createSchema(org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Unary form: the observer receives a single onNext followed by onCompleted, or only onError
      // if the call fails. The method itself does not wait.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateSchemaMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Drops a schema
     * </pre>
     */
    public void dropSchema(org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Same non-blocking unary pattern as createSchema; the result arrives on the observer's
      // callbacks.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDropSchemaMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Lists the available entities
     * </pre>
     */
    public void listEntities(org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Streaming callback form for ListEntities: one onNext per entity response, then onCompleted
      // or onError.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getListEntitiesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns details about an entity
     * </pre>
     */
    public void entityDetails(org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call; the observer receives the entity details reply.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getEntityDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns statistics for an entity
     * </pre>
     */
    public void entityStatistics(org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Sends an EntityDetailsMessage but is routed to EntityStatistics because it uses that
      // method's descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getEntityStatisticsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns details about an index
     * </pre>
     */
    public void indexDetails(org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the IndexDetails descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getIndexDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates an entity
     * </pre>
     */
    public void createEntity(org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the CreateEntity descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateEntityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Drops an entity
     * </pre>
     */
    public void dropEntity(org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the DropEntity descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDropEntityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Truncates an entity
     * </pre>
     */
    public void truncateEntity(org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the TruncateEntity descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTruncateEntityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Analyzes an entity
     * </pre>
     */
    public void analyzeEntity(org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the AnalyzeEntity descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAnalyzeEntityMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates an index
     * </pre>
     */
    public void createIndex(org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the CreateIndex descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateIndexMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Drops an index from given entity
     * </pre>
     */
    public void dropIndex(org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the DropIndex descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDropIndexMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Rebuilds an index
     * </pre>
     */
    public void rebuildIndex(org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage request,
        io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> responseObserver) {
      // Non-blocking unary call on the RebuildIndex descriptor; like the others, it creates a
      // fresh call each time.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRebuildIndexMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service DDL.
   * <pre>
   *CottontailDB services
   * </pre>
   */
  public static final class DDLBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<DDLBlockingStub> {
    /**
     * Private, reached only through newBlockingStub or build.
     */
    private DDLBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Gives the base class a way to derive a blocking stub with new call options while keeping the
     * channel.
     */
    @java.lang.Override
    protected DDLBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DDLBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Lists the available schemas
     * </pre>
     */
    public java.util.Iterator<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> listSchemas(
        org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage request) {
      // Returns an iterator over the streamed responses. hasNext and next block until the next
      // message or the end of the stream, and a failed call surfaces from them as
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getListSchemasMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates a schema
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage createSchema(org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage request) {
      // Blocks the calling thread until the reply arrives; a non-OK status is thrown as
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateSchemaMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Drops a schema
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage dropSchema(org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage request) {
      // Blocking unary call; it returns the reply or throws on a failed status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDropSchemaMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Lists the available entities
     * </pre>
     */
    public java.util.Iterator<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> listEntities(
        org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage request) {
      // Blocking iterator over the ListEntities stream, with the same blocking and error behaviour
      // as listSchemas.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getListEntitiesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns details about an entity
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage entityDetails(org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request) {
      // Blocking unary call for EntityDetails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getEntityDetailsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns statistics for an entity
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage entityStatistics(org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request) {
      // Blocking unary call; the EntityDetailsMessage is routed to EntityStatistics by this
      // descriptor.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getEntityStatisticsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns details about an index
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage indexDetails(org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage request) {
      // Blocking unary call for IndexDetails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getIndexDetailsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates an entity
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage createEntity(org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage request) {
      // Blocking unary call for CreateEntity.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateEntityMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Drops an entity
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage dropEntity(org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage request) {
      // Blocking unary call for DropEntity.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDropEntityMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Truncates an entity
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage truncateEntity(org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage request) {
      // Blocking unary call for TruncateEntity.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTruncateEntityMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Analyzes an entity
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage analyzeEntity(org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage request) {
      // Blocking unary call for AnalyzeEntity.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAnalyzeEntityMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates an index
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage createIndex(org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage request) {
      // Blocking unary call for CreateIndex.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateIndexMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Drops an index from given entity
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage dropIndex(org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage request) {
      // Blocking unary call for DropIndex.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDropIndexMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Rebuilds an index
     * </pre>
     */
    public org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage rebuildIndex(org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage request) {
      // Blocking unary call for RebuildIndex.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRebuildIndexMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service DDL.
   * <pre>
   *CottontailDB services
   * </pre>
   */
  public static final class DDLFutureStub
      extends io.grpc.stub.AbstractFutureStub<DDLFutureStub> {
    /**
     * Private, reached only through newFutureStub or build.
     */
    private DDLFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the base class create a future stub with changed call options on the same channel.
     */
    @java.lang.Override
    protected DDLFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DDLFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Creates a schema
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> createSchema(
        org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage request) {
      // Returns at once. The future completes with the single reply or fails with the call's
      // status, and cancelling the future cancels the RPC. Only the twelve unary calls appear in
      // this stub because a future holds one value, so ListSchemas and ListEntities are reached
      // through the other two stubs.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateSchemaMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Drops a schema
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> dropSchema(
        org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage request) {
      // Future-based unary call for DropSchema.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDropSchemaMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns details about an entity
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> entityDetails(
        org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request) {
      // Future-based unary call for EntityDetails.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getEntityDetailsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns statistics for an entity
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> entityStatistics(
        org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage request) {
      // Future-based unary call; it reaches EntityStatistics although the request class is
      // EntityDetailsMessage.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getEntityStatisticsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns details about an index
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> indexDetails(
        org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage request) {
      // Future-based unary call for IndexDetails.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getIndexDetailsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates an entity
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> createEntity(
        org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage request) {
      // Future-based unary call for CreateEntity.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateEntityMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Drops an entity
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> dropEntity(
        org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage request) {
      // Future-based unary call for DropEntity.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDropEntityMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Truncates an entity
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> truncateEntity(
        org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage request) {
      // Future-based unary call for TruncateEntity.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getTruncateEntityMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Analyzes an entity
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> analyzeEntity(
        org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage request) {
      // Future-based unary call for AnalyzeEntity.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAnalyzeEntityMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates an index
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> createIndex(
        org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage request) {
      // Future-based unary call for CreateIndex.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateIndexMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Drops an index from given entity
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> dropIndex(
        org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage request) {
      // Future-based unary call for DropIndex.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDropIndexMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Rebuilds an index
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage> rebuildIndex(
        org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage request) {
      // Future-based unary call for RebuildIndex.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRebuildIndexMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch keys for MethodHandlers: bindService stores one key per handler, and invoke switches
   * on it. The values only need to be distinct. Each must be paired in bindService with the
   * descriptor of the same RPC, or the unchecked casts in invoke would receive the wrong message
   * class.
   */
  private static final int METHODID_LIST_SCHEMAS = 0;
  private static final int METHODID_CREATE_SCHEMA = 1;
  private static final int METHODID_DROP_SCHEMA = 2;
  private static final int METHODID_LIST_ENTITIES = 3;
  /**
   * Ids 4 and 5 both lead to casts to EntityDetailsMessage; only the target service method
   * differs.
   */
  private static final int METHODID_ENTITY_DETAILS = 4;
  /**
   * For example, a handler built with 5 calls entityStatistics, and its request is still cast to
   * EntityDetailsMessage, exactly as for id 4.
   */
  private static final int METHODID_ENTITY_STATISTICS = 5;
  private static final int METHODID_INDEX_DETAILS = 6;
  private static final int METHODID_CREATE_ENTITY = 7;
  private static final int METHODID_DROP_ENTITY = 8;
  private static final int METHODID_TRUNCATE_ENTITY = 9;
  private static final int METHODID_ANALYZE_ENTITY = 10;
  private static final int METHODID_CREATE_INDEX = 11;
  private static final int METHODID_DROP_INDEX = 12;
  /**
   * The highest id is 13. Any value above it, or below 0, hits the default branch in invoke.
   */
  private static final int METHODID_REBUILD_INDEX = 13;

  /**
   * One class serves as the handler for every method kind. Each instance is bound to a single RPC
   * by its methodId and forwards calls to the shared AsyncService implementation.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives every call; the same object is shared by all fourteen
     * handlers that bindService creates.
     */
    private final AsyncService serviceImpl;
    /**
     * Chooses which AsyncService method invoke calls; it is fixed at construction.
     */
    private final int methodId;

    /**
     * Stores both values as given. bindService passes matching id and type parameters, and nothing
     * here checks them.
     */
    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Shared by the unary and server-streaming interfaces, which declare the same signature. The
     * server calls it once per incoming request, after the request marshaller has parsed the
     * message.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Picks the target by id. For example, METHODID_DROP_INDEX casts the request to
      // DropIndexMessage and calls dropIndex. The casts are unchecked, and they hold only because
      // bindService registered this handler under the DropIndex descriptor, whose marshaller
      // produces that class.
      switch (methodId) {
        case METHODID_LIST_SCHEMAS:
          // The same observer serves one reply or many, so the streaming and unary cases differ
          // only in which service method is called.
          serviceImpl.listSchemas((org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_CREATE_SCHEMA:
          serviceImpl.createSchema((org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_DROP_SCHEMA:
          serviceImpl.dropSchema((org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_LIST_ENTITIES:
          serviceImpl.listEntities((org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_ENTITY_DETAILS:
          serviceImpl.entityDetails((org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_ENTITY_STATISTICS:
          serviceImpl.entityStatistics((org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_INDEX_DETAILS:
          serviceImpl.indexDetails((org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_CREATE_ENTITY:
          serviceImpl.createEntity((org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_DROP_ENTITY:
          serviceImpl.dropEntity((org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_TRUNCATE_ENTITY:
          serviceImpl.truncateEntity((org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_ANALYZE_ENTITY:
          serviceImpl.analyzeEntity((org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_CREATE_INDEX:
          serviceImpl.createIndex((org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_DROP_INDEX:
          serviceImpl.dropIndex((org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        case METHODID_REBUILD_INDEX:
          serviceImpl.rebuildIndex((org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage) request,
              (io.grpc.stub.StreamObserver<org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>) responseObserver);
          break;
        // Reached only if a handler was built with an id outside 0 to 13; bindService never passes
        // such an id.
        default:
          throw new AssertionError();
      }
    }

    /**
     * The client-streaming and bidirectional entry point required by the other two interfaces. No
     * method of this service uses those kinds, and bindService wraps no handler as such.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Has no cases, so every id reaches the default branch and throws AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side definition for an implementation. Each descriptor is paired with a
   * MethodHandlers that carries its id, wrapped as server-streaming for ListSchemas and
   * ListEntities and as unary for the other twelve. DDLImplBase.bindService delegates here, and a
   * plain AsyncService can be passed directly.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Starts from getServiceDescriptor, so building the definition also builds every method
    // descriptor. build() checks the added methods against the descriptor's list and fails if any
    // is unbound or extra, so adding an RPC means adding it both here and in getServiceDescriptor.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getListSchemasMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_LIST_SCHEMAS)))
        .addMethod(
          getCreateSchemaMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_CREATE_SCHEMA)))
        .addMethod(
          getDropSchemaMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_DROP_SCHEMA)))
        .addMethod(
          getListEntitiesMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_LIST_ENTITIES)))
        .addMethod(
          getEntityDetailsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_ENTITY_DETAILS)))
        .addMethod(
          getEntityStatisticsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_ENTITY_STATISTICS)))
        .addMethod(
          getIndexDetailsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_INDEX_DETAILS)))
        .addMethod(
          getCreateEntityMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_CREATE_ENTITY)))
        .addMethod(
          getDropEntityMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_DROP_ENTITY)))
        .addMethod(
          getTruncateEntityMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_TRUNCATE_ENTITY)))
        .addMethod(
          getAnalyzeEntityMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_ANALYZE_ENTITY)))
        .addMethod(
          getCreateIndexMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_CREATE_INDEX)))
        .addMethod(
          getDropIndexMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_DROP_INDEX)))
        .addMethod(
          getRebuildIndexMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage,
              org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage>(
                service, METHODID_REBUILD_INDEX)))
        .build();
  }

  /**
   * Common base of the schema suppliers. It locates the protobuf file descriptor and, within it,
   * the service named "DDL". Subclasses add only method lookup.
   */
  private static abstract class DDLBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    DDLBaseDescriptorSupplier() {}

    /**
     * Every supplier returns the file-level descriptor exposed by CottontailGrpc, so all of them
     * refer to one proto file.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return org.evdevik.cottontail.grpc.CottontailGrpc.getDescriptor();
    }

    /**
     * Looks up the service by the bare name "DDL", not the full SERVICE_NAME. If no service of
     * that name exists in the file, the protobuf lookup returns null.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("DDL");
    }
  }

  /**
   * Adds nothing to the base; getServiceDescriptor attaches an instance as the service-level
   * schema descriptor.
   */
  private static final class DDLFileDescriptorSupplier
      extends DDLBaseDescriptorSupplier {
    DDLFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor through setSchemaDescriptor. It carries the bare method
   * name, for example "ListSchemas" rather than "org.evdevik.cottontail.grpc.DDL/ListSchemas".
   */
  private static final class DDLMethodDescriptorSupplier
      extends DDLBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    /**
     * The name must be the bare method name used in the DDL service definition, matching the
     * string passed to generateFullMethodName for the same descriptor.
     */
    DDLMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves the protobuf method on every call, with no caching. An unknown name yields null
     * from findMethodByName rather than an exception here.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the aggregate service descriptor, published with the same double-checked pattern as
   * the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the single descriptor listing all fourteen methods under SERVICE_NAME; bindService
   * uses it as the template that every registered method must match.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the already-built path needs no lock.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same class lock as the method getters. Because the lock is reentrant, the getter calls
      // inside this block can take it again without deadlock.
      synchronized (DDLGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Collects the cached method descriptors, building any that do not exist yet.
          // ServiceDescriptor checks that each belongs to SERVICE_NAME and that no name repeats.
          // The file supplier lets the proto definition be looked up from the service.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DDLFileDescriptorSupplier())
              .addMethod(getListSchemasMethod())
              .addMethod(getCreateSchemaMethod())
              .addMethod(getDropSchemaMethod())
              .addMethod(getListEntitiesMethod())
              .addMethod(getEntityDetailsMethod())
              .addMethod(getEntityStatisticsMethod())
              .addMethod(getIndexDetailsMethod())
              .addMethod(getCreateEntityMethod())
              .addMethod(getDropEntityMethod())
              .addMethod(getTruncateEntityMethod())
              .addMethod(getAnalyzeEntityMethod())
              .addMethod(getCreateIndexMethod())
              .addMethod(getDropIndexMethod())
              .addMethod(getRebuildIndexMethod())
              .build();
        }
      }
    }
    // Returns the single shared descriptor, whether just built or read from the cache.
    return result;
  }
}

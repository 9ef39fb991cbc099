package org.evdevik.cottontail.server

import org.evdevik.cottontail.grpc.DDLGrpcKt

/**
 * The DDL service: schemas, entities, indexes and statistics.
 */
class DDLService : DDLGrpcKt.DDLCoroutineImplBase()

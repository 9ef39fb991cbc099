package org.evdevik.cottontail.server

import org.evdevik.cottontail.grpc.DMLGrpcKt

/**
 * The DML service: writes rows.
 */
class DMLService : DMLGrpcKt.DMLCoroutineImplBase()

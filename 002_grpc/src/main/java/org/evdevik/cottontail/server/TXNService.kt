package org.evdevik.cottontail.server

import org.evdevik.cottontail.grpc.TXNGrpcKt

/**
 * The TXN service: transactions and their locks.
 */
class TXNService : TXNGrpcKt.TXNCoroutineImplBase()

/*
 * Serves the schema, entity, index and statistics calls of the DDL gRPC service. Each call unpacks
 * the names from its request, hands them to the shared Database and turns the result into a
 * QueryResponseMessage with toMessage. The two list calls answer a flow of one message; the others
 * answer a single message. No state is kept here, since every call goes straight to the database,
 * so ordering, locking and errors are decided there.
 */
package org.evdevik.cottontail.server

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.evdevik.cottontail.database.Database
import org.evdevik.cottontail.grpc.CottontailGrpc.AnalyzeEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DropIndexMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.EntityDetailsMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.ListEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.ListSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.RebuildIndexMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage
import org.evdevik.cottontail.grpc.DDLGrpcKt

/**
 * The DDL service: schemas, entities, indexes and statistics of the [database].
 */
class DDLService(private val database: Database) : DDLGrpcKt.DDLCoroutineImplBase() {
    /**
     * The signature is streaming, but flowOf emits just one message holding every schema, and
     * nothing in the request is read.
     */
    override fun listSchemas(request: ListSchemaMessage): Flow<QueryResponseMessage> =
        flowOf(database.listSchemas().toMessage())

    override suspend fun createSchema(request: CreateSchemaMessage) = database.createSchema(request.schema).toMessage()

    override suspend fun dropSchema(request: DropSchemaMessage) = database.dropSchema(request.schema).toMessage()

    /**
     * Unlike the entity calls, this reads only the bare schema name, and the whole list comes back
     * as one emitted message.
     */
    override fun listEntities(request: ListEntityMessage): Flow<QueryResponseMessage> =
        flowOf(database.listEntities(request.schema).toMessage())

    /**
     * Each column definition is converted by toColumnDef before the database sees it. A column of
     * unknown type therefore fails with INVALID_ARGUMENT here, before createEntity runs.
     */
    override suspend fun createEntity(request: CreateEntityMessage) =
        database.createEntity(request.entity.schema, request.entity.name, request.columnsList.map { it.toColumnDef() }).toMessage()

    override suspend fun dropEntity(request: DropEntityMessage) =
        database.dropEntity(request.entity.schema, request.entity.name).toMessage()

    override suspend fun entityDetails(request: EntityDetailsMessage) =
        database.entityDetails(request.entity.schema, request.entity.name).toMessage()

    override suspend fun truncateEntity(request: TruncateEntityMessage) =
        database.truncateEntity(request.entity.schema, request.entity.name).toMessage()

    override suspend fun analyzeEntity(request: AnalyzeEntityMessage) =
        database.analyzeEntity(request.entity.schema, request.entity.name).toMessage()

    /**
     * This takes an EntityDetailsMessage, the same request type as entityDetails, and reads only
     * the entity's schema and name.
     */
    override suspend fun entityStatistics(request: EntityDetailsMessage) =
        database.entityStatistics(request.entity.schema, request.entity.name).toMessage()

    /**
     * The index is named by request.index and is built over the single column request.column of
     * the entity.
     */
    override suspend fun createIndex(request: CreateIndexMessage) =
        database.createIndex(request.entity.schema, request.entity.name, request.index, request.column).toMessage()

    override suspend fun dropIndex(request: DropIndexMessage) =
        database.dropIndex(request.entity.schema, request.entity.name, request.index).toMessage()

    override suspend fun rebuildIndex(request: RebuildIndexMessage) =
        database.rebuildIndex(request.entity.schema, request.entity.name, request.index).toMessage()

    override suspend fun indexDetails(request: IndexDetailsMessage) =
        database.indexDetails(request.entity.schema, request.entity.name, request.index).toMessage()
}

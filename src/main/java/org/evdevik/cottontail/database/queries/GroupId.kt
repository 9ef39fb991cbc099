package org.evdevik.cottontail.database.queries

/**
 * A [GroupId] identifies a group by means of a [ColumnDef].
 */
typealias GroupId = ColumnDef<*>

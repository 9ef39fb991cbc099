/*
 * Converts between protobuf messages and the database's plain values. A literal carries boolean,
 * long, double or string data, and NULL is a literal with none of them set. Tables become
 * QueryResponseMessage column definitions plus one Tuple per row, and incoming tuples, predicates
 * and column definitions are decoded for the services.
 */
package org.evdevik.cottontail.server

import io.grpc.Status.INVALID_ARGUMENT
import org.evdevik.cottontail.database.Table
import org.evdevik.cottontail.database.fail
import org.evdevik.cottontail.database.queries.ColumnDef
import org.evdevik.cottontail.database.queries.Comparison
import org.evdevik.cottontail.database.queries.Predicate
import org.evdevik.cottontail.grpc.CottontailGrpc
import org.evdevik.cottontail.grpc.CottontailGrpc.ColumnDefinition
import org.evdevik.cottontail.grpc.CottontailGrpc.Literal
import org.evdevik.cottontail.grpc.CottontailGrpc.Literal.DataCase
import org.evdevik.cottontail.grpc.CottontailGrpc.QueryResponseMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.Tuple
import org.evdevik.cottontail.grpc.CottontailGrpc.Type

/*
 * Conversions between the protobuf messages and the database's values.
 */

fun Table.toMessage(): QueryResponseMessage = QueryResponseMessage.newBuilder()
    .addAllColumns(columns.map { ColumnDefinition.newBuilder().setName(it.name).setType(Type.valueOf(it.typeName)).setNullable(it.nullable).build() })
    .addAllTuples(rows.map { row -> Tuple.newBuilder().addAllData(row.map(::literal)).build() })
    .build()

/** The literal of a value; NULL sets none of its data. */
fun literal(value: Any?): Literal = Literal.newBuilder().apply {
    // A value of any other type, such as an Int, also falls through and becomes the same empty
    // literal as NULL.
    when (value) {
        is Boolean -> booleanData = value
        is Long -> longData = value
        is Double -> doubleData = value
        is String -> stringData = value
    }
}.build()

/** The value of a literal; null when none of its data is set. */
fun Literal.value(): Any? = when (dataCase) {
    DataCase.BOOLEANDATA -> booleanData
    DataCase.LONGDATA -> longData
    DataCase.DOUBLEDATA -> doubleData
    DataCase.STRINGDATA -> stringData
    else -> null
}

fun Tuple.values(): List<Any?> = dataList.map { it.value() }

/**
 * The operator is matched to Comparison by enum name, so the two enums must share names; a name
 * that Comparison lacks makes valueOf throw IllegalArgumentException. The value is decoded, and it
 * is null when unset.
 */
fun CottontailGrpc.Predicate.toPredicate() = Predicate(column, Comparison.valueOf(op.name), value.value())

/**
 * An unrecognised type, including a raw value the Type enum does not define, fails with
 * INVALID_ARGUMENT naming the column.
 */
fun ColumnDefinition.toColumnDef(): ColumnDef<*> = when (type) {
    Type.BOOLEAN -> ColumnDef(name, Boolean::class, nullable)
    Type.LONG -> ColumnDef(name, Long::class, nullable)
    Type.DOUBLE -> ColumnDef(name, Double::class, nullable)
    Type.STRING -> ColumnDef(name, String::class, nullable)
    else -> throw fail(INVALID_ARGUMENT, "column $name has an unknown type")
}

package org.evdevik.cottontail.database.queries

import io.grpc.Status.INVALID_ARGUMENT
import io.grpc.StatusException
import kotlin.reflect.KClass

/**
 * A [ColumnDef] describes a column: its name, the class of its values and whether it takes NULL.
 */
class ColumnDef<T : Any>(val name: String, val type: KClass<T>, val nullable: Boolean = false) {
    /**
     * Returns [value] when it fits this column: of its class, or null where the column is nullable.
     * Anything else fails with INVALID_ARGUMENT.
     */
    fun validate(value: Any?): Any? {
        if (if (value == null) !nullable else !type.isInstance(value)) {
            throw StatusException(INVALID_ARGUMENT.withDescription("value $value does not fit column $name"))
        }
        return value
    }
}

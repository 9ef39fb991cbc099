package org.evdevik.cottontail.database.queries

import io.grpc.Status.INVALID_ARGUMENT
import kotlin.reflect.KClass
import org.evdevik.cottontail.database.fail

/**
 * A [ColumnDef] describes a column: its name, the class of its values and whether it takes NULL.
 */
class ColumnDef<T : Any>(val name: String, val type: KClass<T>, val nullable: Boolean = false) {
    /** The name of [type] as the clients know it: BOOLEAN, LONG, DOUBLE or STRING. */
    val typeName get() = type.simpleName!!.uppercase()

    /**
     * Returns [value] when it fits this column: of its class, or null where the column is nullable.
     * Anything else fails with INVALID_ARGUMENT.
     */
    fun validate(value: Any?): Any? {
        if (if (value == null) !nullable else !type.isInstance(value)) {
            throw fail(INVALID_ARGUMENT, "value $value does not fit column $name")
        }
        return value
    }
}

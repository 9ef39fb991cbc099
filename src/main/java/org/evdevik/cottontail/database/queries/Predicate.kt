package org.evdevik.cottontail.database.queries

/**
 * How a predicate compares a column's value with its literal, and how Explain writes it.
 */
enum class Comparison(val symbol: String, val holds: (Int) -> Boolean) {
    EQUAL("=", { it == 0 }),
    NOT_EQUAL("!=", { it != 0 }),
    LESS("<", { it < 0 }),
    LESS_EQUAL("<=", { it <= 0 }),
    GREATER(">", { it > 0 }),
    GREATER_EQUAL(">=", { it >= 0 })
}

/**
 * A predicate: the value of [column] compared with [value]. NULL equals NULL only and is in no order.
 */
class Predicate(val column: String, val comparison: Comparison, val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun holds(actual: Any?): Boolean = when {
        actual != null && value != null -> comparison.holds((actual as Comparable<Any>).compareTo(value))
        comparison == Comparison.EQUAL -> actual == value
        else -> comparison == Comparison.NOT_EQUAL && actual != value
    }

    override fun toString() = "$column ${comparison.symbol} $value"
}

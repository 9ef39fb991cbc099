package org.evdevik.cottontail.database

import io.grpc.Status.FAILED_PRECONDITION

/**
 * A transaction: the entities it has locked, each with a copy of its rows from the first lock.
 */
class Transaction(val id: Long) {
    enum class State { RUNNING, COMMITTED, ROLLED_BACK, KILLED }

    var state = State.RUNNING
    private val copies = LinkedHashMap<Entity, LinkedHashMap<Long, List<Any?>>>()

    /** Locks [entity] before a write; a lock that another transaction holds is FAILED_PRECONDITION. */
    fun lock(entity: Entity) {
        val holder = entity.lock
        if (holder != null && holder !== this) throw fail(FAILED_PRECONDITION, "entity $entity is locked by transaction ${holder.id}")
        if (holder == null) {
            entity.lock = this
            copies[entity] = LinkedHashMap(entity.rows)
        }
    }

    /** Ends in [state] and releases the locks; all but a commit first restore the copies that differ from the rows. */
    fun end(state: State) {
        this.state = state
        copies.forEach { (entity, rows) ->
            if (state != State.COMMITTED && entity.rows != rows) {
                entity.rows = rows
                entity.changed()
            }
            entity.lock = null
        }
    }
}

/*
 * Tests for the transaction service against a fresh server whose entity s.e starts each test with
 * two rows. Each test begins transactions, writes under their ids through the request metadata,
 * and then ends them with commit, rollback or kill. It then checks the data through query, the
 * transaction states through ListTransactions, and the held entity locks through ListLocks. Other
 * tests check that a write to an entity locked by another running transaction fails with
 * FAILED_PRECONDITION naming the holder. The last tests show that a failed DropSchema or a bad
 * request leaves the data, locks and index state unchanged.
 */
package org.evdevik.cottontail.server

import com.google.protobuf.Empty
import io.grpc.Status.Code.FAILED_PRECONDITION
import io.grpc.Status.Code.INVALID_ARGUMENT
import io.grpc.Status.Code.NOT_FOUND
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.evdevik.cottontail.grpc.CottontailGrpc.BeginTransaction
import org.evdevik.cottontail.grpc.CottontailGrpc.CreateIndexMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DeleteMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DropEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.DropSchemaMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.IndexDetailsMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.InsertMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.Operator.EQUAL
import org.evdevik.cottontail.grpc.CottontailGrpc.TruncateEntityMessage
import org.evdevik.cottontail.grpc.CottontailGrpc.Type
import org.evdevik.cottontail.grpc.CottontailGrpc.UpdateMessage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class TXNTest : ServerTest() {
    /**
     * These are the rows that create inserts, in the order that the query assertions expect them
     * back.
     */
    private val before = listOf(listOf(1L, "a", 1.0, true), listOf(2L, "b", 2.0, false))

    /**
     * This runs after the ServerTest properties are set up, so it writes into the new server of
     * this test; insertItems passes the default transaction id 0.
     */
    @BeforeEach
    fun create(): Unit = runBlocking {
        createItems()
        insertItems(tuple(1L, "a", 1.0, true), tuple(2L, "b", 2.0, false))
    }

    private suspend fun begin() = txn.begin(BeginTransaction.getDefaultInstance()).transactionId

    /**
     * Each row is a pair of the transaction id and its state name, as the assertions below show.
     */
    private suspend fun transactions() = txn.listTransactions(Empty.getDefaultInstance()).single().rows

    private suspend fun locks() = txn.listLocks(Empty.getDefaultInstance()).single().rows

    /**
     * The update has no where clause, so it sets name to "z" on every row the entity holds at that
     * moment.
     */
    private suspend fun update(transactionId: Long) = dml.update(
        UpdateMessage.newBuilder().setMetadata(metadata(transactionId)).setEntity(items).addColumns("name").setValues(tuple("z")).build()
    )

    /**
     * Only the row with id 1 matches.
     */
    private suspend fun delete(transactionId: Long) =
        dml.delete(DeleteMessage.newBuilder().setMetadata(metadata(transactionId)).setEntity(items).addWhere(where("id", EQUAL, 1L)).build())

    @Test
    fun `Begin answers a new running transaction that ListTransactions lists`(): Unit = runBlocking {
        val first = begin()
        val second = begin()
        // Both transactions are listed, in the order they began.
        assertEquals(listOf(listOf(first, "RUNNING"), listOf(second, "RUNNING")), transactions())
    }

    @Test
    fun `Commit keeps the writes and releases the locks`(): Unit = runBlocking {
        val id = begin()
        insertItems(tuple(3L, "c", 3.0, true), transactionId = id)
        txn.commit(metadata(id))
        assertEquals(before + listOf(listOf(3L, "c", 3.0, true)), query())
        assertEquals(listOf(listOf(id, "COMMITTED")), transactions())
        assertEquals(emptyList<Any>(), locks())
    }

    @Test
    fun `Rollback undoes each kind of write, releases the locks and leaves indexes stale`(): Unit = runBlocking {
        // The index exists before the transaction starts, so the rollback is what turns it STALE.
        ddl.createIndex(CreateIndexMessage.newBuilder().setEntity(items).setIndex("by_id").setColumn("id").build())
        val id = begin()
        insertItems(tuple(3L, "c", 3.0, true), transactionId = id)
        update(id)
        delete(id)
        // The insert gives only id, so name, score and ok read null, as in the row [4, null, null,
        // null]. Trace: the insert adds row 3, the update renames rows 1 to 3 to "z", the delete
        // removes row 1, and this adds row 4.
        dml.insert(InsertMessage.newBuilder().setMetadata(metadata(id)).setEntity(items).addColumns("id").setTuple(tuple(4L)).build())
        assertEquals(listOf(listOf(2L, "z", 2.0, false), listOf(3L, "z", 3.0, true), listOf(4L, null, null, null)), query())
        txn.rollback(metadata(id))
        assertEquals(before, query())
        assertEquals(listOf(listOf(id, "ROLLED_BACK")), transactions())
        assertEquals(emptyList<Any>(), locks())
        // The third value of the single index details row holds the index state.
        assertEquals("STALE", ddl.indexDetails(IndexDetailsMessage.newBuilder().setEntity(items).setIndex("by_id").build()).rows.single()[2])
    }

    @Test
    fun `Kill rolls another's transaction back and reads KILLED`(): Unit = runBlocking {
        val id = begin()
        delete(id)
        txn.kill(metadata(id))
        assertEquals(before, query())
        assertEquals(listOf(listOf(id, "KILLED")), transactions())
        assertEquals(emptyList<Any>(), locks())
    }

    @Test
    fun `ListLocks answers each locked entity with its transaction`(): Unit = runBlocking {
        // s.f stays unlocked here, so it must not appear in the lock list.
        createEntity("s", "f", column("id", Type.LONG))
        val id = begin()
        update(id)
        delete(id)
        assertEquals(listOf("entity", "transactionId"), txn.listLocks(Empty.getDefaultInstance()).single().columnsList.map { it.name })
        // An update and a delete on the same entity give one lock entry, not two, and the entity
        // is named as schema.name.
        assertEquals(listOf(listOf("s.e", id)), locks())
    }

    @Test
    fun `a write to an entity that another running transaction locked fails until that one ends`(): Unit = runBlocking {
        createEntity("s", "f", column("id", Type.LONG))
        val first = begin()
        val second = begin()
        // From here, transaction first holds the lock on s.e.
        update(first)
        val holder = "transaction $first"
        assertFails(FAILED_PRECONDITION, holder) { insertItems(tuple(3L, "c", 3.0, true), transactionId = second) }
        // A write with id 0 hits the same lock check, as do the DDL calls below.
        assertFails(FAILED_PRECONDITION, holder) { delete(0) }
        assertFails(FAILED_PRECONDITION, holder) { ddl.truncateEntity(TruncateEntityMessage.newBuilder().setEntity(items).build()) }
        assertFails(FAILED_PRECONDITION, holder) { ddl.dropEntity(DropEntityMessage.newBuilder().setEntity(items).build()) }
        assertFails(FAILED_PRECONDITION, holder) { ddl.dropSchema(DropSchemaMessage.newBuilder().setSchema("s").build()) }
        // A lock on one entity does not block another entity, so second can lock s.f while first
        // holds s.e.
        dml.insert(InsertMessage.newBuilder().setMetadata(metadata(second)).setEntity(entityName("s", "f")).addColumns("id").setTuple(tuple(1L)).build())
        assertEquals(listOf(listOf("s.e", first), listOf("s.f", second)), locks())
        txn.commit(metadata(first))
        // Committing first released s.e, so second's delete now succeeds.
        assertEquals(listOf(listOf(1L)), delete(second).rows)
        // Row 1 is gone, and row 2 keeps the "z" from first's committed update.
        assertEquals(listOf(listOf(2L, "z", 2.0, false)), query())
    }

    @Test
    fun `a DropSchema that fails on a lock leaves the indexes of the entities it locked before clean`(): Unit = runBlocking {
        createEntity("s", "f", column("id", Type.LONG))
        ddl.createIndex(CreateIndexMessage.newBuilder().setEntity(items).setIndex("by_id").setColumn("id").build())
        val id = begin()
        dml.insert(InsertMessage.newBuilder().setMetadata(metadata(id)).setEntity(entityName("s", "f")).addColumns("id").setTuple(tuple(1L)).build())
        // The lock held on s.f makes DropSchema fail, and the index on s.e must stay CLEAN, unlike
        // the STALE that a rollback leaves.
        assertFails(FAILED_PRECONDITION, "transaction $id") { ddl.dropSchema(DropSchemaMessage.newBuilder().setSchema("s").build()) }
        assertEquals("CLEAN", ddl.indexDetails(IndexDetailsMessage.newBuilder().setEntity(items).setIndex("by_id").build()).rows.single()[2])
    }

    @Test
    fun `transaction mistakes fail with their codes and change nothing`(): Unit = runBlocking {
        val id = begin()
        // A String for the LONG column id is rejected with a message naming the column, and the
        // next line shows that the failed write took no lock.
        assertFails(INVALID_ARGUMENT, "id") { insertItems(tuple("3", "c", 3.0, true), transactionId = id) }
        assertEquals(emptyList<Any>(), locks())
        // Transaction 99 was never begun, so both commit and a write under it answer NOT_FOUND.
        assertFails(NOT_FOUND, "transaction 99") { txn.commit(metadata(99)) }
        assertFails(NOT_FOUND, "transaction 99") { delete(99) }
        txn.commit(metadata(id))
        // Once committed, the transaction cannot be rolled back, killed or written under again.
        assertFails(FAILED_PRECONDITION, "transaction $id") { txn.rollback(metadata(id)) }
        assertFails(FAILED_PRECONDITION, "transaction $id") { txn.kill(metadata(id)) }
        assertFails(FAILED_PRECONDITION, "transaction $id") { update(id) }
        // None of the failed calls changed the rows or the COMMITTED state.
        assertEquals(before, query())
        assertEquals(listOf(listOf(id, "COMMITTED")), transactions())
    }
}

package org.evdevik.cottontail.server

import com.google.protobuf.Empty
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DQLTest : ServerTest() {
    @Test
    fun `ping answers Empty`() = runBlocking {
        assertEquals(Empty.getDefaultInstance(), dql.ping(Empty.getDefaultInstance()))
    }
}

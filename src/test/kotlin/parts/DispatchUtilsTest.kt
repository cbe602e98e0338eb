/*
 * Tests resumeWithMode on a DispatchedContinuation whose _state is set by hand. Each resume lands
 * in the sink continuation, which appends its Result to results, so the results are read back in
 * call order. The file-wide suppression lets the test reach internal kotlinx.coroutines members:
 * _state, CompletedExceptionally and DispatchedContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package parts

import app.coroutine.resumeWithMode
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.DispatchedContinuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchUtilsTest {
    private val results = mutableListOf<Result<Any?>>()
    private val sink = Continuation<Any?>(EmptyCoroutineContext) { results += it }
    private val task = DispatchedContinuation(Dispatchers.Unconfined, sink)

    @Test
    fun theTaskStateResumesDirectlyOrUndispatchedAndAFailureStaysAFailure() {
        task._state = 42
        task.resumeWithMode(sink, 0)
        // A CompletedExceptionally state is delivered as a failed Result carrying the same
        // IOException, not as a value.
        task._state = CompletedExceptionally(IOException("lost"))
        task.resumeWithMode(sink, 0)
        task._state = 7
        // Mode 2 is given a fresh DispatchedContinuation wrapping the same sink, yet the state
        // still arrives there as 7.
        task.resumeWithMode(DispatchedContinuation(Dispatchers.Unconfined, sink), 2)
        assertEquals(42, results[0].getOrNull())
        assertTrue(results[1].exceptionOrNull() is IOException)
        assertEquals(7, results[2].getOrNull())

        task._state = 1
        // Mode 5 is not among the handled modes and ends in IllegalStateException.
        assertThrows(IllegalStateException::class.java) { task.resumeWithMode(sink, 5) }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

// Resume mode for specified dispatcher.
// Mode 0 resumes directly, 1 cancellably, 2 undispatched within the continuation's thread context.
fun <T> DispatchedTask<in T>.resumeWithMode(continuation: Continuation<in T>, mode: Int) {
    val state = takeState()
    val exception = (state as? CompletedExceptionally)?.cause
    // A stored failure becomes a failed result, otherwise getSuccessfulResult unwraps the state.
    val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
        when (mode) {
            0 -> continuation.resumeWith(result)
            1 -> continuation.resumeCancellableWith(result)
            2 -> {
                val dispatched = continuation as DispatchedContinuation<in T>
                val context = dispatched.context
                // The continuation's thread context is installed for the call and restored in
                // finally, even when resuming throws.
                val oldValue = updateThreadContext(context, dispatched.countOrElement)
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    restoreThreadContext(context, oldValue)
                }
            }
            else -> error("Invalid mode $mode")
        }
}

// Check dispatcher is support cancellable mode or not.
val Int.isCancellableMode get() = this == 1

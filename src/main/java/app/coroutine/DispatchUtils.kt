package app.coroutine

import l8.d0_2
import l8.e0_2
import l8.o_2
import n8.m_2
import v7.d_2

// Resume mode for specified dispatcher.
// Mode 0 resumes directly, 1 cancellably, 2 undispatched within the continuation's thread context.
fun <T> e0_2<in T>.resumeWithMode(continuation: d_2<in T>, mode: Int) {
    val state = f()
    val exception = (state as? o_2)?.a
    // A stored failure becomes a failed result, otherwise the state is unwrapped by d.
    val result: Any? = if (exception != null) e.a_2.a(exception) else d(state)
        when (mode) {
            0 -> continuation.c(result)
            1 -> d0_2.a(continuation, result)
            2 -> {
                val dispatched = continuation as l8.c0_2<*>
                val context = dispatched.context
                // The continuation's thread context is installed for the call and restored in
                // finally, even when resuming throws.
                val oldValue = m_2.c(context, dispatched.f)
                try {
                    dispatched.h.c(result)
                } finally {
                    m_2.a(context, oldValue)
                }
            }
            else -> error("Invalid mode $mode")
        }
}

// Check dispatcher is support cancellable mode or not.
val Int.isCancellableMode get() = this == 1

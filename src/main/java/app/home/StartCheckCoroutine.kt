/*
 * A suspending job that steps the home progress bar from 1 to 100 with a fixed delay after each
 * step. It then replaces the install button with an open button bound to the given file name.
 * invoke ignores its scope and just runs invokeSuspend.
 */
package app.home

import android.view.View
import com.pelranex.wichop.ui.fragment.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StartCheckCoroutine(private val fragment: HomeFragment, private val delayMillis: Long, private val fileName: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        var progressValue = 0
        while (progressValue < 100) {
            progressValue++
            fragment.binding
                .progressBar.progress = progressValue
            // The run takes about 100 × delayMillis; for example, 30 ms gives roughly three
            // seconds. Cancelling the coroutine stops it at this delay, before the buttons change.
            delay(delayMillis)
        }
        fragment.binding
            .installBtn.visibility = View.INVISIBLE
        fragment.binding
            .installBtn.setOnClickListener(null)
        fragment.binding
            .progressBar.visibility = View.GONE
        fragment.binding
            .openBtn.visibility = View.VISIBLE
        fragment.binding
            .openBtn.setOnClickListener(OpenFileClickListener(fragment, fileName))
    }
}

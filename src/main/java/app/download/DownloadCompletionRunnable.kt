package app.download

import java.io.IOException
import kotlin.jvm.internal.Ref

class DownloadCompletionRunnable(
    private val download: DownloadRequest,
    private val completed: Ref.BooleanRef
) : io.reactivex.functions.Action {

    @Throws(IOException::class)
    override fun run() {
        // Unwatches the task only when the handler's watch succeeded.
        if (completed.element) {
            download.watcher.unwatch(download.task)
        }
    }
}

package app.download

import java.io.IOException
import kotlin.jvm.internal.Ref

class DownloadCompletionRunnable(
    private val download: DownloadRequest,
    private val completed: Ref.BooleanRef
) : io.reactivex.functions.Action {

    @Throws(IOException::class)
    override fun run() {
        // Runs the writer's final step only when the handler's write succeeded.
        if (completed.element) {
            download.fileWriter.unwatch(download.task)
        }
    }
}

package app.download

import app.network.ApiService
import io.reactivex.Flowable
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Response

object DownloadEngine {
    @JvmField
    val NO_HEADERS: Map<String, String> = emptyMap()

    /**
     * Requests the task's url, names the file and watches the task, then writes the body into the
     * task's save path, emitting the progress. The task is unwatched when the download ends.
     */
    @JvmStatic
    fun start(
        task: DownloadTask,
        headers: Map<String, String>,
        retryCount: Int,
        timeoutMillis: Long,
        dispatcher: DownloadDispatcher,
        validator: FileValidator,
        storage: TaskStorage,
        request: ApiService,
        watcher: TaskWatcher
    ): Flowable<DownloadProgress> {
        val download = DownloadRequest(
            task, headers, retryCount, timeoutMillis, dispatcher, validator, storage, request, watcher
        )
        val completed = Ref.BooleanRef()
        return request.get(task.url, headers)
            .doOnNext(DownloadResponseHandler(download, completed))
            .flatMap(DownloadResponseMapper<Response<ResponseBody>, Flowable<DownloadProgress>>(download))
            .doFinally(DownloadCompletionRunnable(download, completed))
    }
}

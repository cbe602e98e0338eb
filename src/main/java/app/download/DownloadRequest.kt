/*
 * Carries one download task together with its settings and collaborators; DownloadResponseHandler,
 * DownloadResponseMapper and DownloadCompletionRunnable all read what they need from it.
 */
package app.download

class DownloadRequest(
    task: DownloadTask,
    headers: Map<String, String>,
    retryCount: Int,
    timeoutMillis: Long,
    dispatcher: DownloadDispatcher,
    validator: FileValidator,
    storage: TaskStorage,
    request: app.network.ApiService,
    watcher: TaskWatcher
) {
    /**
     * The reference is fixed, but DownloadResponseHandler fills in this task's saveName and
     * savePath when they are empty.
     */
    val task: app.download.DownloadTask = task
    val headers: Map<String, String> = headers
    val retryCount: Int = retryCount
    val timeoutMillis: Long = timeoutMillis
    val dispatcher: DownloadDispatcher = dispatcher
    val validator: FileValidator = validator
    val storage: TaskStorage = storage
    val request: app.network.ApiService = request
    val watcher: TaskWatcher = watcher
}

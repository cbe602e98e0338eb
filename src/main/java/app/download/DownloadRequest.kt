package app.download

/**
 * Bundles everything one download needs. The fields are fixed, but the task stays mutable and the
 * handler fills in its name and path.
 */
class DownloadRequest(
    task: DownloadTask,
    headers: Map<String, String>,
    retryCount: Int,
    timeoutMillis: Long,
    storage: DownloadDispatcher,
    parser: FileValidator,
    notifier: TaskStorage,
    logger: app.network.ApiService,
    fileWriter: TaskWatcher
) {
    val task: app.download.DownloadTask = task
    val headers: Map<String, String> = headers
    val retryCount: Int = retryCount
    val timeoutMillis: Long = timeoutMillis
    val storage: DownloadDispatcher = storage
    val parser: FileValidator = parser
    val notifier: TaskStorage = notifier
    val logger: app.network.ApiService = logger
    val fileWriter: TaskWatcher = fileWriter
}

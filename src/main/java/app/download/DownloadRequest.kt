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
    storage: k9.b_2,
    parser: r9.b_2,
    notifier: o9.c_2,
    logger: app.network.ApiService,
    fileWriter: s9.a_2
) {
    val task: app.download.DownloadTask = task
    val headers: Map<String, String> = headers
    val retryCount: Int = retryCount
    val timeoutMillis: Long = timeoutMillis
    val storage: k9.b_2 = storage
    val parser: r9.b_2 = parser
    val notifier: o9.c_2 = notifier
    val logger: app.network.ApiService = logger
    val fileWriter: s9.a_2 = fileWriter
}

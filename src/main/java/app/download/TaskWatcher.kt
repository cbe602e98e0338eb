package app.download

/**
 * The tasks being downloaded: a task that is already running is refused.
 */
object TaskWatcher {
    private val running = HashSet<DownloadTask>()

    @Synchronized
    fun watch(task: DownloadTask) {
        check(running.add(task)) { "Task ${task.url} is already running" }
    }

    @Synchronized
    fun unwatch(task: DownloadTask) {
        running.remove(task)
    }
}

/**
 * The tasks saved once named, by url.
 */
object TaskStorage {
    private val tasks = HashMap<String, DownloadTask>()

    @Synchronized
    fun save(task: DownloadTask) {
        tasks[task.url] = task
    }
}

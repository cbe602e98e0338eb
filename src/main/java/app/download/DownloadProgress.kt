package app.download

/**
 * [downloadSize] of [totalSize] bytes are written; a chunked response has no known total.
 */
class DownloadProgress(val downloadSize: Long, val totalSize: Long, val isChunked: Boolean)

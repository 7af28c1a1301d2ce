package status

/**
 * A state of the update download as the dialog shows it: idle, started, downloading or finished.
 */
abstract class DownloadStatus

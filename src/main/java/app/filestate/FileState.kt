package app.filestate

/**
 * Display state of a file: its name, size, colors and optional background drawable.
 */

data class FileState constructor(
        val fileName: String,
        val fileSize: Long,
        val textColor: Int,
        val iconColor: Int,
        val backgroundColor: Int,
        val backgroundDrawable: Int?
)

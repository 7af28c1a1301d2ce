package app.filestate

import xyz.lanreria.audioplayers.player.i_2

/**
 * Rendering holding a content callback and the [FileState] it shows.
 */
class ViewRendering(builder: i_2) {
    /**
     * This cast checks only that b is a Function0. Its return type is erased.
     */
    val content: () -> Unit = builder.b as () -> Unit
    val fileState: FileState = builder.c as FileState

    fun toBuilder() = i_2(5).apply {
        b = this@ViewRendering.content
        c = this@ViewRendering.fileState
    }
}

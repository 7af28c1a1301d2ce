package files

import java.io.File

object FileCopy {
    /** Copies src over dest, replacing it. */
    fun copy(src: File, dest: File) {
        src.copyTo(dest, overwrite = true)
    }
}

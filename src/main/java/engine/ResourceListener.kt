package engine

import com.bumptech.glide.load.Key

/** Told when a resource that was handed out comes back (Glide's engine resource listener, package-private there). */
fun interface ResourceListener {
    fun onReleased(key: Key?, resource: SharedResource)
}

package app.media

import android.graphics.Bitmap

/**
 * Outcome of one thumbnail load: a decoded bitmap, or one of the LoadOutcome singletons.
 */
abstract class LoadResult

class BitmapItem(val bitmap: Bitmap) : LoadResult()

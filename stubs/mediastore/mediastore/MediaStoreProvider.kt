// Stand-in for the system's media provider (MediaStore, authority "media"; a host app, not served).
// Robolectric's own FakeMediaProvider answers a collection's query with the rows of every collection,
// so an images query lists the videos too. Here the rows inserted into a collection (images, videos)
// with their columns (MIME type, size, width, height, album (bucket), duration) are listed back by
// that collection's query, or one row by its item uri. Selections and sort orders are not applied.
// The files' bytes are not served here: the start has Robolectric's content resolver serve them, as a
// ParcelFileDescriptor's close fails on Java 17 under Robolectric. The start registers it (see README).
package mediastore

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

class MediaStoreProvider : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()
    private var lastId = 0L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri = synchronized(rows) {
        val id = ++lastId
        rows += ContentValues(values ?: ContentValues()).apply {
            put(MediaStore.MediaColumns._ID, id)
            put(COLLECTION, uri.toString())
        }
        ContentUris.withAppendedId(uri, id)
    }

    /** A collection's rows, or the one row of an item's uri. */
    private fun matching(uri: Uri): List<ContentValues> = synchronized(rows) {
        val id = uri.lastPathSegment?.toLongOrNull()
        rows.filter {
            if (id == null) it.getAsString(COLLECTION) == uri.toString()
            else it.getAsLong(MediaStore.MediaColumns._ID) == id
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        matching(uri).let { found ->
            val columns = projection ?: found.flatMap { it.keySet() }.distinct().toTypedArray()
            MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }

    override fun getType(uri: Uri): String? = matching(uri).singleOrNull()?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        matching(uri).onEach { it.putAll(values ?: ContentValues()) }.size

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
        matching(uri).also { found -> synchronized(rows) { rows.removeAll { row -> found.any { it === row } } } }.size

    private companion object {
        /** The collection a row was inserted into. */
        const val COLLECTION = "collection"
    }
}

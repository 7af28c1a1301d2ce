package app.elnetia

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.AlbumModel
import io.trtc.tuikit.quanotra.api.QuanoTraLanguage
import io.trtc.tuikit.quanotra.api.QuanoTraTheme

/**
 * Rows of the album panel: the album name and its media count; the current album is drawn in the
 * primary colour.
 */
class AlbumAdapter(private val onClick: (AlbumModel) -> Unit) : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {
    var albums: List<AlbumModel> = emptyList()
    var selectedAlbumName: String = ""

    class AlbumViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            textSize = QuanoTraTheme.getInstance(parent.context).normalFontSize
        }
        return AlbumViewHolder(text)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val album = albums[position]
        val theme = QuanoTraTheme.getInstance(holder.textView.context)
        // The three built-in albums are shown under their localized names, as in AlbumListView.
        val context = holder.textView.context
        val name = when (album.name) {
            "all Photos and Videos" -> QuanoTraLanguage.getString(context, R.string.album_picker_all_media)
            "all Photos" -> QuanoTraLanguage.getString(context, R.string.album_picker_all_photos)
            "all Videos" -> QuanoTraLanguage.getString(context, R.string.album_picker_all_videos)
            else -> album.name
        }
        holder.textView.text = "$name (${album.mediaModels.size})"
        holder.textView.setTextColor(if (album.name == selectedAlbumName) theme.currentPrimaryColor else theme.textColor)
        holder.textView.setOnClickListener { onClick(album) }
    }

    override fun getItemCount(): Int = albums.size
}

package io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import io.trtc.tuikit.atomicx.elnetia.R
import io.trtc.tuikit.atomicx.elnetia.util.ElneTiaUtil
import io.trtc.tuikit.quanotra.api.AlbumListView
import io.trtc.tuikit.quanotra.api.ElneTiaMediaGridConfig
import io.trtc.tuikit.quanotra.api.ElneTiaMediaGridView
import io.trtc.tuikit.quanotra.api.ElneTiaStore
import io.trtc.tuikit.quanotra.api.QuanoTraTheme

/**
 * Main view of the WhatsApp-style picker: a header with back and the album switcher, the media grid
 * and the WhatsApp bottom bar. Back reports a dismiss; the grid and the bar report to their
 * listeners.
 */
class WhatsAppElneTiaMainView(
    context: Context,
    store: ElneTiaStore,
    popupContainer: FrameLayout,
    gridConfig: ElneTiaMediaGridConfig,
    gridListener: ElneTiaMediaGridView.Listener,
    private val listener: Listener,
) : LinearLayout(context) {

    interface Listener : WhatsAppBottomBarView.Listener {
        fun onDismiss()
    }

    companion object {
        /**
         * The back button's click.
         */
        @JvmStatic
        fun a(mainView: WhatsAppElneTiaMainView, view: View) = mainView.listener.onDismiss()
    }

    init {
        orientation = VERTICAL
        val theme = QuanoTraTheme.getInstance(context)
        val header = FrameLayout(context).apply { setBackgroundColor(theme.backgroundColor) }
        val iconSize = ElneTiaUtil.dpToPx(context, 24)
        header.addView(ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_back)
            setColorFilter(theme.textColor)
            setOnClickListener { a(this@WhatsAppElneTiaMainView, it) }
        }, FrameLayout.LayoutParams(iconSize, iconSize, Gravity.START or Gravity.CENTER_VERTICAL).apply {
            marginStart = ElneTiaUtil.dpToPx(context, 16)
        })
        header.addView(AlbumListView(context, store, popupContainer = popupContainer))
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, ElneTiaUtil.dpToPx(context, 48)))
        addView(ElneTiaMediaGridView(context, store, gridConfig, gridListener), LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(WhatsAppBottomBarView(context, store).apply { setListener(listener) })
    }
}

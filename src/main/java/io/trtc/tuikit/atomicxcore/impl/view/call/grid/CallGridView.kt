/*
 * Shows each call participant as a tile in a scrollable grid and lets a tap enlarge one tile. On
 * attach it seeds tiles from the current call's inviter and invitees, then follows the store's
 * participant flow, and syncParticipants diffs ids to add and remove tiles. Icon, avatar and
 * animation settings are stored here and pushed to every existing tile, and addParticipant applies
 * the stored values to tiles created later. The enlarged tile is tracked twice, as
 * largeParticipantId and as the grid's showLargeViewIndex, so every removal has to re-sync the
 * index.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.content.Context
import android.graphics.Color
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout

import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.CallStoreAccessor
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView

import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CallGridView(context: Context) : ConstraintLayout(context) {

    private val logger = LoggerFactory.createLogger("CallGridView", "file", "AtomicXCore-Call", "CallGridView")

    private val context: Context = context.applicationContext
    private var job: Job? = null
    /**
     * Iteration follows insertion order, and positions in it match the order tiles were added to
     * the grid, so indexOf here gives the value used for showLargeViewIndex; copy-on-write lets
     * the loops below run while entries change.
     */
    private val participants: MutableSet<Participant> = CopyOnWriteArraySet()
    /**
     * Empty when no tile is enlarged.
     */
    private var largeParticipantId: String = ""
    private val gridLayout: ParticipantGridLayout
    private var participantsAvatar: Map<String, String> = emptyMap()
    private var networkQualityIcons: Map<NetworkQuality, String> = emptyMap()
    private var volumeLevelIcons: Map<VolumeLevel, String> = emptyMap()
    private var waitingAnimation: String = ""

    init {
        setBackgroundColor(Color.TRANSPARENT)
        val backgroundImageView = ImageView(this.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = VISIBLE
        }
        addView(backgroundImageView, LayoutParams(-1, -1))

        val scrollViewContainer = FrameLayout(this.context).apply {
        }
        // Zero height with top and bottom constrained to the parent fills the space below the
        // margin; for example, density 2.0 gives 16.5, truncated to a 16 px margin.
        val scrollViewLayoutParams = LayoutParams(-1, 0).apply {
            // 8dp converted to pixels
            topMargin = (this@CallGridView.context.resources.displayMetrics.density * 8f + 0.5f).toInt()
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            verticalWeight = 1f
        }
        addView(scrollViewContainer, scrollViewLayoutParams)

        val scrollView = ScrollView(this.context).apply {
        }
        scrollViewContainer.addView(scrollView, FrameLayout.LayoutParams(-1, -1))

        gridLayout = ParticipantGridLayout(this.context).apply {
        }
        // Wrap-content height lets the grid grow taller than the screen, so the ScrollView can
        // scroll it.
        scrollView.addView(gridLayout, ViewGroup.LayoutParams(-1, -2))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inviter is added before the invitees, so after a fresh attach it holds index 0.
        val inviterId = CallStoreAccessor.currentCallInfo(CallStore.Companion).inviterId
        val inviteeIds = CallStoreAccessor.currentCallInfo(CallStore.Companion).inviteeIds
        addParticipant(inviterId)
        for (id in inviteeIds) {
            addParticipant(id)
        }
        // Keep the participant views in sync with the call
        job = CoroutineScope(Dispatchers.Main).launch {
            // Each emission is the full participant list; it is reduced to ids and diffed against
            // the tiles already shown.
            CallStore.shared.observerState.allParticipants.collect { participants ->
                syncParticipants(participants.map { it.id }.toSet())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the collection and drops every tile, so a later attach rebuilds the grid
        // from the current call info.
        job?.cancel()
        gridLayout.removeAllViews()
        for (participant in participants) {
            participant.view?.setOnClickListener(null)
            participant.view?.removeAllViews()
        }
        participants.clear()
    }

    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        this.networkQualityIcons = icons
        for (participant in participants) {
            participant.view?.setNetworkQualityIcons(icons)
        }
    }

    fun setParticipantsAvatar(avatars: Map<String, String>) {
        this.participantsAvatar = avatars
        for (participant in participants) {
            participant.view?.setParticipantsAvatar(avatars)
        }
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        this.volumeLevelIcons = icons
        for (participant in participants) {
            participant.view?.setVolumeLevelIcons(icons)
        }
    }

    fun setWaitingAnimation(path: String) {
        this.waitingAnimation = path
        for (participant in participants) {
            participant.view?.setWaitingAnimation(path)
        }
    }

    fun addParticipant(id: String) {
        val newParticipant = Participant().apply { this.id = id }
        // A duplicate is detected through Participant equality, so only the first add for a
        // matching entry creates a tile.
        if (participants.contains(newParticipant)) {
            return
        }
        newParticipant.view = CallParticipantView(context, id).apply {
            configureAvatar(
                enabled = true,
                width = -1,
                height = -1,
                smallRadius = 0f,
            )
        }
        newParticipant.view?.setParticipantsAvatar(participantsAvatar)
        newParticipant.view?.setVolumeLevelIcons(volumeLevelIcons)
        newParticipant.view?.setNetworkQualityIcons(networkQualityIcons)
        newParticipant.view?.setWaitingAnimation(waitingAnimation)
        // A View can have only one parent, so the tile is detached before it is added to the grid.
        newParticipant.view?.parent?.let {
            (it as ViewGroup).removeView(newParticipant.view)
        }
        participants.add(newParticipant)
        val layoutParams = LayoutParams(-1, -1)
        gridLayout.addView(newParticipant.view, layoutParams)
        bindParticipantEvents(newParticipant)
        logger.log(0, "add new participant=$id")
    }

    fun bindParticipantEvents(participant: Participant) {
        participant.view?.setOnClickListener {
            onParticipantClick(participant, it)
        }
        val detector = GestureDetector(context, SelectFieldRendering(participant))
        // When the detector returns true for an event, the view's own touch handling is skipped,
        // so the click listener above fires only for events the detector does not consume.
        participant.view?.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
    }

    /**
     * Ids present in both sets are left alone; new tiles are added first, then each missing id is
     * removed and the large index corrected.
     */
    fun syncParticipants(participantIdSet: Set<String>) {
        val existingIds = participants.map { it.id }.toSet()
        val participantsToAdd = participantIdSet.filter { it !in existingIds }
        val participantsToRemove = existingIds.filter { it !in participantIdSet }

        participantsToAdd.forEach { id -> addParticipant(id) }

        participantsToRemove.forEach { id ->
            val participant = participants.firstOrNull { it.id == id }
            participant?.let {
                it.view?.setOnClickListener(null)
                it.view?.removeAllViews()
                it.view?.parent?.let { parent -> (parent as ViewGroup).removeView(it.view) }
                gridLayout.removeView(it.view)
                participants.remove(it)
                // If the removed tile was the enlarged one, the grid returns to no enlarged tile.
                if (largeParticipantId == it.id) {
                    TransitionManager.beginDelayedTransition(this@CallGridView)
                    largeParticipantId = ""
                    setLargeViewIndex(-99)
                } else if (largeParticipantId.isNotEmpty()) {
                    // Another participant left, so the large participant's position may have shifted.
                    val newIndex = participants.indexOfFirst { largeParticipantId == it.id }
                    // Example: tiles A, B, C with C large at index 2; removing B moves C to index
                    // 1, so the index is set to 1. The inequality check stops setLargeViewIndex
                    // from treating an unchanged index as a second tap.
                    if (newIndex != -1 && newIndex != gridLayout.showLargeViewIndex) {
                        setLargeViewIndex(newIndex)
                    }
                }
                logger.log(0, "remove participant=$id")
            }
        }
    }

    private fun onParticipantClick(participant: Participant, view: View?) {
        // Selection runs on a later pass of the main looper, after the current click dispatch has
        // returned.
        post {
            selectLargeParticipant(participant)
        }
    }

    private fun selectLargeParticipant(participant: Participant) {
        val index = participants.indexOf(participant)
        // Tapping the tile that is already large clears the selection. Example: large index 2, tap
        // the tile at 2, the id becomes empty, newIndex is -99 and the grid shows no enlarged
        // tile. Tapping the tile at 1 sets its id and newIndex 1.
        largeParticipantId = if (index == gridLayout.showLargeViewIndex) {
            ""
        } else {
            participant.id
        }
        val newIndex = participants.indexOfFirst { largeParticipantId == it.id }.let { if (it == -1) -99 else it }
        TransitionManager.beginDelayedTransition(gridLayout)
        setLargeViewIndex(newIndex)
    }

    private fun setLargeViewIndex(index: Int) {
        // Passing the current index again switches the enlarged view off by storing -99.
        gridLayout.showLargeViewIndex = if (index == gridLayout.showLargeViewIndex) {
            -99
        } else {
            index
        }
        for (participant in participants) {
            val id = participant.id
            val isLargeViewPaticipant = id == largeParticipantId
            // Only the enlarged participant's name label is shown; every other tile hides its
            // label.
            participant.view?.textName?.visibility = if (isLargeViewPaticipant) VISIBLE else GONE
        }
        gridLayout.requestLayout()
    }
}

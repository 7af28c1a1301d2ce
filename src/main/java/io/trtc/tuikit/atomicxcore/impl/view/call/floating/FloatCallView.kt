/*
 * Shows a floating call window as a ConstraintLayout with a large and a small video container, a
 * full-size background image, and a remote avatar with a name placed from a 30% guideline. On
 * attach it creates one CallParticipantView for the local user and one for the remote party. It
 * places them by media type and by the local participant's status, then starts three main-thread
 * collectors on CallStore and DeviceStore that re-apply that layout on each emission. Tapping the
 * small container swaps the two views, tracked by isSwapped, and detaching cancels the collectors
 * and empties both containers.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.view.getCallInfo
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView
import io.trtc.tuikit.atomicxcore.impl.view.call.ImageLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Floating Call View
 *
 * Responsibilities:
 * - UI rendering of video call views (avatar, video container)
 * - Subscribing to CallStore for call state changes and updating the UI
 * - Handling local rendering and small/large screen swap
 *
 * UI Styles:
 * - Voice call: Shows avatar and username, with background blur
 * - Video call: Shows video container, supports swap between small and large screen
 */
@SuppressLint("ViewConstructor")
class FloatCallView(context: Context) : ConstraintLayout(context) {

    /**
     * Every child view, the image loader's sibling views and the density lookup in dpToPx are
     * built from this application context.
     */
    private val appContext = context.applicationContext
    /**
     * Despite the name, this holds the remote party chosen in onAttachedToWindow, which is not
     * always the inviter; it stays null until the first attach.
     */
    internal var inviterAvatarView: CallParticipantView? = null
    /**
     * Maps participant id to avatar URL and is replaced as a whole by setParticipantsAvatar;
     * updateBackground and setAvatarVisible look it up by the remote view's participantId.
     */
    private var participantsAvatar: Map<String, String> = emptyMap()
    /**
     * Read once at construction, so a later change of layout direction is not reflected here.
     */
    internal val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    private lateinit var bigVideoContainer: FrameLayout
    internal lateinit var smallVideoContainer: FrameLayout
    /**
     * False means the remote view is in the small container and the self view is in the big one;
     * showSmallVideo resets it to false and swapVideoViews flips it.
     */
    private var isSwapped = false
    private lateinit var imageAvatar: ImageFilterView
    internal lateinit var textUserName: TextView
    internal lateinit var imageBackground: ImageView
    internal var selfAvatarView: CallParticipantView? = null
    /**
     * Parent of the three collectors launched on attach; cancelling it stops all of them.
     */
    private var job: Job? = null

    init {
        initViews()
    }

    /**
     * Suspends for as long as the job lives and recomputes only the background on each camera
     * state emission.
     */
    internal suspend fun observeCameraStatus() {
        val cameraStatus = DeviceStore.shared().deviceState.cameraStatus
        cameraStatus.collect { updateBackground() }
    }

    /**
     * With two or more participants the label shows the first non-self participant's non-blank
     * remark, else their name; e.g. [self, B(remark "", name "Bob")] gives "Bob". With one
     * participant it shows that one, which may be self; an empty list sets null text.
     */
    internal suspend fun observeAllParticipants() {
        val allParticipants = CallStore.shared.observerState.allParticipants
        allParticipants.collect { participants ->
            if (participants.size > 1) {
                val userName = participants.firstOrNull { it.id != CallStore.shared.observerState.selfInfo.value.id }?.remark
                    ?.takeIf { it.isNotBlank() } ?: participants.firstOrNull { it.id != CallStore.shared.observerState.selfInfo.value.id }?.name
                textUserName.text = userName
            } else {
                textUserName.text = participants.firstOrNull()?.remark?.takeIf { it.isNotBlank() } ?: participants.firstOrNull()?.name
            }
        }
    }

    /**
     * Re-applies the layout on every self-info emission: an accepted video call puts self in the
     * big container and remote in the small one, Waiting shows the avatar and hides the small
     * window, and any other status only shows the avatar.
     */
    internal suspend fun observeSelfInfo() {
        val selfInfo = CallStore.shared.observerState.selfInfo
        selfInfo.collect { selfUserInfo ->
            updateBackground()
            when (selfUserInfo.status) {
                CallParticipantStatus.Accept -> {
                    val callInfo = CallStore.getCallInfo()
                    when (callInfo.mediaType) {
                        CallMediaType.Audio -> {
                            setAvatarVisible(visible = true)
                            bigVideoContainer.visibility = GONE
                            smallVideoContainer.visibility = GONE
                        }
                        CallMediaType.Video -> {
                            setAvatarVisible(visible = false)
                            // The view must first be detached because ViewGroup.addView throws
                            // IllegalStateException for a child that already has a parent.
                            removeFromParent(selfAvatarView)
                            bigVideoContainer.addView(selfAvatarView)
                            bigVideoContainer.visibility = VISIBLE
                            // Also resets isSwapped, so the next tap on the small window starts
                            // from the self-big, remote-small arrangement.
                            showSmallVideo()
                            smallVideoContainer.visibility = VISIBLE
                        }
                        else -> {}
                    }
                }
                CallParticipantStatus.Waiting -> {
                    val callInfo = CallStore.getCallInfo()
                    when (callInfo.mediaType) {
                        CallMediaType.Audio -> {
                            setAvatarVisible(visible = true)
                            smallVideoContainer.visibility = GONE
                        }
                        CallMediaType.Video -> {
                            setAvatarVisible(visible = true)
                            smallVideoContainer.visibility = GONE
                        }
                        else -> {}
                    }
                }
                else -> {
                    setAvatarVisible(visible = true)
                }
            }
        }
    }

    fun swapVideoViews() {
        // Swapping is allowed only after the local user has accepted; before that the containers
        // hold the pre-accept preview layout.
        if (CallStore.shared.observerState.selfInfo.value.status != CallParticipantStatus.Accept) return
        removeFromParent(selfAvatarView)
        removeFromParent(inviterAvatarView)
        smallVideoContainer.removeAllViews()
        // Both participant views are detached from wherever they sit and both containers are
        // emptied, so the re-add below cannot hit an existing parent.
        bigVideoContainer.removeAllViews()

        // Restores the default 120x180 dp size before refilling the small window.
        resizeSmallContainer()

        if (isSwapped) {
            smallVideoContainer.addView(inviterAvatarView)
            bigVideoContainer.addView(selfAvatarView)
        } else {
            smallVideoContainer.addView(selfAvatarView)
            bigVideoContainer.addView(inviterAvatarView)
        }
        // Trace from showSmallVideo's state: false puts self small and remote big and becomes
        // true; the next tap puts remote small and self big and returns to false.
        isSwapped = !isSwapped
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val selfUserId = CallStore.shared.observerState.selfInfo.value.id

        // The remote party is the inviter when self is the first invitee, otherwise the first
        // invitee; e.g. inviter A with invitees [B, C]: self B gives A, self C or A gives B, and
        // an empty invitee list gives null.
        val remoteUserId = when (selfUserId) {
            CallStore.getCallInfo().inviteeIds.firstOrNull() -> CallStore.getCallInfo().inviterId
            else -> CallStore.getCallInfo().inviteeIds.firstOrNull()
        }

        // New participant views are created on every attach and the stored avatar map is applied
        // at once, so avatars set before attach are not lost.
        selfAvatarView = CallParticipantView(appContext, selfUserId)
        selfAvatarView?.configureAvatar(enabled = false, width = dpToPx(80f), height = dpToPx(80f), smallRadius = 12f)
        selfAvatarView?.setParticipantsAvatar(participantsAvatar)

        // When no remote id was found, the view is created with an empty participant id.
        inviterAvatarView = CallParticipantView(appContext, remoteUserId.orEmpty())
        inviterAvatarView?.configureAvatar(enabled = true, width = dpToPx(80f), height = dpToPx(80f), smallRadius = 12f)
        inviterAvatarView?.setParticipantsAvatar(participantsAvatar)

        val callInfo = CallStore.getCallInfo()
        val mediaType = callInfo.mediaType
        val statusImmutable = CallStore.shared.observerState.selfInfo.value.status
        // Applies the initial layout synchronously, because the launched collectors first run only
        // after this method returns.
        if (mediaType == CallMediaType.Audio) {
            setAvatarVisible(visible = true)
            bigVideoContainer.visibility = GONE
            smallVideoContainer.visibility = GONE
        } else if (mediaType == CallMediaType.Video) {
            // Before OFFHOOK, show self-preview; after OFFHOOK, show remote video
            removeFromParent(selfAvatarView)
            bigVideoContainer.removeAllViews()
            bigVideoContainer.addView(selfAvatarView)
            // Dragging of the small window is wired only for video calls.
            setupTouchDrag(smallVideoContainer)
            bigVideoContainer.visibility = VISIBLE
            if (statusImmutable == CallParticipantStatus.Accept) {
                setAvatarVisible(visible = false)
                smallVideoContainer.visibility = VISIBLE
                showSmallVideo()
            } else {
                setAvatarVisible(visible = true)
                smallVideoContainer.visibility = GONE
            }
        }
        updateBackground()
        // The collectors run as children of one job on the main dispatcher, so each may touch
        // views directly and a single cancel ends all three.
        job = CoroutineScope(Dispatchers.Main).launch {
            launch { observeCameraStatus() }
            launch { observeAllParticipants() }
            launch { observeSelfInfo() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelled first so no collector touches the participant views while they are being torn
        // down.
        job?.cancel()
        inviterAvatarView?.let {
            removeFromParent(it)
            it.removeAllViews()
        }
        selfAvatarView?.let {
            removeFromParent(it)
            it.removeAllViews()
        }
        bigVideoContainer.removeAllViews()
        smallVideoContainer.removeAllViews()
    }

    /**
     * May be called before attach; the participant views are then null and only the map is kept,
     * to be applied when onAttachedToWindow creates them.
     */
    fun setParticipantsAvatar(avatars: Map<String, String>) {
        this.participantsAvatar = avatars
        inviterAvatarView?.setParticipantsAvatar(avatars)
        selfAvatarView?.setParticipantsAvatar(avatars)
        updateBackground()
        val statusImmutable = CallStore.shared.observerState.selfInfo.value.status
        val callInfo = CallStore.getCallInfo()
        val mediaType = callInfo.mediaType
        // Re-shows the avatar in the states where it is visible, so the new URL is loaded into it
        // at once.
        if (statusImmutable == CallParticipantStatus.Waiting) {
            setAvatarVisible(visible = true)
        } else if (statusImmutable == CallParticipantStatus.Accept && mediaType == CallMediaType.Audio) {
            setAvatarVisible(visible = true)
        }
    }

    /**
     * Children are added in drawing order, so later ones draw over earlier ones: big container,
     * small container, background image, guideline, avatar, name. Property initializers declared
     * below init, such as avatarLoader, are still null while this runs.
     */
    private fun initViews() {
        setBackgroundColor(Color.TRANSPARENT)
        bigVideoContainer = FrameLayout(appContext).also { container ->
            container.visibility = GONE
        }

        val bigLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(bigVideoContainer, bigLayoutParams)

        smallVideoContainer = FrameLayout(appContext).also { container ->
            container.visibility = GONE
            container.setOnClickListener { swapVideoViews() }
        }
        // Pinned to the top-end corner at 120x180 dp, 100 dp from the top; marginEnd follows the
        // layout direction.
        val smallLayoutParams = LayoutParams(dpToPx(120f), dpToPx(180f)).apply {
            topMargin = dpToPx(100f)
            marginEnd = dpToPx(20f)
            topToTop = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(smallVideoContainer, smallLayoutParams)

        imageBackground = ImageView(appContext).also { imageBackground ->
            imageBackground.scaleType = ImageView.ScaleType.CENTER_CROP
            imageBackground.visibility = GONE
        }
        val backgroundLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(imageBackground, backgroundLayoutParams)
        val guideline = Guideline(appContext).apply {
            id = generateViewId()
        }
        // A horizontal guideline takes width 0; setGuidelinePercent(0.3f) puts it at 30% of this
        // view's height.
        val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            this.orientation = LayoutParams.HORIZONTAL
        }
        addView(guideline, layoutParams)
        guideline.setGuidelinePercent(0.3f)

        val size = dpToPx(100f)
        val cornerRadius = dpToPx(12f)
        imageAvatar = ImageFilterView(appContext).apply {
            id = generateViewId()
            visibility = GONE
            round = cornerRadius.toFloat()
        }
        // A 100 dp square avatar with 12 dp rounded corners, horizontally centred, with its top on
        // the guideline.
        val layoutParams1 = LayoutParams(size, size).apply {
            bottomMargin = cornerRadius
            topToTop = guideline.id
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(imageAvatar, layoutParams1)
        textUserName = TextView(appContext).also { textUserName ->
            textUserName.visibility = GONE
            textUserName.ellipsize = TextUtils.TruncateAt.END
            textUserName.maxLines = 1
            textUserName.setTextColor(Color.WHITE)
            textUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }
        // The name is centred horizontally directly below the avatar.
        val layoutParams2 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToBottom = imageAvatar.id
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }
        addView(textUserName, layoutParams2)
    }

    /**
     * Initialised after the init block, so initViews must not call updateBackground or
     * setAvatarVisible.
     */
    private val avatarLoader = ImageLoader(context)

    private fun updateBackground() {
        val statusImmutable = CallStore.shared.observerState.selfInfo.value.status
        val cameraStatus = DeviceStore.shared().deviceState.cameraStatus
        val isCameraClose = cameraStatus.value == DeviceStatus.OFF
        val callInfo = CallStore.getCallInfo()
        val mediaType = callInfo.mediaType
        if (mediaType == CallMediaType.Video) {
            // For video, the background shows only while self is Waiting and the camera is OFF;
            // e.g. Waiting with camera ON gives GONE, and Accept with camera OFF gives GONE. For
            // other media types it is always shown.
            imageBackground.visibility = if (statusImmutable != CallParticipantStatus.Waiting || !isCameraClose) GONE else VISIBLE
        } else {
            imageBackground.visibility = VISIBLE
        }

        // With no URL for the remote participant, the previously loaded image stays.
        val url = participantsAvatar[inviterAvatarView?.participantId]
        if (url != null) {
            avatarLoader.loadAvatar(imageBackground, url, radius = 25)
        }
        // The fixed colour filter is reapplied on every call, whether or not a new image was
        // loaded.
        imageBackground.setColorFilter(0x8022262E.toInt())
    }

    internal fun showSmallVideo() {
        // Moves the remote view into the small window, detaching it first because it may sit in
        // the big container after a swap; the big container is left as is.
        resizeSmallContainer()

        // Clear existing views
        removeFromParent(inviterAvatarView)
        smallVideoContainer.removeAllViews()

        // Show remote video in small window
        smallVideoContainer.addView(inviterAvatarView)
        isSwapped = false
        smallVideoContainer.visibility = VISIBLE
    }

    internal fun setAvatarVisible(visible: Boolean) {
        // The avatar image and the name label always share one visibility.
        val visibility = if (visible) VISIBLE else GONE
        imageAvatar.visibility = visibility
        textUserName.visibility = visibility
        // Before the first attach the remote view is null, so the lookup yields null and nothing
        // is loaded.
        val participantId = inviterAvatarView?.participantId
        val userAvatarUrl = participantsAvatar[participantId]
        if (visible && userAvatarUrl != null) {
            avatarLoader.loadImage(imageAvatar, userAvatarUrl)
        }
    }

    internal fun dpToPx(dp: Float): Int {
        val density = appContext.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive values to the nearest pixel; e.g. density
        // 2.625 gives 10 dp → 26.25 + 0.5 → 26 and 20 dp → 52.5 + 0.5 → 53.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Resize small container to default size
     */
    internal fun resizeSmallContainer() {
        // The params are edited in place and then assigned back, because setLayoutParams is what
        // requests a new layout with the new size.
        val params = smallVideoContainer.layoutParams?.apply {
            width = dpToPx(120f)
            height = dpToPx(180f)
        }
        smallVideoContainer.layoutParams = params
    }

    // MARK: - Small Container Drag

    /**
     * Setup touch drag for floating small container
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchDrag(target: FrameLayout) {
        // The container's touch events go to FloatDragListener with this view as its host; the
        // detector's return value decides whether the touch is consumed.
        val gestureDetector = GestureDetector(
            appContext,
            FloatDragListener(target, this)
        )

        target.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * Does nothing for a null child or one without a parent; otherwise it assumes the parent is a
     * ViewGroup.
     */
    fun removeFromParent(child: View?) {
        child?.apply {
            if (child.parent != null) {
                val parent = child.parent as ViewGroup
                parent.removeView(child)
            }
        }
    }
}

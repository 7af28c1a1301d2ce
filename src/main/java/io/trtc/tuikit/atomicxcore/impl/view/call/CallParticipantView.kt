/*
 * Renders one call participant as a tile: stacked background, video, avatar and waiting-animation
 * layers, with a bottom row of name, audio-level and network-quality icons. The view keeps its own
 * CallParticipantInfo, which the store collectors update field by field; refreshViewState then
 * works out which layers are visible from that state. On attach it binds the video surface, either
 * as the local view through an experimental engine call when the participant is the logged-in user
 * or as a remote view otherwise, and starts six collectors under one Main-dispatcher job that
 * detach cancels. Icon maps and the waiting-animation path should be set before state arrives,
 * because the collectors read them when each value is emitted.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineJni
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.api.view.VolumeLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * One tile per participant id, fixed at construction; the view has no XML constructor, so it can
 * only be created in code.
 */
@SuppressLint("ViewConstructor")
class CallParticipantView(context: Context, participantId: String) : FrameLayout(context) {
    internal val logger = LoggerFactory.createLogger(
        "CallParticipantView",
        "file",
        "AtomicXCore-Call",
        "CallParticipantView"
    )

    private val appContext: Context = context.applicationContext
    internal val imageLoader: ImageLoader = ImageLoader(context)
    /**
     * The tile's own copy of participant state; only the id is set at construction, and every
     * other field comes from the setters and collectors below.
     */
    val participantInfo: CallParticipantInfo = CallParticipantInfo()
    /**
     * Together with the camera being closed, this flag decides whether the avatar layer is shown.
     */
    private var avatarEnabled: Boolean = true
    private var waitingAnimationPath: String = ""
    private var volumeLevelIcons: Map<VolumeLevel, String> = emptyMap()
    internal var networkQualityIcons: Map<NetworkQuality, String> = emptyMap()

    /**
     * Parent of the six collector coroutines; each attach replaces it and detach cancels it.
     */
    private var collectJob: Job? = null

    private lateinit var imageBackground: ImageView
    private lateinit var videoView: TUIVideoView
    private var imageAvatar: ImageFilterView? = null
    private var imageWaiting: ImageView? = null
    internal lateinit var textName: TextView
    private lateinit var imageAudioInput: ImageView
    internal lateinit var imageNetworkQuality: ImageView

    init {
        participantInfo.id = participantId
        logger.info("init view, participantId=${participantInfo.id}")
        // Children are added in drawing order, so later views paint over earlier ones: background,
        // video, avatar, waiting animation, then the bottom labels.
        val container = ConstraintLayout(appContext)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        imageBackground = ImageView(appContext).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.GONE
        }
        container.addView(imageBackground, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        videoView = TUIVideoView(appContext).apply {
            visibility = View.GONE
        }
        container.addView(videoView, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        imageAvatar = ImageFilterView(appContext).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            visibility = View.GONE
        }
        // The avatar starts out filling the tile; configureAvatar can shrink it, and the
        // constraints to all four parent edges then keep it centred.
        container.addView(imageAvatar, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        imageWaiting = ImageView(appContext).apply {
            visibility = View.GONE
        }
        // A 64dp square, centred by constraints to all four edges.
        container.addView(imageWaiting, ConstraintLayout.LayoutParams(dpToPx(64f), dpToPx(64f)).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        textName = TextView(appContext).apply {
            // The audio icon is chained to the end of this view, and a ConstraintLayout constraint
            // needs a real view id to resolve.
            id = View.generateViewId()
            visibility = View.GONE
            setBackgroundColor(Color.TRANSPARENT)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        container.addView(textName, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = dpToPx(10f)
            bottomMargin = dpToPx(8f)
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        })

        imageAudioInput = ImageView(appContext).apply {
            // Needs an id for the same reason: the network icon is chained to the end of this
            // view.
            id = View.generateViewId()
            visibility = View.GONE
        }
        container.addView(imageAudioInput, ConstraintLayout.LayoutParams(dpToPx(24f), dpToPx(24f)).apply {
            marginStart = dpToPx(4f)
            bottomMargin = dpToPx(8f)
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToEnd = textName.id
        })

        imageNetworkQuality = ImageView(appContext).apply {
            visibility = View.GONE
        }
        container.addView(imageNetworkQuality, ConstraintLayout.LayoutParams(dpToPx(24f), dpToPx(24f)).apply {
            marginStart = dpToPx(4f)
            bottomMargin = dpToPx(8f)
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToEnd = imageAudioInput.id
        })
    }

    val participantId: String
        get() = participantInfo.id

    /**
     * Sets the avatar's size and corner radius, then reapplies visibility so a change to enabled
     * takes effect at once. If the avatar view is null, every step is skipped.
     */
    fun configureAvatar(
        enabled: Boolean,
        width: Int,
        height: Int,
        smallRadius: Float
    ) {
        this.avatarEnabled = enabled
        val params = imageAvatar?.layoutParams
        params?.width = width
        params?.height = height
        imageAvatar?.setRound(smallRadius)
        // Assigning layoutParams again requests a new layout; changing width and height on the
        // same object alone would not.
        imageAvatar?.layoutParams = params
        updateAvatarVisibility()
    }

    /**
     * The avatar is visible only when the camera is closed and avatars are enabled. With an empty
     * URL it is still shown, but no image is loaded, so whatever it held before stays.
     */
    private fun updateAvatarVisibility() {
        if (!participantInfo.isCameraOpened && avatarEnabled) {
            if (participantInfo.avatarUrl.isNotEmpty()) {
                imageLoader.loadImage(imageAvatar, participantInfo.avatarUrl)
            }
            imageAvatar?.visibility = View.VISIBLE
        } else {
            imageAvatar?.visibility = View.GONE
        }
    }

    /**
     * Video is visible exactly when the camera is open. The waiting animation is handled only for
     * participants other than the logged-in user; for that user the layer is left as it is.
     */
    fun refreshViewState() {
        if (participantInfo.isCameraOpened) {
            videoView.visibility = View.VISIBLE
        } else {
            videoView.visibility = View.GONE
        }
        updateAvatarVisibility()
        updateBackground()
        val selfInfo = CallStore.shared.observerState.selfInfo.value
        if (selfInfo.id != participantInfo.id) {
            if (participantInfo.status == CallParticipantStatus.Waiting) {
                imageWaiting?.let {
                    // The animation is loaded again on every refresh while the status is Waiting,
                    // so waitingAnimationPath must be set beforehand.
                    imageLoader.loadImage(it, waitingAnimationPath)
                    it.visibility = View.VISIBLE
                }
            } else {
                imageWaiting?.visibility = View.GONE
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun updateBackground() {
        if (participantInfo.isCameraOpened) {
            imageBackground.visibility = View.GONE
        } else {
            imageBackground.visibility = View.VISIBLE
            if (participantInfo.avatarUrl.isNotEmpty()) {
                imageLoader.loadAvatar(imageBackground, participantInfo.avatarUrl, 25)
            } else {
                imageBackground.setColorFilter(-2145245650)
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation, e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    private fun dpToPx(dp: Float): Int {
        val density = appContext.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val selfInfo = CallStore.shared.observerState.selfInfo.value
        // With no logged-in id, no video surface is bound, but the friend lookup and the
        // collectors below still start.
        if (selfInfo.id.isEmpty()) {
            logger.error("Invalid login userId")
        } else if (selfInfo.id == participantInfo.id) {
            // Builds {"api":"setLocalView","params":{"videoView":<native address>}} for the
            // experimental API; a JSON failure is only logged and the local view stays unbound.
            try {
                val param = JSONObject()
                param.put("videoView", TUICallEngineJni.getJObjectAddress(videoView))
                val jsonObject = JSONObject()
                jsonObject.put("api", "setLocalView")
                jsonObject.put("params", param)
                TUICallEngine.createInstance(appContext).callExperimentalAPI(jsonObject.toString())
            } catch (e: JSONException) {
                logger.error("setLocalView fail, e=${e.message}")
            }
            // Seeds the local camera and mic flags from the device store's current values, so the
            // first refresh matches the devices before any collector emits.
            participantInfo.isCameraOpened =
                DeviceStore.shared().deviceState.cameraStatus.value == DeviceStatus.ON
            participantInfo.isMicrophoneOpened =
                DeviceStore.shared().deviceState.microphoneStatus.value == DeviceStatus.ON
            logger.info("isCameraOpened = ${participantInfo.isCameraOpened}")
            refreshViewState()
        } else {
            // Remote participants are rendered by the engine into the same videoView; playback
            // results go to PlayStateCallback.
            TUICallEngine.createInstance(appContext).startRemoteView(participantInfo.id,
                videoView, PlayStateCallback(this))
        }
        // A single-item list holding this participant's id is passed to the friendship lookup, and
        // the result is handled by FriendInfoCallback.
        val remark = Ref.ObjectRef<String?>()
        val userIdList: MutableList<String> = ArrayList()
        userIdList.add(participantInfo.id)
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIdList,
            FriendInfoCallback(remark, this))

        // The collectors are children of one job, so cancelling collectJob stops all six. Each
        // runs on the main thread, so their view updates need no thread switch.
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            launch { collectCameraStatus() }
            launch { collectMicrophoneStatus() }
            launch { collectNetworkQualities() }
            launch { collectAllParticipants() }
            launch { collectSelfInfo() }
            launch { collectSpeakerVolumes() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the collectors are stopped here; the video binding made on attach is not undone in
        // this method.
        collectJob?.cancel()
    }

    fun setNetworkQualityIcons(icons: Map<NetworkQuality, String>) {
        networkQualityIcons = icons
    }

    /**
     * The URL is looked up by this tile's id. A missing entry becomes an empty string, so the
     * background falls back to the colour filter and the avatar loads no image.
     */
    fun setParticipantsAvatar(avatars: Map<String, String>) {
        participantInfo.avatarUrl = avatars[participantInfo.id].orEmpty()
        updateAvatarVisibility()
        updateBackground()
    }

    fun setVolumeLevelIcons(icons: Map<VolumeLevel, String>) {
        volumeLevelIcons = icons
    }

    fun setWaitingAnimation(path: String) {
        waitingAnimationPath = path
    }

    /**
     * Acts only when the emitted self info belongs to this tile, and refreshes only when the mic
     * flag actually changes. The audio icon itself is redrawn by the next speaker-volume emission,
     * not here.
     */
    internal suspend fun collectSelfInfo() {
        CallStore.shared.observerState.selfInfo.collect { selfInfo ->
            logger.info("setCallStore: collectSelfInfo = $selfInfo")
            if (!selfInfo.id.isEmpty() && selfInfo.id == participantInfo.id) {
                logger.info("setCallStore callback: selected new value = " +
                    "${selfInfo.isMicrophoneOpened}, old value = ${participantInfo.isMicrophoneOpened}")
                if (participantInfo.isMicrophoneOpened != selfInfo.isMicrophoneOpened) {
                    participantInfo.isMicrophoneOpened = selfInfo.isMicrophoneOpened
                    refreshViewState()
                }
            }
        }
    }

    /**
     * Works on a copy of the volume map. When this tile's mic flag is off, the logged-in user's
     * entry is forced to 0. An id with no entry also counts as 0, which hides the icon.
     */
    internal suspend fun collectSpeakerVolumes() {
        CallStore.shared.observerState.speakerVolumes.collect { pair ->
            val selfUserId = CallStore.shared.observerState.selfInfo.value.id
            logger.info("setCallStore, collectSpeakerVolumes " +
                "userId = $selfUserId, \nmap = $pair")
            val mutableVolumes = pair.toMutableMap()
            if (!participantInfo.isMicrophoneOpened) {
                mutableVolumes[selfUserId] = 0
            }
            val participantVolume = mutableVolumes[participantInfo.id] ?: 0
            updateAudioIcon(participantVolume)
        }
    }

    /**
     * For the logged-in user with the mic off, the Mute icon is shown, or the icon is hidden if no
     * Mute path is set. For everyone else, a volume of 10 or less hides the icon; 11–25 maps to
     * Low, 26–50 to Medium, 51–75 to High and 76 and up to Peak. For example, 60 selects High.
     */
    fun updateAudioIcon(volume: Int) {
        val selfInfo = CallStore.shared.observerState.selfInfo.value.copy()
        if (!participantInfo.isMicrophoneOpened && participantInfo.id == selfInfo.id) {
            val iconPath = volumeLevelIcons[VolumeLevel.Mute]
            if (iconPath != null) {
                imageLoader.loadImage(imageAudioInput, iconPath)
                imageAudioInput.visibility = View.VISIBLE
            } else {
                imageAudioInput.visibility = View.GONE
            }
            return
        }
        if (volume > 10) {
            val key = when {
                volume > 75 -> VolumeLevel.Peak
                volume > 50 -> VolumeLevel.High
                volume > 25 -> VolumeLevel.Medium
                else -> VolumeLevel.Low
            }
            val iconPath = volumeLevelIcons[key]
            if (!iconPath.isNullOrEmpty()) {
                imageLoader.loadImage(imageAudioInput, iconPath)
                imageAudioInput.visibility = View.VISIBLE
            } else {
                imageAudioInput.visibility = View.GONE
            }
        } else {
            imageAudioInput.visibility = View.GONE
        }
    }

    /**
     * Keeps only Accept, Waiting and None entries and reacts only when this tile's status differs
     * from the stored one. If the id is absent, the stored status is left unchanged.
     */
    internal suspend fun collectAllParticipants() {
        CallStore.shared.observerState.allParticipants.collect { all ->
            val allList: MutableList<CallParticipantInfo> = ArrayList()
            for (caller in all) {
                if (caller.status == CallParticipantStatus.Accept
                    || caller.status == CallParticipantStatus.Waiting
                    || caller.status == CallParticipantStatus.None) {
                    allList.add(caller)
                }
            }
            // sortBy is stable, so after the second sort the order is Accept first, then Waiting,
            // then None. Only the id lookup below reads the list.
            allList.sortBy { (it.status == CallParticipantStatus.Waiting).not() }
            allList.sortBy { (it.status == CallParticipantStatus.Accept).not() }
            val findInfo = allList.find { it.id == participantInfo.id }
            findInfo?.let {
                if (participantInfo.status != it.status) {
                    participantInfo.status = it.status
                    refreshViewState()
                }
            }
        }
    }

    /**
     * Each entry is compared with this tile's id. With no match the quality stays null, the icon
     * lookup finds nothing and the icon is hidden; an empty path also hides it.
     */
    internal suspend fun collectNetworkQualities() {
        CallStore.shared.observerState.networkQualities.collect { value ->
            logger.info("setCallStore, collectNetworkQualities = $value")
            var networkQuality: NetworkQuality? = null
            for ((userId, quality) in value) {
                if (userId == participantInfo.id) {
                    networkQuality = quality
                }
            }
            val iconPath = networkQualityIcons[networkQuality]
            if (!iconPath.isNullOrEmpty()) {
                imageLoader.loadImage(imageNetworkQuality, iconPath)
                imageNetworkQuality.visibility = View.VISIBLE
            } else {
                imageNetworkQuality.visibility = View.GONE
            }
        }
    }

    /**
     * Microphone and camera state are handled by separate collector objects, each given this view.
     */
    internal suspend fun collectMicrophoneStatus() {
        DeviceStore.shared().deviceState.microphoneStatus.collect(
            MicrophoneStatusCollector(this@CallParticipantView)
        )
    }

    internal suspend fun collectCameraStatus() {
        DeviceStore.shared().deviceState.cameraStatus.collect(CameraStatusCollector(this@CallParticipantView))
    }
}

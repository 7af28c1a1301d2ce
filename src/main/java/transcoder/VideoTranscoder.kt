/*
 * Transcodes the video track of a MediaExtractor into an H.264 stream. The decoder renders into a
 * SurfaceTexture backed by an external GL texture, GL draws that texture onto the encoder's input
 * surface, and encoded samples are copied out and posted to the listener's session handler.
 * setUpEncoder must run first: it picks the output size, builds and adjusts the encoder format,
 * makes an EGL window surface current, compiles the shader program, and starts both codecs.
 * transcodeStep then reposts itself through handler until the end-of-stream sample sets finished,
 * and release tears everything down, deleting GL objects on the thread where the context was made
 * current.
 */
package transcoder

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.Surface
import codec.ProfileLevelUtils
import egl.EglCore
import java.nio.ByteBuffer
import java.util.Objects
import javax.microedition.khronos.opengles.GL10
import app.media.EncodedFrame
import app.media.FormatDispatcher
import app.media.ResultDispatcher
import app.media.SampleDispatcher
import app.media.TrackType
import app.media.VideoCompressionConfig
import util.MediaTrackUtils

/**
 * Handles video track transcoding: extractor, decoder, GL renderer, encoder.
 */
class VideoTranscoder(
    val extractor: MediaExtractor,
    val config: VideoCompressionConfig,
    val avSyncer: AvSyncer,
) {
    /**
     * Looper used by transcodeStep to repost itself; while null, a step does its work but
     * schedules no further step, so the loop stops.
     */
    var handler: Handler? = null
    /**
     * Must be assigned before drainEncoderOutput or transcodeStep reaches it; its owner session
     * supplies the handler that receives formats, samples and errors.
     */
    internal lateinit var listener: ResultDispatcher

    /**
     * Set in setUpEncoder and torn down in release; the same instance is also handed to
     * encoderState.
     */
    var eglCore: EglCore? = null

    /**
     * Becomes true once the encoder emits its end-of-stream buffer; after that transcodeStep
     * returns at once and stops rescheduling.
     */
    var finished = false

    /** Watchdog: timestamp (ms) of last encoded video output. */
    var lastOutputTimeMs = 0L

    /** True if source fps > 30. Frame dedup is only applied for high-fps video. */
    var highFrameRate = false
    /**
     * Expected presentation time of the next kept frame for high-fps dedup, in the same unit as
     * TextureFrame.presentationTimeMs; null until the first frame with a non-zero texture arrives.
     */
    var lastPresentationUs: Long? = null
    var label: String? = null

    val encoderState = io.flutter.plugins.camera.i_2()

    /**
     * Owns the decoder, its output Surface, the SurfaceTexture and the external texture id; its
     * queueInput and nextFrame are what transcodeStep calls to move frames.
     */
    internal val decoderState = VideoDecoder()

    /**
     * Stays -1 until setUpEncoder finds a track whose MIME type matches "video/".
     */
    var videoTrackIndex = -1

    /** Drains encoded output and forwards it to the listener. Returns true if any output was consumed. */
    fun drainEncoderOutput(): Boolean {
        // Becomes true after the first output that was forwarded, so a caller knows this pass made
        // progress.
        var consumed = false
        // Takes at most 10 outputs per call, so one step cannot stay in this loop indefinitely
        // while the encoder keeps producing.
        for (attempt in 0 until 10) {
            val encoderState = encoderState
            val bufferInfo = encoderState.bufferInfo as MediaCodec.BufferInfo
            var result: EncoderOutput? = null
            // isRecording is set from the end-of-stream flag below, so once the last buffer has
            // been seen, no further dequeue happens and every later call returns false right away.
            if (!encoderState.isRecording) {
                // Waits up to 1000 microseconds; INFO_TRY_AGAIN_LATER and
                // INFO_OUTPUT_BUFFERS_CHANGED both leave result null, which ends the loop.
                val index = (encoderState.encoder as MediaCodec).dequeueOutputBuffer(bufferInfo, 1000L)
                if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        result = FormatChanged((encoderState.encoder as MediaCodec).outputFormat)
                    } else if (index != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && index >= 0) {
                        val outputBuffer = (encoderState.encoder as MediaCodec).getOutputBuffer(index)
                        if (outputBuffer == null) {
                            (encoderState.encoder as MediaCodec).releaseOutputBuffer(index, false)
                        } else {
                            // MediaCodec flags are a bit set, so the end-of-stream bit is tested
                            // by masking rather than by equality.
                            val isEndOfStream = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
                            encoderState.isRecording = isEndOfStream
                            val frame: EncodedFrame?
                            if (bufferInfo.size <= 0) {
                                // An empty buffer is forwarded only when it carries end of stream,
                                // as the shared empty video frame; otherwise result stays null and
                                // the loop stops even though a buffer was taken.
                                frame = if (isEndOfStream) EncodedFrame.EMPTY_VIDEO else null
                            } else {
                                // Position and limit select only the valid bytes, offset to offset
                                // + size, before copying.
                                outputBuffer.position(bufferInfo.offset)
                                outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                                // Copying into a buffer this code owns lets the codec buffer be
                                // released immediately below, while the frame is handled later on
                                // another handler.
                                val copy = ByteBuffer.allocateDirect(bufferInfo.size)
                                copy.put(outputBuffer)
                                copy.flip()
                                val info = MediaCodec.BufferInfo()
                                // The copy starts at 0, so the offset is reset to 0 while size,
                                // timestamp and flags are kept; the frame's millisecond timestamp
                                // is the microsecond pts divided by 1000, for example 1,533,333 us
                                // gives 1533 ms.
                                info.set(0, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags)
                                frame = EncodedFrame(copy, info, isEndOfStream, TrackType.VIDEO, info.presentationTimeUs / 1000)
                            }
                            (encoderState.encoder as MediaCodec).releaseOutputBuffer(index, false)
                            if (frame != null) {
                                result = FrameEncoded(frame)
                            }
                        }
                    }
                }
            }
            // No result means nothing usable came out this round; returning the flag gathered so
            // far tells transcodeStep whether earlier rounds made progress.
            if (result == null) return consumed
            when (result) {
                is FormatChanged -> {
                    val format = result.format
                    Objects.toString(format)
                    val session = listener.owner
                    val customHandler = session.customHandler
                    // Delivery is posted to the session's handler instead of called inline;
                    // runCatching keeps a failed post from escaping into transcodeStep.
                    runCatching { customHandler.post(FormatDispatcher(session, format, 1)) }
                }
                is FrameEncoded -> {
                    // Feeds the watchdog in transcodeStep; each encoded sample resets its
                    // 10-second stall window.
                    lastOutputTimeMs = SystemClock.elapsedRealtime()
                    val frame = result.frame
                    if (frame.isEndOfStream) finished = true
                    // EOS 帧不更新 AvSyncer
                    if (!frame.isEndOfStream) {
                        // Only real frames move the shared video clock, so the end-of-stream
                        // marker cannot distort the audio/video lead used for throttling.
                        avSyncer.videoPtsMs.set(frame.timestampMs)
                    }
                    val session = listener.owner
                    val customHandler = session.customHandler
                    runCatching { customHandler.post(SampleDispatcher(frame, session, 1)) }
                }
            }
            // Returning as soon as end of stream is seen skips the remaining rounds; the next step
            // then sees finished and stops.
            if (finished) return true
            consumed = true
        }
        return consumed
    }

    /**
     * Prepares the whole pipeline in a fixed order: selects the track, sizes the output, builds
     * the encoder format, configures the encoder, creates and binds the EGL surface, compiles the
     * program, starts the encoder, then sets up the decoder. The GL texture for the decoder is
     * created only after eglMakeCurrent, so it belongs to the encoder surface's context. Throws
     * IllegalStateException when there is no video track, no format can be built, EGL binding
     * fails, linking fails or the source has no MIME type.
     */
    fun setUpEncoder() {
        videoTrackIndex = MediaTrackUtils.findTrackIndex(extractor, "video/")
        if (videoTrackIndex < 0) {
            throw IllegalStateException("No video track found in extractor")
        }

        // The track has to be selected before the extractor returns any of its samples to the
        // decoder.
        extractor.selectTrack(videoTrackIndex)

        val inputFormat = extractor.getTrackFormat(videoTrackIndex)
        val width = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
        val height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)

        // Compute effective dimensions based on rotation
        val rotation = MediaTrackUtils.getIntOrDefault(inputFormat, "rotation-degrees", 0)
        // A 90 or 270 degree rotation means the displayed frame has width and height swapped, so
        // the output is sized in display orientation.
        val isRotated = rotation == 90 || rotation == 270
        val effectiveWidth = if (isRotated) height else width
        val effectiveHeight = if (isRotated) width else height

        // Compute target dimensions
        val targetShortSide = config.targetShortSide
        val outputWidth: Int
        val outputHeight: Int
        // Only the shorter side is compared with the target. For example, with a target of 540, a
        // 1920x1080 source has short side 1080, scale 0.5 and output 960x540, while a 1280x720
        // source with a target of 1080 is kept as is.
        val shortSide = minOf(effectiveWidth, effectiveHeight)
        if (shortSide <= targetShortSide) {
            // No downscale needed
            outputWidth = effectiveWidth and 0x7FFFFFFE.toInt()
            outputHeight = effectiveHeight and 0x7FFFFFFE.toInt()
        } else {
            val scaleFactor = targetShortSide.toFloat() / shortSide
            outputWidth = (effectiveWidth * scaleFactor).toInt() and 0x7FFFFFFE.toInt()
            outputHeight = (effectiveHeight * scaleFactor).toInt() and 0x7FFFFFFE.toInt()
        }

        // Compute video bitrate
        val videoBitrate = config.videoBitrate

        // Record source fps: only > 30 triggers frame dedup
        val sourceFps = MediaTrackUtils.getIntOrDefault(inputFormat, MediaFormat.KEY_FRAME_RATE, 0)
        // A missing frame rate reads as 0, so the dedup path stays off unless the source declares
        // more than 30 fps.
        highFrameRate = sourceFps > 30
        val outputFrameRate = 30

        // Create EGL core
        val newEglCore = EglCore(12)
        eglCore = newEglCore
        encoderState.eglCore = newEglCore
        // The encoder is created here but configured only after every size, profile and bitrate
        // adjustment below has been applied to the format.
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        encoderState.encoder = codec

        // Build the encoder format
        val format: MediaFormat? =
            if (outputWidth != 0 && outputHeight != 0 && videoBitrate != 0) {
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outputWidth, outputHeight)
            } else null

        if (format != null) {
            format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate)
            format.setInteger(MediaFormat.KEY_FRAME_RATE, outputFrameRate)
            // Surface color format means input comes from the surface created with
            // createInputSurface, not from byte buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3)

            // Find the capabilities of the first AVC encoder
            var capabilitiesForType: MediaCodecInfo.CodecCapabilities? = null
            // Only the first encoder in codec-list order that lists AVC is inspected; the labelled
            // break leaves both loops at that match.
            search@ for (codecIndex in 0 until MediaCodecList.getCodecCount()) {
                val codecInfo = MediaCodecList.getCodecInfoAt(codecIndex)
                if (!codecInfo.isEncoder) continue
                for (type in codecInfo.supportedTypes) {
                    if (type.equals(MediaFormat.MIMETYPE_VIDEO_AVC, ignoreCase = true)) {
                        capabilitiesForType = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
                        break@search
                    }
                }
            }

            if (capabilitiesForType != null) {
                val encoderCapabilities = capabilitiesForType.encoderCapabilities
                if (encoderCapabilities != null) {
                    val complexityRange = encoderCapabilities.complexityRange
                    if (complexityRange != null) {
                        // Takes the highest complexity the encoder reports.
                        format.setInteger(MediaFormat.KEY_COMPLEXITY, complexityRange.upper)
                    }
                }
                // Highest profile up to AVCProfileHigh with level >= AVCLevel4, level capped at AVCLevel52
                var bestLevel = 0
                var bestProfile = 0
                // Only entries at AVCLevel4 or higher are considered. The larger profile constant
                // wins, and for an equal profile the higher level wins. The stored level is capped
                // at AVCLevel52, and later entries are compared against that capped value. If no
                // entry qualifies, profile and level both stay 0 and are written that way.
                for (profileLevel in capabilitiesForType.profileLevels) {
                    val level = profileLevel.level
                    if (level >= MediaCodecInfo.CodecProfileLevel.AVCLevel4) {
                        val profile = profileLevel.profile
                        if (profile <= MediaCodecInfo.CodecProfileLevel.AVCProfileHigh && (profile > bestProfile || profile == bestProfile && level > bestLevel)) {
                            bestLevel = minOf(level, MediaCodecInfo.CodecProfileLevel.AVCLevel52)
                            bestProfile = profile
                        }
                    }
                }
                format.setInteger(MediaFormat.KEY_PROFILE, bestProfile)
                format.setInteger(MediaFormat.KEY_LEVEL, bestLevel)
                val bitrateCapabilities = capabilitiesForType.encoderCapabilities
                if (bitrateCapabilities != null) {
                    // VBR is preferred; CBR is used only when VBR is not supported, and if neither
                    // is supported, the encoder's default mode remains.
                    if (bitrateCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)) {
                        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR)
                    } else if (bitrateCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)) {
                        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)
                    }
                }
            }

            // Clamp bitrate to the supported range
            val firstProfileLevel = ProfileLevelUtils.getProfileLevel(format)
            // Capabilities are looked up for the profile and level just chosen; if none are
            // returned, the first AVC encoder's capabilities are used instead.
            val capabilities = MediaCodecInfo.CodecCapabilities.createFromProfileLevel(
                MediaFormat.MIMETYPE_VIDEO_AVC, firstProfileLevel.first, firstProfileLevel.second,
            ) ?: capabilitiesForType
            if (capabilities != null) {
                val videoCapabilities = capabilities.videoCapabilities
                if (videoCapabilities != null) {
                    val bitrateRange = videoCapabilities.bitrateRange
                    val bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE)
                    // Range.clamp moves a bitrate outside the supported range to the nearer bound;
                    // for example, 20,000,000 with an upper bound of 14,000,000 becomes
                    // 14,000,000.
                    val clampedBitrate = bitrateRange.clamp(bitrate)
                    String.format(
                        "bitrateRange=(%d, %d), bitrate=%d, clampBitrate=%d",
                        bitrateRange.lower, bitrateRange.upper, bitrate, clampedBitrate,
                    )
                    if (bitrate != clampedBitrate) {
                        format.setInteger(MediaFormat.KEY_BIT_RATE, clampedBitrate)
                    }
                }
            }

            // Profile and level are read back from the format, so the size steps below use the
            // same values written above.
            val profileLevel = ProfileLevelUtils.getProfileLevel(format)
            val profile = profileLevel.first
            val level = profileLevel.second

            // Shrink to the supported upper size
            val upperCapabilities = MediaCodecInfo.CodecCapabilities
                .createFromProfileLevel(MediaFormat.MIMETYPE_VIDEO_AVC, profile, level)?.videoCapabilities
            if (upperCapabilities != null) {
                val supportedWidths = upperCapabilities.supportedWidths
                val supportedHeights = upperCapabilities.supportedHeights
                if (supportedWidths != null && supportedHeights != null) {
                    var upperWidth = supportedWidths.upper
                    val heightUpper = supportedHeights.upper
                    val srcWidth = format.getInteger(MediaFormat.KEY_WIDTH)
                    val srcHeight = format.getInteger(MediaFormat.KEY_HEIGHT)
                    val upperHeight: Int
                    // Keeps the limits as given when source and limits share orientation, and
                    // swaps them when one is landscape and the other portrait. For example, a
                    // 1920x1080 source against limits 1080 wide by 1920 high is checked against
                    // 1920x1080.
                    if ((srcWidth <= srcHeight || upperWidth >= heightUpper) &&
                        (srcWidth >= srcHeight || upperWidth <= heightUpper)
                    ) {
                        upperHeight = heightUpper
                    } else {
                        // Orientation differs: swap the limits
                        upperHeight = upperWidth
                        upperWidth = heightUpper
                    }
                    if (upperWidth < srcWidth || upperHeight < srcHeight) {
                        // The smaller ratio fits both sides within the limit while keeping the
                        // aspect ratio; results may be odd, which the alignment step later rounds
                        // down.
                        val scale = minOf(
                            upperWidth.toFloat() / (srcWidth.toFloat() * 1.0f),
                            upperHeight.toFloat() / (srcHeight.toFloat() * 1.0f),
                        )
                        format.setInteger(MediaFormat.KEY_WIDTH, (scale * srcWidth.toFloat()).toInt())
                        format.setInteger(MediaFormat.KEY_HEIGHT, (scale * srcHeight.toFloat()).toInt())
                        String.format(
                            "updateMediaFormatToUpperSize: srcWidth=%d, srcHeight=%d, upperW=%d, upperH=%d",
                            srcWidth, srcHeight, upperWidth, upperHeight,
                        )
                    }
                }
            }

            // Grow to the supported lower size
            val lowerCapabilities = MediaCodecInfo.CodecCapabilities
                .createFromProfileLevel(MediaFormat.MIMETYPE_VIDEO_AVC, profile, level)?.videoCapabilities
            if (lowerCapabilities != null) {
                val supportedWidths = lowerCapabilities.supportedWidths
                val supportedHeights = lowerCapabilities.supportedHeights
                if (supportedWidths != null && supportedHeights != null) {
                    var lowerWidth = supportedWidths.lower
                    var lowerHeight = supportedHeights.lower
                    val encoderVideoCapabilities = codec.codecInfo
                        .getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)?.videoCapabilities
                    if (encoderVideoCapabilities != null) {
                        val encoderWidths = encoderVideoCapabilities.supportedWidths
                        val encoderHeights = encoderVideoCapabilities.supportedHeights
                        if (encoderWidths != null && encoderHeights != null) {
                            // The lower bound is the larger of the level's minimum and this
                            // encoder's own minimum, so both are met.
                            lowerWidth = maxOf(lowerWidth, encoderWidths.lower)
                            lowerHeight = maxOf(lowerHeight, encoderHeights.lower)
                        }
                    }
                    if (lowerWidth >= 0 && lowerHeight >= 0) {
                        val srcWidth = format.getInteger(MediaFormat.KEY_WIDTH)
                        val srcHeight = format.getInteger(MediaFormat.KEY_HEIGHT)
                        if (lowerWidth > srcWidth || lowerHeight > srcHeight) {
                            // The larger ratio lifts both sides above their minimum. For example,
                            // 96x64 against a 128x128 minimum gives max(1.33, 2) = 2 and an output
                            // of 192x128.
                            val scale = maxOf(
                                lowerWidth.toFloat() / (srcWidth.toFloat() * 1.0f),
                                lowerHeight.toFloat() / (1.0f * srcHeight.toFloat()),
                            )
                            format.setInteger(MediaFormat.KEY_WIDTH, (scale * srcWidth.toFloat()).toInt())
                            format.setInteger(MediaFormat.KEY_HEIGHT, (scale * srcHeight.toFloat()).toInt())
                            String.format("updateMediaFormatToLowerSize: lowerW=%d, lowerH=%d", lowerWidth, lowerHeight)
                        }
                    }
                }
            }

            // Round down to the required alignment
            val alignmentCapabilities = MediaCodecInfo.CodecCapabilities
                .createFromProfileLevel(MediaFormat.MIMETYPE_VIDEO_AVC, profile, level)?.videoCapabilities
            if (alignmentCapabilities != null) {
                val widthAlignment = alignmentCapabilities.widthAlignment
                val heightAlignment = alignmentCapabilities.heightAlignment
                String.format("widthAlignment=%d, heightAlignment=%d", widthAlignment, heightAlignment)
                // Alignment is applied only when both alignments are even and at least 2;
                // otherwise the size is left as it is.
                if (widthAlignment >= 2 && heightAlignment >= 2 && widthAlignment % 2 == 0 &&
                    heightAlignment % 2 == 0
                ) {
                    val srcWidth = format.getInteger(MediaFormat.KEY_WIDTH)
                    val srcHeight = format.getInteger(MediaFormat.KEY_HEIGHT)
                    // Integer division floors each side to a multiple of its alignment; for
                    // example, 1278 with alignment 16 becomes 79 * 16 = 1264.
                    val alignedWidth = srcWidth / widthAlignment * widthAlignment
                    val alignedHeight = srcHeight / heightAlignment * heightAlignment
                    if (srcWidth != alignedWidth || srcHeight != alignedHeight) {
                        format.setInteger(MediaFormat.KEY_WIDTH, alignedWidth)
                        format.setInteger(MediaFormat.KEY_HEIGHT, alignedHeight)
                        String.format(
                            "updateMediaFormatWithAlignment: srcSize=(%d x %d), fixSize=(%d x %d), widthAlignment=%d, heightAlignment=%d",
                            srcWidth, srcHeight, alignedWidth, alignedHeight, widthAlignment, heightAlignment,
                        )
                    }
                }
            }
        }

        if (format == null) {
            throw IllegalStateException("MediaFormatBuilder.build() returned null")
        }
        // Must come before createInputSurface, which requires a configured encoder that has not
        // been started.
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

        // Create GL surface and draw to it
        val encoderSurface = codec.createInputSurface()
        // Guards against binding a second window surface to the same EGL core.
        if (newEglCore.eglSurface != EGL14.EGL_NO_SURFACE) {
            throw IllegalStateException("WindowSurface already attached")
        }
        newEglCore.windowSurface = encoderSurface
        val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
        // The EGL window surface wraps the encoder's input surface, so a buffer swap on it hands a
        // rendered frame to the encoder.
        val windowEglSurface = EGL14.eglCreateWindowSurface(
            newEglCore.eglDisplay as EGLDisplay,
            newEglCore.eglConfig as EGLConfig,
            encoderSurface,
            surfaceAttribs,
            0,
        )
        newEglCore.eglSurface = windowEglSurface
        EglCore.checkEglError("eglCreateWindowSurface")
        val display = newEglCore.eglDisplay as EGLDisplay
        val drawSurface = newEglCore.eglSurface as EGLSurface
        // Binds the context and surface to the calling thread; the GL calls below, and drawing and
        // texture deletion later, depend on this binding.
        val madeCurrent = EGL14.eglMakeCurrent(display, drawSurface, drawSurface, newEglCore.eglContext as EGLContext)
        EglCore.checkEglError("eglMakeCurrent")
        if (!madeCurrent) {
            throw IllegalStateException("eglMakeCurrent failed")
        }

        val glh = GlHelper()
        // The vertex shader transforms positions by uMVPMatrix and texture coordinates by
        // uSTMatrix, the per-frame matrix a SurfaceTexture supplies.
        val vertexShader = GlHelper.compileShader(
            GLES20.GL_VERTEX_SHADER,
            "\n            uniform mat4 uMVPMatrix;\n            uniform mat4 uSTMatrix;\n            attribute vec4 aPosition;\n            attribute vec4 aTextureCoord;\n            varying vec2 vTextureCoord;\n            void main() {\n                gl_Position = uMVPMatrix * aPosition;\n                vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n            }\n        ",
        )
        // External OES sampling is needed because the decoder writes into a SurfaceTexture, which
        // exposes its image only as an external texture.
        val fragmentShader = GlHelper.compileShader(
            GLES20.GL_FRAGMENT_SHADER,
            "\n            #extension GL_OES_EGL_image_external : require\n            precision mediump float;\n            varying vec2 vTextureCoord;\n            uniform samplerExternalOES sTexture;\n            void main() {\n                gl_FragColor = texture2D(sTexture, vTextureCoord);\n            }\n        ",
        )
        val program = GLES20.glCreateProgram()
        GlHelper.checkGlError("glCreateProgram")
        GLES20.glAttachShader(program, vertexShader)
        GlHelper.checkGlError("glAttachShader vertex")
        GLES20.glAttachShader(program, fragmentShader)
        GlHelper.checkGlError("glAttachShader fragment")
        GLES20.glLinkProgram(program)
        // Shaders can be deleted once linked; the program keeps what it needs.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
        // On a failed link, the log is read before the program is deleted, and setup stops with
        // that log in the message.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw IllegalStateException("Could not link program: $log")
        }
        glh.program = program
        // The two attribute locations go into the renderer fields vertexShader and fragmentShader,
        // and the two matrix uniform locations into positionHandle and texCoordHandle.
        glh.vertexShader = GLES20.glGetAttribLocation(program, "aPosition")
        glh.fragmentShader = GLES20.glGetAttribLocation(glh.program, "aTextureCoord")
        glh.positionHandle = GLES20.glGetUniformLocation(glh.program, "uMVPMatrix")
        glh.texCoordHandle = GLES20.glGetUniformLocation(glh.program, "uSTMatrix")
        encoderState.textureRenderer = glh
        // The encoder starts only after its input surface and program exist, so the first drawn
        // frame has a running encoder to receive it.
        codec.start()

        val trackIndex = videoTrackIndex
        decoderState.extractor = extractor
        // Frame-available callbacks are delivered on this thread's looper; release quits it.
        val ht = HandlerThread("FrameCallback").also { it.start() }
        decoderState.frameAvailableCallbackHandler = Handler(ht.looper)
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        // The external texture is created while the encoder's EGL context is current, so it is
        // shared with the program used for drawing.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        // Linear filtering smooths scaling between decoded and output size, and clamp-to-edge
        // keeps edge pixels from wrapping.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE)
        decoderState.textureId = textures[0]
        val surfaceTexture = SurfaceTexture(decoderState.textureId)
        // decoderState is the listener, so it is told when each decoded image reaches the texture.
        surfaceTexture.setOnFrameAvailableListener(decoderState, decoderState.frameAvailableCallbackHandler!!)
        decoderState.surfaceTexture = surfaceTexture
        decoderState.outputSurface = Surface(decoderState.surfaceTexture!!)
        val trackFormat = extractor.getTrackFormat(trackIndex)
        val decoderMime = trackFormat.getString(MediaFormat.KEY_MIME)
            ?: throw IllegalStateException("Source video has no MIME type")
        val decoder = MediaCodec.createDecoderByType(decoderMime)
        // Passing the output Surface makes the decoder render frames into the SurfaceTexture
        // instead of returning byte buffers.
        decoder.configure(trackFormat, decoderState.outputSurface!!, null, 0)
        decoder.start()
        decoderState.decoder = decoder
        "Start decoding video: sourceMime=$decoderMime"
    }

    /**
     * Runs one unit of work and then reposts itself: immediately when anything moved, or after 1
     * ms when nothing did. Any Throwable is reported to the listener with its message, or "Unknown
     * error", and no further step is scheduled after that.
     */
    fun transcodeStep() {
        val decoderState = decoderState
        try {
            // Once finished, the step neither works nor reposts, which ends the loop.
            if (finished) return

            // Watchdog: throw if encoder hasn't produced output for too long
            if (lastOutputTimeMs != 0L) {
                // The watchdog is inactive until the first encoded sample sets lastOutputTimeMs;
                // after that, more than 10,000 ms without output fails the step.
                val stuckMs = SystemClock.elapsedRealtime() - lastOutputTimeMs
                if (stuckMs > 10_000) {
                    throw IllegalStateException("Video encoder stuck: no output for ${stuckMs}ms")
                }
            }

            // Progressive throttle: if video leads audio by > 500ms, sleep proportionally.
            val avSyncer = avSyncer
            val videoPtsMs = avSyncer.videoPtsMs.get()
            val audioPtsMs = avSyncer.audioPtsMs.get()
            // Long.MIN_VALUE marks a clock that has not been set yet, so no throttling happens
            // before both tracks report a time.
            if (videoPtsMs != Long.MIN_VALUE && audioPtsMs != Long.MIN_VALUE) {
                val lead = videoPtsMs - audioPtsMs
                val leadThreshold = 500L
                if (lead > leadThreshold) {
                    val excess = lead - leadThreshold
                    // Sleeps 1 ms per 100 ms of lead beyond 500 ms, bounded to 1..50 ms. For
                    // example, a lead of 1500 gives 1000 / 100 = 10 ms, a lead of 550 gives 0,
                    // which is raised to 1, and a lead of 10,000 gives 95, which is capped at 50.
                    val sleepMs = (excess / 100).coerceIn(1, 50)
                    try { Thread.sleep(sleepMs) } catch (ignored: Throwable) {}
                }
            }

            // 1. drainDecoder() — decoder -> (STMatrix + pts) -> drawFrame -> encoder input surface
            val drainedDecoder = decoderState.queueInput()
            // A frame is drawn only when nextFrame returns one; drawing counts as progress even
            // when dedup has blanked the texture.
            val nextFrame = decoderState.nextFrame()
            var drainedExtractor = false
            if (nextFrame != null) {
                var frame = nextFrame
                // Frame dedup: only for high-fps video.
                if (frame.textureId != 0 && highFrameRate) {
                    val ptsUs = frame.presentationTimeMs
                    val prevUs = lastPresentationUs
                    if (prevUs == null) {
                        lastPresentationUs = ptsUs
                    } else {
                        // Delta compares the frame with the expected time. More than 20 behind,
                        // the frame is passed on with texture id 0. More than 20 ahead, the
                        // expectation resyncs to this frame. In every other case the expectation
                        // advances by round(1000/30) = 33. At 60 fps after warm-up, a frame at 66
                        // against an expectation of 99 has delta -33 and is blanked.
                        val delta = (ptsUs - prevUs).toDouble()
                        if (delta < -20.0) {
                            frame = TextureFrame(
                                textureId = 0,
                                transformMatrix = frame.transformMatrix,
                                presentationTimeMs = frame.presentationTimeMs,
                                isEndOfStream = frame.isEndOfStream,
                            )
                        } else {
                            if (delta > 20.0) {
                                lastPresentationUs = ptsUs
                            }
                            lastPresentationUs = lastPresentationUs!! + Math.round(1000.0 / 30)
                        }
                    }
                }
                encoderState.drawFrame(frame)
                drainedExtractor = true
            }
            // 2. drainEncoder()
            val drainedEncoder = drainEncoderOutput()
            // Progress from any of the three stages reposts at once; otherwise a 1 ms delay avoids
            // spinning while codecs are idle.
            if (drainedEncoder || drainedDecoder || drainedExtractor) {
                val handler = handler ?: return
                val task = EncoderTask(this, 2)
                runCatching { handler.post(task) }
            } else {
                val handler = handler ?: return
                val task = EncoderTask(this, 1)
                runCatching { handler.postDelayed(task, 1L) }
            }
        } catch (e: Throwable) {
            val detail = e.message ?: "Unknown error"
            "Video transcoding failed: $detail"
            listener.reportError(detail)
        }
    }

    /**
     * Releases decoder-side objects first, then the encoder, then the GL program, then EGL, then
     * the extractor. The texture and program are deleted before the context is unbound and
     * destroyed, while it is still current on the calling thread. Each codec stop and release is
     * wrapped so one failure does not skip the remaining steps.
     */
    fun release() {
        val decoderState = decoderState
        val decoder = decoderState.decoder
        if (decoder != null) {
            try { decoder.stop() } catch (ignored: Throwable) {}
            try { decoderState.decoder!!.release() } catch (ignored: Throwable) {}
        }
        decoderState.outputSurface?.release()
        decoderState.surfaceTexture?.release()
        val textureId = decoderState.textureId
        // Resetting the id to 0 keeps a repeated release from deleting the same texture twice.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
            decoderState.textureId = 0
        }
        // quitSafely lets messages already due be handled, then ends the callback thread started
        // in setUpEncoder.
        decoderState.frameAvailableCallbackHandler?.looper?.quitSafely()
        val encoderState = encoderState
        val encoder = encoderState.encoder as MediaCodec?
        if (encoder != null) {
            try { encoder.stop() } catch (ignored: Throwable) {}
            try { (encoderState.encoder as MediaCodec).release() } catch (ignored: Throwable) {}
        }
        val renderer = encoderState.textureRenderer as GlHelper?
        if (renderer != null) {
            val program = renderer.program
            // The program id is zeroed after deletion for the same reason as the texture id.
            if (program != 0) {
                GLES20.glDeleteProgram(program)
                renderer.program = 0
            }
        }
        val c = eglCore
        if (c != null) {
            if (c.eglDisplay != EGL14.EGL_NO_DISPLAY) {
                // The context is unbound first, since the surface and context are destroyed only
                // after they are no longer current.
                EGL14.eglMakeCurrent(
                    c.eglDisplay as EGLDisplay,
                    EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_SURFACE,
                    EGL14.EGL_NO_CONTEXT,
                )
                if (c.eglSurface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(c.eglDisplay as EGLDisplay, c.eglSurface as EGLSurface)
                }
                if (c.eglContext != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(c.eglDisplay as EGLDisplay, c.eglContext as EGLContext)
                }
                EGL14.eglReleaseThread()
                EGL14.eglTerminate(c.eglDisplay as EGLDisplay)
            }
            // The EGL fields are reset to their NO_ values even if no display was set, so a second
            // release skips all EGL calls.
            c.eglDisplay = EGL14.EGL_NO_DISPLAY
            c.eglContext = EGL14.EGL_NO_CONTEXT
            c.eglSurface = EGL14.EGL_NO_SURFACE
            (c.windowSurface as Surface?)?.release()
            c.windowSurface = null
        }
        // The extractor is released last, after the decoder that read from it has already been
        // stopped.
        try { extractor.release() } catch (ignored: Throwable) {}
    }
}

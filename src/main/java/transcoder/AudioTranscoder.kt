/*
 * Transcodes the selected audio track of a MediaExtractor into 44.1 kHz stereo AAC, one small step
 * at a time on a handler thread. configureCodecs must run first: it picks the track, starts a
 * decoder for the source format and starts a fixed AAC encoder. Each runStep then moves one
 * compressed sample into the decoder and pulls at most one decoded buffer. That buffer is
 * converted to 16-bit stereo PCM at 44100 Hz in pendingPcm, fed into the encoder, and the encoded
 * frames are drained to the handler of the listener's owner. AvSyncer timestamps slow audio down
 * when it runs ahead of video, and end of stream passes from extractor to decoder to encoder
 * through the inputEnded, decoderDone, eosPending and encoderDone flags.
 */
package transcoder

import app.media.EncodedFrame
import app.media.FormatDispatcher
import app.media.ResultDispatcher
import app.media.SampleDispatcher
import app.media.TrackType

/**
 * The extractor is owned here, since releaseCodecs releases it; avSyncer is read for throttling
 * and is written with each encoded audio timestamp.
 */
class AudioTranscoder(
    val extractor: android.media.MediaExtractor,
    val avSyncer: AvSyncer,
) {
    /**
     * Must be set before runStep. Its owner's customHandler receives every encoded frame, every
     * format change and the final empty frame, and its reportError receives failures.
     */
    internal lateinit var listener: ResultDispatcher
    /**
     * Thread that runs the step loop; when null, runStep does not reschedule itself after the
     * current step.
     */
    var handler: android.os.Handler? = null

    // Codecs
    var decoder: android.media.MediaCodec? = null
    /**
     * Both codecs stay null until configureCodecs and go back to null after releaseCodecs, which
     * makes the feed and drain methods return false.
     */
    var encoder: android.media.MediaCodec? = null

    // Track state
    var audioTrackIndex = -1
    /**
     * Set once the extractor has run out and the decoder has been given its end-of-stream input
     * buffer.
     */
    var inputEnded = false
    /**
     * decoderDone marks the decoder's end-of-stream output and encoderDone marks the encoder's;
     * after encoderDone, runStep only posts the completion frame.
     */
    var decoderDone = false
    var encoderDone = false
    /**
     * True from decoder end of stream until the encoder has been given an end-of-stream input,
     * either on the last PCM chunk in feedEncoder or as an empty buffer in runStep.
     */
    var eosPending = false
    /**
     * Count of stereo frames handed to the encoder; dividing by 44100 gives every encoder input
     * timestamp, so 4410 frames give 100000 microseconds.
     */
    var framesQueued = 0L
    /**
     * elapsedRealtime of the last delivered encoded sample, which runStep compares against its
     * 15-second limit.
     */
    var lastOutputTime = 0L

    // PCM pipeline
    var sampleRate = 44100
    /**
     * Source rate and channel count are read from the track format and default to 44100 and 2 when
     * the format lacks them.
     */
    var channelCount = 2
    /**
     * Reused for every dequeueOutputBuffer call, so its values are valid only until the next call.
     */
    val decoderBufferInfo = android.media.MediaCodec.BufferInfo()
    val encoderBufferInfo = android.media.MediaCodec.BufferInfo()
    /**
     * Converted 16-bit little-endian stereo PCM at 44100 Hz waiting for encoder input. Its
     * position marks how much has been copied, and runStep pulls a new decoded buffer only when
     * fewer than 4 bytes (one stereo frame) remain.
     */
    var pendingPcm: java.nio.ByteBuffer? = null
    /**
     * Whether pendingPcm came from the decoder's end-of-stream buffer, so that its last chunk
     * carries the encoder end-of-stream flag.
     */
    var pendingEos = false
    /**
     * Interpolation state carried between decoded buffers. configureCodecs and decoder format
     * changes overwrite its rate and channel count and reset lastFrame and position.
     */
    val resampleState = ResampleState().apply {
        sampleRate = 44100
        channelCount = 2
    }

    // Error from codec initialization
    var errorMessage: String? = null

    /**
     * Single transcoding step: feed decoder → drain decoder → convert → feed encoder → drain encoder.
     * Reschedules itself via the handler.
     */
    fun runStep() {
        // Any exception from the codecs or from the checks below ends the loop, because the catch
        // reports it and does not reschedule.
        try {
            // After the encoder's end of stream, an empty audio frame tells the owner that audio
            // is finished, and nothing is rescheduled.
            if (encoderDone) {
                val owner = listener.owner
                val customHandler = owner.customHandler
                try {
                    customHandler.post(SampleDispatcher(EncodedFrame.EMPTY_AUDIO, owner, 0))
                } catch (_: Throwable) {}
                return
            }

            // Check for stuck state (encoder producing no output for too long)
            val now = android.os.SystemClock.elapsedRealtime()
            // Measured from lastOutputTime, which drainEncoder refreshes on each delivered sample;
            // a gap over 15000 ms throws and so is reported as an error.
            val timeSinceLastOutput = now - lastOutputTime
            if (timeSinceLastOutput > 15_000) {  // 15 seconds without output = stuck
                val errorMsg = "Audio encoder stuck: no output for ${timeSinceLastOutput}ms"
                throw IllegalStateException(errorMsg)
            }

            // Adaptive throttle: sleep when audio is far ahead of video
            val videoMs = avSyncer.videoPtsMs.get()
            val audioMs = avSyncer.audioPtsMs.get()
            val lookAheadMs = audioMs - videoMs
            // Long.MIN_VALUE means a side has no timestamp yet, so there is no throttle. Otherwise
            // each 100 ms beyond a 500 ms lead adds 1 ms of sleep, clamped to 1 through 50. Audio
            // at 1800 ms against video at 1000 ms leads by 800, giving (800-500)/100 = 3 ms; a
            // lead of 510 gives 0, which is raised to 1.
            val throttleMs = if (videoMs != Long.MIN_VALUE && audioMs != Long.MIN_VALUE && lookAheadMs > 500) {
                ((lookAheadMs - 500) / 100).coerceIn(1, 50)
            } else 0L
            if (throttleMs > 0) {
                try { Thread.sleep(throttleMs) } catch (_: Throwable) {}
            }

            // Set when any stage moved data; it decides whether the next step is posted at once or
            // after 1 ms.
            var anyProgress = false

            // Feed decoder (1 input)
            if (!inputEnded) {
                val dec = decoder
                if (dec != null) {
                    // A timeout of 0 polls without blocking, and at most one compressed sample
                    // enters the decoder per step.
                    val inIndex = dec.dequeueInputBuffer(0L)
                    if (inIndex >= 0) {
                        val inBuf = dec.getInputBuffer(inIndex)
                        if (inBuf != null) {
                            val sampleSize = extractor.readSampleData(inBuf, 0)
                            // A negative size means the extractor has no more samples, so an empty
                            // buffer with the end-of-stream flag is queued and no further input is
                            // read.
                            if (sampleSize < 0) {
                                dec.queueInputBuffer(inIndex, 0, 0, 0L, android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputEnded = true
                            } else {
                                // The extractor's sample time becomes the decoder input timestamp,
                                // and advance moves on only after the sample was queued.
                                dec.queueInputBuffer(inIndex, 0, sampleSize, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                            anyProgress = true
                        }
                    }
                }
            }

            // Decode (1 output) — skip before feeding encoder if enough PCM already pending
            val hasPending = pendingPcm != null && pendingPcm!!.remaining() >= 4
            // Pulling a new decoded buffer while at least 4 bytes of PCM are pending would
            // overwrite pendingPcm, so decoding waits until the encoder has taken them.
            if (!decoderDone && !hasPending) {
                // The call comes before || so that it runs even when progress was already made;
                // the same pattern holds for the other stages.
                anyProgress = drainDecoder() || anyProgress
            }

            // Feed encoder (drain pending PCM into encoder input buffers)
            anyProgress = feedEncoder() || anyProgress

            // Signal encoder EOS once all pending PCM has been handed off.
            if (eosPending && !(pendingPcm != null && pendingPcm!!.remaining() >= 4)) {
                // An empty end-of-stream input is needed only when feedEncoder could not put the
                // flag on a PCM chunk, for example when the decoder's last buffer had no data.
                // eosPending clears only when an input buffer was free, so otherwise this retries
                // on the next step.
                val enc = encoder
                val idx = enc?.dequeueInputBuffer(0L) ?: -1
                if (enc != null && idx >= 0) {
                    // The timestamp continues right after the last queued frame; 44100 queued
                    // frames give 1000000 microseconds.
                    val pts = framesQueued * 1_000_000 / 44100
                    enc.queueInputBuffer(idx, 0, 0, pts, android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    eosPending = false
                    anyProgress = true
                }
            }

            // Drain encoder (up to 10 output buffers)
            anyProgress = drainEncoder() || anyProgress

            // Reschedule immediately after progress, with a short delay when idle
            if (!anyProgress) {
                // Idle steps are posted as CodecTask mode 1 after 1 ms to avoid spinning; any
                // nonzero mode runs runStep again.
                val h = handler ?: return
                try { h.postDelayed(CodecTask(this, 1), 1L) } catch (_: Throwable) {}
                return
            }
            // Progress was made, so the next step is posted without delay.
            val h = handler ?: return
            try { h.post(CodecTask(this, 2)) } catch (_: Throwable) {}
        } catch (e: Throwable) {
            // The error reaches the listener only if it was set. The step is not rescheduled, so
            // transcoding stops here.
            val message = e.message ?: "Unknown error"
            val errorMsg = "Audio transcoding failed: $message"
            if (::listener.isInitialized) {
                listener.reportError(message)
            }
            return
        }
    }

    // ── Codec configuration ──────────────────────────────────────────────────

    @Throws(java.io.IOException::class)
    fun configureCodecs() {
        // Must run before runStep. It selects the track that findTrackIndex returns for the audio/
        // prefix, and exceptions propagate to the caller.
        audioTrackIndex = util.MediaTrackUtils.findTrackIndex(extractor, /* prefix= */ "audio/")
        if (audioTrackIndex < 0) throw IllegalStateException("No audio track found in extractor")
        extractor.selectTrack(audioTrackIndex)
        val inputFormat = extractor.getTrackFormat(audioTrackIndex)
        val srcMime = inputFormat.getString(android.media.MediaFormat.KEY_MIME) ?: "audio/unknown"

        // These are starting values only; if the decoder reports an output format, drainDecoder
        // replaces them in resampleState.
        sampleRate = util.MediaTrackUtils.getIntOrDefault(inputFormat, android.media.MediaFormat.KEY_SAMPLE_RATE, 44100)
        channelCount = util.MediaTrackUtils.getIntOrDefault(inputFormat, android.media.MediaFormat.KEY_CHANNEL_COUNT, 2)

        // The decoder is configured straight from the track format, with no surface, so its output
        // is PCM bytes.
        decoder = android.media.MediaCodec.createDecoderByType(srcMime).apply {
            configure(inputFormat, null, null, 0)
            start()
        }

        // Encoder output is fixed at AAC-LC, 44100 Hz, stereo, 64 kbit/s whatever the source,
        // which is why drainDecoder converts all PCM to that shape; KEY_MAX_INPUT_SIZE asks for
        // 16384-byte input buffers.
        val aacFormat = android.media.MediaFormat.createAudioFormat(
            android.media.MediaFormat.MIMETYPE_AUDIO_AAC,
            44100,
            2
        ).apply {
            setInteger(android.media.MediaFormat.KEY_BIT_RATE, 64000)
            setInteger(android.media.MediaFormat.KEY_AAC_PROFILE, android.media.MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(android.media.MediaFormat.KEY_MAX_INPUT_SIZE, 16384)
        }
        encoder = android.media.MediaCodec.createEncoderByType(android.media.MediaFormat.MIMETYPE_AUDIO_AAC).apply {
            configure(aacFormat, null, null, android.media.MediaCodec.CONFIGURE_FLAG_ENCODE)
            start()
        }

        // Interpolation is reset so resampling starts fresh from the first decoded buffer.
        resampleState.sampleRate = sampleRate
        resampleState.channelCount = channelCount
        resampleState.lastFrame = null
        resampleState.position = 0.0
    }

    // ── Drain loops ──────────────────────────────────────────────────────────

    fun drainDecoder(): Boolean {
        // Handles at most one decoder output per call and returns true when it consumed a format
        // change or a buffer. If no output is ready, it returns false.
        val dec = decoder ?: return false
        val index = dec.dequeueOutputBuffer(decoderBufferInfo, 0L)
        when {
            // The decoder's actual PCM format may differ from the track format, so rate and
            // channels are taken from here, falling back to the current values, and interpolation
            // restarts.
            index == android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                val fmt = dec.outputFormat
                val outRate = util.MediaTrackUtils.getIntOrDefault(fmt, android.media.MediaFormat.KEY_SAMPLE_RATE, sampleRate)
                val outChannels = util.MediaTrackUtils.getIntOrDefault(fmt, android.media.MediaFormat.KEY_CHANNEL_COUNT, channelCount)
                resampleState.sampleRate = outRate
                resampleState.channelCount = outChannels
                resampleState.lastFrame = null
                resampleState.position = 0.0
                return true
            }
            index >= 0 -> {
                val isEos = decoderBufferInfo.flags and android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                // An empty buffer, such as a bare end-of-stream marker, yields no data and is only
                // released.
                val data = if (decoderBufferInfo.size > 0) dec.getOutputBuffer(index) else null
                if (data != null) {
                    data.position(decoderBufferInfo.offset)
                    data.limit(decoderBufferInfo.offset + decoderBufferInfo.size)
                    // Copying into a little-endian heap buffer lets the codec buffer be released
                    // at once, and asShortBuffer then reads 16-bit samples in that byte order.
                    val copy = java.nio.ByteBuffer.allocate(decoderBufferInfo.size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                    copy.put(data); copy.flip()
                    dec.releaseOutputBuffer(index, false)
                    var pcm: java.nio.ByteBuffer = copy
                    val channels = resampleState.channelCount
                    // Stereo at 44100 Hz passes through unchanged. Otherwise mixing runs first, so
                    // resampling always sees stereo.
                    val needChannelMix = channels != 2
                    val needResample = resampleState.sampleRate != 44100
                    if (needChannelMix || needResample) {
                        if (needChannelMix) {
                            // Convert interleaved PCM with any channel count to stereo
                            val shorts = pcm.asShortBuffer()
                            val sampleCount = shorts.remaining()
                            val input = ShortArray(sampleCount)
                            shorts.get(input)
                            // Frames count only whole interleaved groups, so the samples of a
                            // trailing partial frame are dropped.
                            val frames = sampleCount / channels
                            val outSamples = frames * 2
                            val output = ShortArray(outSamples)
                            if (channels == 2) {
                                System.arraycopy(input, 0, output, 0, sampleCount)
                            } else if (channels == 1) {
                                // Mono is duplicated into both channels.
                                for (i in 0 until frames) {
                                    val s = input[i]
                                    output[i * 2] = s
                                    output[i * 2 + 1] = s
                                }
                            } else if (channels > 2) {
                                // Downmix: extra channels are weighted by 0.7071 (one by 0.5 for 6 and 8 channels)
                                for (i in 0 until frames) {
                                    val base = i * channels
                                    // The first two channels are taken as left and right, and the
                                    // remaining channels are added on top according to the layout.
                                    var left = input[base].toFloat()
                                    var right = input[base + 1].toFloat()
                                    when (channels) {
                                        4 -> {
                                            left += input[base + 2] * 0.7071f
                                            right += input[base + 3] * 0.7071f
                                        }
                                        5 -> {
                                            val center = input[base + 2] * 0.7071f
                                            left += input[base + 3] * 0.7071f + center
                                            right += input[base + 4] * 0.7071f + center
                                        }
                                        6 -> {
                                            // For 6 and 8 channels, index 2 at 0.7071 plus index 3
                                            // at 0.5 goes to both sides, and the later pairs go to
                                            // left and right. With left at 1000, index 2 at 1000
                                            // and the rest at 0, six channels give left = 1000 +
                                            // 707.1 = 1707.1.
                                            val shared = input[base + 3] * 0.5f + input[base + 2] * 0.7071f
                                            left += input[base + 4] * 0.7071f + shared
                                            right += input[base + 5] * 0.7071f + shared
                                        }
                                        8 -> {
                                            val shared = input[base + 3] * 0.5f + input[base + 2] * 0.7071f
                                            val leftMix = input[base + 4] * 0.7071f + shared
                                            left += input[base + 6] * 0.7071f + leftMix
                                            val rightMix = input[base + 5] * 0.7071f + shared
                                            right += input[base + 7] * 0.7071f + rightMix
                                        }
                                        else -> {
                                            // Other counts such as 3 or 7 add even-indexed extras
                                            // to left and odd-indexed extras to right, each at
                                            // 0.7071.
                                            for (ch in 2 until channels) {
                                                val weighted = input[base + ch] * 0.7071f
                                                if (ch % 2 == 0) {
                                                    left = weighted + left
                                                } else {
                                                    right = weighted + right
                                                }
                                            }
                                        }
                                    }
                                    // Sums can exceed the 16-bit range, so they are clamped before
                                    // narrowing; for example, 40000 becomes 32767.
                                    output[i * 2] = left.coerceIn(-32768f, 32767f).toInt().toShort()
                                    output[i * 2 + 1] = right.coerceIn(-32768f, 32767f).toInt().toShort()
                                }
                            } else {
                                val copyCount = if (2 > channels) channels else 2
                                for (i in 0 until frames) {
                                    val src = i * channels
                                    val dst = i * 2
                                    for (ch in 0 until copyCount) {
                                        output[dst + ch] = input[src + ch]
                                    }
                                }
                            }
                            // 4 bytes per output frame, for two 16-bit samples.
                            val byteCount = frames * 4
                            pcm = java.nio.ByteBuffer.allocate(byteCount).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                            pcm.asShortBuffer().put(output, 0, outSamples)
                            pcm.position(0)
                            pcm.limit(byteCount)
                        }
                        if (needResample) {
                            // Linear resampling of stereo PCM to 44100 Hz, carrying state across buffers
                            val srcRate = resampleState.sampleRate
                            val shorts = pcm.asShortBuffer()
                            val frames = shorts.remaining() / 2
                            if (frames != 0) {
                                val input = ShortArray(frames * 2)
                                shorts.get(input)
                                // On the very first buffer, the previous frame is taken from this
                                // buffer's first frame, so interpolation starts flat instead of
                                // from zero.
                                if (resampleState.lastFrame == null) {
                                    resampleState.lastFrame = ShortArray(2)
                                    for (ch in 0 until 2) {
                                        resampleState.lastFrame!![ch] = input[ch]
                                    }
                                }
                                // step is the number of source frames advanced per output frame:
                                // 48000 Hz gives about 1.0884 and 22050 Hz gives 0.5.
                                val step = srcRate.toDouble() / 44100
                                val frameCount = frames.toDouble()
                                var pos = resampleState.position
                                // Sized for every position from pos up to frameCount. For 1024
                                // frames at 48000 Hz from pos 0, that is (1024/1.0884 + 1).toInt()
                                // = 941 frames, and the loop writes exactly positions 0 through
                                // 940 * step.
                                val output = ShortArray(((frameCount - pos) / step + 1).toInt() * 2)
                                val previous = resampleState.lastFrame!!
                                var outIndex = 0
                                while (pos < frameCount) {
                                    val frameIndex = pos.toInt()
                                    val fraction = (pos - frameIndex).toFloat()
                                    for (ch in 0 until 2) {
                                        val startSample: Short
                                        val endSample: Short
                                        // Output at pos blends frame floor(pos)-1 into frame
                                        // floor(pos) by the fraction, so index 0 uses the previous
                                        // buffer's last frame and buffer boundaries stay
                                        // continuous.
                                        if (frameIndex == 0) {
                                            startSample = previous[ch]
                                            endSample = input[ch]
                                        } else {
                                            startSample = input[(frameIndex - 1) * 2 + ch]
                                            endSample = input[frameIndex * 2 + ch]
                                        }
                                        output[outIndex++] = ((endSample - startSample) * fraction + startSample)
                                            .toInt().coerceIn(-32768, 32767).toShort()
                                    }
                                    pos += step
                                }
                                // The overshoot past this buffer becomes the start position for
                                // the next one; in the 48000 Hz example, 941 * 1.0884 - 1024
                                // leaves about 0.22.
                                resampleState.position = pos - frameCount
                                val trimmed = output.copyOf(outIndex)
                                val last = resampleState.lastFrame!!
                                // This buffer's last frame is saved for interpolation at index 0
                                // of the next buffer.
                                for (ch in 0 until 2) {
                                    last[ch] = input[(frames - 1) * 2 + ch]
                                }
                                val byteCount = trimmed.size * 2
                                pcm = java.nio.ByteBuffer.allocate(byteCount).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                                pcm.asShortBuffer().put(trimmed, 0, trimmed.size)
                                pcm.position(0)
                                pcm.limit(byteCount)
                            }
                        }
                    }
                    // Replaces pendingPcm outright; runStep only calls here once fewer than 4
                    // bytes were left.
                    pendingPcm = pcm
                    pendingEos = isEos
                } else {
                    dec.releaseOutputBuffer(index, false)
                }
                // End of stream sets eosPending even when the buffer had no data, so runStep can
                // then send an empty end-of-stream input to the encoder.
                if (decoderBufferInfo.flags and android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    decoderDone = true
                    eosPending = true
                }
                return true
            }
        }
        return false
    }

    fun drainEncoder(): Boolean {
        // Polls up to 10 encoder outputs per call to bound the work per step. It returns true only
        // when a format change was forwarded or a sample with data was delivered.
        val enc = encoder ?: return false
        var progress = false
        for (idx in 0 until 10) {
            when (val index = enc.dequeueOutputBuffer(encoderBufferInfo, 0L)) {
                android.media.MediaCodec.INFO_TRY_AGAIN_LATER -> break
                // The encoder's output format goes to the owner's handler through
                // FormatDispatcher.
                android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    val fmt = enc.outputFormat
                    fmt.toString()
                    val owner = listener.owner
                    val customHandler = owner.customHandler
                    try {
                        customHandler.post(FormatDispatcher(owner, fmt, 0))
                    } catch (_: Throwable) {}
                    progress = true
                }
                android.media.MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {}
                else -> {
                    // Any other negative code ends this call as if no output were ready.
                    if (index < 0) return progress
                    val data = enc.getOutputBuffer(index)
                    val isEos = encoderBufferInfo.flags and android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                    var deliveredSample = false
                    // Buffers with no data are released without being sent unless they carry end
                    // of stream.
                    if (data != null && (encoderBufferInfo.size != 0 || isEos)) {
                        if (encoderBufferInfo.size > 0) {
                            data.position(encoderBufferInfo.offset)
                            data.limit(encoderBufferInfo.offset + encoderBufferInfo.size)
                            // The data is copied into a new direct buffer at offset 0 because the
                            // codec buffer is returned right after; the new BufferInfo keeps size,
                            // timestamp and flags.
                            val copy = java.nio.ByteBuffer.allocateDirect(encoderBufferInfo.size).apply { put(data); flip() }
                            val info = android.media.MediaCodec.BufferInfo().apply {
                                set(0, encoderBufferInfo.size, encoderBufferInfo.presentationTimeUs, encoderBufferInfo.flags)
                            }
                            val ptsMs = info.presentationTimeUs / 1000
                            // Publishing the audio timestamp feeds the look-ahead throttle in
                            // runStep.
                            avSyncer.audioPtsMs.set(ptsMs)
                            val sample = EncodedFrame(copy, info, false, TrackType.AUDIO, ptsMs)
                            val owner = listener.owner
                            val customHandler = owner.customHandler
                            try {
                                customHandler.post(SampleDispatcher(sample, owner, 0))
                            } catch (_: Throwable) {}
                            // Refreshing this keeps the 15-second stall check from firing while
                            // output flows.
                            lastOutputTime = android.os.SystemClock.elapsedRealtime()
                            deliveredSample = true
                        }
                        enc.releaseOutputBuffer(index, false)
                        // An end-of-stream buffer without data sets encoderDone without counting
                        // as progress. runStep then reschedules after 1 ms, and the next step
                        // posts the final empty frame.
                        if (isEos) encoderDone = true
                    } else {
                        enc.releaseOutputBuffer(index, false)
                    }
                    if (deliveredSample) progress = true
                    if (encoderDone) return progress
                }
            }
        }
        return progress
    }

    fun feedEncoder(): Boolean {
        // Copies pendingPcm into as many encoder input buffers as are free right now, and returns
        // true if at least one chunk was queued.
        val pcm = pendingPcm ?: return false
        val enc = encoder ?: return false
        var progress = false
        while (pcm.hasRemaining()) {
            val isEos = pendingEos
            val index = enc.dequeueInputBuffer(0L)
            if (index < 0) break
            val buf = enc.getInputBuffer(index) ?: break
            buf.clear()
            // The amount is rounded down to whole 4-byte stereo frames. For example, 10002
            // remaining bytes and a 16384-byte buffer copy 10000 bytes, while 3 remaining bytes
            // copy nothing and end the loop.
            val toCopy = minOf(pcm.remaining(), buf.remaining()) / 4 * 4
            if (toCopy == 0) break
            // The limit is narrowed so that put copies exactly toCopy bytes and advances pcm's
            // position, and is then restored.
            val savedLimit = pcm.limit()
            pcm.limit(pcm.position() + toCopy)
            buf.put(pcm)
            pcm.limit(savedLimit)
            // The timestamp comes from the frames queued before this chunk, so successive chunks
            // are contiguous at 44100 Hz.
            val ptsUs = framesQueued * 1_000_000 / 44100
            // Only the final chunk of an end-of-stream buffer carries the flag, and clearing
            // eosPending then stops runStep from sending a second end-of-stream input.
            val flags = if (pcm.hasRemaining() || !isEos) 0 else android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
            enc.queueInputBuffer(index, 0, toCopy, ptsUs, flags)
            if (flags == android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM) eosPending = false
            framesQueued += (toCopy / 4).toLong()
            progress = true
        }
        return progress
    }

    // ── Cleanup ──────────────────────────────────────────────────────────────

    fun releaseCodecs() {
        // Each stop and release is wrapped on its own so that one failure doesn't skip the rest,
        // and nulling the fields makes the feed and drain methods return false.
        try { decoder?.stop() } catch (_: Throwable) {}
        try { decoder?.release() } catch (_: Throwable) {}
        decoder = null
        try { encoder?.stop() } catch (_: Throwable) {}
        try { encoder?.release() } catch (_: Throwable) {}
        encoder = null
        // The extractor is released too, so this transcoder cannot be reconfigured with it
        // afterwards.
        try { extractor.release() } catch (_: Throwable) {}
    }

}

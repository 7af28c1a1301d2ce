package transcoder

/**
 * Linear resampling state carried across decoded buffers: the source format, the last stereo frame
 * of the previous buffer and the fractional read position.
 */
class ResampleState {
    var sampleRate = 44100
    var channelCount = 2
    var lastFrame: ShortArray? = null
    var position = 0.0
}

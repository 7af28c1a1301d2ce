package transcoder

/**
 * One result of draining the video encoder: a format change or an encoded frame.
 */
internal abstract class EncoderOutput

package encoding

/**
 * Encoder configuration that io.flutter.plugins.camera.i_2's second constructor stores; nothing
 * reads a member of it.
 */
class EncoderConfig

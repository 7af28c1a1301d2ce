/*
 * Single-method contract that decodes a DecoderInput into an untyped Object.
 */
package color;

import decoding.DecoderInput;

public interface Decoder {
    Object decode(DecoderInput source);
}

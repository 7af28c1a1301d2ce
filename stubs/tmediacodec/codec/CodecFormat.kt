// Stands in for ThumbPlayer's codec format (Tencent's player SDK, not served): the format a codec is
// asked to decode.
package codec

interface CodecFormat
